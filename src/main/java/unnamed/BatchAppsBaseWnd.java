/*
 * A base screen for batch work on a list of installed apps. loadApps fills appList, allPkgNames
 * and appsByPkg, and marks every app as selected unless a saved state lists the selection.
 * startBatch turns the selected packages into pendingQueue. processNextPending takes one package
 * at a time from the front of that queue. In one case it opens the package's details screen. In
 * the other, when batch accessibility mode is on, it sets the AutoAccessSrvc command and package
 * and schedules a worker-handler message. Returns from settings, dialog dismissals and events call
 * back into the queue until it is empty. Subclasses supply the mode-specific hooks.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.app2sd.main.PersistentToastSrvc;
import com.lorsaza.gphone.app2sd.wnd.AboutWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchForceStopAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchTaskPrefWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.OpenDlgWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;
import com.lorsaza.gphone.base.widget.blGrayableLinearLayout;
import com.lorsaza.gphone.base.widget.blHideViewOnScrollBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The implemented callbacks deliver dialog dismissal and cancellation, the deferred-fragment
 * lifecycle (onStart2 and the rest), read() queries and list item clicks.
 */
public abstract class BatchAppsBaseWnd extends BaseAdWindow implements DismissListener, AppListCallback, TaskModeCallback, DeferredStateListener, Reader, OnItemClickListener {
    /**
     * The four bundle keys are the class name plus a short suffix. They hold the selection, the
     * remaining queue, the handled packages and waitingForSettings across recreation.
     */
    public static final String KEY_SELECTED = BatchAppsBaseWnd.class.getName() + ".spn";
    public static final String KEY_PENDING = BatchAppsBaseWnd.class.getName() + ".tbh";
    public static final String KEY_HANDLED = BatchAppsBaseWnd.class.getName() + ".hpn";
    public static final String KEY_ACCESS_REQUESTED = BatchAppsBaseWnd.class.getName() + ".eaar";
    public RecyclerView recyclerView;
    public TextView messageText;
    public blGrayableLinearLayout grayLayout;
    public CompoundButton autoAccessSwitch;
    public TextView titleText;
    public TextView subtitleText;
    // Package names of all listed apps
    public final ArrayList<String> allPkgNames = new ArrayList<>();
    // Entries of the listed apps
    public final ArrayList<AppEntry> appList = new ArrayList<>();
    /**
     * Maps each package name to its AppEntry. It is rebuilt whenever appList is rebuilt, in both
     * loadApps and rebuildAppList.
     */
    public final AnimatorRegistry appsByPkg = new AnimatorRegistry(0);
    public FloatingActionButton fab;
    public boolean resultPending;
    public BatchAppsAdapter adapter;
    public MessageHandler2 workerHandler;
    public ToolbarDecor toolbarDecor;
    /**
     * This is null when no batch is running. A non-empty list is drained from index 0. An empty
     * list makes the next processNextPending run the completion path.
     */
    public ArrayList<String> pendingQueue;
    public final HashSet<String> selected = new HashSet<>();
    /**
     * Holds the packages already taken from the queue in the current run. When the queue runs out,
     * they are removed from the selection.
     */
    public final HashSet<String> handled = new HashSet<>();
    /**
     * Cleared each time a new queue is built.
     */
    public final AnimatorRegistry tempMap = new AnimatorRegistry(0);
    public boolean userActed;
    public CacheItem cacheItem;
    public String progressLabel = null;
    /**
     * Passed to AutoAccessSrvc.setCmd for every item in accessibility mode. It stays -1 unless a
     * subclass sets it.
     */
    public int cmdId = -1;
    /**
     * Passed to openAppDetails and as arg1 of handler message 100.
     */
    public int clearMode = -1;
    public BatchReceiver actionFinishedReceiver;
    public DeferredFragment deferred;
    public AccessibilityRequestFragment accessFragment;
    /**
     * Set true while an item is handed to the accessibility service, and cleared when the queue
     * finishes. It is saved in the bundle, and while true a return from settings does not advance
     * the queue.
     */
    public boolean waitingForSettings;
    public BatchReceiver pkgReceiver;

    public boolean isForceStopMode() {
        return this instanceof BatchForceStopAppsWnd;
    }

    @Override
    public void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
        // Request 10000 is the return from an app info screen. The queue advances only if a batch
        // exists and waitingForSettings is false.
        if (requestCode == 10000) {
            DebugLog.log(this, "return from app info setting - " + waitingForSettings);
            if (!waitingForSettings && pendingQueue != null) {
                boolean batchMode = isBatchAccessEnabled();
                // If the service did not report success, the queue is cleared. In the error state
                // it is always cleared; otherwise only when "stop_when_error_move" is true, which
                // is its default. An emptied queue makes the next step run completion instead of
                // continuing.
                if (batchMode && !AutoAccessSrvc.isFinishedSuccess(this)) {
                    if (!AutoAccessSrvc.isErrorState(this)) {
                        String key = PrefWnd.KEY_STOP_WHEN_ERROR;
                        if (NotyPrefHandler.getPrefs(this).getBoolean("stop_when_error_move", true)) {
                            pendingQueue.clear();
                        }
                    } else {
                        pendingQueue.clear();
                    }
                }
                // With a handler present, the next step is deferred as message 102: 10 ms in super
                // fast mode, 700 ms otherwise. An older 102 is removed first, so only one step is
                // queued.
                if (batchMode) {
                    Handler h = workerHandler;
                    if (h != null) {
                        h.removeMessages(102);
                        Random random = SharedRandom.random;
                        long delay = AutoAccessSrvc.isSfmEnabled(MiscUtils.getAppContext()) ? 10L : 700L;
                        h.sendEmptyMessageDelayed(102, delay);
                        return;
                    }
                }
                processNextPending();
            }
        } else if (requestCode == 4 || requestCode == 5) {
            if (resultCode == RESULT_OK) {
                startBatch();
            }
        } else if (requestCode == 7) {
            if (resultCode == RESULT_OK) {
                startBatch();
            }
        } else if (requestCode == 8) {
            invalidateOptionsMenu();
        } else if (requestCode != 6) {
            super.onActivityResultFragments(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppState state = AppState.instance;
        AtomicBoolean freshStart = state.freshStart;

        // freshStart gates signature verification, creation of cacheItem and the reset of super
        // fast mode below.
        if (freshStart.get()) {
            LicWnd.verifySignature(this);
        }

        setContentView(2131492954);

        // When the transparent navigation bar is applied, the ad view gets extra space.
        if (ShowTransparentNavigationBar(requireView(R.id.root_view), requireView(R.id.app_list))) {
            View adWnd = requireView(R.id.ad_wnd);
            m_oAddExtraSpaces.add(new ExtraSpace(3, adWnd, true));
        }
        if (WindowCompat.isLightStatusBarActive(this)) {
            // Scroll offset is the navigation bar height plus half of a 64 dp button. For example,
            // at 2x density 64 dp is 128 px, half is 64, and with a 96 px bar the offset is 160.
            // Negative values are clamped to 0.
            int halfFabH = DeviceUtils.dpToPxRounded(64) / 2;
            int scrollOffset = NavigationBarCheck.getHeight(this) + halfFabH;
            blHideViewOnScrollBehavior.getBehavior(requireView(R.id.pkg_layout)).scrollOffset =
                    Math.max(0, scrollOffset);
        }

        SetSupportActionBar(R.id.toolbar3);
        resultPending = false;
        // Only waitingForSettings is restored here. Selection, handled and queue are restored
        // later in loadApps.
        if (null != savedInstanceState) {
            waitingForSettings = savedInstanceState.getBoolean(KEY_ACCESS_REQUESTED, false);
        }
        // The deferred fragment must exist before the mode controls below call deferred.load.
        deferred = DeferredFragment.getOrAttach(this);

        recyclerView = (RecyclerView) getView(R.id.app_list);
        recyclerView.setHasFixedSize(true);
        blLinearLayoutManager rvLayoutManager = new blLinearLayoutManager(0);
        recyclerView.setLayoutManager(rvLayoutManager);
        recyclerView.鷟(new AppListDecoration());

        messageText = (TextView) requireView(R.id.note_lbl);
        messageText.setVisibility(View.GONE);
        grayLayout = (blGrayableLinearLayout) requireView(R.id.gray_layout);
        autoAccessSwitch = (CompoundButton) requireView(R.id.auto_access_switch);
        titleText = (TextView) requireView(R.id.clear_cache_mode_title);
        subtitleText = (TextView) requireView(R.id.clear_cache_mode_subtitle);
        updateTitles();

        View selectAllBtn = requireView(R.id.select_all_btn);
        // The select-all button shows only for windows where canSelectAll is true.
        selectAllBtn.setVisibility(canSelectAll() ? View.VISIBLE : View.GONE);
        selectAllBtn.setOnClickListener(new WndClickListener(this, 0));
        boolean showSelectAll = canSelectAll();

        // The super fast mode controls exist only for the force-stop window, on supported API
        // levels, when select-all is allowed.
        if (ApiCompat.isSupported() && showSelectAll && isForceStopMode()) {
            if (freshStart.get()) {
                cacheItem = createCacheItem();
            }
            grayLayout.setVisibility(View.VISIBLE);
            grayLayout.setOnClickListener(new WndClickListener(this, 1));
            // The stored mode 1 starts the layout ungrayed. The default 2 leaves it grayed.
            if (getSharedPreferences(PreferenceHelper.getPrefsName(this), MODE_PRIVATE).getInt(
                    "batch_task_clear_cache_mode", 2) == 1) {
                grayLayout.setGrayed(false);
            }
            boolean wasEnabled = AutoAccessSrvc.isSfmEnabled(this);
            autoAccessSwitch.setChecked(wasEnabled);
            // On a fresh launch with no saved state and no restored session, super fast mode is
            // turned off. Both the service setting and the switch are changed, so they stay
            // consistent.
            if (savedInstanceState == null && wasEnabled && freshStart.get() && !state.sessionRestored.get()) {
                AutoAccessSrvc.setSfm(this, false);
                autoAccessSwitch.setChecked(false);
            }
            // A pending batch request reloads the deferred state when the switch is off.
            if (grayLayout.isEnabled() && !autoAccessSwitch.isChecked() && state.batchRequested.get()) {
                deferred.load(false);
            }
            autoAccessSwitch.setOnCheckedChangeListener(new SwitchListener(this, state, 1));
        } else {
            grayLayout.setVisibility(View.GONE);
            autoAccessSwitch.setChecked(false);
        }

        // Hide the whole bar when neither of its parts is shown
        if (grayLayout.getVisibility() != View.VISIBLE && selectAllBtn.getVisibility() != View.VISIBLE) {
            requireView(R.id.fab_bar).setVisibility(View.INVISIBLE);
        }

        fab = (FloatingActionButton) getView(R.id.fab);
        fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new WndClickListener(this, 2));

        // Subclass hook, run after the fab exists so it can set the button image.
        refreshMode();

        // The handler, accessibility fragment and finished receiver exist only for select-all
        // windows. Elsewhere workerHandler and accessFragment stay null, which the null checks
        // below rely on.
        if (canSelectAll()) {
            workerHandler = new MessageHandler2(this, 2);

            accessFragment = AccessibilityRequestFragment.findOrAddFragment(this);

            actionFinishedReceiver = new BatchReceiver(this, 0);
            DebugLog.log(this, "register acs.ACTION_FINISHED receiver");
            IconCache.registerReceiver(this, actionFinishedReceiver, new IntentFilter(
                    "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished"));
        }

        // Registration lets the CancelEvent and RestartEvent handlers below receive events. It is
        // undone in onDestroy.
        AppEventBus.bus.register(this);

        toolbarDecor = new ToolbarDecor(this, this, 2);

        // Receiver for removed or updated packages
        pkgReceiver = new BatchReceiver(this, 1);
        IntentFilter pkgFilter = new IntentFilter();
        pkgFilter.addAction("com.lorsaza.gphone.app2sd.PkgChanged");
        pkgFilter.addAction("com.lorsaza.gphone.app2sd.PkgRemoved");
        IconCache.registerReceiver(this, pkgReceiver, pkgFilter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        CommonUtils.enableGroupDividers(menu);
        getMenuInflater().inflate(2131623949, menu);
        MenuItem showInstrItem = menu.findItem(2131297493);
        if (null != showInstrItem) {
            showInstrItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors onCreate: handler and adapter are released, then both receivers and the
        // event bus are unregistered before super.onDestroy.
        if (null != workerHandler) {
            workerHandler.release();
        }
        if (null != adapter) {
            adapter.release();
        }
        if (null != actionFinishedReceiver) {
            IconCache.unregisterReceiver(this, actionFinishedReceiver);
            actionFinishedReceiver = null;
        }
        AppEventBus.bus.unregister(this);
        if (null != pkgReceiver) {
            IconCache.unregisterReceiver(this, pkgReceiver);
        }
        super.onDestroy();
    }

    /**
     * Clearing rather than nulling the queue means the next processNextPending still runs the
     * completion path.
     */
    public void onEventMainThread(CancelEvent event) {
        if (null != pendingQueue && !pendingQueue.isEmpty()) {
            pendingQueue.clear();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Select-all copies every listed package; unselect-all empties the set. Both refresh the
        // adapter so checkboxes and the fab update.
        if (id == R.id.select_all_menu) {
            selected.clear();
            selected.addAll(allPkgNames);
            refreshAdapter();
            return true;
        }

        if (id == R.id.unselect_all_menu) {
            selected.clear();
            refreshAdapter();
            return true;
        }

        // Reload drops packages that are no longer installed, except in the archive window.
        if (id == R.id.reload_menu) {
            rebuildAppList();
            refreshAdapter();
            return true;
        }

        if (id == R.id.batch_task_menu) {
            Intent intent = new Intent(this, BatchTaskPrefWnd.class);
            startActivityForResult(intent, 8);
            return true;
        }

        // Flips the stored flag. The default is true, so the first toggle stores false. The
        // variable holds the new value.
        if (id == R.id.stop_when_error_menu) {
            String key = PrefWnd.KEY_STOP_WHEN_ERROR;
            boolean valueChanged = !NotyPrefHandler.getPrefs(this).getBoolean("stop_when_error_move", true);
            SharedPreferences.Editor editor = NotyPrefHandler.getPrefs(this).edit();
            editor.putBoolean("stop_when_error_move", valueChanged);
            PrefsCompat.apply(editor);
            return true;
        }

        if (id == R.id.about_menu) {
            AboutWnd.show(this, 12, -1);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Menu items here are found by numeric ID. One is hidden outright.
        MenuItem showInstrItem = menu.findItem(2131297468);
        if (null != showInstrItem) {
            showInstrItem.setVisible(false);
        }
        // Both batch items show only in batch accessibility mode. The batch task icon follows the
        // done-notification preference.
        MenuItem doneNotyItem = menu.findItem(R.id.batch_task_menu);
        if (null != doneNotyItem) {
            doneNotyItem.setVisible(isBatchAccessEnabled());
            boolean showNoty = getSharedPreferences(PreferenceHelper.getPrefsName(this),
                    MODE_PRIVATE).getBoolean("batch_task_done_noty", false);
            int iconAttr = showNoty ? 2130969336 : 2130969335;
            doneNotyItem.setIcon(ThemeAttrUtils.getThemeDrawable(ThemeAttrUtils.getActionBarContext(this), iconAttr));
        }
        MenuItem stopWhenErrorItem = menu.findItem(R.id.stop_when_error_menu);
        if (null != stopWhenErrorItem) {
            boolean showItem = isBatchAccessEnabled();
            stopWhenErrorItem.setVisible(showItem);
            if (showItem) {
                String key = PrefWnd.KEY_STOP_WHEN_ERROR;
                stopWhenErrorItem.setChecked(NotyPrefHandler.getPrefs(this).getBoolean("stop_when_error_move", true));
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        // Only on the first resume with ads enabled, the dispatcher is posted 250 ms later.
        if (GetResumeFragmentsCalledCount() == 1 && AdUtils.isAdEnabled(this)) {
            PostDelayed(new LifecycleDispatcher(this, 4), 250L);
        }

        PersistentToastSrvc.hideToast(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(KEY_SELECTED, new ArrayList<String>(selected));
        outState.putStringArrayList(KEY_HANDLED, new ArrayList<String>(handled));
        // The queue is saved only while a batch exists. A missing key restores as null in
        // loadApps, so no batch resumes.
        if (null != pendingQueue) {
            outState.putStringArrayList(KEY_PENDING, pendingQueue);
        }

        outState.putBoolean(KEY_ACCESS_REQUESTED, waitingForSettings);
    }

    /**
     * The stored value 2, also the default, defers to "batch_task_clear_cache_mode_dafe", which
     * defaults to 0. For example, stored 2 with fallback 1 gives 1, while stored 0 gives 0 without
     * reading the fallback.
     */
    public final int getClearCacheMode() {
        int clearCacheMode = PreferenceHelper.getDefaultSharedPreferences(this).getInt(
                "batch_task_clear_cache_mode", 2);
        if (clearCacheMode == 2) {
            return PreferenceHelper.getDefaultSharedPreferences(this).getInt("batch_task_clear_cache_mode_dafe", 0);
        }
        return clearCacheMode;
    }

    /**
     * Resets the batch task preference to its default value and updates the UI.
     */
    @Override
    public final void resetClearCacheMode() {
        // Writing 2 makes getClearCacheMode fall back to the last selected mode stored by
        // onClearCacheModeSelected.
        SharedPreferences pref = getSharedPreferences(PreferenceHelper.getPrefsName(this), MODE_PRIVATE);
        pref.edit().putInt("batch_task_clear_cache_mode", 2).apply();
        updateTitles();
        invalidateOptionsMenu();
        updateStatus();
    }

    @Override
    public final int read(DeferredFragment df, int runtimeCode, boolean value) {
        // For code 0 it returns 3 when the confirm dialog is shown and 2 otherwise. The dialog is
        // only tried while the gray layout is enabled. Any other code returns 1.
        if (runtimeCode == 0) {
            final boolean needsDialog = grayLayout.isEnabled() ? DialogBuilder.showConfirm(this, value,
                    "super_fast_mode", autoAccessSwitch, getString(R.string.batch_task_super_fast_mode_info),
                    "", true, 19, df) : false;
            return needsDialog ? 3 : 2;
        }
        return 1;
    }

    @Override
    public final void onClearCacheModeSelected(int clearCacheMode, boolean updateTitles) {
        // The choice is stored as the main mode only when updateTitles is true. It is always
        // stored as the fallback, then the batch starts with it.
        if (updateTitles) {
            SharedPreferences pref = getSharedPreferences(PreferenceHelper.getPrefsName(this), MODE_PRIVATE);
            pref.edit().putInt("batch_task_clear_cache_mode", clearCacheMode).apply();
            this.updateTitles();
            invalidateOptionsMenu();
        }
        if (canSelectAll()) {
            // This runs before the fallback is rewritten. With updateTitles false and a stored
            // mode of 2, it still sees the previous fallback value.
            onSelectionChanged(getClearCacheMode() == 0);
        }

        SharedPreferences pref = getSharedPreferences(PreferenceHelper.getPrefsName(this), MODE_PRIVATE);
        pref.edit().putInt("batch_task_clear_cache_mode_dafe", clearCacheMode).apply();

        invalidateOptionsMenu();

        startBatch();
    }

    @Override
    public final void onClearModeChanged(int mode) {
        SharedPreferences pref = getSharedPreferences(PreferenceHelper.getPrefsName(this), MODE_PRIVATE);
        pref.edit().putInt("batch_task_clear_cache_mode", mode).apply();
        updateTitles();
        invalidateOptionsMenu();
        if (canSelectAll()) {
            onSelectionChanged(mode == 0);
        }
        if (grayLayout.getVisibility() == View.VISIBLE) {
            final boolean alwaysMode = mode == 1;
            grayLayout.setGrayed(!alwaysMode);
            deferred.load(false);
        }
        if (null != accessFragment) {
            accessFragment.enabled = true;
        }
    }

    @Override
    public final void onCreate2() {
    }

    /**
     * The deferred lifecycle grays the visible layout on start and stop and ungrays it on resume.
     * Start also reloads the deferred state.
     */
    @Override
    public final void onStart2() {
        if (grayLayout.getVisibility() == View.VISIBLE) {
            grayLayout.setGrayed(true);
            deferred.load(false);
        }
    }

    @Override
    public final void onResume2() {
        if (grayLayout.getVisibility() == View.VISIBLE) {
            grayLayout.setGrayed(false);
        }
    }

    @Override
    public final void onPause2() {
    }

    @Override
    public final void onRestart2() {
    }

    @Override
    public final void onStop2() {
        if (grayLayout.getVisibility() == View.VISIBLE) {
            grayLayout.setGrayed(true);
        }
    }

    @Override
    public final void log(int msgId, String msg) {
        // When the message equals cacheItem's key and msgId is at least 1, super fast mode is
        // switched on in both switch and service. Without a cacheItem, which is the default,
        // nothing happens.
        CacheItem item = cacheItem;
        if (item != null && item.getKey().equals(msg) && msgId >= 1) {
            autoAccessSwitch.setChecked(true);
            AutoAccessSrvc.setSfm(this, true);
        }
    }

    @Override
    public final void onAdRequested(String tag) {
        // The base handling runs only when ads are disabled.
        if (!AdUtils.isAdEnabled(this)) {
            super.onAdRequested(tag);
        }
    }

    @Override
    public final void onDismissed() {
        updateStatus();
    }

    @Override
    public final void onCancelled() {
        pendingQueue = null;
    }

    @Override
    public final void onDialogCancelled(String tag) {
        // Only the "fwf" dialog controls the queue. Cancelling it abandons the batch, and
        // dismissing it continues.
        if ("fwf".equals(tag)) {
            pendingQueue = null;
        }
    }

    @Override
    public final void onDialogDismissed(String tag) {
        if ("fwf".equals(tag)) {
            processNextPending();
        }
    }

    /**
     * Returns null by default, which disables the match in log().
     */
    public CacheItem createCacheItem() {
        return null;
    }

    public abstract boolean canSelectAll();

    public abstract boolean isItemSelectable(AppEntry entry);

    public abstract void refreshMode();

    public abstract String getItemLabel(AppEntry item);

    public String getAppLabel(AppEntry item) {
        return item.label;
    }

    public abstract boolean onAppClick(AppEntry entry);

    public abstract void recalculateSizeChange();

    public abstract void onArchiveDone();

    public abstract void onSelectionChanged(boolean selectAll);

    @Override
    public final void onItemClick(ViewBoundHolder vh, View v, int position) {
        // Out-of-range positions are ignored. Details open only once the default permissions,
        // requested with code 6, are in place.
        if (position >= 0 && position < appList.size()) {
            AppEntry entry = appList.get(position);
            if (null != entry && RuntimePermissionsWnd.requestDefaultPermissions(this, 6)) {
                AppItemHelper.openAppDetails(this, entry.packageName, true, clearMode, v);
            }
        }
    }

    public void updateActionButton() {
        // Enable only if items are selected AND we are not in the middle of background processing
        boolean hasSelection = !selected.isEmpty();
        boolean isProcessing = pendingQueue != null && !pendingQueue.isEmpty();
        fab.setEnabled(hasSelection && !isProcessing);
    }

    public void showDialogMessage(String title, String content) {
        DialogHelper.showMessage(this, title, content);
    }

    public final void loadListAd() {
        // The list ad loads at most once per adapter, and only with ads enabled.
        if (adapter != null && AdUtils.isAdEnabled(this)) {
            if (!adapter.adLoaded) {
                adapter.loadAd(this);
            }
        }
    }

    public final void setFabImage(int attrId) {
        fab.setImageDrawable(ThemeAttrUtils.getThemeDrawable(this, attrId));
    }

    public final void restartSelf() {
        Intent intent = new Intent(this, getClass());
        // CLEAR_TOP with SINGLE_TOP reuses this window's instance if it is on the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public final void setMessage(String msg) {
        // A null or empty message hides the label.
        if (TextUtils.isEmpty(msg)) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(msg);
        }
    }

    public final void updateStatus() {
        setMessage(null);
        recalculateSizeChange();
        // In batch access mode, unless the flag is on, the "fwf" dialog is tried first. The queue
        // then advances only if it was not shown, and its later dismissal continues it. Outside
        // that mode the queue advances directly.
        if (isBatchAccessEnabled() && !DialogState.isFlagOn("UseAutoAccessAndPipMsgDlgFrg")
                ? !fwf.show(this) : true) {
            processNextPending();
        }
    }

    public final void updateTitles() {
        // Index 0 is the title and index 1 the subtitle. An empty subtitle is hidden.
        final String[] titles = BatchTaskPrefWnd.getLabels(this);
        titleText.setText(titles[0]);
        subtitleText.setText(titles[1]);
        subtitleText.setVisibility(TextUtils.isEmpty(titles[1]) ? View.GONE : View.VISIBLE);
    }

    /**
     * Loads the given packages into the list.
     *
     * @param pkgs       package names to load
     * @param sort       true to sort the list
     * @param sortOption option passed to the comparator
     * @param selfLast   true to move this app's own entry to the end of the list
     * @param savedState saved instance state or null
     */
    public final void loadApps(ArrayList<String> pkgs, boolean sort,
            boolean sortOption, boolean selfLast, Bundle savedState) {
        Random random = SharedRandom.random;
        AppCacheManager appCache = MiscUtils.getAppContext().cacheManager;
        if (null == appCache) {
            appCache = null;
        }
        PackageManager pm = getPackageManager();
        PrefWnd.isRootAppMoverEnabled(this);

        // Cached entries are used first, then loaded from the package manager. Packages that
        // resolve to nothing are skipped, and onAppAdded runs before each add.
        for (String pkg : pkgs) {
            AppEntry entry = appCache.getApp(pkg);
            if (entry == null) entry = appCache.loadApp(pm, pkg, true);
            if (null != entry) {
                onAppAdded(entry);
                appList.add(entry);
            }
        }
        if (sort) {
            Collections.sort(appList, new AppComparator(this, sortOption));
        }
        // Move this app's own entry to the end of the list
        if (selfLast) {
            String selfPkg = getPackageName();
            AppEntry selfEntry = null;
            for (Iterator<AppEntry> it = appList.iterator(); it.hasNext(); ) {
                AppEntry e = it.next();
                // Only the first entry matching this app's package is moved.
                if (e.packageName.equals(selfPkg)) { it.remove(); selfEntry = e; break; }
            }
            if (selfEntry != null) appList.add(selfEntry);
        }
        // allPkgNames follows the final display order, so the batch queue processes apps in the
        // order shown.
        allPkgNames.clear();
        for (AppEntry e : appList) allPkgNames.add(e.packageName);
        appsByPkg.clear();
        for (AppEntry e : appList) appsByPkg.put(e.packageName, e);
        ArrayList<String> savedSelected = (null != savedState)
                ? savedState.getStringArrayList(KEY_SELECTED) : null;
        selected.clear();
        // Without saved state every app starts selected. For example, three loaded packages give
        // three selections.
        if (null == savedSelected) {
            selected.addAll(allPkgNames);
        } else {
            selected.addAll(savedSelected);
        }
        ArrayList<String> savedHandled = (null != savedState)
                ? savedState.getStringArrayList(KEY_HANDLED) : null;
        handled.clear();
        if (null != savedHandled) {
            handled.addAll(savedHandled);
        }
        if (null != savedState) {
            // This runs only with saved state. Otherwise pendingQueue keeps its current value.
            pendingQueue = savedState.getStringArrayList(KEY_PENDING);
        }
        // A new adapter is created each load, and updateActionButton then reflects the restored
        // selection and queue.
        adapter = new BatchAppsAdapter(this, this);
        adapter.setItems(appList);
        recyclerView.setAdapter(adapter);
        updateActionButton();
    }

    public void rebuildAppList() {
        // Entries are recreated from allPkgNames. The selection is not pruned here.
        appList.clear();
        // Packages that are no longer installed are kept only in the archive window
        final boolean keepMissing = this instanceof BatchArchiveAppsWnd;
        LongList pkgToRemove = new LongList(0);
        for (String pkg : allPkgNames) {
            AppEntry entry = AppEntry.create(this, pkg);
            if (null != entry) {
                // Copy the sizes from the cached entry
                Random random = SharedRandom.random;
                AppCacheManager appCache = MiscUtils.getAppContext().cacheManager;
                if (null == appCache) {
                    appCache = null;
                }
                AppEntry cached = appCache.getApp(pkg);
                // A freshly created entry lacks sizes, so all six are copied from the cached entry
                // when one exists.
                if (null != cached) {
                    entry.cacheSize = cached.cacheSize;
                    entry.appSize = cached.appSize;
                    entry.dataSize = cached.dataSize;
                    entry.externalCacheSize = cached.externalCacheSize;
                    entry.externalAppSize = cached.externalAppSize;
                    entry.externalDataSize = cached.externalDataSize;
                }
                appList.add(entry);
            } else if (keepMissing) {
                AppEntry e = AppInfoCache.getEntry(this, pkg);
                if (null != e) {
                    appList.add(e);
                }
            } else {
                pkgToRemove.add(pkg);
            }
        }
        // Removed packages drop out of allPkgNames, so later queues and select-all skip them.
        if (!pkgToRemove.isEmpty()) {
            allPkgNames.removeAll(pkgToRemove);
        }
        appsByPkg.clear();
        for (AppEntry e : appList) appsByPkg.put(e.packageName, e);
    }

    public final void refreshAdapter() {
        adapter.setItems(appList);
        updateActionButton();
    }

    public final boolean isBatchAccessEnabled() {
        // This needs select-all support, an effective mode of 0 and an accessibility fragment
        // whose enabled flag is set. Otherwise it is false.
        if (canSelectAll() && getClearCacheMode() == 0) {
            if (null != accessFragment) {
                return accessFragment.enabled;
            }
        }
        return false;
    }

    public final void buildPendingQueue() {
        // The queue keeps list order filtered by the selection. For example, list [a,b,c] with
        // selection {c,a} gives [a,c]. It also resets the per-run state.
        pendingQueue = new ArrayList<>(allPkgNames.size());
        for (String pkg : allPkgNames) {
            if (selected.contains(pkg)) {
                pendingQueue.add(pkg);
            }
        }
        handled.clear();
        tempMap.clear();
        resultPending = false;
    }

    public void onAppAdded(AppEntry entry) {
    }

    public final void startBatch() {
        // An empty selection starts nothing.
        if (selected.isEmpty()) {
            return;
        }
        userActed = true;
        // Windows without select-all skip every permission and dialog check.
        if (!canSelectAll()) {
            buildPendingQueue();
            updateStatus();
            return;
        }
        if (getClearCacheMode() == 0) {
            // Each early return waits on an activity result (4 or 7) that calls startBatch again.
            // An accessibility request returns after the queue is already built.
            if (!RuntimePermissionsWnd.requestRequiredPermissions(this, 4)) {
                return;
            }
            if (OpenDlgWnd.showIfNeeded(this, 7)) {
                return;
            }
            buildPendingQueue();
            if (null != accessFragment && accessFragment.requestAccessibilityIfNeeded()) {
                return;
            }
        } else if (!RuntimePermissionsWnd.requestDefaultPermissions(this, 5)) {
            return;
        } else {
            buildPendingQueue();
        }
        updateStatus();
    }

    public final void processNextPending() {
        // A null queue means no batch, so there is nothing to do.
        if (null == pendingQueue) {
            return;
        }
        if (pendingQueue.isEmpty()) {
            pendingQueue = null;
            if (isBatchAccessEnabled()) {
                waitingForSettings = false;
                // Progress is reported one past the total before the wait toast is hidden. The
                // service command is reset and its package cleared.
                int total = selected.size();
                PersistentWaitToastSrvc.updateProgress(this, total + 1, total, null, null);
                boolean isFinished = AutoAccessSrvc.isFinishedSuccess(this);
                AutoAccessSrvc.setCmd(1, this, false);
                AutoAccessSrvc.setPkgName(this, null);
                PersistentWaitToastSrvc.hideToast(this);
                // Without success, message 101 is sent after 500 ms. It carries arg1 0 with a
                // generic failure text when the service has no last error, and arg1 1 with that
                // error otherwise.
                if (!isFinished && null != workerHandler) {
                    String lastError = AutoAccessSrvc.getLastError(this);
                    if (null == lastError) {
                        lastError = getString(R.string.home_failed);
                        workerHandler.removeMessages(101);
                        workerHandler.sendMessageDelayed(workerHandler.obtainMessage(
                                101, 0, 0, lastError), 500L);
                    } else {
                        workerHandler.removeMessages(101);
                        workerHandler.sendMessageDelayed(workerHandler.obtainMessage(
                                101, 1, 0, lastError), 500L);
                    }
                }
            }
            // Handled packages leave the selection, so a rerun covers only apps not reached.
            for (String pkg : handled) {
                selected.remove(pkg);
            }
            rebuildAppList();
            refreshAdapter();
            onArchiveDone();
            // The done notification appears only in batch access mode with the preference set.
            if (isBatchAccessEnabled() && getClearCacheMode() == 0) {
                SharedPreferences pref = getSharedPreferences(PreferenceHelper.getPrefsName(this), MODE_PRIVATE);
                boolean showNoty = pref.getBoolean("batch_task_done_noty", false);
                if (showNoty) {
                    UtilityHelpers.showBatchDoneNotification(this);
                }
            }
            return;
        }
        boolean isAccessMode = isBatchAccessEnabled();
        // Taking the item and marking it handled first makes progress equal selected minus
        // remaining. For example, with 5 selected, after the first removal 4 remain, giving 1 of
        // 5.
        String parentPkg = pendingQueue.remove(0);
        handled.add(parentPkg);
        AppEntry entry = null;
        for (AppEntry e : appList) {
            if (parentPkg.equals(e.packageName)) { entry = e; break; }
        }
        if (isAccessMode) {
            waitingForSettings = true;
            PersistentWaitToastSrvc.showToast(this);
            int totalSize = selected.size();
            int progress = totalSize - pendingQueue.size();
            PersistentWaitToastSrvc.updateProgress(this, progress, totalSize, progressLabel,
                    null == entry ? parentPkg : entry.label);
            AutoAccessSrvc.setPkgName(this, parentPkg);
            AutoAccessSrvc.setCmd(cmdId, this, false);
        }
        // A package with no entry proceeds anyway. Otherwise the subclass's onAppClick decides
        // whether to act.
        if (null == entry || onAppClick(entry)) {
            if (isAccessMode) {
                // In super fast mode the first item waits 1000 ms and later ones 10 ms. Without it
                // each waits 700 ms. Message 100 carries clearMode and the package.
                long delayMillis = AutoAccessSrvc.isSfmEnabled(this)
                        ? (handled.size() == 1 ? 1000L : 10L)
                        : 700L;
                workerHandler.removeMessages(100);
                workerHandler.sendMessageDelayed(workerHandler.obtainMessage(
                        100, clearMode, 0, parentPkg), delayMillis);
            } else {
                // Outside accessibility mode the details screen opens directly. The flag is true
                // only for the run's first item.
                boolean firstItem = handled.size() == 1;
                AppItemHelper.openAppDetails(this, parentPkg,
                        firstItem, clearMode, null);
            }
        }
        updateActionButton();
    }

    /**
     * A restart event brings this window's instance back to the top through restartSelf.
     */
    public void onEventMainThread(RestartEvent event) {
        restartSelf();
    }

}
