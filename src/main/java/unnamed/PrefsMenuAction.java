/*
 * Click action for the preferences menu's import and export entries, chosen by the variant byte.
 * Variants 0, 2 and 4 launch a LaunchBlock carrying a new exporter object. Variants 1, 3 and 5
 * launch an ImportBlock. Both kinds run in the activity's lifecycle scope on n8.dispatcher.
 * Variant 6 starts an activity for a result to choose the export folder, 7 runs an ExportTask, and
 * any other variant may open ImportWnd.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.lorsaza.gphone.app2sd.ClearCache.ClearCacheIgnoredImportWnd;
import com.lorsaza.gphone.app2sd.IO.ImportWnd;
import com.lorsaza.gphone.app2sd.IO.MySelectDirWnd;
import com.lorsaza.gphone.app2sd.MoveApps.MoveAppsIgnoredImportWnd;
import com.lorsaza.gphone.app2sd.group.ui.AppGroupsImportWnd;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;

public final class PrefsMenuAction implements ClickHandler {
    public final byte variant;
    public final androidx.fragment.app.adf activity;

    public PrefsMenuAction(androidx.fragment.app.adf activity, byte b) {
        this.variant = b;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        gof unit = gof.INSTANCE;
        androidx.fragment.app.adf fragmentActivity = this.activity;
        switch (this.variant) {
            case 0: {
                AppGroupsExporter exporter = new AppGroupsExporter();
                // The pairs 0/1, 2/3 and 4/5 share this launch call. They differ only in the
                // exporter object and in the byte passed to LaunchBlock (4, 13, 25) or ImportBlock
                // (0, 1, 2).
                GeneratedBase.launch(ViewUtils.getLifecycleScope(fragmentActivity), n8.dispatcher, 0, new LaunchBlock(fragmentActivity, exporter, null, (byte) 4), 2);
                return unit;
            }
            case 1: {
                int i = AppGroupsImportWnd.stable;
                GeneratedBase.launch(ViewUtils.getLifecycleScope(fragmentActivity), n8.dispatcher, 0, new ImportBlock(fragmentActivity, null, (byte) 0), 2);
                return unit;
            }
            case 2: {
                ClearCacheIgnoredExporter exporter = new ClearCacheIgnoredExporter();
                GeneratedBase.launch(ViewUtils.getLifecycleScope(fragmentActivity), n8.dispatcher, 0, new LaunchBlock(fragmentActivity, exporter, null, (byte) 13), 2);
                return unit;
            }
            case 3: {
                int i = ClearCacheIgnoredImportWnd.stable;
                GeneratedBase.launch(ViewUtils.getLifecycleScope(fragmentActivity), n8.dispatcher, 0, new ImportBlock(fragmentActivity, null, (byte) 1), 2);
                return unit;
            }
            case 4: {
                MoveAppsIgnoredExporter exporter = new MoveAppsIgnoredExporter();
                GeneratedBase.launch(ViewUtils.getLifecycleScope(fragmentActivity), n8.dispatcher, 0, new LaunchBlock(fragmentActivity, exporter, null, (byte) 25), 2);
                return unit;
            }
            case 5: {
                int i = MoveAppsIgnoredImportWnd.stable;
                GeneratedBase.launch(ViewUtils.getLifecycleScope(fragmentActivity), n8.dispatcher, 0, new ImportBlock(fragmentActivity, null, (byte) 2), 2);
                return unit;
            }
            case 6: {
                // When isAtLeastQ holds, the intent from ActivityResultUtil is started with
                // request code 12. Its location is the export source's URI, or null when AppPrefs
                // returns no source.
                if (DeviceFeatures.isAtLeastQ()) {
                    String tag = PrefsWnd.TAG;
                    ExportDir createExportSource = AppPrefs.createExportSource(fragmentActivity);
                    Intent createIntent = ActivityResultUtil.createIntent(fragmentActivity, createExportSource != null ? createExportSource.source.getUri() : null);
                    try {
                        fragmentActivity.startActivityForResult(createIntent, 12);
                    } catch (Exception e) {
                        InfoDialogFragment.show(fragmentActivity, (String) null, fragmentActivity.getString(R.string.please_wait));
                    }
                } else {
                    // Otherwise MySelectDirWnd is started with request code 11, passing the saved
                    // export folder as init_dir and "export" as new_dir_name. Without the runtime
                    // permissions, nothing happens.
                    int i = MySelectDirWnd.stable;
                    if (RuntimePermissionsWnd.hasPermissions(fragmentActivity)) {
                        Intent intent = new Intent(fragmentActivity, MySelectDirWnd.class);
                        String tag = PrefsWnd.TAG;
                        intent.putExtra("init_dir", AppPrefs.getExportFolderPath(fragmentActivity));
                        intent.putExtra("new_dir_name", "export");
                        fragmentActivity.startActivityForResult(intent, 11);
                    }
                }
                return unit;
            }
            case 7: {
                ExportTask exportTask = new ExportTask();
                exportTask.activity = fragmentActivity;
                TaskController controller = new ExportTaskController(exportTask, false);
                Void[] voidArr = new Void[0];
                // AsyncTask's serial executor runs queued tasks one at a time in order, so this
                // export waits for any task already queued there.
                controller.helper.task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, voidArr);
                return unit;
            }
            default: {
                int i = ImportWnd.stable;
                // ImportWnd opens directly when isAtLeastQ holds. Otherwise it needs the runtime
                // permissions first, and without them the click does nothing.
                if (DeviceFeatures.isAtLeastQ() || RuntimePermissionsWnd.hasPermissions(fragmentActivity)) {
                    fragmentActivity.startActivity(new Intent(fragmentActivity, ImportWnd.class));
                }
                return unit;
            }
        }
    }
}
