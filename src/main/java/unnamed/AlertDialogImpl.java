package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

/**
 * Base of the app's alert dialogs: the androidx alert dialog, with its settings in alertParams.
 * A subclass fills alertParams before calling onCreate, which applies them.
 */
public class AlertDialogImpl extends AlertDialog {
    public final AlertParams alertParams;

    public AlertDialogImpl(Context context, int themeResId) {
        super(context, themeResId);
        Context themed = getContext();
        this.alertParams = new AlertParams(themed instanceof ContextThemeWrapper ? (ContextThemeWrapper) themed : new ContextThemeWrapper(themed, 0));
    }

    /**
     * The theme of a dialog asked for with themeResId: a resource id (its top byte set) is used as
     * it is; 0 or an attribute-free value gives the context theme's alertDialogTheme.
     */
    public static int resolveTheme(Context context, int themeResId) {
        if (((themeResId >>> 24) & 0xFF) >= 1) {
            return themeResId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The androidx dialog has no inverse background, so forceInverseBackground has no effect.
        if (this.alertParams.customView != null) {
            setView(this.alertParams.customView);
        }
        super.onCreate(savedInstanceState);
    }
}
