package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The roots of the mounted storage volumes, found from the app's external files folders: each
 * folder is <root>/Android/data/<package>/files.
 */
public final class StorageDirs {
    /** The primary external storage folder, as the system names it. */
    public static final File externalRoot = Environment.getExternalStorageDirectory();

    private StorageDirs() {
    }

    public static List<File> getStorageRoots(Context context) {
        final ArrayList<File> roots = new ArrayList<>();
        final File[] dirs = context.getExternalFilesDirs(null);
        if (dirs == null) {
            return roots;
        }
        for (File dir : dirs) {
            if (dir == null) {
                continue;
            }
            final String path = dir.getAbsolutePath();
            final int index = path.indexOf("/Android/data/");
            if (index > 0) {
                roots.add(new File(path.substring(0, index)));
            }
        }
        return roots;
    }

    /**
     * The path of the primary (emulated) external storage; null when mustExist and the folder is
     * not there.
     */
    public static String getEmulatedPath(boolean mustExist) {
        if (externalRoot == null || (mustExist && !externalRoot.exists())) {
            return null;
        }
        return externalRoot.getPath();
    }

    /**
     * Whether apps can be moved off the internal storage: [0] is TRUE while a writable private
     * volume other than the internal one (adopted storage) is mounted. Null when the storage
     * manager's volumes cannot be read.
     */
    public static Object[] getMoveState() {
        StorageManager sm = (StorageManager) ContextUtils.getAppContext().getSystemService(Context.STORAGE_SERVICE);
        if (sm == null) {
            return null;
        }
        java.util.List<VolumeInfo> volumes = StorageVolumes.getVolumes(sm);
        if (volumes.isEmpty()) {
            return null;
        }
        for (VolumeInfo vol : volumes) {
            if (vol.getType() == VolumeInfo.TYPE_PRIVATE && !VolumeInfo.ID_PRIVATE_INTERNAL.equals(vol.getId())
                    && vol.isMountedWritable()) {
                return new Object[]{Boolean.TRUE};
            }
        }
        return new Object[]{Boolean.FALSE};
    }

    /** The bytes free to apps on the file system holding path; 0 when it cannot be read. */
    public static long getAvailableBytes(String path) {
        try {
            return new android.os.StatFs(path).getAvailableBytes();
        } catch (RuntimeException e) {
            return 0L;
        }
    }
}
