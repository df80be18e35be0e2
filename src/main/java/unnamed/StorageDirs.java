package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The roots of the mounted storage volumes, found from the app's external files folders: each
 * folder is <root>/Android/data/<package>/files.
 */
public final class StorageDirs {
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
}
