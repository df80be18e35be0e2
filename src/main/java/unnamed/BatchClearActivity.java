/*
 * Lists installed apps with their cache sizes, lets the user pick some, and clears their caches
 * one package at a time. beginBatch resolves the clear mode and checks permissions, prepareQueue
 * copies the selected packages into pendingPackages in list order, and each call to processNextApp
 * takes one package off the queue. For each package it either drives AutoAccessSrvc through a
 * delayed handler message or opens the app details screen. The queue moves on when processNextApp
 * is called again, for example from onActivityResultFragments or onDialogConfirmed, and the last
 * call finalises the batch. When PersistentWaitToastSrvc.canUseContextExec is true, the queue runs
 * in the background instead and runBatchTask collects its results from CacheHolder. The selection,
 * queue, completed set and saved sizes are shared by these callbacks and are kept across
 * recreation by onSaveInstanceState and loadApps.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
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
import com.lorsaza.gphone.app2sd.wnd.BatchTaskPrefWnd;
import com.lorsaza.gphone.app2sd.wnd.IgnoredClearCacheAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.OpenDlgWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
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

public abstract class BatchClearActivity extends BaseAdWindow
        implements OnItemClickListener, ClearModeListener, DialogListener,
        AccessPromptListener, Reader,
        DismissListener {
    // keys of the saved instance state
    public static final String KEY_SELECTED = BatchClearActivity.class.getName() + ".mbbccw.spn";
    public static final String KEY_PENDING = BatchClearActivity.class.getName() + ".mbbccw.tbh";
    public static final String KEY_COMPLETED = BatchClearActivity.class.getName() + ".mbbccw.hpn";
    public static final String KEY_WAITING = BatchClearActivity.class.getName() + ".mbbccw.eaar";
    /**
     * The names and values keys hold parallel arrays of equal length. Index i of one matches index
     * i of the other; onSaveInstanceState writes them and loadApps reads them back into
     * savedSizes.
     */
    public static final String KEY_SIZE_NAMES = BatchClearActivity.class.getName() + ".mbbccw.pnbc";
    public static final String KEY_SIZE_VALUES = BatchClearActivity.class.getName() + ".mbbccw.csbc";
    /**
     * Replaced in loadApps by a copy of the controller passed in. updateSelectionSummary sums its
     * sizes over the selection, and removeEmptySelections drops packages whose size here is zero
     * or less.
     */
    public StatusController sizeCache;
    public SelectableListAdapter adapter;
    public RecyclerView recyclerView;
    public View clearButton;
    public MessageHandler2 handler;
    public MultiActionReceiver actionReceiver;
    public final Set<String> selectedPackages = new SelectionSet(null).build();
    public MultiTypeHolder loaderCallbacks;
    /**
     * Set at the end of loadApps and consumed once in onResumeFragments, so size loading starts a
     * single time per load.
     */
    public boolean pendingRefresh;
    public DeferredFragment toolbarHelper;
    public TextView emptyView;
    public TextView hintView;
    public blGrayableLinearLayout batchTaskLayout;
    public CompoundButton autoAccessSwitch;
    public AccessibilityRequestFragment batchTasker;
    /**
     * Packages already taken off the queue in the current batch. When the batch ends, they are
     * removed from selectedPackages.
     */
    public final Set<String> completedPackages = new SelectionSet(null).build();
    /**
     * True while an automated step is in flight. onActivityResultFragments only advances the queue
     * when this is false, and the flag survives recreation under KEY_WAITING.
     */
    public boolean waitingForResult;
    /**
     * Remaining queue in list order. Null means no batch is running. An empty list means the next
     * processNextApp call finalises the batch.
     */
    public ArrayList<String> pendingPackages;
    /**
     * Package name to label, filled from background usage records and persisted with
     * ViewUtils.persistMap when non-empty.
     */
    public final Map<String, String> resultCache = new AppCacheListener(null).getResults();
    public boolean dirty;
    /**
     * Computed once, when the activity object is built. It is false when the root cache cleaner
     * preference is on, and onCreate then skips the handler, batchTasker and receiver, so those
     * stay null.
     */
    public final boolean batchTaskEnabled = !PrefWnd.isRootCacheCleanerEnabled(MiscUtils.getAppContext());
    public boolean clearRequested;
    /**
     * Sizes captured at batch start by refreshSizes, or taken from CacheHolder usage counts when a
     * background batch is restored.
     */
    public final StatusController savedSizes = new StatusController(null);
    public final ArrayList<AppEntry> appList = new ArrayList<>();
    public TextView titleView;
    public TextView subtitleView;
    public TurboClearCacheTask turboHelper;
    /**
     * Chooses, on API 28 and later, between recomputing all sizes and refreshing a collected set
     * of packages in startClearing.
     */
    public boolean preferMediaStore = true;

    /**
     * Advances the batch by one package, hands the whole queue to the background executor, or
     * finalises the batch when the queue is empty. A null queue makes every path a no-op.
     */
    public final void processNextApp() {
        final boolean batchTaskEnabled = isBatchTaskEnabled();
        // In background mode nothing is popped here; DisabledTask receives this activity and runs
        // the queue. runBatchTask later collects its results.
        if (PersistentWaitToastSrvc.canUseContextExec(this) && batchTaskEnabled) {
            if (pendingPackages != null) {
                waitingForResult = true;

                BackgroundExecutor.instance.execute(new DisabledTask(1, this));
            }
        } else {
            if (pendingPackages != null) {
                final boolean b2 = isBatchTaskEnabled();
                if (!pendingPackages.isEmpty()) {
                    final String packageName = pendingPackages.remove(0);
                    // The package is added before its step runs, so completedPackages.size() == 1
                    // identifies the first package of a batch.
                    completedPackages.add(packageName);
                    onPackageStarted(packageName);
                    if (b2) {
                        waitingForResult = true;
                        PersistentWaitToastSrvc.showToast(this);
                        AppEntry displayLabel = null;
                        for (final AppEntry appEntry : appList) {
                            if (packageName.equals(appEntry.packageName)) {
                                displayLabel = appEntry;
                                break;
                            }
                        }
                        // Progress counts the packages already popped. With 5 selected and 3 still
                        // pending after the pop, this reports 2 of 5, labelled with the app's
                        // display label or, if the package is not in appList, its name.
                        final int size = selectedPackages.size();
                        PersistentWaitToastSrvc.updateProgress(this, size - pendingPackages.size(), size, getString(2131886895), (displayLabel == null) ? packageName : displayLabel.displayLabel);
                        // Tells the accessibility service which package to work on and sets
                        // command 2. The delayed message 100 below carries the package and the
                        // argument 8.
                        AutoAccessSrvc.setPkgName(this, packageName);
                        AutoAccessSrvc.setCmd(2, this, false);
                        // Drops any earlier message 100 so only one timed step is pending.
                        handler.removeMessages(100);
                        long n = 0;
                        // In sfm mode the first package waits 1000 ms and later ones 10 ms.
                        // Otherwise every package waits 700 ms.
                        if (AutoAccessSrvc.isSfmEnabled(this)) {
                            if (completedPackages.size() == 1) {
                                n = 1000;
                            } else {
                                n = 10;
                            }
                        } else {
                            n = 700;
                        }
                        handler.sendMessageDelayed(handler.obtainMessage(100, 8, 0, packageName), n);
                    } else {
                        // Without automation the user clears the cache by hand on the app details
                        // screen. The boolean passed tells the helper whether this is the first
                        // package of the batch.
                        DebugLogger.debug(this, "open App Info window for " + packageName + ", success=" + AppItemHelper.openAppDetails(this, packageName, completedPackages.size() == 1, 8, null));
                    }
                    updateSelectionSummary();
                    return;
                }
                // Queue exhausted. Setting it to null re-enables the clear button in
                // updateSelectionSummary and makes later calls do nothing.
                pendingPackages = null;
                if (b2) {
                    waitingForResult = false;
                    final int size2 = selectedPackages.size();
                    // Reports a position one past the total, with no label, before the progress
                    // toast is hidden. With 5 selected, it passes 6 of 5.
                    PersistentWaitToastSrvc.updateProgress(this, size2 + 1, size2, null, null);
                    // Success is read before setCmd(1) and setPkgName(null) reset the service's
                    // command and package.
                    final boolean finishedSuccess = AutoAccessSrvc.isFinishedSuccess(this);
                    AutoAccessSrvc.setCmd(1, this, false);
                    AutoAccessSrvc.setPkgName(this, null);
                    PersistentWaitToastSrvc.hideToast(this);
                    // On failure, the service's last error is shown with flag true. If there is no
                    // error text, a generic string is shown with flag false.
                    if (!finishedSuccess && handler != null) {
                        final String lastError = AutoAccessSrvc.getLastError(this);
                        if (lastError == null) {
                            handler.scheduleAppAction(getString(2131886231), false);
                        } else {
                            handler.scheduleAppAction(lastError, true);
                        }
                    }
                }

                // After this, the selection holds only apps that were never processed.
                for (final String s : completedPackages) {
                    selectedPackages.remove(s);
                }

                if (b2 && !resultCache.isEmpty()) {
                    ViewUtils.persistMap(resultCache);
                }
                recordUsage();
                updateSelectionSummary();
                adapter.refresh();
                // The adapter is notified only when it has items. An empty list skips
                // notifyRangeChanged.
                final int size3 = adapter.items.size();
                if (size3 > 0) {
                    adapter.notifyRangeChanged(size3);
                }
                if (isBatchTaskEnabled() && getSharedPreferences(PreferenceHelper.getPrefsName(this), Context.MODE_PRIVATE).getBoolean("batch_task_done_noty", false)) {
                    UtilityHelpers.showBatchDoneNotification(this);
                }
            }
        }
    }

    /**
     * Finalises a batch that ran in the background, and returns at once when background execution
     * is unavailable. It mirrors the end of processNextApp but reads its results from CacheHolder
     * and ends by restarting the activity.
     */
    public static void runBatchTask(final BatchClearActivity activity) {
        final Map<String, String> resultCache = activity.resultCache;
        if (!PersistentWaitToastSrvc.canUseContextExec(activity)) {
            return;
        }
        // reset the state of the background batch task
        final BatchTaskPrefsEditor editor = new BatchTaskPrefsEditor(CacheHolder.instance().getPrefs());
        // State 1 under "_a_" stops loadApps from restoring this batch, since it restores only
        // while the state is 2.
        editor.putState(1, "_a_");
        editor.apply();
        resultCache.clear();
        final Iterator<String> iterator = CacheHolder.instance().getPackageNames(false).iterator();
        // Stays true only while every finished package has an empty label. One non-empty label
        // marks the activity dirty.
        boolean b = true;
        while (iterator.hasNext()) {
            final String s = iterator.next();
            final UsageRecord usage = CacheHolder.instance().usageOf(s);
            // Only packages with a nonzero finishTime count as finished and have their label
            // cached.
            if (usage != null && usage.finishTime != 0) {
                resultCache.put(s, usage.label);
                if (usage.label.length() > 0) {
                    b = false;
                }
            }
        }
        if (!b) {
            activity.dirty = true;
        }
        activity.pendingPackages = null;
        activity.waitingForResult = false;
        if (!AutoAccessSrvc.isFinishedSuccess(activity) && activity.handler != null) {
            final String lastError = AutoAccessSrvc.getLastError(activity);
            if (lastError == null) {
                activity.handler.scheduleAppAction(activity.getString(2131886231), false);
            } else {
                activity.handler.scheduleAppAction(lastError, true);
            }
        }
        final Iterator<String> iterator2 = activity.completedPackages.iterator();
        while (iterator2.hasNext()) {
            activity.selectedPackages.remove(iterator2.next());
        }
        if (!resultCache.isEmpty()) {
            ViewUtils.persistMap(resultCache);
        }
        activity.recordUsage();
        activity.updateSelectionSummary();
        activity.adapter.refresh();
        final int size = activity.adapter.items.size();
        if (size > 0) {
            activity.adapter.notifyRangeChanged(size);
        }
        if (activity.isBatchTaskEnabled() && activity.getSharedPreferences(PreferenceHelper.getPrefsName(activity), Context.MODE_PRIVATE).getBoolean("batch_task_done_noty", false)) {
            UtilityHelpers.showBatchDoneNotification(activity);
        }
        activity.restartActivity();
    }

    /**
     * Resolves the clear mode: a stored "batch_task_clear_cache_mode" of 2 falls back to
     * "batch_task_clear_cache_mode_dafe", which defaults to 0. Mode 0 needs permissions requested
     * with code 4 and no OpenDlgWnd dialog shown with code 8. Other modes need permissions
     * requested with code 5. A success on any of these codes calls startClearCache again from
     * onActivityResultFragments.
     */
    public void beginBatch() {
        if (batchTaskEnabled) {
            int int1;
            if ((int1 = PreferenceHelper.getDefaultSharedPreferences(this).getInt("batch_task_clear_cache_mode", 2)) == 2) {
                int1 = PreferenceHelper.getDefaultSharedPreferences(this).getInt("batch_task_clear_cache_mode_dafe", 0);
            }
            if (int1 == 0) {
                if (RuntimePermissionsWnd.requestRequiredPermissions(this, 4) && !OpenDlgWnd.showIfNeeded(this, 8)) {
                    this.prepareQueue();
                    // The queue is already prepared here. If batchTasker asks for accessibility,
                    // starting is left to a later continueBatch call, for example from
                    // onDismissed.
                    if (batchTasker != null && batchTasker.requestAccessibilityIfNeeded()) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                if (!RuntimePermissionsWnd.requestDefaultPermissions(this, 5)) {
                    return;
                }
                this.prepareQueue();
            }
        } else {
            this.prepareQueue();
        }
        this.continueBatch();
    }

    /**
     * Replaces savedSizes with the current size of each selected package, then hides the hint.
     */
    public final void refreshSizes() {
        savedSizes.clear();
        for (String s : selectedPackages) {
            savedSizes.put(s, sizeCache.getSize(s));
        }
        hintView.setVisibility(View.GONE);
    }

    /**
     * On Android 10 and later, with "size_hist_enable" on (default true), the size history task
     * runs on the IO dispatcher with the application context.
     */
    public void recordUsage() {
        if (AppWidgetUtils.isAndroid10OrLater()) {
            final CoroutineDispatcher2 dispatcher = CoroutineDispatcher2.ioDispatcher;
            if (AppWidgetUtils.isAndroid10OrLater()) {
                if (NotyPrefHandler.getPrefs(this).getBoolean("size_hist_enable", true)) {
                    // record the app size history in the background
                    final Context applicationContext = getApplicationContext();
                    AdSizeFactory.launch(dispatcher, null, 0, new SizeHistoryTask(applicationContext, null), 3);
                }
            }
        }
        // The coroutine is launched only once "app_use_count" reaches 10. A count of 9 returns
        // here.
        if (NotyPrefHandler.getPrefs(this).getInt("app_use_count", 0) < 10) {
            return;
        }

        LifecycleScope.launch(this, new CoroutineLambdaWrapper(this, null, 19));
    }


    /**
     * Starts this same concrete class again with the given flags. runBatchTask and RestartEvent
     * both use it.
     */
    public final void restartActivity() {
        final Intent intent = new Intent(this, getClass());
        intent.addFlags(603979776);
        startActivity(intent);
    }

    /**
     * An empty selection does nothing. Permission result handlers call this again to resume after
     * a grant.
     */
    public final void startClearCache() {
        if (selectedPackages.isEmpty()) {
            return;
        }
        clearRequested = true;
        beginBatch();
    }


    /**
     * Builds the size cache, sorts appList with AppComparator, then restores the selection from
     * one of two sources. A background batch in state 2 is rebuilt from CacheHolder. Otherwise the
     * bundle is used, or, on a fresh start, a default selection is computed.
     */
    public final void loadApps(final StatusController size, final Bundle bundle) {
        ArrayList<String> ignoredApps = null;
        sizeCache = new StatusController(null);
        sizeCache.copyFrom(size);
        final LongList packages = new LongList(0);
        AppsLoader2 as;
        as = new AppsLoader2(this, MiscUtils.getAppContext().cacheManager,
                getPackageManager(),
                PrefWnd.isRootAppMoverEnabled(this), packages);

        sizeCache.load(as);
        // Packages gathered by the loader are added to the cache, and the list is cleared after
        // use.
        if (!packages.isEmpty()) {
            sizeCache.addAllPackages(packages);
            packages.clear();
        }
        Collections.sort(appList, new AppComparator(this, 1));
        ArrayList<String> array;
        // a background batch task is still running: restore its queue
        if (PersistentWaitToastSrvc.canUseContextExec(this)
                && CacheHolder.instance().getPrefs().getState(0, "_a_") == 2) {
            pendingPackages = new ArrayList<>();
            // Every package of the background batch is selected. Only those with a usage record
            // get a size and land in completedPackages (nonzero finishTime) or pendingPackages
            // (finishTime 0).
            for (final String s : CacheHolder.instance().getPackageNames(false)) {
                selectedPackages.add(s);
                final UsageRecord usage = CacheHolder.instance().usageOf(s);
                if (usage != null) {
                    savedSizes.put(s, usage.count);
                    if (usage.finishTime != 0) {
                        completedPackages.add(s);
                    } else {
                        pendingPackages.add(s);
                    }
                }
            }

            // Posts LifecycleDispatcher one second later.
            PostDelayed(new LifecycleDispatcher(this, 2), 1000L);
        } else {
            if (bundle != null) {
                array = bundle.getStringArrayList(KEY_SELECTED);
            } else {
                array = null;
            }
            selectedPackages.clear();
            // No saved selection: the default selection comes from ListAppender2, minus the apps
            // on the clear-cache ignore list.
            if (array == null) {
                sizeCache.load(new ListAppender2(this, 0));
                Collection ignoredApps2 = ClearCacheIgnoreList.getIgnoredApps();
                if (ignoredApps2 != null) {
                    selectedPackages.removeAll(ignoredApps2);
                }
            } else {
                selectedPackages.addAll(array);
            }
            if (bundle != null) {
                ignoredApps = bundle.getStringArrayList(KEY_COMPLETED);
            }
            completedPackages.clear();
            if (ignoredApps != null) {
                completedPackages.addAll(ignoredApps);
            }
            if (bundle != null) {
                pendingPackages = bundle.getStringArrayList(KEY_PENDING);
                waitingForResult = bundle.getBoolean(KEY_WAITING, false);
            }
            final StatusController savedSizes = this.savedSizes;
            savedSizes.clear();
            if (bundle != null) {
                final String[] stringArray = bundle.getStringArray(KEY_SIZE_NAMES);
                final long[] longArray = bundle.getLongArray(KEY_SIZE_VALUES);
                // The two arrays are used only when both are present. The loop runs over the names
                // array, which onSaveInstanceState writes with the same length as the values.
                if (stringArray != null && longArray != null) {
                    for (int length = stringArray.length, i = 0; i < length; ++i) {
                        savedSizes.put(stringArray[i], longArray[i]);
                    }
                }
            }
        }
        adapter = new SelectableListAdapter(this, this);
        adapter.setItems(appList);
        recyclerView.setAdapter(adapter);
        final boolean empty = appList.isEmpty();
        int visibility;
        // The list is shown and the empty view hidden when there are apps, and the other way round
        // when there are none.
        if (empty) {
            visibility = View.INVISIBLE;
        } else {
            visibility = View.VISIBLE;
        }
        recyclerView.setVisibility(visibility);
        int visibility2;
        if (!empty) {
            visibility2 = 8;
        } else {
            visibility2 = 0;
        }
        emptyView.setVisibility(visibility2);
        updateSelectionSummary();
        // Size loading is deferred to onResumeFragments.
        pendingRefresh = true;
    }

    /**
     * Enables the clear button only when something is selected and no batch is queued, meaning the
     * queue is null or empty. The action bar text, when there is an action bar, is the formatted
     * sum of the selected sizes followed by the count, e.g. "<size> (3)" for three apps.
     */
    public final void updateSelectionSummary() {
        final boolean b = !selectedPackages.isEmpty() && (pendingPackages == null || pendingPackages.isEmpty());
        clearButton.setEnabled(b);
        final fiv supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        final int size = selectedPackages.size();
        long n = 0;
        final Iterator<String> iterator = selectedPackages.iterator();
        while (iterator.hasNext()) {
            n += sizeCache.getSize(iterator.next());
        }
        supportActionBar.گ(String.format(HostWrapper.getAppLocale(), "%s (%d)", MiscUtils.formatFileSize(2, n, false), size));
    }

    /**
     * Uses the iterator's remove so the set can shrink during iteration. Sizes of zero or below
     * are dropped.
     */
    public final void removeEmptySelections() {
        Iterator<String> iterator = selectedPackages.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (sizeCache.getSize(next) <= 0) {
                iterator.remove();
            }
        }
    }

    /**
     * True only when batchTaskEnabled is set, the resolved mode is 0 (same fallback as
     * beginBatch), and batchTasker exists and is enabled.
     */
    public final boolean isBatchTaskEnabled() {
        if (!batchTaskEnabled) {
            return false;
        }
        int i = PreferenceHelper.getDefaultSharedPreferences(this).getInt("batch_task_clear_cache_mode", 2);
        if (i == 2) {
            i = PreferenceHelper.getDefaultSharedPreferences(this).getInt("batch_task_clear_cache_mode_dafe", 0);
        }
        return i == 0 && batchTasker != null && batchTasker.enabled;
    }

    /**
     * Below API 28 it refreshes only the packages that ContinuationDispatcher collects, and skips
     * the loader when that set is empty. On API 28 and later, preferMediaStore chooses between
     * recomputing all sizes and a targeted refresh of the packages PackageCollector collects.
     */
    public final void startClearing() {
        final boolean atLeastPie = Build.VERSION.SDK_INT >= 28;
        final AppCacheManager cache = MiscUtils.getAppContext().cache;
        if (!atLeastPie) {
            final Set build = new SelectionSet(null).build();
            sizeCache.load(new ContinuationDispatcher(this
                    , build, 3));
            if (!build.isEmpty()) {
                CacheSizeReader.refreshPackages(this, build);
                cache.loadSizes(this, this.getSupportLoaderManager(), true, build, loaderCallbacks);
            }
            return;
        }
        if (this.preferMediaStore) {
            CacheSizeReader.startCalcAll(this);
            cache.loadAllSizes(this, this.getSupportLoaderManager(), true, loaderCallbacks);
        } else {
            final Set build2 = new SelectionSet(null).build();
            sizeCache.load(new PackageCollector(8, build2));
            CacheSizeReader.refreshPackages(this, build2);
            cache.loadSizes(this, this.getSupportLoaderManager(), true, build2, loaderCallbacks);
        }
    }

    public final void updateTitle() {
        // Element 0 becomes the title and element 1 the subtitle. The subtitle is hidden when
        // element 1 is empty.
        String[] summaryLines = BatchTaskPrefWnd.getSummaryLines(this);
        titleView.setText(summaryLines[0]);
        subtitleView.setText(summaryLines[1]);
        subtitleView.setVisibility(TextUtils.isEmpty(summaryLines[1]) ? View.GONE : View.VISIBLE);
    }

    /**
     * The queue follows appList order, not set order. A selected package that is missing from
     * appList is never queued. Completed packages, cached results and the dirty flag are reset for
     * the new batch.
     */
    public final void prepareQueue() {
        pendingPackages = new ArrayList<>(appList.size());
        for (AppEntry appEntry : appList) {
            if (selectedPackages.contains(appEntry.packageName)) {
                pendingPackages.add(appEntry.packageName);
            }
        }
        completedPackages.clear();
        resultCache.clear();
        dirty = false;
    }

    /**
     * Sizes are snapshotted first. The step runs at once unless automation is on, the feature flag
     * is off and AutoDialogFragmentHolder shows a dialog. In that case onDismissed calls back
     * here.
     */
    public final void continueBatch() {
        refreshSizes();
        if (!isBatchTaskEnabled() || FeatureToggles.isEnabled("UseAutoAccessAndPipMsgDlgFrg") || !AutoDialogFragmentHolder.show(this)) {
            processNextApp();
        }
    }


    @Override
    public final void onDismissed() {
        continueBatch();
    }

    @Override
    public final int read(final DeferredFragment deferredFragment, final int n, final boolean b) {
        if (n == 0) {
            if (batchTaskLayout.isEnabled()) {
                if (SelectableHelper.show(this, b, "super_fast_mode", autoAccessSwitch, getString(2131886970), "", true, 19, deferredFragment)) {
                    return 3;
                }
            }
            return 2;
        }
        return 1;
    }

    /**
     * Writing 2 makes the mode resolution fall back to the "_dafe" value before the batch
     * continues.
     */
    @Override
    public final void resetClearMode() {
        getSharedPreferences(PreferenceHelper.getPrefsName(this), Context.MODE_PRIVATE).edit().putInt("batch_task_clear_cache_mode", 2).apply();
        updateTitle();
        invalidateOptionsMenu();
        continueBatch();
    }

    @Override
    public final void requestAd(final String s) {
        if (!AdUtils.isAdShowable(this)) {
            super.requestAd(s);
        }
    }

    @Override
    public final void onCreate2() {
    }

    /**
     * Does nothing before loadApps creates the adapter. The adapter's loaded flag keeps repeated
     * calls from loading it twice.
     */
    public final void loadAdIfNeeded() {
        if (adapter == null) {
            return;
        }
        if (AdUtils.isAdShowable(this) && !adapter.loaded) {
            adapter.load(this);
        }
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onStop2() {
    }

    @Override
    public final void onBatchModeChanged(final int clearCacheMode, final boolean b) {
        if (b) {
            getSharedPreferences(PreferenceHelper.getPrefsName(this), Context.MODE_PRIVATE).edit().putInt("batch_task_clear_cache_mode", clearCacheMode).apply();
            updateTitle();
            invalidateOptionsMenu();
        }
        getSharedPreferences(PreferenceHelper.getPrefsName(this), Context.MODE_PRIVATE).edit().putInt("batch_task_clear_cache_mode_dafe", clearCacheMode).apply();
        invalidateOptionsMenu();
        startClearCache();
    }

    @Override
    public final void onClearModeChanged(final int clearCacheMode) {
        getSharedPreferences(PreferenceHelper.getPrefsName(this), Context.MODE_PRIVATE).edit().putInt("batch_task_clear_cache_mode", clearCacheMode).apply();
        updateTitle();
        invalidateOptionsMenu();
        if (batchTaskLayout.getVisibility() == 0) {
            batchTaskLayout.setGrayed(clearCacheMode != 1);
            toolbarHelper.load(false);
        }
        if (batchTasker != null && clearCacheMode != 1) {
            batchTasker.enabled = true;
        }
    }

    /**
     * Called with each package as it is popped from the queue. It is empty here, so subclasses can
     * react.
     */
    public void onPackageStarted(final String s) {
    }

    /**
     * Dropping the queue ends the batch without finalising it; the button re-enables on the next
     * summary update.
     */
    @Override
    public final void clearPending() {
        pendingPackages = null;
    }

    @Override
    public final void onDialogCanceled(final String tag) {
        if ("fwf".equals(tag)) {
            pendingPackages = null;
        }
    }

    @Override
    public final void onDialogConfirmed(final String tag) {
        if ("fwf".equals(tag)) {
            processNextApp();
        }
    }

    /**
     * Views are bound before updateTitle and the listeners that use them. The handler, batchTasker
     * and receiver exist only when batchTaskEnabled is set, which is why later code checks them
     * for null.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (AppState.instance.launched.get()) {
            LicWnd.verifySignature(this);
        }
        this.setContentView(2131492954);
        if (this.ShowTransparentNavigationBar(this.requireView(2131297866), this.requireView(2131297392))) {
            this.m_oAddExtraSpaces.add(new EdgeInsetsApplier(3, this.requireView(2131296442), true));
        }
        if (WindowCompat.isLightStatusBarActive(this)) {
            // The scroll offset is half of 64 dp plus the navigation bar height, never below 0. If
            // 64 dp is 168 px and the bar is 126 px, the offset is 84 + 126 = 210.
            int np = DeviceUtils.dpToPxRounded(64) / 2;
            int height = np + NavigationBarCheck.getHeight(this);
            final blHideViewOnScrollBehavior behavior = blHideViewOnScrollBehavior.getBehavior(this.requireView(2131296440));
            np = Math.max(0, height);
            behavior.scrollOffset = np;
        }
        this.SetSupportActionBar(2131297868);
        this.toolbarHelper = DeferredFragment.getOrAttach(this);
        this.loaderCallbacks = new MultiTypeHolder(16, this);
        this.dirty = false;
        this.recyclerView = (RecyclerView) this.requireView(2131297392);
        this.recyclerView.setHasFixedSize(true);
        final blLinearLayoutManager managerFromAttachedView = new blLinearLayoutManager(0);
        this.recyclerView.setLayoutManager(managerFromAttachedView);
        this.recyclerView.鷟(new SpacingDecoration());
        this.emptyView = (TextView) this.requireView(2131297394);
        (this.hintView = (TextView) this.requireView(2131297682)).setVisibility(View.GONE);
        this.batchTaskLayout = (blGrayableLinearLayout) this.requireView(2131297810);
        this.autoAccessSwitch = (CompoundButton) this.requireView(2131297809);
        this.titleView = (TextView) this.requireView(2131297905);
        this.subtitleView = (TextView) this.requireView(2131297902);
        this.updateTitle();
        final View view = this.requireView(2131297904);
        int visibility = 0;
        // The view is hidden when batchTaskEnabled is false.
        if (!this.batchTaskEnabled) {
            visibility = 8;
        }
        view.setVisibility(visibility);
        view.setOnClickListener(new ViewClickListener(this, 0));
        // The batch layout appears only on Oreo and later with batchTaskEnabled set, and starts
        // ungrayed only when the explicit mode is 1.
        if (AppWidgetUtils.isAtLeastOreo() && this.batchTaskEnabled) {
            if (AppState.instance.launched.get()) {
                this.turboHelper = (TurboClearCacheTask) AdBaseFragment.getOrAddFragment(this, TurboClearCacheTask.class, true);
            }
            this.batchTaskLayout.setVisibility(0);
            this.batchTaskLayout.setOnClickListener(new ViewClickListener(this, 1));
            if (this.getSharedPreferences(PreferenceHelper.getPrefsName(this), Context.MODE_PRIVATE).getInt("batch_task_clear_cache_mode", 2) == 1) {
                this.batchTaskLayout.setGrayed(false);
            }
            final boolean sfmEnabled = AutoAccessSrvc.isSfmEnabled(this);
            this.autoAccessSwitch.setChecked(sfmEnabled);
            // On a fresh start with sfm on but access not yet checked, sfm is turned off and the
            // switch cleared before the listener is attached, so the listener does not fire for
            // this change.
            if (bundle == null && sfmEnabled && AppState.instance.launched.get() && !AppState.instance.accessChecked.get()) {
                AutoAccessSrvc.setSfm(this, false);
                this.autoAccessSwitch.setChecked(false);
            }
            if (this.batchTaskLayout.isEnabled() && !this.autoAccessSwitch.isChecked() && AppState.instance.pendingPrompt.get()) {
                this.toolbarHelper.load(false);
            }
            this.autoAccessSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, AppState.instance, 0));
        } else {
            this.batchTaskLayout.setVisibility(8);
            this.autoAccessSwitch.setChecked(false);
        }
        // The container is hidden when neither the batch layout nor the view is visible.
        if (this.batchTaskLayout.getVisibility() != 0 && view.getVisibility() != 0) {
            this.requireView(2131296441).setVisibility(4);
        }
        (this.clearButton = this.requireView(2131297777)).setVisibility(0);
        this.clearButton.setOnClickListener(new ViewClickListener(this, 2));
        if (this.batchTaskEnabled) {
            this.handler = new MessageHandler2(this, 1);
            this.batchTasker = AccessibilityRequestFragment.getOrAddFragment(this);
            this.actionReceiver = new MultiActionReceiver(9, this);
            DebugLogger.debug(this, "register acs actions receiver");
            final IntentFilter intentFilter = new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished");
            intentFilter.addAction("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2");
            // The background tasker's actions are added only when background execution is
            // available.
            if (PersistentWaitToastSrvc.canUseContextExec(this)) {
                intentFilter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskStart2");
                intentFilter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskFinished2");
                intentFilter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppStart2");
                intentFilter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppFinished2");
            }
            ReceiverUtils.register(this, this.actionReceiver, intentFilter);
        }
        final fjb supportLoaderManager = this.getSupportLoaderManager();
        // loaderCallbacks is passed to 爩 only when 毊 returns non-null.
        if (supportLoaderManager.毊() != null) {
            supportLoaderManager.爩(this.loaderCallbacks);
        }
        ActivityTracker.instance.register(this);
        // The review prompt is considered only on a fresh creation, not on recreation.
        if (bundle == null) {
            InAppReviewHelper.maybePromptReview(this, NotyPrefHandler.getPrefs(this).getInt("app_use_count", 0));
        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Only the first resume, with ads showable, posts the dispatcher after 250 ms.
        if (this.GetResumeFragmentsCalledCount() == 1 && AdUtils.isAdShowable(this)) {
            this.PostDelayed(new LifecycleDispatcher(this, 3), 250L);
        }
        PersistentToastSrvc.hideToast(this);
        // Cleared before startClearing, so sizes load once per loadApps.
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            startClearing();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        CommonUtils.enableGroupDividers(menu);
        this.getMenuInflater().inflate(2131623949, menu);
        final MenuItem item = menu.findItem(2131297493);
        if (item != null) {
            item.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == 2131297491) {
            // select all apps that have cache
            selectedPackages.clear();
            sizeCache.load(new ListAppender2(this, 1));
            removeEmptySelections();
            updateSelectionSummary();
            adapter.refresh();
            final int size = adapter.items.size();
            if (size > 0) {
                adapter.notifyRangeChanged(size);
            }
            return true;
        }
        if (itemId == 2131297468) {
            IgnoredClearCacheAppsWnd.launchForResult(this, 7);
            return true;
        }
        if (itemId == 2131297480) {
            this.startActivityForResult(new Intent(this, BatchTaskPrefWnd.class), 9);
            return true;
        }
        if (itemId == 2131297508) {
            selectedPackages.clear();
            updateSelectionSummary();
            adapter.refresh();
            final int size = adapter.items.size();
            if (size > 0) {
                adapter.notifyRangeChanged(size);
            }
            return true;
        }
        if (itemId == 2131297485) {
            startClearing();
            return true;
        }
        if (itemId == 2131297505) {
            // Reads the current value (default false) and stores its inverse.
            final boolean b = !NotyPrefHandler.getPrefs(this).getBoolean("stop_when_error_clear_cache", false);
            AdSizeFactory.applyEditor(NotyPrefHandler.getPrefs(this).edit().putBoolean("stop_when_error_clear_cache", b));
            return true;
        }
        if (itemId == 2131297464) {
            AboutWnd.launch(this, 12, -1);
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {
        final MenuItem item = menu.findItem(2131297480);
        if (item != null) {
            item.setVisible(this.isBatchTaskEnabled());
            item.setIcon(FeatureFlags.getThemeDrawable(FeatureFlags.getActionBarContext(this), this.getSharedPreferences(PreferenceHelper.getPrefsName(this), Context.MODE_PRIVATE).getBoolean("batch_task_done_noty", false) ? 2130969336 : 2130969335));
        }
        final MenuItem item2 = menu.findItem(2131297505);
        if (item2 != null) {
            final boolean batchTaskEnabled = this.isBatchTaskEnabled();
            item2.setVisible(batchTaskEnabled);
            if (batchTaskEnabled) {
                item2.setChecked(NotyPrefHandler.getPrefs(this).getBoolean("stop_when_error_clear_cache", false));
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putStringArrayList(KEY_SELECTED, new ArrayList<>(selectedPackages));
        bundle.putStringArrayList(KEY_COMPLETED, new ArrayList<>(completedPackages));
        if (pendingPackages != null) {
            bundle.putStringArrayList(KEY_PENDING, pendingPackages);
        }
        final int count = savedSizes.count;
        if (count == 0) {
            bundle.putStringArray(KEY_SIZE_NAMES, null);
            bundle.putLongArray(KEY_SIZE_VALUES, null);
        } else {
            final String[] array = new String[count];
            final long[] array2 = new long[count];
            savedSizes.snapshot(new SizeSnapshot(array, array2));
            bundle.putStringArray(KEY_SIZE_NAMES, array);
            bundle.putLongArray(KEY_SIZE_VALUES, array2);
        }
        bundle.putBoolean(KEY_WAITING, waitingForResult);
    }

    @Override
    public final void onItemClick(final ViewBoundHolder viewBoundHolder, final View view, final int n) {
        if (n >= 0 && n < appList.size()) {
            final AppEntry appEntry = appList.get(n);
            if (appEntry != null && RuntimePermissionsWnd.requestDefaultPermissions(this, 6)) {
                AppItemHelper.openAppDetails(this, appEntry.packageName, true, 8, view);
            }
        }
    }

    @Override
    public final void onRestart2() {
        if (this.batchTaskLayout.getVisibility() == 0) {
            this.batchTaskLayout.setGrayed(true);
        }
    }

    @Override
    public final void onPause2() {
        if (this.batchTaskLayout.getVisibility() == 0) {
            this.batchTaskLayout.setGrayed(true);
            this.toolbarHelper.load(false);
        }
    }

    @Override
    public final void onResume2() {
        if (this.batchTaskLayout.getVisibility() == 0) {
            this.batchTaskLayout.setGrayed(false);
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.release();
        }
        if (adapter != null) {
            adapter.release();
        }
        if (actionReceiver != null) {
            ReceiverUtils.unregister(this, actionReceiver);
            actionReceiver = null;
        }
        ActivityTracker.instance.unregister(this);
        super.onDestroy();
    }


    public void onEventMainThread(final RestartEvent restartEvent) {
        restartActivity();
    }

    /**
     * Emptying rather than nulling the queue lets the next processNextApp call finalise the batch.
     */
    public void onEventMainThread(final CancelEvent cancelEvent) {
        if (pendingPackages != null && !pendingPackages.isEmpty()) {
            pendingPackages.clear();
        }
    }


    @Override
    public void onActivityResultFragments(final int n, final int n2, final Intent intent) {
        if (n != 10000) {
            if (n == 4 || n == 5) {
                if (n2 == -1) {
                    this.startClearCache();
                }
            } else if (n != 6) {
                if (n == 8) {
                    if (n2 == -1) {
                        this.startClearCache();
                    }
                } else if (n == 7) {
                    final Collection ignoredApps = ClearCacheIgnoreList.getIgnoredApps();
                    if (ignoredApps != null) {
                        selectedPackages.removeAll(ignoredApps);
                        this.updateSelectionSummary();
                    }
                    adapter.refresh();
                    final int size = adapter.items.size();
                    if (size > 0) {
                        adapter.notifyRangeChanged(size);
                    }
                } else if (n == 9) {
                    this.invalidateOptionsMenu();
                } else {
                    super.onActivityResultFragments(n, n2, intent);
                }
            }
        } else {
            // returned from the system app info screen
            DebugLogger.debug(this, "return from app info setting - " + this.waitingForResult);
            // Advances only when no automated step is in flight and a batch is queued.
            if (!this.waitingForResult && this.pendingPackages != null) {
                final boolean batchTaskEnabled = this.isBatchTaskEnabled();
                // If automation failed, an enabled service abandons the queue. A disabled service
                // abandons it only when "stop_when_error_clear_cache" is set.
                if (batchTaskEnabled && !AutoAccessSrvc.isFinishedSuccess(this)) {
                    if (!AutoAccessSrvc.isEnabled(this)) {
                        if (NotyPrefHandler.getPrefs(this).getBoolean("stop_when_error_clear_cache", false)) {
                            this.pendingPackages.clear();
                        }
                    } else {
                        this.pendingPackages.clear();
                    }
                }
                // With automation on, message 102 is sent after 10 ms in sfm mode or 700 ms
                // otherwise. Without automation or a handler, the next step runs directly.
                if (batchTaskEnabled && this.handler != null) {
                    this.handler.removeMessages(102);
                    long n3;
                    if (AutoAccessSrvc.isSfmEnabled(MiscUtils.getAppContext())) {
                        n3 = 10;
                    } else {
                        n3 = 700;
                    }
                    this.handler.sendEmptyMessageDelayed(102, n3);
                } else {
                    this.processNextApp();
                }
            }
        }
    }

    @Override
    public final void log(final int n, final String s) {
        if (this.turboHelper != null && "turbo_clear_cache".equals(s)) {
            if (n >= 1) {
                this.autoAccessSwitch.setChecked(true);
                AutoAccessSrvc.setSfm(this, true);
            }
        }
    }
}
