package unnamed;

import android.content.Context;
import android.os.storage.DiskInfo;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The storage volumes of the device, read through the hidden StorageManager.getVolumes().
 */
public final class StorageVolumes {

    private StorageVolumes() {
    }

    /**
     * All volumes the storage manager knows; an empty list when the hidden call is unavailable.
     */
    public static List<VolumeInfo> getVolumes(StorageManager sm) {
        try {
            final List<VolumeInfo> volumes = sm.getVolumes();
            return volumes != null ? volumes : new ArrayList<VolumeInfo>();
        } catch (Throwable t) {
            return new ArrayList<VolumeInfo>();
        }
    }

    /**
     * The external volume apps can be counted on: a mounted, writable public volume on an SD
     * card, or null when there is none.
     */
    public static VolumeInfo getVolume(Context context) {
        final StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (sm == null) {
            return null;
        }
        for (VolumeInfo vol : getVolumes(sm)) {
            if (vol.getType() == VolumeInfo.TYPE_PUBLIC && vol.isMountedWritable()) {
                final DiskInfo disk = vol.getDisk();
                if (disk != null && disk.isSd()) {
                    return vol;
                }
            }
        }
        return null;
    }
}
