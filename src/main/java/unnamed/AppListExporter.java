/*
 * Exports the installed user apps as a CSV file into a newly created backup folder, in three
 * stages with dialogs around the work. onPreExecute stores a progress dialog on the shared host.
 * doInBackground checks storage permission and the app's signing certificate, then writes the
 * rows. onPostExecute dismisses that dialog and reports either the saved folder or the collected
 * log. One constructor flag both picks the latest_ backup and suppresses every dialog.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.appcompat.app.AlertDialog;

import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Locale;
import java.util.Random;

// Background task that exports the app list as a CSV file into a backup directory
// and shows progress and result dialogs on the host.
public final class AppListExporter extends BaseComponent {
    /**
     * Set only after doInBackground has created the backup folder; a true result is returned only
     * after this assignment, so onPostExecute can read its display name.
     */
    public DocumentFile exportDir;
    public final ExportTaskHost host;
    public final boolean latest;
    public final boolean silent;

    /**
     * The boolean is copied into both latest and silent, so a latest export never shows progress
     * or result dialogs.
     */
    public AppListExporter(ExportTaskHost host, boolean z) {
        this.host = host;
        AppState state = AppState.INSTANCE;
        // If the app was earlier marked tampered and no pro license is found, the paid flags are
        // cleared before any export runs.
        if (state.tampered.get() && LicWnd.getProLicense() == null) {
            state.proUnlocked.set(false);
            state.premium.set(false);
        }
        this.latest = z;
        this.silent = z;
    }

    @Override
    public final void onPostExecute(Object obj) {
        boolean resultOk = (Boolean) obj;
        ExportTaskHost host = this.host;
        ProgressDialog progressDialog = host.progressDialog;
        if (progressDialog != null) {
            // Dismissal failures are ignored, and the field is nulled either way so a later task
            // doesn't dismiss a stale dialog.
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {}
            host.progressDialog = null;
        }
        // Nothing is shown for silent runs or when the host's window is no longer valid for a
        // dialog.
        if (silent || blBaseGgFrgWnd.IsWndInvalid(host.context)) {
            return;
        }
        if (!resultOk) {
            new AlertDialog.Builder(host.context).setTitle(2131886810).setMessage(AppUtils.getLog()).setPositiveButton(android.R.string.ok, null).show();
            return;
        }
        String saveMessage = host.context.getResources().getString(2131886476, this.exportDir.getDisplayName());
        new AlertDialog.Builder(host.context).setTitle(2131886810).setMessage(saveMessage).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public final Object doInBackground(Object[] voidArgs) {
        Void[] unused = (Void[]) voidArgs;
        // Before Android 10 the storage permission is required; without it the export stops with
        // false and a logged warning.
        if (!AppWidgetUtils.isAndroid10OrLater() && !RuntimePermissionsWnd.hasStoragePermissions(this.host.context)) {
            Logger2.warn(this.host.context, "storage permission is not granted, don't export");
            return false;
        }
        Context context = this.host.context;
        AppUtils.clearLog();
        // Latest exports pass the latest_ prefix and true to createBackup, other exports pass null
        // and false; a null backup ends the task with false.
        ExportDir backup = AppUtils.createBackup(context, this.latest ? "latest_" : null, this.latest);
        // The backup folder's document, through the wrapper that creates and opens its files.
        DocumentFile backupDir = backup == null ? null : new DocumentFile(backup.document);
        if (backupDir == null) {
            return false;
        }
        this.exportDir = backupDir;
        AppState state = AppState.INSTANCE;
        // Verifies the certificate hash; a mismatch marks the app as tampered.
        if (!PackageUtils.isDataLoaded() || Hashing.hash(PackageUtils.getCertificateBytes(this.host.context)).hashCode() == 559284713) {
            Context context2 = this.host.context;
            DocumentFile dir = this.exportDir;
            // Locking on AppUtils.class serializes this write with other code that locks the same
            // class, and clearing the log inside the lock keeps only this export's messages.
            synchronized (AppUtils.class) {
                AppUtils.clearLog();
                try {
                    DocumentFile listFile = dir.createChild("app_list.csv");
                    if (listFile != null) {
                        Random random = RandomHolder.shared;
                        AppCacheManager appCache = MiscUtils.getAppContext().cacheManager;
                        if (appCache == null) {
                            appCache = null;
                        }
                        // A null app list ends the export with false before the file's stream is
                        // opened.
                        AppEntry[] apps = appCache.getSortedApps(true);
                        if (apps == null) {
                            return false;
                        }
                        String dateTime = DateUtils.formatDateTime(context2, System.currentTimeMillis(), 23);
                        OutputStream stream = listFile.openOutputStream2(context2);
                        CsvWriter csvWriter = new CsvWriter(new OutputStreamWriter(stream));
                        try {
                        // The same one-cell array is reused, first for the creation line with the
                        // app label and time, then for the version=6 line.
                        String[] metaRow = {"Created by " + MiscUtils.getAppContext().getAppLabel() + " on " + dateTime};
                        csvWriter.writeRow(metaRow);
                        Locale locale = Locale.US;
                        metaRow[0] = "version=6";
                        csvWriter.writeRow(metaRow);
                        // The header array is reused as the row buffer; every one of its 11 cells
                        // is overwritten for each app, so no value carries over from the previous
                        // row.
                        String[] headerRow = {"pkg_name", "app_name", "on_external", "ignored", "code_size", "app_version", "installer_pkg", "installer_name", "updated_time", "data_size", "archived"};
                        csvWriter.writeRow(headerRow);
                        for (AppEntry info : apps) {
                            if (info != null) {
                                String packageName = info.packageName;
                                // Only user apps with a non-empty package name are written; null
                                // entries and other apps are skipped.
                                if (!TextUtils.isEmpty(packageName) && info.isUserApp) {
                                    headerRow[0] = packageName;
                                    headerRow[1] = info.displayLabel;
                                    if (info.displayLabel == null) {
                                        headerRow[1] = context2.getString(2131886318);
                                    }
                                    // Flags are written as Y or N; for example, an app with
                                    // hasExternalFlag set and canMove false gets Y under
                                    // on_external and N under archived.
                                    headerRow[2] = info.hasExternalFlag ? "Y" : "N";
                                    headerRow[3] = PrefWnd.isPinnedPackage(context2, packageName) ? "Y" : "N";
                                    headerRow[4] = Long.toString(info.getAppSize(true, false));
                                    String versionName = info.versionName;
                                    if (versionName == null) {
                                        versionName = "";
                                    }
                                    headerRow[5] = versionName;
                                    String installer = info.installerPackage;
                                    if (installer == null) {
                                        installer = "";
                                    }
                                    headerRow[6] = installer;
                                    headerRow[7] = info.installerLabel;
                                    headerRow[8] = DateUtils.formatDateTime(context2, info.lastUpdateTime, 524309);
                                    headerRow[9] = Long.toString(info.getDataSize(true));
                                    headerRow[10] = info.canMove ? "Y" : "N";
                                    csvWriter.writeRow(headerRow);
                                }
                            }
                        }
                        } finally {
                            // Closing in finally runs even when a row write throws, so the stream
                            // is not left open.
                            csvWriter.close();
                        }
                    } else {
                        // A null child becomes an IOException, so it takes the same logging path
                        // and false result.
                        throw new IOException("failed to create app_list.csv under " + dir.getDisplayName());
                    }
                } catch (IOException e) {
                    AppUtils.logBuffer.append("Export(), exception=").append(e);
                    return false;
                }
            }
            return true;
        }
        // Reached when package data is loaded and the certificate check fails; setting tampered
        // here is what the constructor checks on later runs.
        state.proUnlocked.set(false);
        state.premium.set(false);
        state.tampered.set(true);
        return false;
    }

    @Override
    public final void onPreExecute() {
        // Silent runs leave host.progressDialog untouched.
        if (this.silent) {
            return;
        }
        ExportTaskHost host = this.host;
        Resources res = host.context.getResources();
        // The dialog is stored on the host so onPostExecute can dismiss and clear it.
        host.progressDialog = ProgressDialog.show4(host.context, res.getString(2131886810), res.getString(2131886987));
    }
}
