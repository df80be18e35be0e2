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
     * True once the user agreed: the start-up step and the setup window store "agree" in the
     * settings section "allow_query_all_pkgs_perm"; false when it was never saved.
     */
    public static boolean isQueryAllPackagesGranted(Context context) {
        return RemoteSettings.getPreferences("allow_query_all_pkgs_perm").getBoolean("agree", false);
    }

    /**
     * Stores the user's agreement where isQueryAllPackagesGranted reads it.
     */
    public static void setQueryAllPackagesGranted() {
        NamespacedStore section = RemoteSettings.getPreferences("allow_query_all_pkgs_perm");
        if (section.store != null) {
            section.store.backend.encode(section.prefixKey("agree"), true);
        }
    }
}
