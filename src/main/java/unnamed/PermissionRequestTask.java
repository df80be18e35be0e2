package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Answers a lone notification permission request on Android 12L and older, where there is no such
 * runtime permission: the caller's onRequestPermissionsResult gets whether notifications are
 * allowed, as a request would have reported it.
 */
public final class PermissionRequestTask implements Runnable {
    public final int requestCode;
    public final Object caller;

    public PermissionRequestTask(int requestCode, Object caller) {
        this.requestCode = requestCode;
        this.caller = caller;
    }

    @Override
    public void run() {
        Context context = PermissionHelper.getContext2(this.caller);
        if (context == null) {
            return;
        }
        String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
        int[] grantResults = {DeviceUtils.isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS)
                ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED};
        if (this.caller instanceof Activity) {
            ((Activity) this.caller).onRequestPermissionsResult(this.requestCode, permissions, grantResults);
        } else if (this.caller instanceof androidx.fragment.app.Fragment) {
            ((androidx.fragment.app.Fragment) this.caller).onRequestPermissionsResult(this.requestCode, permissions, grantResults);
        } else if (this.caller instanceof Fragment) {
            ((Fragment) this.caller).onRequestPermissionsResult(this.requestCode, permissions, grantResults);
        }
    }
}
