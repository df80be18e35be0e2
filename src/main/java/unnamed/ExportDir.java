package unnamed;

import android.net.Uri;

/**
 * The folder that exports are written to and imports are read from: a local directory or a
 * document tree granted by the user. Callers read the document as source or as document.
 */
public final class ExportDir {
    public final TreeDocumentFile source;
    public final TreeDocumentFile document;

    public ExportDir(TreeDocumentFile source) {
        this.source = source;
        this.document = source;
    }

    public String getName() {
        return source.getName();
    }

    /**
     * The text shown for the folder: the absolute path of a local directory, or the decoded
     * document path of a tree.
     */
    public String getLabel() {
        if (source instanceof LocalDocument) {
            return ((LocalDocument) source).file.getAbsolutePath();
        }
        final Uri uri = source.getUri();
        final String segment = uri.getLastPathSegment();
        return segment != null ? segment : uri.toString();
    }

    public String getDisplayName() {
        return getLabel();
    }

    /**
     * The subfolder with the given name, created when it does not exist yet; null when it can
     * be neither found nor created.
     */
    public ExportDir resolve(String name) {
        final TreeDocumentFile[] children = source.listFiles();
        if (children != null) {
            for (TreeDocumentFile child : children) {
                if (child.isDirectory() && name.equals(child.getName())) {
                    return new ExportDir(child);
                }
            }
        }
        final TreeDocumentFile created = source.createDirectory(name);
        return created != null ? new ExportDir(created) : null;
    }
}
