package unnamed;

import android.content.DialogInterface;

import com.lorsaza.gphone.app2sd.IO.ImportWnd;

/**
 * ImportWnd's Delete confirmation button: deletes the entry's folder, then re-reads the import
 * list. The byte is the merged-lambda marker its caller passes (always 0).
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final ImportWnd importWnd;
    public final ExportDir entry;

    public DeleteClickListener(ImportWnd importWnd, ExportDir entry, byte marker) {
        this.importWnd = importWnd;
        this.entry = entry;
    }

    @Override
    public final void onClick(DialogInterface dlg, int btn) {
        entry.document.delete();
        importWnd.refreshList(true);
    }
}
