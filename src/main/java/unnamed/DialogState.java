package unnamed;

import com.lorsaza.gphone.base.gab.frg.blBaseGgDontAskAgainDlgFrg;

/**
 * Whether the user already answered the dialog of a tag for good (its "don't ask again" state).
 */
public final class DialogState {
    private DialogState() {
    }

    public static boolean isShown(String tag) {
        return blBaseGgDontAskAgainDlgFrg.isDontAskAgain(tag);
    }

    public static boolean isFlagOn(String tag) {
        return blBaseGgDontAskAgainDlgFrg.isDontAskAgain(tag);
    }
}
