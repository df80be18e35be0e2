/*
 * Shows the export entries returned by AppUtils.getStorageVolumes in a list and lets the user
 * import, rename or delete one. A tap and the Import context item both go through importAt, which
 * runs an AppListImportTask for that single entry on AsyncTask.SERIAL_EXECUTOR, so imports queue
 * instead of overlapping. The apps list is shared by refreshList, importAt and the context-menu
 * handlers, and each handler checks it for null and range before indexing. onCreate installs the
 * adapter before the first refreshList call, and the Refresh menu item re-reads the entries.
 */
package com.lorsaza.gphone.app2sd.IO;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdFragmentBase;
import unnamed.AnalyticsTracker;
import unnamed.AppEntry;
import unnamed.ExportDir;
import unnamed.ImportListAdapter;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.AppState;
import unnamed.BaseComponent;
import unnamed.BillingObserver;
import unnamed.DeleteClickListener;
import unnamed.ProgressDialog;
import unnamed.LoadingListener;
import unnamed.NavBarItem;
import unnamed.NavigationBarHelper;
import unnamed.ImportNameClickListener;
import unnamed.AppListImportTask;
import unnamed.WndMessageHandler;

public class ImportWnd extends AdFragmentBase
        implements AdapterView.OnItemClickListener, LoadingListener {
    public static final int DEFAULT_ID = 0;
    public WndMessageHandler handler;
    public ProgressDialog progressDialog;
    public ListView listView;
    /**
     * Raw list of ExportDir objects filled by refreshList; null means no entries were found, and
     * every reader in this class checks for that first.
     */
    public ArrayList apps;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.import_apps_content);
        if (ShowTransparentNavigationBar(requireView(R.id.scroller), null)) {
            NavBarItem previousButtonItem = new NavBarItem(requireView(R.id.appbar), 3, false);
            NavBarItem nextButtonItem = new NavBarItem(requireView(R.id.list), 3, true);
            NavigationBarHelper.install(this, previousButtonItem, new NavigationBarHelper[]{nextButtonItem});
        }
        SetSupportActionBar(R.id.toolbar);

        String key = PrefsWnd.componentKey;
        ExportDir entry = AppPrefs.createExportSource(this);
        // When AppPrefs.createExportSource returns null, the literal fallback string appears in
        // both the empty-view message and the subtitle.
        String name = entry != null ? entry.getLabel() : "not exits";

        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);

        TextView emptyView = (TextView) findViewById(R.id.empty);
        String text = getString(R.string.msg_import_from, name);
        emptyView.setText(text);
        // The empty view carries the msg_import_from text formatted with the source label, so a
        // null apps list shows that text instead of a blank list.
        listView.setEmptyView(emptyView);
        // The adapter must be set before refreshList runs, because refreshList casts getAdapter()
        // to ImportListAdapter.
        listView.setAdapter(new ImportListAdapter(this));
        registerForContextMenu(listView);

        TextView text2 = (TextView) findViewById(R.id.subtitle);
        text2.setText(name);
        if (AppState.instance.licensed.get()) {
            LicWnd.showLicense(this);
        }

        // true forces the first read of entries; the interstitial is requested only after the list
        // is populated.
        refreshList(true);
        AdInterstitialManager.GetInstance().showInterstitial(this);
    }

    @Override
    public final void onDestroy() {
        BillingObserver.unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Drops the delayed message posted in onResumeFragments so it cannot fire while paused;
        // handler is still null if the window was never resumed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        // A new handler is built on every resume because onPause clears the queue of the old one;
        // it posts message 0 after 5400 ms.
        handler = new WndMessageHandler(this, Looper.getMainLooper(), (byte) 1);
        handler.sendEmptyMessageDelayed(0, 5400L);

        // Ad logging and interstitial preload happen only on the first resume, not on later ones.
        if (GetResumeFragmentsCalledCount() == 1) {
            logAdEvent("/Ad/Import");
            AdInterstitialManager.Companion.preload(this);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker.getInstance().start(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsTracker.getInstance().stop();
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getMenuInflater().inflate(R.menu.import_ctx, menu);
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The row id, cast to int, is used as the index into apps, and the same bound checks as
        // importAt follow for rename and delete.
        int position = (int) menuInfo.id;
        int menuID = item.getItemId();
        if (menuID == R.id.mnuImport) {
            importAt(position);
        } else if (menuID == R.id.mnuRename) {
            // Each early return still answers true, so the selection is consumed even when nothing
            // happens: apps null, index past the end, window invalid, or a read-only document.
            if (apps == null) {
                return true;
            }
            if (position >= apps.size()) {
                return true;
            }
            if (IsWndInvalid()) {
                return true;
            }

            ExportDir entry = (ExportDir) apps.get(position);
            // Rename is offered only for writable documents; the dialog is prefilled with the
            // current name, and ImportNameClickListener receives both the EditText and the entry.
            if (!entry.document.canWrite()) {
                return true;
            }
            EditText text = new EditText(this);
            String name = entry.getName();
            text.setText(name);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.ttl_rename)
                    .setView(text)
                    .setPositiveButton(android.R.string.ok, new ImportNameClickListener(this, text, entry))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else if (menuID == R.id.mnuDelete) {
            if (apps == null) {
                return true;
            }
            if (position >= apps.size()) {
                return true;
            }
            if (IsWndInvalid()) {
                return true;
            }
            ExportDir entry = (ExportDir) apps.get(position);
            if (!entry.document.canWrite()) {
                return true;
            }
            new AlertDialog.Builder(this)
                    .setTitle(entry.getName())
                    .setMessage(R.string.msg_delete)
                    .setPositiveButton(android.R.string.ok, new DeleteClickListener(this, entry, (byte) 0))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        InflateMenu(R.menu.import_main, menu);
        // The shared import_main menu contains a sort item that this screen hides; InstallAppsWnd
        // inflates the same menu and keeps sort visible.
        menu.findItem(R.id.mnuSort).setVisible(false);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        int menuId = item.getItemId();

        if (menuId == R.id.mnuRefresh) {
            refreshList(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onItemClick(AdapterView adView, final View v, int position, long id) {
        importAt(position);
    }

    @Override
    public final void onAdVisibility(boolean show) {
    }

    /**
     * With init, entries are re-read from AppUtils.getStorageVolumes. Without it, only the current list is
     * redrawn. A null or empty result leaves apps null, which every caller treats as nothing to
     * act on.
     */
    public final void refreshList(boolean init) {
        if (init) {
            ExportDir[] entries = AppUtils.getStorageVolumes(this);
            if (entries == null || entries.length == 0) {
                apps = null;
            } else {
                // Arrays.asList is wrapped in a new ArrayList so apps is a resizable list rather
                // than a fixed-size view of the returned array.
                apps = new ArrayList<>(Arrays.asList(entries));
            }
        }
        ((ImportListAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Imports the entry at position, and does nothing when apps is null, position is at or past
     * the end, or the entry's document is not writable. For example, with three entries a position
     * of 3 returns before any get call.
     */
    public final void importAt(int position) {
        if (apps == null) {
            return;
        }
        if (position >= apps.size()) {
            return;
        }
        ExportDir entry = (ExportDir) apps.get(position);
        if (!entry.document.canWrite()) {
            return;
        }
        BaseComponent task = new AppListImportTask(this);
        ExportDir[] entries = {entry};
        // The entry is passed as a one-element varargs array; SERIAL_EXECUTOR runs it after any
        // import already queued.
        task.helper.task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, entries);
    }
}
