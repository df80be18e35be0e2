/*
 * Chooses a dialog theme when the fragment is created, builds a ThemedDialog from the stored
 * themeResId, and gives ProgressDialog instances their own window setup in place of the inherited
 * one. onCreate runs before onCreateDialog in the fragment lifecycle, so the theme passed to
 * applyStyle is settled before the dialog is built. dismissSafely dismisses only when a parent
 * fragment exists and RequestStateStatus reports it active.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;

public abstract class AbstractDialogFragment extends ButtonDialogFragment {

    @Override
    public final void dismissSafely() {
        androidx.fragment.app.Fragment dialogParent = getParentFragment();
        // A null parent, as for a fragment hosted directly by an activity, means the dismiss
        // request is dropped.
        if (dialogParent != null && RequestStateStatus.isActive(dialogParent)) {
            dismissInternally();
        }
    }

    @Override
    public final void setupDialog(Dialog dialog, int i) {
        if (dialog instanceof ProgressDialog) {
            // Styles 1 and 2 only request the window feature; a ProgressDialog with any style
            // other than 1, 2 or 3 gets no setup and never reaches the parent implementation.
            if (i == 1 || i == 2) {
                ((ProgressDialog) dialog).getDelegate().requestWindowFeature(1);
                return;
            }
            if (i == 3) {
                ProgressDialog progressDialog = (ProgressDialog) dialog;
                Window window = progressDialog.getWindow();
                if (window != null) {
                    // not focusable and not touchable
                    window.addFlags(24);
                }
                progressDialog.getDelegate().requestWindowFeature(1);
                return;
            }
            return;
        }
        super.setupDialog(dialog, i);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Context context = requireContext();
        ThemedDialog themedDialog = new ThemedDialog(context, this.themeResId);
        return themedDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Context context = requireContext();
        // Theme stays 0 when the boolean attribute is true but the second attribute does not
        // resolve, and that 0 is what applyStyle receives.
        int theme = 0;
        if (ThemeUtils.resolveThemeBoolean(requireContext().getTheme(), 2130969381, false)) {
            TypedValue outValue = new TypedValue();
            if (!context.getTheme().resolveAttribute(2130968652, outValue, true)) {
                outValue = null;
            }
            if (outValue != null) {
                theme = outValue.data;
            }
        } else {
            theme = 2131952495;
        }
        applyStyle(theme, bundle);
    }
}
