package unnamed;

import android.content.Context;
import android.os.storage.DiskInfo;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;

import java.io.File;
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
     * The mounted public volumes (SD cards, USB drives): the storage beside the internal data
     * partition, whose free space adds to it.
     */
    public static ArrayList<VolumeInfo> getMountedVolumes(StorageManager sm) {
        final ArrayList<VolumeInfo> mounted = new ArrayList<>();
        for (VolumeInfo vol : getVolumes(sm)) {
            if (vol.getType() == VolumeInfo.TYPE_PUBLIC && vol.isMountedReadable()) {
                mounted.add(vol);
            }
        }
        return mounted;
    }

    public static ArrayList<VolumeInfo> listVolumes(StorageManager sm) {
        return getMountedVolumes(sm);
    }

    /**
     * The name the system shows for the volume, or null when it cannot be told.
     */
    public static String getVolumeDescription(StorageManager sm, VolumeInfo vol) {
        try {
            return sm.getBestVolumeDescription(vol);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * The disks the storage manager knows; an empty list when the hidden call is unavailable.
     */
    public static List<DiskInfo> getDisks(StorageManager sm) {
        try {
            final List<DiskInfo> disks = sm.getDisks();
            return disks != null ? disks : new ArrayList<DiskInfo>();
        } catch (Throwable t) {
            return new ArrayList<DiskInfo>();
        }
    }

    /**
     * The storage volume that holds the file, or null.
     */
    public static StorageVolume getVolumeForFile(StorageManager sm, File file) {
        return sm.getStorageVolume(file);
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
