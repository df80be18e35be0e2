/*
 * A TreeDocumentFile over a java.io.File. Each query delegates to the file, and children and newly
 * created entries are wrapped in new LocalDocument objects. Creation failures are reported as
 * null, and rename and delete failures as false. The wrapped file is replaced on a successful
 * rename, so later calls follow the new path.
 */
package unnamed;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A document backed by a plain file or directory.
 */
public class LocalDocument extends TreeDocumentFile {
    public File file;

    public LocalDocument(File file) {
        this.file = file;
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public boolean isFile() {
        return file.isFile();
    }

    @Override
    public TreeDocumentFile createDirectory(String displayName) {
        final File target = new File(file, displayName);
        // An existing directory counts as success, so calling this twice returns a wrapper both
        // times.
        if (target.isDirectory() || target.mkdir()) {
            return new LocalDocument(target);
        }
        return null;
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public TreeDocumentFile[] listFiles() {
        final ArrayList<TreeDocumentFile> results = new ArrayList<>();
        // File.listFiles gives null when the path is not a directory or cannot be read; that case
        // yields an empty array.
        final File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                results.add(new LocalDocument(f));
            }
        }
        return results.toArray(new TreeDocumentFile[0]);
    }

    /**
     * The file name gets the extension of the MIME type when the type has one.
     */
    @Override
    public TreeDocumentFile createFile(String mimeType, String displayName) {
        // For "text/plain" the map gives "txt", so "notes" becomes "notes.txt"; a type with no
        // known extension leaves the name unchanged.
        final String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension != null) {
            displayName = displayName + "." + extension;
        }
        final File target = new File(file, displayName);
        try {
            // The false result for an already existing file is ignored, so an existing file of
            // that name is wrapped and returned as it is.
            target.createNewFile();
            return new LocalDocument(target);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean canRead() {
        return file.canRead();
    }

    @Override
    public boolean canWrite() {
        return file.canWrite();
    }

    @Override
    public boolean renameTo(String displayName) {
        // The new name stays in the same parent directory.
        final File target = new File(file.getParentFile(), displayName);
        if (file.renameTo(target)) {
            file = target;
            return true;
        }
        return false;
    }

    @Override
    public boolean delete() {
        // Contents are removed first because File.delete fails on a non-empty directory; only the
        // final delete decides the result.
        deleteContents(file);
        return file.delete();
    }

    private static boolean deleteContents(File dir) {
        final File[] files = dir.listFiles();
        boolean success = true;
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Recursing before deleting f empties each subdirectory before its own delete
                    // runs; any failure at any depth makes the result false.
                    success &= deleteContents(f);
                }
                if (!f.delete()) {
                    success = false;
                }
            }
        }
        return success;
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(file);
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public long lastModified() {
        return file.lastModified();
    }
}
