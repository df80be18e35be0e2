/*
 * Wraps a TreeDocumentFile to list, find, filter and create children, to resolve
 * separator-delimited directory paths, and to open streams through a Context's ContentResolver.
 * listChildren is the base that findChild and listFiltered build on, and that createChild and
 * resolve use for non-file trees, so a tree failing canWrite shows them no children. Failures
 * while listing or creating are swallowed and come back as an empty array or null, while the
 * stream openers throw. The display name is computed once and kept in cachedName under a lock on
 * the wrapped document.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class DocumentFile {
    public final TreeDocumentFile document;
    /**
     * Null until getDisplayName first runs, then holds the document name or, if that was null, the
     * URI string.
     */
    public String cachedName;

    public DocumentFile(TreeDocumentFile file) {
        this.document = file;
    }

    public final DocumentFile[] listChildren() {
        TreeDocumentFile tree = this.document;
        // A tree that fails canWrite reports no children and is never listed.
        if (!tree.canWrite()) {
            return new DocumentFile[0];
        }
        try {
            TreeDocumentFile[] childFiles = tree.listFiles();
            int length = childFiles.length;
            DocumentFile[] result = new DocumentFile[length];
            for (int i = 0; i < length; i++) {
                result[i] = new DocumentFile(childFiles[i]);
            }
            return result;
        } catch (UnsupportedOperationException e) {
            return new DocumentFile[0];
        } catch (Throwable th) {
            return new DocumentFile[0];
        }
    }

    public final String getDisplayName() {
        String str = this.cachedName;
        if (str == null) {
            // The lock is on the wrapped document, so wrappers sharing one document also take
            // turns here.
            synchronized (this.document) {
                CoreApplication context = CoreApplication.instance;
                CoreApplication context2 = ContextUtils.getContext();
                Uri uri = this.document.getUri();
                String displayName = this.document.getName();
                if (displayName == null) {
                    this.cachedName = uri.toString();
                } else {
                    this.cachedName = displayName;
                }
            }
            return this.cachedName;
        }
        return str;
    }

    public final void ensureDirectory() {
        TreeDocumentFile tree = this.document;
        if (tree.isDirectory()) {
            tree.canWrite();
        } else if ("file".equalsIgnoreCase(tree.getUri().getScheme())) {
            String path = tree.getUri().getPath();
            if (path != null) {
                new File(path).mkdirs();
            }
        }
    }

    public final DocumentFile createChild(String name) {
        String mimeType;
        TreeDocumentFile tree = this.document;
        // Creation goes ahead for a non-directory or a writable directory; a read-only directory
        // returns null.
        if (!tree.isDirectory() || tree.canWrite()) {
            if ("file".equalsIgnoreCase(tree.getUri().getScheme())) {
                ensureDirectory();
                mimeType = "null/null";
            } else {
                DocumentFile[] childList = listChildren();
                // For non-file trees, an existing readable child with the same name is returned
                // instead of a duplicate; the file-scheme branch skips this check.
                if (childList.length != 0) {
                    for (DocumentFile child : childList) {
                        if (child.document.canRead() && name.equals(child.document.getName())) {
                            return child;
                        }
                    }
                }
                mimeType = "text/comma-separated-values";
            }
            try {
                // A null result or any throwable from createFile ends in a null return.
                TreeDocumentFile treeDocumentFile = tree.createFile(mimeType, name);
                if (treeDocumentFile != null) {
                    return new DocumentFile(treeDocumentFile);
                }
            } catch (Throwable th) {
            }
        }
        return null;
    }

    public final DocumentFile findChild(String name) {
        // Returns the first child whose name matches exactly, case-sensitive; name must not be
        // null because equals is called on it.
        for (DocumentFile child : listChildren()) {
            if (name.equals(child.document.getName())) {
                return child;
            }
        }
        return null;
    }

    public final DocumentFile[] listFiltered(ItemMatcher matcher) {
        DocumentFile[] childList = listChildren();
        if (childList.length != 0) {
            ArrayList list = new ArrayList(Arrays.asList(childList));
            Iterator it = list.listIterator();
            int i = 0;
            while (it.hasNext()) {
                if (!matcher.matches((DocumentFile) it.next())) {
                    it.remove();
                    // The removal count lets an unfiltered result return the original array
                    // without copying.
                    i++;
                }
            }
            if (i != 0) {
                return (DocumentFile[])list.toArray(new DocumentFile[0]);
            }
        }
        return childList;
    }

    // Walks the path segment by segment, reusing existing directories and creating missing ones.
    public final DocumentFile resolve(String path) {
        DocumentFile dirFile = this;

        // Each segment's result becomes the parent for the next, so "a/b" on a '/' system visits
        // "a" then "b".
        for (String csvPart : path.split(File.separator)) {
            dirFile:
            {
                TreeDocumentFile dir;
                dir = dirFile.document;
                if (!dir.isDirectory() || dir.canWrite()) {
                    if ("file".equalsIgnoreCase(dir.getUri().getScheme())) {
                        dirFile.ensureDirectory();
                    } else {
                        DocumentFile[] childList = dirFile.listChildren();
                        if (childList.length != 0) {
                            int length2 = childList.length;
                            for (int j = 0; j < length2; j++) {
                                // dirFile is overwritten by each candidate; a writable child with
                                // a matching name breaks out of the labeled block and becomes the
                                // next parent without creating anything.
                                dirFile = childList[j];
                                if (dirFile.document.canWrite() && csvPart.equals(dirFile.document.getName())) {
                                    break dirFile;
                                }
                            }
                        }
                    }
                    try {
                        // Reached when no child matched or for file URIs; the directory is created
                        // under dir, the parent saved before the scan, not under the last
                        // candidate left in dirFile.
                        TreeDocumentFile childDir = dir.createDirectory(csvPart);
                        if (childDir != null) {
                            dirFile = new DocumentFile(childDir);
                            continue;
                        }
                    } catch (Throwable th2) {
                    }
                }
                // A read-only directory, a null createDirectory result or a thrown error lands
                // here, so the whole resolve returns null.
                dirFile = null;
            }
            if (dirFile == null) {
                return null;
            }
        }
        return dirFile;
    }

    public final OutputStream openOutputStream2(Context context) {
        try {
            OutputStream stream = context.getContentResolver().openOutputStream(this.document.getUri(), "w");
            if (stream == null) {
                throw new IOException("failed to open " + this.getDisplayName() + " for 'w' mode");
            }
            return stream;
        } catch (Throwable th) {
            // Every failure, including the IOException above, leaves unchecked through rethrow,
            // which is why no throws clause is declared.
            throw rethrow(th);
        }
    }

    /** The names the import and export tasks use for openOutputStream2 and openInputStream2. */
    public final OutputStream openOutputStream(Context context) {
        return openOutputStream2(context);
    }

    public final InputStream openInputStream(Context context) throws IOException {
        return openInputStream2(context);
    }

    public final InputStream openInputStream2(Context context) throws IOException {
        // Unlike the output opener, exceptions here propagate as declared.
        InputStream stream = context.getContentResolver().openInputStream(this.document.getUri());
        if (stream == null) {
            throw new IOException("failed to open " + getDisplayName() + " for reading");
        }
        return stream;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass undeclared; the method never
        // returns normally, and the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
