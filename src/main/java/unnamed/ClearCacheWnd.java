/*
 * Drives an Android screen that lists apps with their cache sizes, lets the user pick some, and
 * clears their caches one package at a time. restoreContent fills packageStats, the selection and
 * the size records, either from a saved Bundle or from the background batch store, and sets
 * reloadPending so that the next onResumeFragments requests fresh sizes through the size cache
 * loader. A run starts at requestClear, passes the permission and mode checks in runClearFlow,
 * builds the pendingPackages queue in buildPending and then steps through clearNextPackage. Each
 * step either opens the app's info screen or hands the package to AutoAccessSrvc through a delayed
 * handler message. Later steps come from the result for request 10000 or from confirming the "fwf"
 * dialog. When the queue is empty the run ends and the processed packages leave the selection;
 * selectedPackages, pendingPackages, processedPackages and sizeRecords are shared by all these
 * steps and go into the Bundle in onSaveInstanceState.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.app2sd.main.PersistentToastSrvc;
import com.lorsaza.gphone.app2sd.pref.BatchTask.BatchTaskPrefsWnd;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.IgnoredClearCacheAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.OpenDlgWnd;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;
import com.lorsaza.gphone.base.widget.blGrayableLinearLayout;
import com.lorsaza.gphone.base.widget.blHideViewOnScrollBehavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract, so subclasses can override hooks such as onPackageStart. The many listener interfaces
 * make this object the single callback target for list clicks, dialog results, cache-mode choices,
 * ad loading and app-state changes.
 */
public abstract class ClearCacheWnd extends AdFragmentBase implements ItemClickListener, ClearCacheListener, DialogResultListener, AdLoadListener, CacheModeListener, AppStateListener, AdHost {
    /**
     * Holds the listed apps in the order AppComparator gives them in restoreContent. The adapter
     * shows this list, buildPending follows its order, and clearNextPackage searches it for a
     * display label.
     */
    public final ArrayList<AppItem> appEntries = new ArrayList<>();
    /**
     * Holds the user's selection. updateActionBar counts and sums sizes over it, and the packages
     * processed in a finished run are removed from it.
     */
    public final Set<String> selectedPackages = new PackageSetBuilder(null).build();
    /**
     * Holds the packages taken off the queue in the current run. buildPending empties it and
     * clearNextPackage adds to it; its size picks the first-package delay and the first-package
     * flag.
     */
    public final Set<String> processedPackages = new PackageSetBuilder(null).build();
    /**
     * Fixed when the object is built: it is false when the root cache cleaner setting is on. It
     * gates the help button, the batch row, the broadcast receiver and every accessibility path.
     */
    public final boolean supportsAcs = !AppPrefs.isRootCacheCleaner();
    public PackageChangeReceiver acsReceiver;
    /**
     * Used only on API 28 and later: when true, launchClearProcess asks for every package's size
     * instead of a collected subset.
     */
    public boolean useFastPath = true;
    public AcsController batchTask;

    public AppAdapter appAdapter;

    public TextView batchTaskTitle;
    public TextView batchTaskSummary;
    public TextView emptyText;
    public TextView countText;
    public CompoundButton autoAccessSwitch;
    public View emptyContainer;
    public RecyclerView recyclerView;
    public blGrayableLinearLayout batchTaskRow;
    public View clearButton;
    public DeferredShowFragment batchController;
    public AppActionHandler messageBar;
    /**
     * One-shot flag. restoreContent sets it and onResumeFragments clears it before it calls
     * launchClearProcess, so sizes are requested once per restore.
     */
    public boolean reloadPending;
    /**
     * The run queue. Null means no run is active. Non-null and non-empty keeps the clear button
     * disabled. Empty but non-null makes the next clearNextPackage take its finishing branch.
     */
    public ArrayList<String> pendingPackages;

    /**
     * Each key is the class name with a fixed suffix, so the keys stay apart from those of other
     * classes in the same Bundle. The two size keys hold parallel arrays that must be read
     * together.
     */
    public static final String STATE_SELECTED_KEY = ClearCacheWnd.class.getName() + ".mbbccw.spn";
    public static final String STATE_PENDING_KEY = ClearCacheWnd.class.getName() + ".mbbccw.tbh";
    public static final String STATE_PROCESSED_KEY = ClearCacheWnd.class.getName() + ".mbbccw.hpn";
    public static final String STATE_CLEARING_KEY = ClearCacheWnd.class.getName() + ".mbbccw.eaar";
    public static final String STATE_SIZE_NAMES_KEY = ClearCacheWnd.class.getName() + ".mbbccw.pnbc";
    public static final String STATE_SIZE_VALUES_KEY = ClearCacheWnd.class.getName() + ".mbbccw.csbc";

    public TypedHolder4 loaderCallbacks;
    public TurboClearCacheTask turboHelper;

    /**
     * pendingSizes is final, so it must be assigned here. The constructor reuses the map's cached
     * view, or creates one and caches it first.
     */
    public ClearCacheWnd() {
        final SizeMap sizeMap = new SizeMap(null);
        SizeMapView mapView = sizeMap.mapView;
        if (mapView == null) {
            mapView = new SizeMapView(sizeMap);
            sizeMap.mapView = mapView;
        }
        pendingSizes = mapView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        final ArrayList<String> selectedArr = new ArrayList<>(selectedPackages);
        outState.putStringArrayList(STATE_SELECTED_KEY, selectedArr);
        final ArrayList<String> processedArr = new ArrayList<>(processedPackages);
        outState.putStringArrayList(STATE_PROCESSED_KEY, processedArr);
        if (null != pendingPackages) {
            outState.putStringArrayList(STATE_PENDING_KEY, pendingPackages);
        }
        // With no size records, both keys are written as null, and restoreContent's null check
        // then skips the rebuild loop. With, say, three records, SizeArrayFiller fills two arrays
        // of length 3 so that names[i] and values[i] describe the same package.
        if (sizeRecords.count == 0) {
            outState.putStringArray(STATE_SIZE_NAMES_KEY, null);
            outState.putLongArray(STATE_SIZE_VALUES_KEY, null);
        } else {
            final String[] names = new String[sizeRecords.count];
            final long[] values = new long[names.length];
            sizeRecords.forEachEntry(new SizeArrayFiller(names, values));
            outState.putStringArray(STATE_SIZE_NAMES_KEY, names);
            outState.putLongArray(STATE_SIZE_VALUES_KEY, values);
        }
        outState.putBoolean(STATE_CLEARING_KEY, clearing);
    }

    /**
     * Records a size per package for the current run. put takes the size first and the package
     * name second.
     */
    public final SizeStore sizeRecords = new SizeStore(null);
    /**
     * Replaced with a fresh copy on every restoreContent call. updateActionBar, removeZeroSize and
     * the select-all action read it, so they need restoreContent to have run first.
     */
    public SizeStore packageStats;

    public final Map<String, String> pendingSizes;
    /**
     * Set true by refreshSizes only when a finished entry has a non-empty label. buildPending
     * resets it at the start of each run.
     */
    public boolean hasSizeInfo;
    /**
     * True while an accessibility step is in flight. The result for request 10000 advances the
     * queue only when this is false, and the flag survives recreation through the Bundle.
     */
    public boolean clearing;
    public boolean startPending;

    @Override
    public void onCreate(final Bundle savedState) {
        super.onCreate(savedState);

        if (AutoAccessSrvc.logEnabled) {
            ErrorLog.log(this, "acs: clear cache wnd onCreate()");
        }

        if (AppState.STATE.licensed.get()) {
            LicWnd.showLicense(this);
        }
        setContentView(R.layout.fragment_clear_cache_wnd);
        final View rootView = requireView(R.id.root_view);
        final View appList = requireView(R.id.app_list);
        // When the transparent navigation bar is applied, the content view is registered for extra
        // spacing, so the navigation bar does not cover list content.
        if (ShowTransparentNavigationBar(rootView, appList)) {
            final View extraSpaceView = requireView(R.id.content_view);
            m_oAddExtraSpaces.add(new NavBarItem(extraSpaceView, 3, true));
        }

        if (NavigationBarCheck.hasNavigationBar(this)) {
            // The offset is half of 64dp in pixels, using integer division, plus the status bar
            // height. For example, at 2x density 64dp is 128px, half is 64, and a 48px status bar
            // gives 112. Math.max keeps the value from going negative.
            final int dpNav = DisplayUtils.dpToPxRounded(64) / 2;
            final int height = dpNav + ActivityResultUtil.getStatusBarHeight(this);

            blHideViewOnScrollBehavior.getBehavior(requireView(R.id.ll_button)).scrollOffset = Math.max(0, height);
        }

        SetSupportActionBar(R.id.toolbar);

        // getOrAttach reuses an existing instance, so recreation does not add a second controller.
        // showGuide receives this controller as its parent.
        batchController = DeferredShowFragment.getOrAttach(this);
        // The same callbacks object goes to every size request and to restartLoader, so all loader
        // results reach this window.
        loaderCallbacks = new TypedHolder4(this, (byte) 23);
        hasSizeInfo = false;

        recyclerView = (RecyclerView) requireView(R.id.app_list);
        recyclerView.setHasFixedSize(true);
        final blLinearLayoutManager layoutManager = new blLinearLayoutManager(0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());

        emptyText = (TextView) requireView(R.id.tv_empty);
        countText = (TextView) requireView(R.id.tv_count);
        emptyContainer = requireView(R.id.ll_empty);
        emptyContainer.setVisibility(View.GONE);

        batchTaskRow = (blGrayableLinearLayout) requireView(R.id.ll_batch_task);
        autoAccessSwitch = (CompoundButton) requireView(R.id.switch_auto_access);
        batchTaskTitle = (TextView) requireView(R.id.tv_batch_task_title);
        batchTaskSummary = (TextView) requireView(R.id.tv_batch_task_summary);
        // Needs batchTaskTitle and batchTaskSummary, so it must come after the two lookups above.
        updateBatchTexts();
        final View helpBtn = requireView(R.id.ib_help);
        helpBtn.setVisibility(supportsAcs ? View.VISIBLE : View.GONE);
        // The byte given to ActionClickListener chooses the handler: 0 for help, 1 for the batch
        // row, 2 for the clear button and 3 for the warning OK button.
        helpBtn.setOnClickListener(new ActionClickListener(this, (byte) 0));
        // The batch row and the fast-mode switch are offered only when archival support exists and
        // the root cleaner is off. Otherwise the row is hidden and the switch is forced off.
        if (ArchivalSupport.isAvailable() && supportsAcs) {
            final AtomicBoolean licensed = AppState.STATE.licensed;
            if (licensed.get()) {
                turboHelper = (TurboClearCacheTask) ConsentFragment.attachFragment(this, TurboClearCacheTask.class, true);
            }
            batchTaskRow.setVisibility(View.VISIBLE);
            batchTaskRow.setOnClickListener(new ActionClickListener(this, (byte) 1));

            // Mode 1 un-grays the row; onClearCacheModeChanged later sets the gray state to type
            // != 1.
            if (BatchTaskPrefs.getClearCacheMode() == 1) {
                batchTaskRow.setGrayed(false);
            }
            final boolean isFastMode = AutoAccessSrvc.isFastMode(this);
            autoAccessSwitch.setChecked(isFastMode);
            // Only on a fresh start: if fast mode is stored as on but the accessibility service is
            // not active, the stored flag and the switch are both turned off so they match the
            // real state.
            if (savedState == null && isFastMode && licensed.get()) {
                final AtomicBoolean acsActive = AppState.STATE.acsActive;
                final boolean active = acsActive.get();
                if (!active) {
                    AutoAccessSrvc.setFastMode(this, false);
                    autoAccessSwitch.setChecked(false);
                }
            }
            // When the row is enabled, the switch is off and a batch is marked as running, the
            // deferred controller is loaded.
            if (batchTaskRow.isEnabled() && !autoAccessSwitch.isChecked()) {
                final boolean isRunning = AppState.STATE.batchActive.get();
                if (isRunning) {
                    batchController.load(false);
                }
            }
            // The listener is attached after the switch has its initial state, so the setChecked
            // calls above do not trigger it.
            autoAccessSwitch.setOnCheckedChangeListener(new AutoAccessCheckListener(this, AppState.STATE, (byte) 0));
        } else {
            batchTaskRow.setVisibility(View.GONE);
            autoAccessSwitch.setChecked(false);
        }
        // INVISIBLE rather than GONE keeps the button frame's space in the layout when it has
        // nothing to show.
        if (batchTaskRow.getVisibility() != View.VISIBLE && helpBtn.getVisibility() != View.VISIBLE) {
            requireView(R.id.fl_buttons).setVisibility(View.INVISIBLE);
        }
        clearButton = requireView(R.id.bt_clear);
        clearButton.setVisibility(View.VISIBLE);
        clearButton.setOnClickListener(new ActionClickListener(this, (byte) 2));

        // Only the accessibility path needs the message handler, the batch controller and the
        // receiver for finished-action broadcasts. The four batch-tasker actions are added only
        // while background batch tasking is on. onDestroy unregisters the receiver.
        if (supportsAcs) {
            messageBar = new AppActionHandler(this, (byte) 0);
            batchTask = AcsController.create(this);

            acsReceiver = new PackageChangeReceiver(this, (byte) 9);
            ErrorLog.log(this, "register acs actions receiver");
            final IntentFilter filter = new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished");
            filter.addAction("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2");
            if (AutoAccessSrvc.isBgBatchTasking(this)) {
                filter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskStart2");
                filter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskFinished2");
                filter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppStart2");
                filter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppFinished2");
            }
            IconCache.register(this, acsReceiver, filter);
        }

        // size loader
        final LoaderManager loaderManager = getSupportLoaderManager();
        // Restarting only a loader that already exists reconnects its results to the new callbacks
        // object after recreation. First-time size requests happen in launchClearProcess.
        if (loaderManager.getLoader(PackageSizeCache.LOADER_ID) != null) {
            loaderManager.restartLoader(PackageSizeCache.LOADER_ID, null, loaderCallbacks);
        }
        // Registration lets the onEventMainThread methods receive PendingEvent and
        // BringToTopEvent. onDestroy unregisters it.
        AppEvents.BUS.register(this);
        if (savedState == null) {
            // Only on fresh creation, so rotation does not prompt again.
            InAppReviewHelper.maybePromptReview(this, AppPrefs.getAppUseCount());
        }
    }

    @Override
    public void onDestroy() {
        if (AutoAccessSrvc.logEnabled) {
            ErrorLog.log(this, "acs: clear cache wnd onDestroy()");
        }
        if (messageBar != null) {
            messageBar.release();
        }
        if (appAdapter != null) {
            appAdapter.release();
        }
        if (acsReceiver != null) {
            IconCache.unregister(this, acsReceiver);
            acsReceiver = null;
        }
        AppEvents.BUS.unregister(this);
        super.onDestroy();
    }

    /**
     * The queue follows appEntries order, not the set's iteration order. Selected packages missing
     * from appEntries are never queued. For example, entries [a, b, c] with selection {c, a} give
     * the queue [a, c]. The per-run progress and size results are then reset.
     */
    public final void buildPending() {
        pendingPackages = new ArrayList<>(appEntries.size());
        for (final AppItem item : appEntries) {
            if (selectedPackages.contains(item.packageName)) {
                pendingPackages.add(item.packageName);
            }
        }
        processedPackages.clear();
        pendingSizes.clear();
        hasSizeInfo = false;
    }

    /**
     * Empties the queue but leaves it non-null, so the next clearNextPackage call takes the
     * finishing path instead of opening another package.
     */
    public void onEventMainThread(final PendingEvent event) {
        if (pendingPackages != null) {
            if (!pendingPackages.isEmpty()) {
                pendingPackages.clear();
            }
        }
    }

    public void onEventMainThread(final BringToTopEvent event) {
        bringToTop();
    }

    public final void bringToTop() {
        if (AutoAccessSrvc.logEnabled) {
            ErrorLog.log(this, "acs: bring clear cache wnd to top");
        }
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of this screen is brought forward
        // and receives onNewIntent, and activities above it are closed.
        final Intent intent = new Intent(this, getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public final void restoreContent(final SizeStore savedStats, final Bundle savedState) {
        // Works on a copy, so removing entries below does not change the caller's store.
        packageStats = new SizeStore(null);
        packageStats.putAll(savedStats);
        final PackageSizeCache cache = MainApplication.getInstance().sizeCache;
        final PackageManager pm = getPackageManager();
        final boolean rootMode = AppPrefs.isRootAppMover();
        final StringSet deleted = new StringSet(0);
        // SizeLoadCallback visits each entry with the size cache and PackageManager and collects
        // names into deleted. They are removed only after forEach returns, so the store is not
        // changed while it is being iterated.
        packageStats.forEach(new SizeLoadCallback(this, cache, pm, rootMode, deleted));
        if (!deleted.isEmpty()) {
            packageStats.removeKeys(deleted);
            deleted.clear();
        }

        // The list is sorted before the adapter receives it and before any queue is built, so the
        // display order and the queue order match.
        Collections.sort(appEntries, new AppComparator(this, (byte) 1));
        UsageRecord stats;
        // In this branch, selection and progress come from the batch tasker's store (BatchTaskStore),
        // not the bundle. A nonzero finish time counts as processed, zero as pending. A package with no stats is selected but neither
        // queued nor processed.
        if (AutoAccessSrvc.isBgBatchTasking(this) && 2 == BatchTaskStore.getInstance().getPreferences().getInt(0, "_a_")) {
            pendingPackages = new ArrayList<>();
            for (final String pkgName : BatchTaskStore.getInstance().getKeys(false)) {
                selectedPackages.add(pkgName);
                stats = BatchTaskStore.getInstance().getEntry(pkgName);
                if (stats != null) {
                    // The entry's count field is stored as this package's size value.
                    sizeRecords.put(stats.count, pkgName);
                    if (stats.finishTime != 0) {
                        processedPackages.add(pkgName);
                    } else {
                        pendingPackages.add(pkgName);
                    }
                }
            }
            // Posts DelayedTask kind 1 to run one second later.
            PostDelayed(new DelayedTask(this, (byte) 1), 1000L);
        } else {
            ArrayList<String> selected = null;
            if (savedState != null) {
                selected = savedState.getStringArrayList(STATE_SELECTED_KEY);
            }
            selectedPackages.clear();
            // With no saved selection, select from packageStats, then drop what ClearCacheIgnoreList
            // returns. Request 7 does the same after the ignored-apps window.
            if (null == selected) {
                packageStats.forEach(new PackageAction(this, (byte) 0));
                final Collection<String> additionals = ClearCacheIgnoreList.getIgnoredApps();
                if (additionals != null) {
                    selectedPackages.removeAll(additionals);
                }
            } else {
                // A restored selection is used as saved; the ignore list is not applied to it
                // again.
                selectedPackages.addAll(selected);
            }

            ArrayList<String> processed = null;
            if (savedState != null) {
                processed = savedState.getStringArrayList(STATE_PROCESSED_KEY);
            }
            processedPackages.clear();
            if (processed != null) {
                processedPackages.addAll(processed);
            }

            // The queue and the clearing flag come only from the Bundle. Without one they keep
            // their earlier values.
            if (savedState != null) {
                pendingPackages = savedState.getStringArrayList(STATE_PENDING_KEY);
                clearing = savedState.getBoolean(STATE_CLEARING_KEY, false);
            }

            sizeRecords.clear();
            if (savedState != null) {
                final String[] names = savedState.getStringArray(STATE_SIZE_NAMES_KEY);
                final long[] values = savedState.getLongArray(STATE_SIZE_VALUES_KEY);
                if (names != null && values != null) {
                    // The names array sets the loop length; each name is paired with the value at
                    // the same index.
                    for (int index = 0, count = names.length; index < count; index++) {
                        sizeRecords.put(values[index], names[index]);
                    }
                }
            }
        }
        // A new adapter is created on every restore. With an empty list the RecyclerView becomes
        // INVISIBLE, keeping its space, and the empty text is shown instead.
        appAdapter = new AppAdapter(this, this);
        appAdapter.setItems(appEntries);
        recyclerView.setAdapter(appAdapter);
        if (appEntries.isEmpty()) {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
        updateActionBar();
        // Makes the next onResumeFragments request fresh sizes for the restored content.
        reloadPending = true;
    }

    /**
     * The clear button is enabled only when something is selected and no queue is waiting. The
     * title sums packageStats sizes over the selection: {a: 1000, b: 500} gives a total of 1500
     * and a count of 2, formatted as "<size> (2)". The title step is skipped when there is no
     * action bar.
     */
    public final void updateActionBar() {
        boolean clearVisible = false;
        if (!selectedPackages.isEmpty() && (pendingPackages == null || pendingPackages.isEmpty())) {
            clearVisible = true;
        }
        clearButton.setEnabled(clearVisible);

        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (null == actionBar) {
            return;
        }
        int count = 0;
        long totalSize = 0;
        for (final String pkgName : selectedPackages) {
            ++count;
            totalSize += packageStats.sizeOf(pkgName);
        }

        actionBar.setTitle(String.format(Strings.getLocale(),
                "%s (%d)", FormatUtils.formatSize(2, totalSize, false), count));
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (AutoAccessSrvc.logEnabled) {
            ErrorLog.log(this, "acs: clear cache wnd onResumeFragments()");
        }

        final int count = GetResumeFragmentsCalledCount();
        // Only on the first resume of this instance, and only when ads are ready, DelayedTask kind
        // 0 is posted after 250 ms.
        if (count == 1) {
            if (AdManager.isReady()) {
                PostDelayed(new DelayedTask(this, (byte) 0), 250);
            }
        }

        // Hides the persistent toast on every resume, including a return from an app info screen.
        PersistentToastSrvc.hide(this);

        if (reloadPending) {
            reloadPending = false;
            launchClearProcess();
        }

        final View lo = requireView(R.id.fl_warn);
        // The warning panel is shown only when accessibility is supported and both archival and
        // advanced protection are enabled. Otherwise it is hidden and the method returns.
        if (!supportsAcs || !ArchivalSupport.isArchivalEnabled() ||
                !PlatformUtils.isAdvancedProtectionEnabled(this)) {
            lo.setVisibility(View.GONE);
            return;
        }

        lo.setVisibility(View.VISIBLE);
        final TextView helpBtn = (TextView) requireView(R.id.tv_help);
        // The text starts empty, so this block runs once per view: the message is formatted once
        // and the OK listener is attached once.
        if (helpBtn.length() == 0) {
            final String powerOff = getString(2131886160);
            final String warn = getString(R.string.cannot_clear_cache_up28_fmt, powerOff);
            helpBtn.setText(warn);

            final View ok = requireView(R.id.bt_ok);
            ok.setOnClickListener(new ActionClickListener(this, (byte) 3));
        }
    }

    /**
     * Chooses how sizes are requested. Before API 28, ClearCallback collects a set, and nothing is
     * requested when that set is empty. From API 28 with useFastPath, all sizes are requested.
     * Otherwise ActionDispatcher kind 9 collects the set. The set paths mark those packages
     * through calcDirtyPackages and then request them, always through loaderCallbacks.
     */
    public final void launchClearProcess() {
        final boolean p18 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        final PackageSizeCache cache = MainApplication.getInstance().sizeCache;
        if (!p18) {
            final Set<String> paths = new PackageSetBuilder(null).build();
            packageStats.forEach(new ClearCallback(this, paths));
            if (((PackageSet) paths).entries.isEmpty()) {
                return;
            }
            AppSizeTask.calcDirtyPackages(this, paths);
            cache.requestSizes(this, getSupportLoaderManager(), true, paths, loaderCallbacks);
        } else if (useFastPath) {
            AppSizeTask.startCalcAll(this);
            cache.requestAllSizes(this, getSupportLoaderManager(), true, loaderCallbacks);
        } else {
            final Set<String> paths = new PackageSetBuilder(null).build();
            packageStats.forEach(new ActionDispatcher(paths, (byte) 9));
            AppSizeTask.calcDirtyPackages(this, paths);
            cache.requestSizes(this, getSupportLoaderManager(), true, paths, loaderCallbacks);
        }
    }

    public final void refreshAdapter() {
        // Starts the adapter only when it exists, ads are ready and it is not already busy, so
        // repeated calls do not stack.
        if (null != appAdapter && AdManager.isReady() && !appAdapter.busy) {
            appAdapter.startFor(this);
        }
    }

    @Override
    public void onActivityResultFragments(final int requestCode, final int resultCode, final Intent data) {
        if (AutoAccessSrvc.logEnabled) {
            ErrorLog.log(this, "acs: clear cache wnd onActivityResultFragments(), request code=" + requestCode);
        }

        // Request codes 4 and 5 come from runClearFlow's permission checks, 8 from the open
        // dialog, 6 from onItemClick, 7 from the ignored-apps window and 9 from batch settings.
        // Codes 4, 5 and 8 re-enter requestClear only on RESULT_OK.
        switch (requestCode) {
            case 4:
            case 5:
                if (resultCode == RESULT_OK) {
                    requestClear();
                }
                break;
            case 10000:
                ErrorLog.log(this, "return from app info setting - " + clearing);
                // Advances only when no accessibility step is in flight and a queue exists. During
                // a batch that has not finished, the queue is emptied when cleanup is pending or
                // stop-on-error is set, so the following step ends the run.
                if (!clearing) {
                    if (pendingPackages != null) {
                        final boolean batchTaskRunning = isBatchTaskActive();
                        if (batchTaskRunning && !AutoAccessSrvc.isRunFinished(this)) {
                            final boolean cleanup = AutoAccessSrvc.isCleanupPending(this);
                            if (cleanup || PrefsWnd.isStopWhenErrorClearCache()) {
                                pendingPackages.clear();
                            }
                        }
                        // With an active batch and a handler, the next step is left to messageBar
                        // instead of being called directly here.
                        if (batchTaskRunning && messageBar != null) {
                            messageBar.scheduleClearCache(false);
                            return;
                        }
                        clearNextPackage();
                    }
                }
                break;
            case 9:
                invalidateOptionsMenu();
                break;
            case 8:
                if (resultCode == RESULT_OK) {
                    requestClear();
                }
                break;
            case 6:
                // handled without further action
                break;
            case 7:
                final Collection<String> removedApps = ClearCacheIgnoreList.getIgnoredApps();
                if (removedApps != null) {
                    selectedPackages.removeAll(removedApps);
                    updateActionBar();
                }
                // The items are replaced and rebound so the check marks match the new selection.
                // With no items, nothing is notified.
                appAdapter.onItemsReplaced();
                int count = appAdapter.items.size();
                if (count > 0) {
                    appAdapter.notifyItemsChanged(count);
                }
                break;
            default:
                super.onActivityResultFragments(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {
        // The batch settings and stop-on-error items appear only while isBatchTaskActive is true.
        // The icon and the check mark reflect the current preferences each time the menu is
        // prepared.
        final MenuItem batchTaskItem = menu.findItem(R.id.menu_batch_task_setting);
        if (batchTaskItem != null) {
            final boolean isTaskRunning = isBatchTaskActive();
            batchTaskItem.setVisible(isTaskRunning);
            batchTaskItem.setIcon(ThemeAttrUtils.getThemeDrawable(ThemeAttrUtils.getActionBarContext(this),
                    BatchTaskPrefsWnd.isDoneNotyEnabled() ? R.attr.sc_ic_notifications
                            : R.attr.sc_ic_notifications_off));
        }
        final MenuItem acsStopItem = menu.findItem(R.id.menu_acs_stop_when_error);
        if (acsStopItem != null) {
            final boolean acsMode = isBatchTaskActive();
            acsStopItem.setVisible(acsMode);
            if (acsMode) {
                final boolean stop = PrefsWnd.isStopWhenErrorClearCache();
                acsStopItem.setChecked(stop);
            }
        }
        final MenuItem dev = menu.findItem(R.id.menu_advanced_protection);
        if (dev != null) {
            dev.setVisible(ArchivalSupport.isArchivalEnabled());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuUtil.prepare(menu);
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.clear_cache_wnd, menu);

        final MenuItem additionItem = menu.findItem(R.id.menu_add_to_ignored);
        if (additionItem != null) {
            // The add-to-ignored item from the shared menu resource is always hidden on this
            // screen.
            additionItem.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.menu_select_all) {
            // Select all rebuilds the selection from packageStats with PackageAction kind 1 and
            // then drops packages whose size is not positive, so empty caches are never selected.
            selectedPackages.clear();
            packageStats.forEach(new PackageAction(this, (byte) 1));
            removeZeroSize();
            updateActionBar();
            appAdapter.onItemsReplaced();
            final int count = appAdapter.items.size();
            if (count > 0) {
                appAdapter.notifyItemsChanged(count);
            }
            return true;
        } else if (id == R.id.menu_deselect_all) {
            selectedPackages.clear();
            updateActionBar();
            appAdapter.onItemsReplaced();
            final int count = appAdapter.items.size();
            if (count > 0) {
                appAdapter.notifyItemsChanged(count);
            }
            return true;
        } else if (id == R.id.menu_about) {
            AboutPolicy.startAboutActivity(this, 12, 4);
            return true;
        } else if (id == R.id.menu_batch_task_setting) {
            startActivityForResult(new Intent(this, BatchTaskPrefsWnd.class), 9);
            return true;
        } else if (id == R.id.menu_show_ignored) {
            IgnoredClearCacheAppsWnd.launchForResult(this, 7);
            return true;
        } else if (id == R.id.menu_batch_clear_cache) {
            launchClearProcess();
            return true;
        } else if (id == R.id.menu_acs_stop_when_error) {
            final boolean stopWhenErr = PrefsWnd.isStopWhenErrorClearCache();
            // Writes the negation of the stored value. onPrepareOptionsMenu reads it again to set
            // the check mark.
            PrefsStore.put(!stopWhenErr, "stop_when_error_clear_cache");
            return true;
        } else if (id == R.id.menu_advanced_protection) {
            showProtectionDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showProtectionDialog() {
        // The message wording depends on whether advanced protection is on now. The dialog tag is
        // matched in onDialogNeutral, which opens help, and in onDialogConfirmed, which opens the
        // protection settings.
        final String def = getString(PlatformUtils.isAdvancedProtectionEnabled(this)
                ? R.string.txt_adp_disable_up50 : 2131886226);
        final String dlgMsg = getString(R.string.mng_dev_protection_dlg_msg2c, def);
        DialogBuilder.show(this, "mng_dev_protection_dlg",
                getString(R.string.mng_dev_protection_dlg_title2c),
                dlgMsg, getString(R.string.mng_dev_protection_dlg_ok),
                getString(2131886219),
                getString(R.string.mng_help),
                new com.lorsaza.gphone.app2sd.base.MyQuestionDlgFrg());
    }

    @Override
    public final void onDialogNeutral(final String tag) {
        if ("mng_dev_protection_dlg".equals(tag)) {
            AboutPolicy.startAboutActivity(this, 13, 4);
        }
    }

    @Override
    public final void onDialogConfirmed(final String tag) {
        if ("mng_dev_protection_dlg".equals(tag)) {
            PlatformUtils.openAdvancedProtectionSettings(this);
        }
    }

    @Override
    public final void onDialogCancel(final String tag) {
        // Cancelling the "fwf" prompt (AutoAccessDialogFragment's tag) drops the queue, which ends
        // the run. Confirming it in onDialogAccepted continues with the next package.
        if ("fwf".equals(tag)) {
            pendingPackages = null;
        }
    }

    @Override
    public final void onDialogDismissed(final String tag) {
    }

    @Override
    public final void onDialogAccepted(final String tag) {
        if ("fwf".equals(tag)) {
            clearNextPackage();
        }
    }

    /**
     * Empty hook run for each package taken off the queue, before its step starts; subclasses may
     * override it.
     */
    public void onPackageStart(final String pkgName) {
    }

    public void afterClear() {
        // Android 10 and the size-history setting, as the older copy (BatchClearActivity.recordUsage).
        if (AppWidgetUtils.isAndroid10OrLater()) {
            if (AppWidgetUtils.isAndroid10OrLater() && AppPrefs.isSizeHistEnabled()) {
                CoroutineLauncher.launch(AppScope.GLOBAL, null, 0,
                        new BackgroundTask(getApplicationContext(), null), 3);
            }
        }
        // Runs DoTask kind 4 through ColorFactory only once the app has been used at least 10
        // times.
        if (AppPrefs.getAppUseCount() >= 10) {
            ColorFactory.create(this, new DoTask(this, null, (byte) 4));
        }
    }

    public final void removeZeroSize() {
        // The iterator's remove is used so the set can shrink during the loop without a
        // ConcurrentModificationException.
        for (Iterator<String> iter = selectedPackages.iterator(); iter.hasNext(); ) {
            final String pkgName = iter.next();
            if (packageStats.sizeOf(pkgName) <= 0) {
                iter.remove();
            }
        }
    }

    /**
     * Ends a background batch run and does nothing unless background batch tasking is on. It
     * collects the labels of finished entries, ends the run the same way clearNextPackage's
     * finishing branch does, and brings this screen to the top.
     */
    public final void refreshSizes() {
        if (!AutoAccessSrvc.isBgBatchTasking(this)) {
            return;
        }

        final PreferenceWriter editor = new PreferenceWriter(BatchTaskStore.getInstance().getPreferences());
        // Store 1 under "_a_". restoreContent rebuilds from the store only when this value is 2, so
        // later restores use the saved state instead.
        editor.putInt(1, "_a_");
        editor.flush();

        pendingSizes.clear();
        // Stays true when no finished entry has a non-empty label, and then hasSizeInfo is left
        // unchanged. For example, a finished entry labelled "1 MB" together with an unfinished one
        // puts one pair in pendingSizes and sets hasSizeInfo.
        boolean allTinny = true;
        for (final String packageName : BatchTaskStore.getInstance().getKeys(false)) {
            final UsageRecord entry = BatchTaskStore.getInstance().getEntry(packageName);
            if (null != entry && entry.finishTime != 0) {
                pendingSizes.put(packageName, entry.label);
                if (entry.label.length() > 0) {
                    allTinny = false;
                }
            }
        }
        if (!allTinny) {
            hasSizeInfo = true;
        }

        pendingPackages = null;
        clearing = false;
        final boolean cleanup = AutoAccessSrvc.isRunFinished(this);
        // The failure dialog appears only when the run did not finish. Without a stored error a
        // generic message is shown; otherwise the stored error text is shown.
        if (!cleanup && messageBar != null) {
            final String error = AutoAccessSrvc.getError(this);
            if (error == null) {
                messageBar.scheduleDialog(getString(R.string.clear_failed_acs), false);
            } else {
                messageBar.scheduleDialog(error, true);
            }
        }
        // Only packages this window recorded as processed leave the selection.
        for (final String packageName : processedPackages) {
            selectedPackages.remove(packageName);
        }

        if (!pendingSizes.isEmpty()) {
            // Removes the old sticky event before posting a new one, so late subscribers see only
            // the latest sizes.
            AppEvents.BUS.removeStickyEvent(AboutPolicy.class);
            AppEvents.BUS.postSticky(new PendingSizesEvent(pendingSizes));
        }

        afterClear();

        updateActionBar();

        appAdapter.onItemsReplaced();
        final int count = appAdapter.items.size();
        if (count > 0) {
            appAdapter.notifyItemsChanged(count);
        }

        if (isBatchTaskActive() && BatchTaskPrefsWnd.isDoneNotyEnabled()) {
            AppUiUtils.showBatchDoneNotification(this);
        }

        bringToTop();
    }

    @Override
    public final void onBatchAborted() {
        // With the queue set to null, later results, dialog confirmations and clearNextPackage
        // calls find nothing to advance.
        pendingPackages = null;
    }

    public void runClearFlow() {
        if (supportsAcs) {
            final int mode = BatchTaskPrefs.getClearCacheMode();
            // Mode 2 means the saved mode is used. For example, a stored mode of 2 and a saved
            // mode of 0 give an effective mode of 0, which takes the accessibility branch.
            if ((mode == 2 ? BatchTaskPrefsWnd.getSavedClearCacheMode() : mode) == 0) {
                // This branch stops here unless permission 4 is already granted. If the open
                // dialog is shown instead, its RESULT_OK for request 8 re-enters requestClear.
                if (!RuntimePermissionsWnd.isGranted(this, 4)) {
                    return;
                }
                if (OpenDlgWnd.showOpenDialog(this, 8)) {
                    return;
                }
                buildPending();
                // The queue is built, but the run is not started when the controller reports
                // finished (the window is going away).
                if (null != batchTask && batchTask.isFinished()) {
                    return;
                }
            } else {
                // When the permission request is shown and returns false, the result for request 5
                // comes back through requestClear.
                if (!RuntimePermissionsWnd.request(this, 5)) {
                    return;
                }
                buildPending();
            }
        } else {
            buildPending();
        }
        refreshAll();
    }

    public final void refreshAll() {
        rebuildSizeRecords();
        // During an active batch, unless the "UseAutoAccessAndPipMsgDlgFrg" flag is on, the run
        // starts only when AutoAccessDialogFragment.show returns false. Otherwise it waits for
        // onDialogAccepted with the "fwf" tag.
        final boolean proceed = isBatchTaskActive() && !DialogState.isFlagOn("UseAutoAccessAndPipMsgDlgFrg")
                ? !AutoAccessDialogFragment.show(this) : true;
        if (proceed) {
            clearNextPackage();
        }
    }

    /**
     * Stores each selected package's size at the start of the run. These are the records
     * onSaveInstanceState writes.
     */
    public final void rebuildSizeRecords() {
        sizeRecords.clear();
        for (final String packageName : selectedPackages) {
            sizeRecords.put(packageStats.sizeOf(packageName), packageName);
        }
        emptyContainer.setVisibility(View.GONE);
    }

    public final void clearNextPackage() {
        final boolean useAccessibility = isBatchTaskActive();
        // The step-by-step branch runs unless background batch tasking and accessibility are both
        // active. In that case only the clearing flag is set, and the run is reported through the
        // background batch path.
        if (!AutoAccessSrvc.isBgBatchTasking(this) || !useAccessibility) {
            if (pendingPackages != null) {
                if (AutoAccessSrvc.logEnabled) {
                    ErrorLog.log(this, "acs: cont to clear cache, wnd state=" + GetCurrentLifecycleState());
                }
                if (!pendingPackages.isEmpty()) {
                    // The head is moved to processedPackages before its step starts, so a
                    // recreated window does not queue it again.
                    final String pkgName = pendingPackages.remove(0);
                    processedPackages.add(pkgName);
                    onPackageStart(pkgName);
                    if (useAccessibility) {
                        clearing = true;
                        PersistentWaitToastSrvc.showToast(this);
                        AppItem item = null;
                        for (final AppItem node : appEntries) {
                            if (pkgName.equals(node.packageName)) {
                                item = node;
                                break;
                            }
                        }
                        // Progress is the selection size minus what remains after the pop. For
                        // example, a selection of 5 with 3 still queued shows 2 of 5.
                        final int processed = selectedPackages.size() - pendingPackages.size();
                        PersistentWaitToastSrvc.showToast(this, processed, selectedPackages.size(),
                                getString(R.string.clear_cache), item == null ? pkgName : item.label);
                        AutoAccessSrvc.setTargetPackage(this, pkgName);
                        AutoAccessSrvc.startCommand(this, 2, false);
                        final long delayMillis;
                        if (AutoAccessSrvc.isFastMode(this)) {
                            // In fast mode the first package waits 1000 ms and each later one
                            // waits 10 ms; otherwise every package waits 700 ms.
                            delayMillis = processedPackages.size() == 1 ? 1000 : 10;
                        } else {
                            delayMillis = 700;
                        }
                        // Any earlier message 100 is dropped, so only one delayed open is ever
                        // pending. The message carries 8 as arg1 and the package name as obj.
                        messageBar.removeMessages(100);
                        if (AutoAccessSrvc.logEnabled) {
                            ErrorLog.log(MainApplication.getInstance(), "acs: delay " + delayMillis + "ms to open app details wnd for " + pkgName);
                        }
                        messageBar.sendMessageDelayed(messageBar.obtainMessage(100,
                                8, 0, pkgName), delayMillis);
                    } else {
                        // The flag is true only for the first package of the run.
                        final boolean isLastItem = processedPackages.size() == 1;
                        boolean success = AppListBinder.openAppInfo(this, pkgName, isLastItem,
                                8, null);
                        ErrorLog.log(this, "open App Info window for " + pkgName + ", success=" + success);
                    }
                    updateActionBar();
                    return;
                }

                // An empty queue ends the run. In accessibility mode the service gets command 1,
                // the target package is cleared and the toast is hidden. The run's finished state
                // is read before command 1 is sent and decides whether a failure dialog is
                // scheduled.
                pendingPackages = null;
                if (useAccessibility) {
                    clearing = false;
                    final int processed = selectedPackages.size();
                    PersistentWaitToastSrvc.showToast(this, processed + 1, processed, null, null);
                    final boolean cleanup = AutoAccessSrvc.isRunFinished(this);
                    AutoAccessSrvc.startCommand(this, 1, false);
                    AutoAccessSrvc.setTargetPackage(this, null);
                    PersistentWaitToastSrvc.hideToast(this);
                    if (!cleanup && messageBar != null) {
                        final String error = AutoAccessSrvc.getError(this);
                        if (error == null) {
                            messageBar.scheduleDialog(getString(R.string.clear_failed_acs), false);
                        } else {
                            messageBar.scheduleDialog(error, true);
                        }
                    }
                }
                // Cleared packages leave the selection, and the sticky sizes event is posted only
                // for accessibility runs that gathered sizes.
                selectedPackages.removeAll(processedPackages);
                if (useAccessibility && !pendingSizes.isEmpty()) {
                    AppEvents.BUS.removeStickyEvent(AboutPolicy.class);
                    AppEvents.BUS.postSticky(new PendingSizesEvent(pendingSizes));
                }
                afterClear();
                updateActionBar();
                appAdapter.onItemsReplaced();
                final int adapterItemCount = appAdapter.items.size();
                if (adapterItemCount > 0) {
                    appAdapter.notifyItemsChanged(adapterItemCount);
                }

                if (isBatchTaskActive() && BatchTaskPrefsWnd.isDoneNotyEnabled()) {
                    AppUiUtils.showBatchDoneNotification(this);
                }
            }
        } else if (null != pendingPackages) {
            if (AutoAccessSrvc.logEnabled) {
                ErrorLog.log(this, "acs: start to clear cache, wnd state=" + GetCurrentLifecycleState());
            }
            clearing = true;
            // ClearRunnable kind 1 (the older copy's DisabledTask 1, also missing) is nowhere in the tree: nothing is posted.
//            Handlers.main.post(new ClearRunnable(this, (byte) 1));
        }
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (AutoAccessSrvc.logEnabled) {
            ErrorLog.log(this, "acs: clear cache wnd onNewIntent()");
        }
    }

    public final void updateBatchTexts() {
        final String[] text = BatchTaskPrefsWnd.getModeLabels(this);
        batchTaskTitle.setText(text[0]);
        batchTaskSummary.setText(text[1]);
        // getModeLabels returns the title and summary in that order; an empty summary hides its
        // view.
        batchTaskSummary.setVisibility(TextUtils.isEmpty(text[1]) ? View.GONE : View.VISIBLE);
    }

    public final void requestClear() {
        // Does nothing when the selection is empty, so no permission or dialog flow starts without
        // targets.
        if (!selectedPackages.isEmpty()) {
            startPending = true;
            runClearFlow();
        }
    }

    @Override
    public final int showGuide(final DeferredShowFragment parent, final int mode, final boolean confirmAction) {
        // Returns 1 for any nonzero mode. In mode 0 it returns 3 when the "super_fast_mode" tip is
        // shown on the switch, and 2 when the row is disabled or the tip is not shown.
        if (mode == 0) {
            if (batchTaskRow.isEnabled() && TutorialHelper.showTip(this, confirmAction,
                    "super_fast_mode",
                    autoAccessSwitch, getString(R.string.mng_auto_access_msg),
                    "", true, 19,
                    parent)) {
                return 3;
            }
            return 2;
        }
        return 1;
    }

    @Override
    public final void onItemClick(final SectionViewHolder vh, final View lastClickView, final int position) {
        // Ignores positions outside appEntries. Opening a single app's info screen needs
        // permission request 6 to succeed first, and the clicked view is passed along.
        if (position >= 0 && position < appEntries.size()) {
            final AppItem item = appEntries.get(position);
            if (null == item || !RuntimePermissionsWnd.request(this, 6)) {
                return;
            }
            AppListBinder.openAppInfo(this, item.packageName,
                    true, 8, lastClickView);
        }
    }

    /**
     * Decides between the accessibility step and the app info screen in clearNextPackage, and
     * controls menu visibility.
     */
    public final boolean isBatchTaskActive() {
        if (supportsAcs) {
            final int mode = BatchTaskPrefs.getClearCacheMode();
            // Outside effective mode 0, or without a runner, this is always false, whatever
            // batchTask.resumed holds.
            if ((mode == 2 ? BatchTaskPrefsWnd.getSavedClearCacheMode() : mode) == 0 && null != batchTask) {
                return batchTask.resumed;
            }
        }
        return false;
    }

    @Override
    public final void onCacheModeDefault() {
        // 2 means use the saved mode, which onCacheModeConfirm writes.
        PrefsStore.put(2, "batch_task_clear_cache_mode");
        updateBatchTexts();
        invalidateOptionsMenu();
        refreshAll();
    }

    /**
     * Stores the chosen mode and refreshes texts and the menu. A visible row is grayed for any
     * type except 1, and the deferred controller is reloaded.
     */
    @Override
    public final void onClearCacheModeChanged(final int type) {
        PrefsStore.put(type, "batch_task_clear_cache_mode");
        updateBatchTexts();
        invalidateOptionsMenu();
        if (batchTaskRow.getVisibility() == View.VISIBLE) {
            batchTaskRow.setGrayed(type != 1);
            batchController.load(false);
        }
        // Any type but 1 marks the controller resumed, which isBatchTaskActive reports in effective
        // mode 0.
        if (batchTask != null && type != 1) {
            batchTask.resumed = true;
        }
    }

    @Override
    public final void onCacheModeConfirm(final int type, final boolean check) {
        // With check set, the type also becomes the current mode. It is always stored under the
        // "_dafe" key. Type 0 with archival and advanced protection on shows the protection dialog
        // instead of starting a run.
        if (check) {
            PrefsStore.put(type, "batch_task_clear_cache_mode");
            updateBatchTexts();
            invalidateOptionsMenu();
        }
        PrefsStore.put(type, "batch_task_clear_cache_mode_dafe");
        invalidateOptionsMenu();
        if (supportsAcs && type == 0 &&
                ArchivalSupport.isArchivalEnabled() && PlatformUtils.isAdvancedProtectionEnabled(this)) {
            showProtectionDialog();
        } else {
            requestClear();
        }
    }

    @Override
    public final void onRefreshRequested() {
        refreshAll();
    }

    @Override
    public final void onBatchPaused() {
    }

    @Override
    public final void onAccessRevoked() {
        // Access revoked un-grays the row, while onAccessGranted and onAccessRestored gray it.
        // Each change happens only while the row is visible.
        if (batchTaskRow.getVisibility() == View.VISIBLE) {
            batchTaskRow.setGrayed(false);
        }
    }

    @Override
    public final void onAccessGranted() {
        if (batchTaskRow.getVisibility() == View.VISIBLE) {
            batchTaskRow.setGrayed(true);
            batchController.load(false);
        }
    }

    @Override
    public final void onBatchCancelled() {
    }

    @Override
    public final void onAppStateChanged(final int option, final String from) {
        // Acts only when turboHelper was attached in onCreate and the change comes from
        // "turbo_clear_cache" with an option of 1 or more. It then turns on both the switch and
        // the stored fast mode.
        if (turboHelper != null) {
            if ("turbo_clear_cache".equals(from)) {
                if (option >= 1) {
                    autoAccessSwitch.setChecked(true);
                    AutoAccessSrvc.setFastMode(this, true);
                }
            }
        }
    }

    @Override
    public final void onBatchFinished() {
    }

    @Override
    public final void onBatchPrepared() {
    }

    @Override
    public final void onAccessRestored() {
        if (batchTaskRow.getVisibility() == View.VISIBLE) {
            batchTaskRow.setGrayed(true);
        }
    }

    @Override
    public final void logAdEvent(final String event) {
        // Ad events are forwarded to the base class only while ads are not ready.
        if (!AdManager.isReady()) {
            super.logAdEvent(event);
        }
    }

}
