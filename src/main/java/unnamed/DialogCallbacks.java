package unnamed;

import com.lorsaza.gphone.base.frg.blQuestionDlgFrg;

/**
 * A window that answers the question dialogs it shows (DialogBuilder.show): the dialog reports
 * its buttons to the window as a blQuestionDlgFrg.QuestionListener, and this passes them on,
 * with the dialog's tag, as onDialogPositive (yes) and onDialogCancel (no).
 */
public interface DialogCallbacks extends blQuestionDlgFrg.QuestionListener {
    default void onDialogPositive(String tag) {
    }

    default void onDialogCancel(String tag) {
    }

    @Override
    default void onQuestionYes(String tag) {
        onDialogPositive(tag);
    }

    @Override
    default void onQuestionNo(String tag) {
        onDialogCancel(tag);
    }
}
