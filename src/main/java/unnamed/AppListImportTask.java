/*
 * Imports a saved app list. onPreExecute shows a progress dialog on the import window.
 * doInBackground reads app_list.csv from the export directory passed as the first parameter and
 * turns its rows into PseudoAppObj records. onPostExecute dismisses the dialog and either shows
 * the log in an alert or opens InstallAppsWnd with the list. Parsing holds the AppUtils class lock
 * and clears the shared AppUtils log first, so the messages later read by getLog come from this
 * import; a null result marks failure.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.lorsaza.gphone.app2sd.IO.ImportWnd;
import com.lorsaza.gphone.app2sd.IO.InstallAppsWnd;
import com.lorsaza.gphone.app2sd.IO.PseudoAppObj;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class AppListImportTask extends BaseComponent {
    public final ImportWnd targetWnd;
    /**
     * Set by doInBackground from its first parameter and read by onPostExecute for the subtitle;
     * it stays null when no directory was passed, which also gives a null result.
     */
    public ExportDir sourceDir;

    public AppListImportTask(ImportWnd wnd) {
        targetWnd = wnd;
    }

    @Override
    public final void onPreExecute() {
        // Cleared first so onPostExecute never dismisses a stale dialog when the window is invalid
        // and none is shown.
        targetWnd.progressDialog = null;
        if (targetWnd.IsWndInvalid()) {
            return;
        }
        final Resources res = targetWnd.getResources();
        targetWnd.progressDialog = ProgressDialog.show4(targetWnd,
                res.getString(2131886820), res.getString(2131886987));
    }

    @Override
    public final Object doInBackground(Object... params) {
        final ExportDir[] entries = (ExportDir[]) params;
        // An empty array or a null first entry returns null before the log is cleared.
        if (entries.length > 0 && entries[0] != null) {
            sourceDir = entries[0];
        } else {
            return null;
        }
        ArrayList<PseudoAppObj> fioList = null;
        // The class lock keeps other users of the static log buffer from interleaving with the
        // clear and appends below.
        synchronized (AppUtils.class) {
            AppUtils.clearLog();
            CsvReader reader = null;
            try {
                final DocumentFile listFile = new DocumentFile(sourceDir.document).findChild("app_list.csv");
                if (listFile == null) {
                    throw new IOException("failed to find app_list.csv from " + sourceDir.getDisplayName());
                }
                final InputStream stream = listFile.openInputStream2(targetWnd);
                reader = new CsvReader(new InputStreamReader(stream));
                int lineNo = 0;
                int version;
                // Scans rows until the first one whose only cell starts with version=; every row
                // read, including skipped ones, advances lineNo. version is reset on each pass, so
                // reaching end of file leaves it at -1.
                while (true) {
                    String[] columns = reader.readRow();
                    version = -1;
                    if (columns == null) {
                        break;
                    }
                    lineNo++;
                    if (columns.length != 1 || !columns[0].startsWith("version=")) {
                        continue;
                    }
                    // replace removes every occurrence, so version=6 becomes 6 and parses to 6;
                    // non-numeric text keeps -1 but still ends the scan.
                    String value = columns[0] = columns[0].replace("version=", "");
                    try {
                        version = Integer.parseInt(value);
                    } catch (NumberFormatException ignored) {
                    }
                    break;
                }
                // A version above 6 aborts. A missing or unparsable version stays -1 and also
                // aborts.
                if (version < 0 || version > 6) {
                    AppUtils.logBuffer.append("Line #").append(lineNo)
                            .append(": failed to find version information, import abort!");
                    reader.close();
                } else {
                    fioList = new ArrayList<>();
                    // the first row with a valid column count is the header
                    boolean headerSkipped = false;
                    // Rows with 4 to 11 cells become apps once the first such row has been
                    // skipped; other rows are logged and ignored. Optional fields are filled by
                    // row width, so a 6-cell row sets size and versionName but leaves source and
                    // timestamp unset.
                    while (true) {
                        String[] columns = reader.readRow();
                        if (columns == null) {
                            break;
                        }
                        lineNo++;
                        if (columns.length >= 4 && columns.length <= 11) {
                            if (!headerSkipped) {
                                headerSkipped = true;
                                continue;
                            }
                            PseudoAppObj app = new PseudoAppObj();
                            app.packageName = columns[0];
                            app.appLabel = columns[1];
                            // Only an exact Y counts as true; any other text, including a
                            // lowercase y, gives false.
                            app.onSdCard = columns[2].equals("Y");
                            app.isSystem = columns[3].equals("Y");
                            if (columns.length >= 5) {
                                // A non-numeric cell here throws NumberFormatException, which is
                                // not an IOException and so is not handled by the catch below.
                                app.appSize = Long.parseLong(columns[4]);
                            }
                            if (columns.length >= 6) {
                                app.versionName = columns[5];
                            }
                            if (columns.length >= 8) {
                                app.source = columns[6].isEmpty() ? null : columns[6];
                            }
                            if (columns.length >= 11) {
                                app.timestamp = Long.parseLong(columns[9]);
                            }
                            fioList.add(app);
                            continue;
                        }
                        AppUtils.logBuffer.append("Line #").append(lineNo).append(": column number is not correct, ignore it!");
                    }
                    reader.close();
                }
            } catch (IOException e) {
                // Any read failure, including a missing app_list.csv, discards the partial list so
                // that onPostExecute shows the log instead.
                AppUtils.logBuffer.append("Import(), exception=").append(e);
                fioList = null;
                if (reader != null) {
                    AppHelpers.closeQuietly(reader);
                }
            }
        }
        return fioList;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onPostExecute(Object materials) {
        final var fioList = (ArrayList<PseudoAppObj>) materials;
        // Dismissed before either branch so the dialog never stays up behind the alert or the next
        // window.
        if (targetWnd.progressDialog != null) {
            targetWnd.progressDialog.dismiss();
            targetWnd.progressDialog = null;
        }
        if (fioList == null) {
            // The alert is skipped when the window is invalid, so the failure then shows nothing.
            if (!targetWnd.IsWndInvalid()) {
                new AlertDialog.Builder(targetWnd).setTitle(2131886820).setMessage(AppUtils.getLog())
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        } else {
            String dialogTitle = sourceDir.getLabel();
            final Intent intent = new Intent(targetWnd, InstallAppsWnd.class);
            intent.putExtra(InstallAppsWnd.KEY_APPS, fioList);
            intent.putExtra(InstallAppsWnd.KEY_SUBTITLE, dialogTitle != null ? dialogTitle : "");
            // The install window opens only on Android 10 or later or when storage permissions are
            // granted; otherwise the parsed list is dropped without notice.
            if (VersionUtils.isAndroid10OrLater()
                    || RuntimePermissionsWnd.hasStoragePermissions(targetWnd)) {
                targetWnd.startActivity(intent);
            }
        }
    }
}
