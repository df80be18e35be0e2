package unnamed;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Environment;
import android.os.storage.VolumeInfo;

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
}
