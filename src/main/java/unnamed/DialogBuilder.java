package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.frg.blGgQuestionDlgFrg;

/**
 * Shows question dialogs.
 */
public final class DialogBuilder {
    private DialogBuilder() {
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
