package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.frg.blGgQuestionDlgFrg;

/**
 * Shows question dialogs, and builds plain alert dialogs for a window (forActivity).
 */
public final class DialogBuilder {
    private final androidx.appcompat.app.AlertDialog.Builder builder;

    private DialogBuilder() {
        this.builder = null;
    }

    private DialogBuilder(android.app.Activity activity) {
        this.builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
    }

    /** A plain alert dialog over the window. */
    public static DialogBuilder forActivity(android.app.Activity activity) {
        return new DialogBuilder(activity);
    }

    /** forActivity under the name RandomChoiceDialog calls. */
    public static DialogBuilder forContext(android.app.Activity activity) {
        return forActivity(activity);
    }

    public DialogBuilder setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public DialogBuilder setMessage(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    /** The dialog may be cancelled by back or a tap outside it. */
    public DialogBuilder setCancelable() {
        builder.setCancelable(true);
        return this;
    }

    /** setCancelable under the name RandomChoiceDialog calls. */
    public DialogBuilder withDefaults() {
        return setCancelable();
    }

    public DialogBuilder setNegativeButton(int textId, android.content.DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, android.content.DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public androidx.appcompat.app.AlertDialog create() {
        return builder.create();
    }

    /** create under the name RandomChoiceDialog calls. */
    public androidx.appcompat.app.AlertDialog build() {
        return create();
    }

    /**
     * Shows frg under tag with the title, the message and up to three buttons (a null label leaves
     * that button out); the answer goes to the window as a blQuestionDlgFrg.QuestionListener.
     * Returns frg, or null when the window can no longer show a dialog.
     */
    public static <T extends blGgQuestionDlgFrg> T show(FragmentActivity activity, String tag, String title,
            String message, String positive, String negative, String neutral, T frg) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (activity.isFinishing() || fm.isStateSaved()) {
            return null;
        }
        blGgQuestionDlgFrg.initInstance(activity, title, message, positive, neutral, negative, frg);
        frg.show(fm, tag);
        return frg;
    }
}
