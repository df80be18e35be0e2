package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * Base of a window shown as a dialog: it holds the view its content goes into, and Dismiss closes
 * it, playing the shared element return transition when the window was opened with one.
 */
public abstract class BaseDialogActivity extends blBaseGgFrgWnd {
    /** The view the dialog's content is added to; null until a subclass sets up its content. */
    public ViewGroup contentView;
    /** The callback a subclass hands in with its content (a MultiTypeHandler role whose body is held nowhere). */
    public Object dialogCallback;

    /** A back press dismisses the dialog as Dismiss(null) does. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BackPressRegistry.register(this, true, new BackPressHandler(2, this));
    }

    /** A dialog window shows no ad panel of its own. */
    @Override
    public AdManager CreateAdManager() {
        return null;
    }

    /**
     * Closes the window. targetView is the view that asked for it, or null; subclasses animate
     * from it before calling this.
     */
    public void Dismiss(View targetView) {
        finishAfterTransition();
    }
}
