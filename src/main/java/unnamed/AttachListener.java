package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

/**
 * Kind 0: once the view is attached, stops listening and, if the field takes the focus, shows
 * the soft keyboard in the activity's window.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final EditText field;
    public final Activity activity;
    public final int kind;

    public AttachListener(View view, EditText field, Activity activity, int kind) {
        this.view = view;
        this.field = field;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        view.removeOnAttachStateChangeListener(this);
        if (field.requestFocus()) {
            Window window = activity.getWindow();
            SoftKeyboardController controller = new SoftKeyboardController(field);
            int sdk = Build.VERSION.SDK_INT;
            (sdk >= 35 ? new InsetsControllerApi35(window, controller)
                    : sdk >= 30 ? new InsetsControllerApi30(window, controller)
                    : sdk >= 26 ? new InsetsControllerApi26(window, controller)
                    : new InsetsControllerApi20(window, controller))
                    .showKeyboard();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
