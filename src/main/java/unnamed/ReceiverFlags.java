package unnamed;

import android.content.Context;

import com.lorsaza.gphone.base.gab.frg.blGgQuestionDlgFrg;

/**
 * The user's consent to reading the list of all installed packages, asked for at the start with
 * this question dialog.
 */
public class ReceiverFlags extends blGgQuestionDlgFrg {
    public static final int flags = 0;

    /**
     * True once the user agreed: the start-up step stores "agree" in the preferences named
     * "allow_query_all_pkgs_perm"; false when it was never saved.
     */
    public static boolean isQueryAllPackagesGranted(Context context) {
        return context.getSharedPreferences("allow_query_all_pkgs_perm", Context.MODE_PRIVATE)
                .getBoolean("agree", false);
    }
}
