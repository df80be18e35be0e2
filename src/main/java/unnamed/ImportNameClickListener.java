/*
 * Dialog button handler that renames the chosen export entry's document to the trimmed text of the
 * field, then refreshes the import window's list, or shows an error dialog if the rename fails.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lorsaza.gphone.app2sd.IO.ImportWnd;

public final class ImportNameClickListener implements DialogInterface.OnClickListener {
    public final ImportWnd importWnd;
    public final EditText nameText;
    public final ExportDir item;

    public ImportNameClickListener(ImportWnd importWnd, EditText nameText, ExportDir item) {
        this.importWnd = importWnd;
        this.nameText = nameText;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dlg, int btn) {
        String name = nameText.getText().toString().trim();
        boolean nameValid;
        try {
            // A false result and any throwable both count as failure; the error message then
            // includes the name tried, and the list is not refreshed.
            nameValid = item.document.renameTo(name);
        } catch (Throwable e) {
            nameValid = false;
        }
        if (!nameValid) {
            new AlertDialog.Builder(importWnd)
                    .setTitle(2131886418)
                    .setMessage(importWnd.getString(2131886880, name))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }
        importWnd.refreshList(false);
    }
}
