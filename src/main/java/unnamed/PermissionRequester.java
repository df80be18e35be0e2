/*
 * Runs the stored callback with true, first asking the activity for the notification-posting
 * permission when ArchivalSupport reports support and NotificationChecker says notifications are
 * off. The constructor fixes the activity, permission list and callback that each call uses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;

public final class PermissionRequester {
    public final Activity activity;
    public final PermissionCallback callback;
    public final PermissionList runtimePermissions;

    public PermissionRequester(PermissionList permissionList, Activity activity, PermissionCallback permissionCallback) {
        this.runtimePermissions = permissionList;
        this.activity = activity;
        this.callback = permissionCallback;
    }

    public final void runWithNotificationPermission(Context context) {
        if (ArchivalSupport.isArchivalSupported() && !NotificationChecker.isEnabled(context)) {
            String[] notificationPermissionArray = new String[]{"android.permission.POST_NOTIFICATIONS"};
            // If requestPermissions returns false, the method returns without invoking the
            // callback, so the callback runs here only when no request was needed or the request
            // call returned true.
            if (!RuntimePermissionsWnd.requestPermissions(this.activity, this.runtimePermissions, notificationPermissionArray)) {
                return;
            }
        }
        this.callback.invoke(context, Boolean.valueOf(true));
    }
}
