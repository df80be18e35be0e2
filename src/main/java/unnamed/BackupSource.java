package unnamed;

import java.io.File;

/**
 * A folder that backups are written to and read from.
 */
public final class BackupSource {
    public final File location;

    public BackupSource(File location) {
        this.location = location;
    }

    /** The named file in the folder, or null when there is none. */
    public File findFile(String name) {
        File file = new File(location, name);
        return file.isFile() ? file : null;
    }
}
