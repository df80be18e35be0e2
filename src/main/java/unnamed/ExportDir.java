package unnamed;

import android.net.Uri;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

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
     * The entries of the folder that the filter accepts, in the order the folder lists them; an
     * unreadable folder gives none.
     */
    public ExportDir[] listFiltered(Function1<? super TreeDocumentFile, Boolean> filter) {
        final ArrayList<ExportDir> accepted = new ArrayList<>();
        final TreeDocumentFile[] children = source.listFiles();
        if (children != null) {
            for (TreeDocumentFile child : children) {
                if (filter.invoke(child)) {
                    accepted.add(new ExportDir(child));
                }
            }
        }
        return accepted.toArray(new ExportDir[0]);
    }

    public ExportDir[] listFiles(Function1<? super TreeDocumentFile, Boolean> filter) {
        return listFiltered(filter);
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
