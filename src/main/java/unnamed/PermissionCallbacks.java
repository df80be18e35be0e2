package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a permission requester (PermissionHelper) reports to its window: the permissions granted
 * and those denied by the user. onGranted and onDenied are the names the requester calls them by.
 */
public interface PermissionCallbacks {
    void onPermissionsGranted(ArrayList<String> perms);

    void onPermissionsDenied(List<String> perms);

    default void onGranted(ArrayList<String> perms) {
        onPermissionsGranted(perms);
    }

    default void onDenied(List<String> perms) {
        onPermissionsDenied(perms);
    }
}
