/*
 * Lets the user check apps in a list and then processes the checked packages one at a time,
 * opening each app's details screen either directly or through the AutoAccessSrvc automation
 * service. loadAppList fills mApps, mAppNames, mAppInfoMap and the selection. startBatchOperation
 * checks the mode and permissions, snapshotSelection queues the selected packages in mPendingPkgs,
 * and updateBatchState calls continueBatch, which takes one package per call. Later calls come
 * back from the details screen's activity result, the handler or a dialog answer; an empty queue
 * ends the run, drops finished packages from the selection and reloads the list. Selection, done
 * set, queue and the return flag survive recreation through onSaveInstanceState and loadAppList's
 * state argument, while subclasses customise behaviour through overridable hooks.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.base.MyQuestionDlgFrg;
import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.app2sd.main.PersistentToastSrvc;
import com.lorsaza.gphone.app2sd.pref.BatchTask.BatchTaskPrefsWnd;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchForceStopAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.OpenDlgWnd;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;
import com.lorsaza.gphone.base.widget.blGrayableLinearLayout;
import com.lorsaza.gphone.base.widget.blHideViewOnScrollBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import kotlin.jvm.internal.Reflection;

/**
 * Base window for selecting apps to run a batch task on.
 */
public abstract class BatchAppsWnd extends AdFragmentBase implements ItemClickListener,
        ClearCacheListener, DialogResultListener, AdLoadListener, CacheModeListener,
        AppStateListener, AdHost {
    /** Bundle key for selected package names. */
    public static final String KEY_SELECTED = BatchAppsWnd.class.getName() + ".spn";
    /** Bundle key for pending process package names. */
    public static final String KEY_PENDING = BatchAppsWnd.class.getName() + ".tbh";
    /** Bundle key for handled process package names. */
    public static final String KEY_HANDLED = BatchAppsWnd.class.getName() + ".hpn";
    /** Bundle key for the returned-from-details flag. */
    public static final String KEY_CASE_FLAG = BatchAppsWnd.class.getName() + ".eaar";

    /**
     * Package names in display order; reloadAppList rebuilds mApps from this list and
     * snapshotSelection walks it to order the queue.
     */
    public final ArrayList<String> mAppNames = new ArrayList<>();
    /**
     * Items handed to the adapter; after each load it holds the same packages in the same order as
     * mAppNames.
     */
    public final ArrayList<AppItem> mApps = new ArrayList<>();
    /**
     * Package name to AppItem lookup, cleared and rebuilt at the end of loadAppList and
     * reloadAppList.
     */
    public final ArrayMap mAppInfoMap = new ArrayMap(0);
    /**
     * Checked packages; loadAppList selects every loaded package unless a saved selection is
     * restored.
     */
    public final HashSet<String> mSelectPkgs = new HashSet<>();
    /**
     * Packages already taken from the queue in the current run; cleared by snapshotSelection and
     * removed from the selection when the run ends.
     */
    public final HashSet<String> mDonePkgs = new HashSet<>();
    /**
     * Cleared whenever a new run is queued.
     */
    public final ArrayMap mFailedPkgs = new ArrayMap(0);
    /**
     * mTool is the label shown in the progress toast, mToolId is the command passed to
     * AutoAccessSrvc.startCommand and mOpenDetailsFlags goes to openAppInfo; setupTitleAndIcon
     * sets all three.
     */
    public String mTool = null;
    public int mToolId = -1;
    public int mOpenDetailsFlags = -1;
    public RecyclerView mRecyclerView;
    public View mEmptyView;
    public blGrayableLinearLayout mAutoAccessPanel;
    public CompoundButton mAutoAccessCheckBox;
    public TextView mPrimaryBtnTitle;
    public TextView mPrimaryBtnSubtitle;
    public CheckableItemAdapter mAppAdapter;
    public AppActionHandler mHandler;
    public FloatingActionButton mFab;
    public TextView mStatusText;
    public AppActionReceiver mFinishedReceiver;
    public AppActionReceiver mPkgChangeReceiver;
    /** The package-change refresh that AppActionReceiver posts 300 ms after a change. */
    public Task mPermHelper;
    public DeferredShowFragment mHelperFrag;
    public AcsController mAcsController;
    public AcsSession mAcsSession;
    /**
     * True while a details screen was opened in automation mode; request 10000 only advances the
     * queue from onActivityResultFragments when this is false.
     */
    public boolean mReturnFromDetailsWnd;
    public boolean mBatchInProgress;
    /**
     * Packages still to process: null means no run is active, while an empty list makes the next
     * continueBatch take the end-of-run branch.
     */
    public ArrayList<String> mPendingPkgs;
    public boolean mDirty;

    /** Returns the effective clear-cache mode; mode 2 defers to the batch task preference. */
    public static int getClearCacheMode() {
        final int clearCacheMode = (Integer) PrefsStore.getValue("batch_task_clear_cache_mode", 2,
                Reflection.getOrCreateKotlinClass(Integer.class), Reflection.typeOf(Integer.class));
        if (clearCacheMode == 2)
            return BatchTaskPrefsWnd.getClearCacheMode();

        return clearCacheMode;
    }

    /**
     * Empty hook; automation-capable windows receive true when the effective mode becomes 0.
     */
    public void onCacheModeChanged(final boolean easyBatchMode) {
    }

    /**
     * Moves the run forward by exactly one package per call; it is a no-op when no run is queued.
     */
    public final void continueBatch() {
        if (mPendingPkgs == null)
            return;

        if (AutoAccessSrvc.debugMode)
            ErrorLog.log(this, "acs: cont to batch, wnd state=" + GetCurrentLifecycleState());

        // Nulling the queue first means updateFabEnabled and any later continueBatch call see no
        // active run.
        if (mPendingPkgs.isEmpty()) {
            mPendingPkgs = null;

            final boolean appMode = isAutoAccessEnabled();
            if (appMode) {
                mReturnFromDetailsWnd = false;

                final int allCount = mSelectPkgs.size();
                // Shows the closing progress with position allCount + 1, for example 6 of 5 when
                // five packages are selected, and with no tool or label text.
                PersistentWaitToastSrvc.showToast(this, allCount + 1, allCount, null, null);

                // The finished state is read before the command 1 and target reset calls that
                // follow, so the result reflects the completed run.
                final boolean success = AutoAccessSrvc.isRunFinished(this);
                AutoAccessSrvc.startCommand(this, 1, false);
                AutoAccessSrvc.setTargetPackage(this, null);
                PersistentWaitToastSrvc.hideToast(this);
                // On failure a message 101 carrying the error text is posted after 500 ms,
                // replacing any pending one; arg1 is 0 for the fallback acs_unknown_error text and
                // 1 when the service supplied its own text.
                if (!success && null != mHandler) {
                    String error = AutoAccessSrvc.getError(this);
                    if (null == error) {
                        error = getString(R.string.acs_unknown_error);
                        mHandler.removeMessages(101);
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(
                                101, 0, 0, error), 500);
                    } else {
                        mHandler.removeMessages(101);
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(
                                101, 1, 0, error), 500);
                    }
                }
            }

            // Processed packages leave the selection so a following run only covers what was not
            // handled; the reload also drops packages that are no longer installed.
            for (String done : mDonePkgs)
                mSelectPkgs.remove(done);
            reloadAppList();
            refreshAppListView();
            onAppsChanged();

            // The done notification requires automation to be enabled, an effective clear-cache
            // mode of 0 and the done-notification preference.
            if (isAutoAccessEnabled() && getClearCacheMode() == 0
                    && BatchTaskPrefsWnd.isDoneNotyEnabled()) {
                AppUiUtils.showBatchDoneNotification(this);
            }

            return;
        }

        final boolean appMode = isAutoAccessEnabled();
        // The head of the queue is taken, so packages are processed in mAppNames order as
        // snapshotSelection built it.
        final String pkgName = mPendingPkgs.remove(0);

        // Adding before opening anything makes mDonePkgs.size() equal 1 exactly for the first
        // package of the run, which the delay and isLastApp checks below rely on.
        mDonePkgs.add(pkgName); // mark as done first
        onAppStarted(pkgName);

        // Linear search for the item; target stays null when the package is no longer in mApps,
        // and then the raw package name serves as the label and details are still opened.
        AppItem target = null;
        for (AppItem app : mApps) {
            if (pkgName.equals(app.packageName)) {
                target = app;
                break;
            }
        }

        if (appMode) {
            mReturnFromDetailsWnd = true;
            PersistentWaitToastSrvc.showToast(this);

            final int allCount = mSelectPkgs.size();

            // Position is the count taken so far: with 5 selected and 4 still queued after the
            // removal above, the toast shows 1 of 5.
            PersistentWaitToastSrvc.showToast(this, allCount - mPendingPkgs.size(), allCount, mTool,
                    null == target ? pkgName : target.label);

            // The target package is set before the command with mToolId is started.
            AutoAccessSrvc.setTargetPackage(this, pkgName);
            AutoAccessSrvc.startCommand(this, mToolId, false);
        }

        // Details open when no item was found or when the subclass hook agrees; the base hook
        // always returns true.
        if (null == target || shouldOpenDetails(target)) {
            if (appMode) {
                final int flags = mOpenDetailsFlags;
                long delay;
                // Fast mode waits 1000 ms before the first package and 10 ms for each later one;
                // normal mode always waits 700 ms.
                if (AutoAccessSrvc.isFastMode(this)) {
                    if (mDonePkgs.size() == 1)
                        delay = 1000;
                    else
                        delay = 10;
                } else {
                    delay = 700;
                }
                // Removing a pending message 100 keeps at most one delayed open request queued.
                mHandler.removeMessages(100);

                if (AutoAccessSrvc.debugMode)
                    ErrorLog.log(MainApplication.getInstance(),
                            "acs: delay " + delay + "ms to open app details wnd for " + pkgName);
                // Message 100 carries the open flags in arg1 and the package name in obj.
                final Message msg = mHandler.obtainMessage(100, flags,
                        0, pkgName);
                mHandler.sendMessageDelayed(msg, delay);
            } else {
                // isLastApp is true only when mDonePkgs holds one entry, that is for the first
                // package taken in this run.
                final boolean isLastApp = mDonePkgs.size() == 1;
                if (AutoAccessSrvc.debugMode)
                    ErrorLog.log(this, "acs: before open App Info window for " + pkgName);
                final boolean open = AppListBinder.openAppInfo(this, pkgName, isLastApp, mOpenDetailsFlags,
                        null);
                if (AutoAccessSrvc.debugMode)
                    ErrorLog.log(this, "acs: open App Info window, success=" + open + ", for " + pkgName);
            }
        }
        // While the queue still has entries the floating button stays disabled.
        updateFabEnabled();
    }

    /**
     * Clearing, not nulling, the queue keeps the run active so the next continueBatch still runs
     * the end-of-run branch.
     */
    public void onEventMainThread(final ResultEvent event) {
        if (mPendingPkgs != null && !mPendingPkgs.isEmpty()) {
            mPendingPkgs.clear();
        }
    }

    public void onEventMainThread(final DefaultInstance event) {
        bringToTop();
    }

    public final void bringToTop() {
        if (AutoAccessSrvc.debugMode)
            ErrorLog.log(this, "acs: bring batch wnd to top");
        final Intent intent = new Intent(this, getClass());
        // With CLEAR_TOP and SINGLE_TOP an existing instance of this window is brought forward and
        // activities above it are closed, rather than a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle state) {
        super.onCreate(state);
        if (AutoAccessSrvc.debugMode)
            ErrorLog.log(this, "acs: batch wnd onCreate()");

        final AppState appState = AppState.instance;
        if (appState.licenseRequired.get()) {
            LicWnd.showIfNeeded(this);
        }

        // Views are looked up before updateButtonLabels and the listeners below use them, so this
        // order must hold.
        setContentView(R.layout.batch_apps_wnd);
        // When the transparent navigation bar is applied, the bottom bar is registered to receive
        // extra bottom space.
        if (ShowTransparentNavigationBar(requireView(R.id.listParent), requireView(R.id.list))) {
            final View view = requireView(R.id.btmBar);
            m_oAddExtraSpaces.add(new NavBarItem(view, 3, true));
        }
        if (WindowCompat.isLightStatusBarActive(this)) {
            // Offset is half of 64 dp plus the status bar height: at density 2 with a 48 px status
            // bar, 128 / 2 + 48 gives 112 px, never below 0.
            final int actionBar = DisplayUtils.dpToPxRounded(64);
            final int toolbarOffset = actionBar / 2 + ActivityResultUtil.getStatusBarHeight(this);
            blHideViewOnScrollBehavior.getBehavior(requireView(R.id.btmBarParent)).scrollOffset = Math.max(0,
                    toolbarOffset);
        }

        SetSupportActionBar(R.id.barTop);

        mDirty = false;
        mHelperFrag = DeferredShowFragment.getOrAttach(this);

        mRecyclerView = getView(R.id.list);
        mRecyclerView.setHasFixedSize(true);
        final blLinearLayoutManager layoutManager = new blLinearLayoutManager(0);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration());

        mStatusText = requireView(R.id.status);
        mEmptyView = requireView(R.id.empty);
        mEmptyView.setVisibility(View.GONE);

        mAutoAccessPanel = requireView(R.id.easyAccessPanel);
        mAutoAccessCheckBox = requireView(R.id.easyAccessChk);

        mPrimaryBtnTitle = requireView(R.id.primaryBtnTitle);
        mPrimaryBtnSubtitle = requireView(R.id.primaryBtnSubtitle);
        updateButtonLabels();

        final View primaryBtn = requireView(R.id.primaryBtn);
        // The primary button only shows for windows whose supportsAutoAccess returns true.
        primaryBtn.setVisibility(supportsAutoAccess() ? View.VISIBLE : View.GONE);
        primaryBtn.setOnClickListener(new ClickListener(this, (byte) 0));

        final boolean acsSupported = supportsAutoAccess();
        // The automation panel is offered only when archival is available, automation is supported
        // and this is the force-stop window.
        if (ArchivalSupport.isAvailable() && acsSupported && isForceStopMode()) {
            if (appState.licenseRequired.get()) {
                mAcsSession = createAcsSession();
            }

            mAutoAccessPanel.setVisibility(View.VISIBLE);
            mAutoAccessPanel.setOnClickListener(new ClickListener(this, (byte) 1));

            // This checks the raw stored value, not the effective mode, so only a stored 1 ungrays
            // the panel here.
            if ((Integer) PrefsStore.getValue("batch_task_clear_cache_mode", 2,
                    Reflection.getOrCreateKotlinClass(Integer.class), Reflection.typeOf(Integer.class)) == 1) {
                mAutoAccessPanel.setGrayed(false);
            }

            final boolean isAcsFastMode = AutoAccessSrvc.isFastMode(this);
            mAutoAccessCheckBox.setChecked(isAcsFastMode);
            // On a fresh start (no saved state) fast mode is switched off when a license is
            // required and no automation grant is pending; a recreated window keeps the stored
            // setting.
            if (state == null && isAcsFastMode && appState.licenseRequired.get() && !appState.acsPending.get()) {
                AutoAccessSrvc.setFastMode(this, false);
                mAutoAccessCheckBox.setChecked(false);
            }
            if (mAutoAccessPanel.isEnabled() && !mAutoAccessCheckBox.isChecked() && appState.tipEnabled.get())
                mHelperFrag.load(false);
            // The listener is attached after the programmatic setChecked calls above, so those
            // calls do not trigger it.
            mAutoAccessCheckBox.setOnCheckedChangeListener(new AutoAccessCheckListener(this,
                    appState, (byte) 1));
        } else {
            mAutoAccessPanel.setVisibility(View.GONE);
            mAutoAccessCheckBox.setChecked(false);
        }

        // INVISIBLE rather than GONE keeps the primary panel's space in the layout.
        if (mAutoAccessPanel.getVisibility() != View.VISIBLE && primaryBtn.getVisibility() != View.VISIBLE) {
            final View aar = requireView(R.id.primaryPanel);
            aar.setVisibility(View.INVISIBLE);
        }

        mFab = getView(R.id.fab);
        mFab.setVisibility(View.VISIBLE);
        mFab.setOnClickListener(new ClickListener(this, (byte) 2));

        setupTitleAndIcon();

        // Handler, controller and finished receiver exist only for automation-capable windows;
        // onDestroy and isAutoAccessEnabled check for null.
        if (supportsAutoAccess()) {
            mHandler = new AppActionHandler(this, (byte) 1);
            mAcsController = AcsController.create(this);
            mFinishedReceiver = new AppActionReceiver(this, (byte) 0);
            ErrorLog.log(this, "register acs.ACTION_FINISHED receiver");
            IconCache.register(this, mFinishedReceiver, new IntentFilter(
                    "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished"));
        }

        AppEvents.instance.register(this);

        mPermHelper = new BatchRefreshTask(this);

        // The package change receiver is registered for every window, whether or not it supports
        // automation.
        mPkgChangeReceiver = new AppActionReceiver(this, (byte) 1);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.lorsaza.gphone.app2sd.PkgChanged");
        filter.addAction("com.lorsaza.gphone.app2sd.PkgRemoved");
        IconCache.register(this, mPkgChangeReceiver, filter);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        AdConstants.configureMenu(menu);
        getMenuInflater().inflate(R.menu.batch_apps_wnd, menu);

        final MenuItem item = menu.findItem(R.id.help_item);
        if (item != null) {
            item.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        if (AutoAccessSrvc.debugMode)
            ErrorLog.log(this, "acs: batch wnd onDestroy()");

        // Releasing the handler before unregistering receivers stops queued open and error
        // messages from reaching a destroyed window.
        if (mHandler != null) {
            mHandler.release();
        }

        if (mAppAdapter != null) {
            mAppAdapter.release();
        }

        if (mFinishedReceiver != null) {
            IconCache.unregister(this, mFinishedReceiver);
            mFinishedReceiver = null;
        }

        AppEvents.instance.unregister(this);
        if (mPkgChangeReceiver != null)
            IconCache.unregister(this, mPkgChangeReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.select_all_item) {
            // Select all copies every loaded package name; unselect all empties the set; both
            // redraw the list and button state.
            mSelectPkgs.clear();
            mSelectPkgs.addAll(mAppNames);
            refreshAppListView();
            return true;
        }

        if (itemId == R.id.unselect_all_item) {
            mSelectPkgs.clear();
            refreshAppListView();
            return true;
        }

        if (itemId == R.id.reload_item) {
            reloadAppList();
            refreshAppListView();
            return true;
        }

        if (itemId == R.id.set_prot_item) {
            showDevProtectionDialog();
            return true;
        }

        if (itemId == R.id.prefs_item) {
            // Request code 8 returns to onActivityResultFragments, which only refreshes the menu
            // so the notification icon matches the new preference.
            startActivityForResult(new Intent(this, BatchTaskPrefsWnd.class), 8);
            return true;
        }

        if (itemId == R.id.en_err_move_item) {
            // Toggles the stored stop-on-error flag; onPrepareOptionsMenu shows it as the item's
            // checked state.
            boolean newVal = !PrefsWnd.isStopWhenErrorMove();
            PrefsStore.setValue(newVal, "stop_when_error_move");
            return true;
        }

        if (itemId == R.id.about_item) {
            AboutPolicy.startAboutActivity(this, 12, 4);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {
        final MenuItem storageStatsEnableItem = menu.findItem(R.id.storage_stats_enable_item);
        if (storageStatsEnableItem != null) {
            storageStatsEnableItem.setVisible(false);
        }

        final MenuItem batchNotyItem = menu.findItem(R.id.prefs_item);
        if (batchNotyItem != null) {
            final boolean acsEnabled = isAutoAccessEnabled();
            batchNotyItem.setVisible(acsEnabled);
            // The icon shows whether done notifications are on; the item is only visible while
            // automation is enabled.
            batchNotyItem.setIcon(ThemeAttrUtils.getThemeDrawable(
                    ThemeAttrUtils.getActionBarContext(this),
                    BatchTaskPrefsWnd.isDoneNotyEnabled() ? R.attr.ic_material_notifications_white_24dp
                            : R.attr.ic_material_notifications_off_white_24dp));
        }

        final MenuItem errMoveItem = menu.findItem(R.id.en_err_move_item);
        if (errMoveItem != null) {
            final boolean acsEnabled = isAutoAccessEnabled();
            errMoveItem.setVisible(acsEnabled);
            if (acsEnabled) {
                errMoveItem.setChecked(PrefsWnd.isStopWhenErrorMove());
            }
        }

        final MenuItem setProtItem = menu.findItem(R.id.set_prot_item);
        if (setProtItem != null) {
            setProtItem.setVisible(ArchivalSupport.isArchivalEnabled());
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (AutoAccessSrvc.debugMode)
            ErrorLog.log(this, "acs: batch wnd onResumeFragments()");

        // The delayed task is scheduled only on the first resume, and only when the ad manager is
        // ready, 250 ms later.
        if (GetResumeFragmentsCalledCount() == 1 && AdManager.isReady()) {
            PostDelayed(new DelayedTask(this, (byte) 2), 250);
        }

        PersistentToastSrvc.hide(this);

        final View warningContainer = requireView(R.id.warning_container);

        if (!ArchivalSupport.isArchivalEnabled() || !PlatformUtils.isAdvancedProtectionEnabled(this)) {
            warningContainer.setVisibility(View.GONE);
        } else {
            warningContainer.setVisibility(View.VISIBLE);

            final TextView warningText = requireView(R.id.warning_text);
            // Text and click listener are set only while the text view is still empty, so repeated
            // resumes do not redo them.
            if (warningText.length() == 0) {
                final String androidSecuritySettingsStr = getString(R.string.android_security_settings);
                warningText.setText(getString(R.string.warn_adv_protection_enabled,
                        androidSecuritySettingsStr));

                final View removeWarningButton = requireView(R.id.remove_warning_button);
                removeWarningButton.setOnClickListener(new ClickListener(this, (byte) 3));
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);

        // These keys are read back by loadAppList; the queue is saved only while a run is active,
        // so a null queue restores as null.
        final ArrayList<String> selectList = new ArrayList<>(mSelectPkgs);
        state.putStringArrayList(KEY_SELECTED, selectList);

        final ArrayList<String> doneList = new ArrayList<>(mDonePkgs);
        state.putStringArrayList(KEY_HANDLED, doneList);

        if (mPendingPkgs != null) {
            state.putStringArrayList(KEY_PENDING, mPendingPkgs);
        }
        state.putBoolean(KEY_CASE_FLAG, mReturnFromDetailsWnd);
    }

    public boolean isAppSelectable(final AppItem item) {
        // Updated system apps are not selectable in the base window.
        return !item.updatedSystem;
    }

    public String getAppPackage(final AppItem info) {
        return info.packageName;
    }

    public final void loadAppList(final ArrayList<String> appList, final boolean needSort,
                                  final boolean ascending, final boolean selfLast, final Bundle state) {
        // Each package is resolved from the size cache first and through the PackageManager lookup
        // otherwise; unresolvable names are skipped, so mApps may be shorter than appList.
        final PackageSizeCache sizeCache = MainApplication.getInstance().sizeCache;
        final PackageManager pm = getPackageManager();
        final String selfPkgName = getPackageName();

        // The root-mover setting is read here (the older copy's step) and its value is not used.
        AppPrefs.isRootAppMover();

        for (String pkgName : appList) {
            AppItem app = sizeCache.getCachedItem(pkgName);
            if (null == app) {
                app = sizeCache.findItem(pm, pkgName, true);
            }
            if (null == app) {
                continue;
            }

            onAppAdded(app);
            mApps.add(app);
        }

        if (needSort) {
            Collections.sort(mApps, new AppComparator((byte) 0, ascending));
        }

        // Moves this app's own package to the end; the loop breaks right after the removal, which
        // avoids a ConcurrentModificationException from continuing the iteration.
        if (selfLast) {
            AppItem toEnd = null;
            for (AppItem info : mApps) {
                if (info.packageName.equals(selfPkgName)) {
                    mApps.remove(info);
                    toEnd = info;
                    break;
                }
            }
            if (toEnd != null) {
                mApps.add(toEnd);
            }
        }

        // Names and lookup map are rebuilt from mApps so all three agree on order and content.
        mAppNames.clear();
        for (AppItem appItem : mApps) {
            mAppNames.add(appItem.packageName);
        }

        mAppInfoMap.clear();
        for (AppItem appItem : mApps) {
            mAppInfoMap.put(appItem.packageName, appItem);
        }
        ArrayList<String> selectedPkgs = null;
        ArrayList<String> donePkgs = null;
        if (state != null) {
            selectedPkgs = state.getStringArrayList(KEY_SELECTED);
        }
        mSelectPkgs.clear();
        // Without a saved selection every loaded package starts checked.
        if (selectedPkgs == null) {
            mSelectPkgs.addAll(mAppNames);
        } else {
            mSelectPkgs.addAll(selectedPkgs);
        }
        if (state != null) {
            donePkgs = state.getStringArrayList(KEY_HANDLED);
        }
        mDonePkgs.clear();
        if (donePkgs != null) {
            mDonePkgs.addAll(donePkgs);
        }
        // The queue and return flag are restored only from saved state; a fresh load leaves them
        // unchanged.
        if (state != null) {
            mPendingPkgs = state.getStringArrayList(KEY_PENDING);
            mReturnFromDetailsWnd = state.getBoolean(KEY_CASE_FLAG, false);
        }

        // A new adapter is created on every call; refreshAppListView depends on this call having
        // run first.
        mAppAdapter = new CheckableItemAdapter(this, this);
        mAppAdapter.submitList(mApps);
        mRecyclerView.setAdapter(mAppAdapter);
        updateFabEnabled();
    }

    public final void refreshAppListView() {
        mAppAdapter.submitList(mApps);
        updateFabEnabled();
    }

    public final void notifyAdapter() {
        // The adapter is only started when it exists, the ad manager is ready and the adapter is
        // not already busy.
        if (null == mAppAdapter || !AdManager.isReady() || mAppAdapter.busy) {
            return;
        }
        mAppAdapter.startFor(this);
    }

    public void onAppStarted(final String pkgName) {
    }

    @Override
    public void onActivityResultFragments(final int requestCode, final int resultCode,
                                          final Intent data) {
        if (AutoAccessSrvc.debugMode)
            ErrorLog.log(this, "acs: batch wnd onActivityResultFragments(), request code="
                    + requestCode);

        // Request 10000 is the return from a details screen; when mReturnFromDetailsWnd is set,
        // the return is ignored here and the run is not advanced from this callback.
        if (requestCode == 10000) {
            ErrorLog.log(this, "return from app info setting - " + mReturnFromDetailsWnd);
            if (!mReturnFromDetailsWnd) {
                if (mPendingPkgs == null) {
                    return;
                }
                final boolean modeEnabled = isAutoAccessEnabled();
                if (modeEnabled) {
                    if (!AutoAccessSrvc.isRunFinished(this)) {
                        // When the automation run is not finished and either cleanup is pending or
                        // stop-on-error is set, the remaining queue is cleared so the next step
                        // ends the run.
                        if (AutoAccessSrvc.isCleanupPending(this) || PrefsWnd.isStopWhenErrorMove()) {
                            mPendingPkgs.clear(); // cancel all left process
                        }
                    }
                }

                // In automation mode the handler schedules the next step; otherwise the next
                // package is taken at once.
                if (modeEnabled && null != mHandler) {
                    mHandler.scheduleBatch(false);
                } else {
                    continueBatch();
                }
            }
        } else if (requestCode == 4) {
            // Codes 4, 5 and 7 match the permission and dialog requests made in
            // startBatchOperation; only RESULT_OK restarts it.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            startBatchOperation();
        } else if (requestCode == 5) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            startBatchOperation();
        } else if (requestCode == 7) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            startBatchOperation();
        } else if (requestCode == 6) {
            // nothing to do
        } else if (requestCode == 8) {
            invalidateOptionsMenu();
        } else {
            super.onActivityResultFragments(requestCode, resultCode, data);
        }
    }

    public void onAppsChanged() {
        notifyAdapter();
    }

    public void onAppAdded(AppItem app) {
    }

    @Override
    public final void onItemClick(final SectionViewHolder holder, final View view, final int pos) {
        final AppViewHolder avh = (AppViewHolder) holder;
        // Out-of-range positions and null items are ignored before opening details for the tapped
        // app.
        if (pos < 0 || pos >= mApps.size()) {
            return;
        }

        final AppItem ai = mApps.get(pos);
        if (null == ai) {
            return;
        }

        // A result for request 6 is ignored in onActivityResultFragments, so nothing opens once
        // that request returns.
        if (RuntimePermissionsWnd.ensurePermission(this, 6)) {
            AppListBinder.openAppInfo(this, ai.packageName, true, mOpenDetailsFlags, view);
        }
    }

    @Override
    public final void onClearCacheModeChanged(final int clearCacheMode) {
        // Stored immediately; the panel is grayed unless the mode is 1, so mode 0 grays it and
        // mode 1 ungrays it.
        PrefsStore.setValue(clearCacheMode, "batch_task_clear_cache_mode");

        updateButtonLabels();
        invalidateOptionsMenu();
        if (supportsAutoAccess()) {
            onCacheModeChanged(clearCacheMode == 0);
        }
        if (mAutoAccessPanel.getVisibility() == View.VISIBLE) {
            final boolean inactive = clearCacheMode == 1;
            mAutoAccessPanel.setGrayed(!inactive);
            mHelperFrag.load(false);
        }
        if (null != mAcsController) {
            // Marking the controller resumed lets isAutoAccessEnabled return true once the
            // effective mode is 0.
            mAcsController.resumed = true;
        }
    }

    @Override
    public final void onBatchPrepared() {
    }

    @Override
    public final void onBatchPaused() {
    }

    @Override
    public final void onBatchFinished() {
    }

    @Override
    public final void onBatchCancelled() {
    }

    @Override
    public final void onBatchAborted() {
        // Nulling the queue makes continueBatch return early, so the end-of-run branch does not
        // run.
        mPendingPkgs = null;
    }

    @Override
    public final void onAccessGranted() {
        if (mAutoAccessPanel.getVisibility() == View.VISIBLE) {
            mAutoAccessPanel.setGrayed(true);
            mHelperFrag.load(false);
        }
    }

    @Override
    public final void onAccessRevoked() {
        if (mAutoAccessPanel.getVisibility() == View.VISIBLE) {
            mAutoAccessPanel.setGrayed(false);
        }
    }

    @Override
    public final void onAccessRestored() {
        if (mAutoAccessPanel.getVisibility() == View.VISIBLE) {
            mAutoAccessPanel.setGrayed(true);
        }
    }

    @Override
    public final void onAppStateChanged(final int state, final String key) {
        // Fast mode is switched on only when the session exists, its key matches and the state is
        // at least 1.
        if (mAcsSession != null && mAcsSession.getKey().equals(key) && state >= 1) {
            mAutoAccessCheckBox.setChecked(true);
            AutoAccessSrvc.setFastMode(this, true);
        }
    }

    @Override
    public final int showGuide(final DeferredShowFragment frag, final int attempt,
                                           final boolean result) {
        // On attempt 0 this returns 3 when the tip is shown and 2 otherwise; every later attempt
        // returns 1.
        if (attempt == 0) {
            if (mAutoAccessPanel.isEnabled() && TutorialHelper.showTip(this, result, "super_fast_mode",
                    mAutoAccessCheckBox, getString(R.string.tip_super_fast_mode), "", true, 19, frag))
                return 3;
            return 2;
        }

        return 1;
    }

    @Override
    public final void logAdEvent(final String eventName) {
        // Ad events are forwarded only while the ad manager is not ready.
        if (!AdManager.isReady()) {
            super.logAdEvent(eventName);
        }
    }

    @Override
    public final void onDialogNeutral(final String tag) {
        if ("mng_dev_protection_dlg".equals(tag)) {
            AboutPolicy.startAboutActivity(this, 13, 4);
        }
    }

    @Override
    public void onDialogConfirmed(final String tag) {
        if ("mng_dev_protection_dlg".equals(tag)) {
            PlatformUtils.openAdvancedProtectionSettings(this);
        }
    }

    @Override
    public final void onDialogAccepted(final String tag) {
        // Accepting the dialog tagged "fwf" takes the next package; cancelling it drops the queue
        // without the end-of-run branch.
        if ("fwf".equals(tag)) {
            continueBatch();
        }
    }

    @Override
    public void onDialogDismissed(final String tag) {
    }

    @Override
    public void onDialogCancel(final String tag) {
        if ("fwf".equals(tag)) {
            mPendingPkgs = null;
        }
    }

    public boolean isForceStopMode() {
        return this instanceof BatchForceStopAppsWnd;
    }

    public AcsSession createAcsSession() {
        return null;
    }

    public String getAppLabel(AppItem app) {
        return app.label;
    }

    public final boolean isAutoAccessEnabled() {
        // All conditions must hold: automation support, an effective mode of 0, a controller and
        // its resumed flag.
        if (!supportsAutoAccess() || getClearCacheMode() != 0) {
            return false;
        }

        if (null == mAcsController) {
            return false;
        }

        return mAcsController.resumed;
    }

    public boolean shouldOpenDetails(AppItem app) {
        return true;
    }

    public final void updateButtonLabels() {
        // Expects at least two labels; the subtitle is hidden when the second one is null or
        // empty.
        final String[] modeLabels = BatchTaskPrefsWnd.getModeLabels(this);
        mPrimaryBtnTitle.setText(modeLabels[0]);
        mPrimaryBtnSubtitle.setText(modeLabels[1]);
        mPrimaryBtnSubtitle.setVisibility(TextUtils.isEmpty(modeLabels[1]) ? View.GONE : View.VISIBLE);
    }

    public void setupTitleAndIcon() {
        mTool = getString(R.string.man_app_title);
        // The base window uses tool id 11 and open flags 4; subclasses override this method with
        // their own values.
        mToolId = 11;
        mOpenDetailsFlags = 4;
        setTitle(R.string.man_app_title);
        setFabIcon(R.attr.ic_material_dashboard_white_24dp);
    }

    public final void setFabIcon(final int iconResId) {
        mFab.setImageDrawable(ThemeAttrUtils.getThemeDrawable(this, iconResId));
    }

    public boolean supportsAutoAccess() {
        return false;
    }

    public void reloadAppList() {
        mApps.clear();
        // Rebuilds mApps from mAppNames with fresh items that reuse cached size fields when the
        // size cache has the package.
        final boolean isArchive = this instanceof BatchArchiveAppsWnd;
        final StringSet removedPkgs = new StringSet(0);
        for (String pkgName : mAppNames) {
            AppItem appInfo;
            appInfo = AppItem.fromPackage(this, pkgName);
            if (appInfo != null) {
                final PackageSizeCache sizeCache = MainApplication.getInstance().sizeCache;
                final AppItem cache = sizeCache.getCachedItem(pkgName);
                if (null != cache) {
                    appInfo.codeSize = cache.codeSize;
                    appInfo.dataSize = cache.dataSize;
                    appInfo.cacheSize = cache.cacheSize;
                    appInfo.externalDataSize = cache.externalDataSize;
                    appInfo.externalCacheSize = cache.externalCacheSize;
                    appInfo.mediaSize = cache.mediaSize;
                }
                mApps.add(appInfo);
                continue;
            }

            // The archive window falls back to AtomicFlags.loadItem for packages that are no
            // longer installed and keeps their names even when that also fails.
            if (isArchive) {
                appInfo = AtomicFlags.loadItem(this, pkgName);
            }

            if (appInfo != null) {
                mApps.add(appInfo);
            } else {
                if (!isArchive) {
                    removedPkgs.add(pkgName);
                }
            }
        }

        // Other windows drop unresolved names; removing after the loop avoids changing mAppNames
        // while iterating it, while mSelectPkgs is left unpruned.
        if (!removedPkgs.isEmpty()) {
            mAppNames.removeAll(removedPkgs);
        }

        mAppInfoMap.clear();
        for (AppItem appItem : mApps) {
            mAppInfoMap.put(appItem.packageName, appItem);
        }
    }

    public final void startBatchOperation() {
        // With nothing selected no run starts and mBatchInProgress is left as it was.
        if (mSelectPkgs.isEmpty())
            return;

        mBatchInProgress = true;
        if (supportsAutoAccess()) {
            // Mode 0 returns while a permission request (code 4) or open dialog (code 7) is
            // pending; their RESULT_OK results re-enter this method.
            if (getClearCacheMode() == 0) {
                if (!RuntimePermissionsWnd.requestRequiredPermissions(this, 4)) {
                    return;
                }
                if (OpenDlgWnd.showOpenDialog(this, 7)) {
                    return;
                }
                snapshotSelection();
                // When the controller reports finished, the queue has already been built but
                // continueBatch is not called.
                if (mAcsController != null && mAcsController.isFinished()) {
                    return;
                }
            } else {
                // Other modes need only the permission behind request code 5.
                if (!RuntimePermissionsWnd.ensurePermission(this, 5)) {
                    return;
                }
                snapshotSelection();
            }
        } else {
            snapshotSelection();
        }

        updateBatchState();
    }

    /** Queues the selected packages, in list order, for the batch run. */
    public final void snapshotSelection() {
        // Selected names missing from mAppNames are skipped; for example mAppNames [a, b, c] with
        // {c, a} selected gives the queue [a, c].
        mPendingPkgs = new ArrayList<>(mAppNames.size());
        for (String pkgName : mAppNames) {
            if (mSelectPkgs.contains(pkgName)) {
                mPendingPkgs.add(pkgName);
            }
        }
        mDonePkgs.clear();
        mFailedPkgs.clear();
        mDirty = false;
    }

    public final void updateBatchState() {
        mEmptyView.setVisibility(View.GONE);
        onBatchStarting();
        final boolean appMode = isAutoAccessEnabled();
        boolean continueNow = true;
        // In automation mode the dialog is shown unless its flag is set; when it is shown,
        // continueBatch is deferred rather than called now.
        if (appMode && !DialogState.isFlagOn("UseAutoAccessAndPipMsgDlgFrg")) {
            continueNow = !AutoAccessDialogFragment.show(this);
        }
        if (continueNow) {
            continueBatch();
        }
    }

    public void onBatchStarting() {
    }

    public final void showStatus(final String message) {
        // Null or empty text hides the status view; any other text shows it.
        if (TextUtils.isEmpty(message)) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mStatusText.setText(message);
        }
    }

    public void showInfoDialog(final String title, final String msg) {
        InfoDialogFragment.show(this, title, msg);
    }

    public void updateFabEnabled() {
        // Enabled only when something is selected and no run still has queued packages.
        final boolean enable = !mSelectPkgs.isEmpty() && (mPendingPkgs == null || mPendingPkgs.isEmpty());
        mFab.setEnabled(enable);
    }

    @Override
    public final void onRefreshRequested() {
        updateBatchState();
    }

    @Override
    public final void onCacheModeDefault() {
        // Resets to mode 2 and then resumes the already-built queue without taking a new snapshot.
        PrefsStore.setValue(2, "batch_task_clear_cache_mode");
        updateButtonLabels();
        invalidateOptionsMenu();
        updateBatchState();
    }

    @Override
    public final void onCacheModeConfirm(final int clearCacheMode, final boolean justOnce) {
        // With justOnce the mode is written to the main key; every confirm also writes it to the
        // "_dafe" key.
        if (justOnce) {
            PrefsStore.setValue(clearCacheMode, "batch_task_clear_cache_mode");
            updateButtonLabels();
            invalidateOptionsMenu();
        }

        if (supportsAutoAccess()) {
            onCacheModeChanged(getClearCacheMode() == 0);
        }

        PrefsStore.setValue(clearCacheMode, "batch_task_clear_cache_mode_dafe");
        invalidateOptionsMenu();

        // The run starts unless the mode is 0 with archival and advanced protection both enabled,
        // in which case the protection dialog is shown instead.
        if (clearCacheMode != 0
                || !ArchivalSupport.isArchivalEnabled()
                || !PlatformUtils.isAdvancedProtectionEnabled(this)) {
            startBatchOperation();
        } else {
            showDevProtectionDialog();
        }
    }

    public final void showDevProtectionDialog() {
        // The message names advanced protection when it is on and device protection otherwise; the
        // dialog tag is handled in onDialogNeutral and onDialogConfirmed.
        final int action = PlatformUtils.isAdvancedProtectionEnabled(this) ? R.string.action_advanced_protection
                : R.string.action_device_protection;
        final String largeCacheConstraintDialog = "mng_dev_protection_dlg";
        final String info = getString(
                R.string.man_app_dev_protection_info, getString(action));
        DialogBuilder.show(this,
                largeCacheConstraintDialog,
                getString(R.string.man_app_dev_protection_title),
                info,
                getString(R.string.turn_off_now),
                getString(R.string.cancel),
                getString(R.string.system_protection),
                new MyQuestionDlgFrg());
    }
}
