package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;

/**
 * When the start window asks the user to agree to the privacy policy: on the app's first use
 * only, as the older start window (MainBaseWnd's policy dialog) did with its run count.
 */
public final class AdConstants {
    private AdConstants() {
    }

    public static boolean shouldShowConsent(Context context) {
        return AppPrefs.getAppUseCount() == 0;
    }

    /** Commits the fragment transaction as FragmentUtil.commit does: not once the window is finishing or gone. */
    public static void commit(Activity activity, FragmentTransactionRecord op) {
        if (ActivityUtils.IsWndInvalid(activity)) {
            return;
        }
        op.commitInternal(true, true);
    }

    public static void commitTransaction(Activity activity, FragmentTransactionRecord op) {
        commit(activity, op);
    }

    /** The windows' check of the menu they are given before they inflate into it. */
    public static void configureMenu(Menu menu) {
        if (menu == null) {
            throw new NullPointerException("menu");
        }
    }
}
