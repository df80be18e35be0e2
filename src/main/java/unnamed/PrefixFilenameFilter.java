/*
 * FilenameFilter that passes the stored prefix, the directory and the file name to a static
 * FileStore check, whose answer decides whether the file is accepted.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String str) {
        this.prefix = str;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        return FileStore.鱭(this.prefix, file, str);
    }
}
