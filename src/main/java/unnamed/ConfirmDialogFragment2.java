/*
 * Shows a message dialog with a single OK button and an optional title, styled from a theme
 * attribute. show adds it through the base class's findOrAdd, but only for a FragmentActivity
 * host. onCreate picks the style before onCreateDialog builds the dialog from the stored title and
 * message arguments. On cancel it saves a result of -1 under the fragment's tag and tells a
 * DismissListener: the parent callback if it is one, otherwise the host activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * A dialog that displays a message with an OK button.
 */
public class ConfirmDialogFragment2 extends ConfirmDialogFragment {

    public static final int DEFAULT_CODE = 0;

    public static void show(Activity activity,
            String title,
            String message) {
        // Any other Activity gets no dialog and no error.
        if (activity instanceof FragmentActivity) {
            ConfirmDialogFragment2 fragment =
                    (ConfirmDialogFragment2) findOrAdd(
                            (FragmentActivity) activity,
                            title, message, new ConfirmDialogFragment2(),
                            ConfirmDialogFragment2.class.getName());
        }
    }

    @Override public Dialog onCreateDialog(
            Bundle savedInstanceState) {
        CharSequence title =
                arguments.getCharSequence(KEY_TITLE);
        CharSequence message =
                arguments.getCharSequence(KEY_MESSAGE);
        DialogBuilderHolder builder =
                DialogBuilder.create(requireContext());
        builder.setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new DialogButtonListener(3, this));
        // A null title leaves the dialog untitled.
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.createDialog();
    }

    @Override public void onCreate(
            Bundle savedInstanceState) {
        Context ctx = requireContext();
        int[] dialogState = ThemeAttrUtils.tempIndex;
        // A theme boolean, false when unresolved, chooses between two styles.
        boolean lightTheme =
                ThemeResolver.resolveThemeBoolean(
                        ctx.getTheme(), 2130969381, false);
        int theme = lightTheme ? 2131952520 : 2131952476;
        applyStyle(theme, savedInstanceState);
    }

    @Override public void onCancel(DialogInterface dialog) {
        String tag = this.tag;
        // -1 is saved as the dismiss result for this tag before listeners are told.
        ConfirmDialogFragment.saveDismissResult(
                this, tag, -1);
        androidx.fragment.app.ws parentDialog =
                findCallback(true);
        // The parent callback takes precedence; the host activity is asked only when the parent is
        // not a DismissListener.
        if (parentDialog instanceof DismissListener) {
            ((DismissListener) parentDialog).onDismiss(tag);
        } else {
            FragmentActivity activity =
                    getHostActivity();
            if (activity instanceof DismissListener) {
                ((DismissListener) activity).onDismiss(tag);
            }
        }
    }
}
