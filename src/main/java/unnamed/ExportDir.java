package unnamed;

import android.net.Uri;

/**
 * The folder that exports are written to and imports are read from: a local directory or a
 * document tree granted by the user.
 */
public final class ExportDir {
    public final TreeDocumentFile source;

    public ExportDir(TreeDocumentFile source) {
        this.source = source;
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
}
