package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import java.util.List;

/**
 * Device administrators: a package with an active admin can be neither uninstalled nor stopped
 * like other apps.
 */
public final class DeviceAdmins {
    private DeviceAdmins() {
    }

    public static boolean isActiveAdmin(DevicePolicyManager dpm, String packageName) {
        if (dpm == null) {
            return false;
        }
        List<ComponentName> admins = dpm.getActiveAdmins();
        if (admins != null) {
            for (ComponentName admin : admins) {
                if (admin.getPackageName().equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
