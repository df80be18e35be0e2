/*
 * fromTreeUri turns a tree Uri into a TreeDocument for its document. It uses the Uri's own
 * document ID when the Uri is also a document Uri, and the tree's root document ID otherwise. The
 * rest of the class declares the abstract file operations that subclasses implement: type checks,
 * listing, creation, permissions, renaming, deletion and metadata.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

public abstract class TreeDocumentFile {
    public static TreeDocument fromTreeUri(final Context context, final Uri treeUri) {
        String documentId = DocumentsContract.getTreeDocumentId(treeUri);
        // A Uri that names a document inside a tree points at that document, not at the tree root.
        if (DocumentsContract.isDocumentUri(context, treeUri)) {
            documentId = DocumentsContract.getDocumentId(treeUri);
        }

        if (documentId != null) {
            final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
            if (documentUri != null) {
                return new TreeDocument(context, documentUri);
            }
            // A document ID that exists but yields no document Uri is thrown as an error.
            throw new NullPointerException("Failed to build documentUri from a tree: ".concat(String.valueOf(treeUri)));
        }

        // A missing document ID is reported and null is returned.
        ErrorReporter.reportError(treeUri, "Could not get document ID from Uri: ");
        return null;
    }

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract TreeDocumentFile createDirectory(final String displayName);

    public abstract boolean exists();

    public abstract TreeDocumentFile[] listFiles();

    public abstract TreeDocumentFile createFile(final String mimeType,
                                                       final String displayName);

    public abstract boolean canRead();

    public abstract boolean canWrite();

    public abstract boolean renameTo(final String displayName);

    public abstract boolean delete();

    public abstract Uri getUri();

    public abstract String getName();

    public abstract long lastModified();
}
