package unnamed;

import android.content.Context;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;

/**
 * The name (file-system uuid) of the adopted SD card volume that `pm move-package` moves apps to,
 * or null when there is none.
 */
public final class StorageNames {
    private StorageNames() {
    }

    public static String findSdVolume() {
        StorageManager sm = (StorageManager) BaseApplication.getInstance().getSystemService(Context.STORAGE_SERVICE);
        for (VolumeInfo volume : StorageVolumes.getVolumes(sm)) {
            // The internal private volume has no file-system uuid; an adopted card has one.
            if (volume.getType() == VolumeInfo.TYPE_PRIVATE && volume.getFsUuid() != null && volume.isMountedWritable()) {
                return volume.getFsUuid();
            }
        }
        return null;
    }

    /** Android 6.0 lists its volumes the same way. */
    public static String findSdVolumeOnM() {
        return findSdVolume();
    }
}
