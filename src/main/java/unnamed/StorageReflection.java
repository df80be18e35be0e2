package unnamed;

import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.lang.reflect.Method;

/**
 * StorageManager's volume lookup for a path (getStorageVolume(File)), and the name the system
 * shows for that volume.
 */
public final class StorageReflection {
    /** StorageManager.getStorageVolume(File), or null where the platform lacks it. */
    public static final Method reflectedMethod = find();

    private StorageReflection() {
    }

    private static Method find() {
        try {
            return StorageManager.class.getMethod("getStorageVolume", File.class);
        } catch (Throwable t) {
            return null;
        }
    }

    /** The description of the volume holding file; null when there is none or it cannot be read. */
    public static String getStorageDescription(StorageManager storageManager, File file) {
        try {
            StorageVolume volume = storageManager.getStorageVolume(file);
            return volume == null ? null : volume.getDescription(ContextUtils.getAppContext());
        } catch (Throwable t) {
            return null;
        }
    }
}
