/*
 * Wraps one document uri inside a tree grant and reads or changes it through the content resolver
 * and DocumentsContract. Every property read runs a fresh one-column query and closes its cursor,
 * so nothing is cached and each call goes back to the provider. Failures are caught and turned
 * into null, 0, false or an empty array instead of being thrown. Created and listed documents are
 * new TreeDocument objects on the same context; renameTo is the only call that replaces this
 * object's uri.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A document inside a tree granted through the document provider, read and changed through
 * DocumentsContract.
 */
public class TreeDocument extends TreeDocumentFile {
    public final Context context;
    public Uri uri;

    public TreeDocument(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /**
     * Returns the first row's single column as a string, or null when the cursor is null or empty,
     * the value is SQL NULL, or the query throws; finally closes the cursor on every path.
     */
    private String queryString(String column) {
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(this.uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Same pattern as queryString for a long, with 0 as the fallback, so a missing value cannot be
     * told apart from a stored 0.
     */
    private long queryLong(String column) {
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(this.uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
            return 0L;
        } catch (Exception e) {
            return 0L;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Close errors are swallowed so a failing close in a finally block cannot replace the value
     * already being returned.
     */
    private static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
    }

    private String getRawType() {
        return queryString(DocumentsContract.Document.COLUMN_MIME_TYPE);
    }

    @Override
    public boolean isDirectory() {
        // A failed type query gives null, and equals on the constant then yields false without a
        // null check.
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(getRawType());
    }

    @Override
    public boolean isFile() {
        // A file is any non-empty type other than the directory type; when the query fails the
        // type is null, so both isFile and isDirectory report false.
        String type = getRawType();
        return !DocumentsContract.Document.MIME_TYPE_DIR.equals(type) && !TextUtils.isEmpty(type);
    }

    @Override
    public TreeDocumentFile createDirectory(String displayName) {
        Uri result = createDocument(DocumentsContract.Document.MIME_TYPE_DIR, displayName);
        return result != null ? new TreeDocument(this.context, result) : null;
    }

    @Override
    public TreeDocumentFile createFile(String mimeType, String displayName) {
        Uri result = createDocument(mimeType, displayName);
        return result != null ? new TreeDocument(this.context, result) : null;
    }

    /**
     * Creates the new document with this uri as its parent; null when the provider refuses or
     * throws.
     */
    private Uri createDocument(String mimeType, String displayName) {
        try {
            return DocumentsContract.createDocument(this.context.getContentResolver(), this.uri, mimeType, displayName);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean exists() {
        // True only when the id query returns at least one row; a provider error counts as not
        // existing.
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(this.uri,
                    new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            closeQuietly(cursor);
        }
    }

    @Override
    public TreeDocumentFile[] listFiles() {
        ContentResolver resolver = this.context.getContentResolver();
        // The children uri is built from this document's own id within the same tree.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(this.uri,
                DocumentsContract.getDocumentId(this.uri));
        ArrayList<Uri> results = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID},
                    null, null, null);
            // Each child id is turned into a uri under this tree; if the query fails partway, the
            // children collected so far are still returned.
            while (cursor != null && cursor.moveToNext()) {
                results.add(DocumentsContract.buildDocumentUriUsingTree(this.uri, cursor.getString(0)));
            }
        } catch (Exception ignored) {
        } finally {
            closeQuietly(cursor);
        }
        // The wrapper objects are made only after the cursor has been closed.
        TreeDocumentFile[] files = new TreeDocumentFile[results.size()];
        for (int i = 0; i < files.length; i++) {
            files[i] = new TreeDocument(this.context, results.get(i));
        }
        return files;
    }

    @Override
    public boolean canRead() {
        // Readable only with read permission on the uri and a known type.
        if (this.context.checkCallingOrSelfUriPermission(this.uri, 1) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return !TextUtils.isEmpty(getRawType());
    }

    @Override
    public boolean canWrite() {
        if (this.context.checkCallingOrSelfUriPermission(this.uri, 2) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String type = getRawType();
        // The flags are read as a long and narrowed to int; a failed query gives 0, so all three
        // flag checks below fail and the result is false.
        int flags = (int) queryLong(DocumentsContract.Document.COLUMN_FLAGS);
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // Writable if the document can be deleted, or is a directory that accepts new children, or
        // supports writing. For example, a directory whose flags hold only
        // FLAG_DIR_SUPPORTS_CREATE returns true here.
        if ((flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) {
            return true;
        }
        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(type)
                && (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0) {
            return true;
        }
        return !TextUtils.isEmpty(type) && (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0;
    }

    @Override
    public boolean renameTo(String displayName) {
        try {
            // The provider may return a different uri for the renamed document; storing it lets
            // later queries reach the document. On null or an exception the old uri is kept.
            Uri result = DocumentsContract.renameDocument(this.context.getContentResolver(), this.uri, displayName);
            if (result != null) {
                this.uri = result;
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean delete() {
        try {
            // Returns what the provider reports; this.uri is left pointing at the removed
            // document.
            return DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public String getName() {
        // Null when the name is unset or the query fails.
        return queryString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
    }

    @Override
    public long lastModified() {
        // 0 when the provider does not report the time or the query fails.
        return queryLong(DocumentsContract.Document.COLUMN_LAST_MODIFIED);
    }
}
