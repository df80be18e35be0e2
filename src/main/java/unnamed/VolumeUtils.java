package unnamed;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;

import java.io.File;

/**
 * Finds the removable storage that apps can be moved to.
 */
public final class VolumeUtils {

    private VolumeUtils() {
    }

    /**
     * The mounted, writable SD card volume of the running application, or null.
     */
    public static VolumeInfo findVolumeInfo() {
        final Application app = ActivityThread.currentApplication();
        if (app == null) {
            return null;
        }
        return StorageVolumes.getVolume(app);
    }

    /**
     * Whether the primary external storage is removable; null when that cannot be told.
     */
    public static Boolean querySupport() {
        try {
            return Environment.isExternalStorageRemovable();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * The path of the first mounted, writable volume in the storage manager's list, or null when
     * there is none (or, with mustExist, when its path does not exist).
     */
    public static String getVolumePath(boolean mustExist) {
        final Application app = ActivityThread.currentApplication();
        if (app == null) {
            return null;
        }
        for (VolumeInfo vol : StorageVolumes.getVolumes((StorageManager) app.getSystemService(Context.STORAGE_SERVICE))) {
            if (vol.isMountedWritable()) {
                final File path = vol.getPath();
                if (path != null && (!mustExist || path.exists())) {
                    return path.getPath();
                }
                return null;
            }
        }
        return null;
    }
}
