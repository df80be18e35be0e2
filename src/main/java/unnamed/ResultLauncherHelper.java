package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.lorsaza.gphone.app2sd.setup.PermissionStepFragment;

/**
 * The answer of the window a setup step opened. kind 1: the notification permission request of
 * the permission step; the step goes on once the permission is held.
 */
public final class ResultLauncherHelper implements ActivityResultCallback {
    public final int kind;
    public final PermissionStepFragment fragment;

    public ResultLauncherHelper(int kind, PermissionStepFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (NotificationHelper.hasNotificationPermission(fragment.requireContext())) {
            fragment.getStepViewModel().moveToNextStep();
        }
    }
}
