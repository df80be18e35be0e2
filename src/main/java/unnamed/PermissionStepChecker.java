package unnamed;

import android.content.Context;

import com.lorsaza.gphone.app2sd.setup.PermissionStepFragment;

/**
 * Whether the setup's permission steps still have something to ask.
 */
public final class PermissionStepChecker {
    public final int kind;

    public PermissionStepChecker(int kind) {
        this.kind = kind;
    }

    /**
     * True while a permission step is not yet satisfied, i.e. the permission steps would not skip
     * straight to DONE.
     */
    public static boolean needsPermission(Context context) {
        return PermissionStepFragment.PermissionStepViewModel.resolveStep(PermissionStep.QUERY_ALL_PKGS)
                != PermissionStep.DONE;
    }
}
