/*
 * Shows the installed apps in one GridView, using either a grid adapter or a list adapter, and
 * lets the user pick several apps in an action mode whose title and subtitle show the count and
 * summed size of the picked apps. It takes a snapshot of the relevant preferences in onCreateView.
 * onResume compares each one with its snapshot and broadcasts a sort change when any differ. The
 * broadcast receiver registered in onCreateView and unregistered in onDestroyView reacts to that
 * broadcast and to the app's other package and refresh broadcasts. Batch work on a queue of
 * package names goes one app at a time: each step launches an external screen with a request code,
 * and onActivityResult uses that code to run the next step. The selection is a set of package
 * names held by the SelectionAdapter, whose fragment field points back at this fragment.
 */
package com.lorsaza.gphone.app2sd.frg;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.main.MemInfoView;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreeAllCacheWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import unnamed.TypedHolder;
import unnamed.FormatUtils;
import unnamed.TypedHolder2;
import unnamed.RandomHolder;
import unnamed.GridAppAdapter;
import unnamed.AppItem;
import unnamed.AppsHostActivity;
import unnamed.ItemClickListener;
import unnamed.ItemLongClickListener;
import unnamed.ContextMenuListener;
import unnamed.AppOptsLauncher;
import unnamed.LoaderSupport;
import unnamed.WndMessageHandler;
import unnamed.DisplayUtils;
import unnamed.StatusEvent;
import unnamed.BaseAppsFrg;
import unnamed.PermissionState;
import unnamed.AppState;
import unnamed.SelectionHolder;
import unnamed.ManageAllAppsGridFrg;
import androidx.appcompat.view.ActionMode;
import unnamed.MiscUtils;
import unnamed.ShortcutItem;
import unnamed.AppEvents;
import unnamed.AppPrefs;
import unnamed.ActivityChecks;
import unnamed.ContextUtils;
import unnamed.PackageChangeReceiver;
import unnamed.MemInfoReader;
import unnamed.AppListBinder;
import unnamed.AppListTask;
import unnamed.ViewUtils;
import unnamed.ReleasableAdapter;
import unnamed.LifecycleHelper;
import unnamed.AdManager;
import unnamed.FabHost;
import unnamed.PlatformUtils;
import unnamed.ActivityChecker;
import unnamed.ScrollListener;
import unnamed.ComposeStates;
import unnamed.PackageSizeCache;
import unnamed.BaseActivity;
import unnamed.AppItemCallbacks;
import unnamed.AppSizeTask;
import unnamed.SignatureHelper;
import unnamed.AppListHost;
import unnamed.EventAction;
import unnamed.SelectionAdapter;
import unnamed.AlertBuilder;
import unnamed.PrefsStore;
import unnamed.CoreApplication;
import unnamed.RequestRegistry;
import unnamed.PackageUtils;
import unnamed.IconCache;
import de.greenrobot.event.EventBus;
import unnamed.AppsLoaderCallbacks;
import unnamed.GridItemClickListener;
import unnamed.MainApplication;
import unnamed.LoaderHandle;
import unnamed.ToastUtil;
import unnamed.ListAppAdapter;
import unnamed.StorageUtils;
import unnamed.Messages;
import unnamed.AppUiUtils;

public class ManageAllAppsFrg extends BaseAppsFrg
        implements AppItemCallbacks, AppListHost {
    public static final String TAG = ManageAllAppsFrg.class.getSimpleName();
    /**
     * Saved-state keys are the full class name plus a short suffix, so they stay distinct from
     * keys written by other fragments into the same Bundle.
     */
    public static final String TOTAL_APP_COUNT_KEY = ManageAllAppsFrg.class.getName() + ".otbmac";
    public static final String PENDING_APPS_KEY = ManageAllAppsFrg.class.getName() + ".tbma";
    public static final String ACTION_MODE_ACTIVE_KEY = ManageAllAppsFrg.class.getName() + ".am";
    public static final String SELECTED_APPS_KEY = ManageAllAppsFrg.class.getName() + ".amsp";
    public static final String CLEAR_CACHE_PENDING_KEY = ManageAllAppsFrg.class.getName() + ".asccn";
    public static final String SWIPE_REFRESHING_KEY = ManageAllAppsFrg.class.getName() + ".sr";

    /**
     * Preference snapshots taken in onCreateView; onResume compares fresh preference values
     * against them to decide between a sort-changed broadcast and a plain redraw.
     */
    public boolean sizeFlag, hiddenAppsFlag, showLabelsFlag;
    public boolean reverseSortFlag;

    public TextView sizeHintText;
    public GridView gridView;
    public TextView pkgChangedText;
    public View progressContainer;
    /** The hint text and progress views under the names the list fragments over this one read (set with them). */
    public TextView hintText;
    public View progressView;
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public MemInfoView memInfoView;

    /**
     * Package names restored from saved state; initAppsAndCheckSignature merges them into the
     * selection, and any user toggle or new action mode sets this back to null so a later rebuild
     * does not re-add them.
     */
    public ArrayList restoredSelection;
    /**
     * Main-looper handler; onResume queues message 611 on it and onStop removes that message, so
     * no check fires while the fragment is stopped.
     */
    public WndMessageHandler uiHandler;

    /**
     * Non-null exactly while selection mode is on; clicks, long clicks, title updates and saved
     * state all branch on it.
     */
    public ActionMode actionMode;
    public boolean clearCachePending;
    public AppListTask appListTask;
    public boolean gridMode;
    public PackageSizeCache appLoader;
    /**
     * Batch queue of package names, consumed from the front by the processNextPending methods;
     * null means no batch is running. It is saved and restored across recreation.
     */
    public ArrayList pendingPackages;
    /**
     * Size of the current batch, used for progress as done-of-total: with 5 queued and 3 left
     * after a removal, progress shows 2 of 5.
     */
    public int totalAppCount;
    public AppListBinder gridAdapterHelper;
    public AppsLoaderCallbacks loaderCallbacks;
    public PackageChangeReceiver packageChangeReceiver;

    /**
     * Selects the options-window mode code, the hint counter, the empty-list text and how memory
     * is shown; 1 takes the default branch in each switch.
     */
    public byte listMode = 1;
    public final LifecycleHelper lifecycleHelper = new LifecycleHelper(this);
    /**
     * Only its length is used, as the count reported to the host when no reload is needed; null
     * reports 0.
     */
    public String[] deferredKeys;
    /**
     * Created lazily on the first memory read in modes 4 and 5, then reused.
     */
    public MemInfoReader memInfoSnapshot;

    /**
     * Named for EventBus's main-thread delivery, so it runs on the UI thread while the fragment is
     * registered between onStart and onStop. The text is copied and the event's field cleared
     * before display, so if the same event object arrives again it shows null.
     */
    public void onEventMainThread(StatusEvent event) {
        final String text = event.message;
        event.message = null;
        // Drop the consumed event from its dispatcher before showing its text
        StatusEvent.Holder holder = StatusEvent.holder;
        if (holder != null) {
            EventBus dispatcher = holder.target;
            if (dispatcher != null) {
                try {
                    // Removing the sticky copy keeps the bus from replaying this status to the
                    // next registration, for example after a restart.
                    dispatcher.removeStickyEvent(event);
                } catch (IllegalStateException e) {
                    // already removed
                }
            }
        }
        TextView tv = pkgChangedText;
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * Opens the free-all-cache window once, at most, per pending flag. It needs permission granted
     * and an attached activity. The flag is cleared only after the usage-access test passes, and
     * the window opens only when AppSizeTask reports a large cache.
     */
    public final void launchFreeAllCacheIfNeeded() {
        PermissionState state = permissionState;
        if (!state.granted) {
            return;
        }
        FragmentActivity activity = getAttachedContext();
        if (activity == null) {
            return;
        }
        // Where sizes need usage access and it is not granted, nothing is launched, and the
        // pending flag is kept for a later call (AppListFragment.showFreeAllCacheIfNeeded's check).
        if (ViewUtils.isRestricted() && !ContextUtils.hasUsageAccess(activity)) {
            return;
        }
        if (clearCachePending) {
            clearCachePending = false;
            // Permission is tested again here alongside the cache size, so the launch still
            // requires it at this step.
            if (AppSizeTask.hasLargeCache(activity) && state.granted) {
                Context ctx = getAttachedContext();
                if (ctx != null) {
                    String tag = FreeAllCacheWnd.TAG;
                    ctx.startActivity(new Intent(ctx, FreeAllCacheWnd.class));
                }
            }
        }
    }

    /**
     * Does nothing if a mode is already running, so repeated calls keep the current selection.
     * Otherwise it starts the support action mode and empties both the live selection and
     * restoredSelection, so the mode starts with nothing selected. The title update then shows 0.
     */
    public final void startActionMode() {
        if (actionMode != null) {
            return;
        }
        actionMode = ((BaseActivity) getHostActivity()).startSupportActionMode(new TypedHolder(this, (byte) 4));
        SelectionHolder holder = selectionHolder;
        if (holder != null) {
            SelectionAdapter adapter = (SelectionAdapter) holder;
            ManageAllAppsFrg frg = (ManageAllAppsFrg) adapter.fragment;
            frg.restoredSelection = null;
            adapter.selected.clear();
            frg.gridView.invalidateViews();
        }
        updateActionModeTitle();
    }

    /**
     * Builds the selection adapter, or resets an existing one. It then reapplies any restored
     * selection and refreshes the title. After a certificate check it calls
     * refreshAppsCache(null), which requires a live host activity because the context is used
     * without a null test.
     */
    public final void initAppsAndCheckSignature() {
        SelectionHolder holder = selectionHolder;
        if (holder == null) {
            selectionHolder = createAppAdapter();
        } else {
            holder.reset();
        }
        ArrayList selection = restoredSelection;
        if (selection != null) {
            SelectionAdapter adapter = (SelectionAdapter) selectionHolder;
            adapter.selected.addAll(selection);
            ((ManageAllAppsFrg) adapter.fragment).gridView.invalidateViews();
            updateActionModeTitle();
        }
        // Mark the app state as tampered when the signing certificate does not match
        AppState appState = AppState.INSTANCE;
        Context context = getHostActivity();
        Signature signature = SignatureHelper.getSignature(PackageUtils.getPackageManager(context), context.getPackageName());
        // A missing signature is treated like a hash mismatch, and all three shared AppState flags
        // are set together.
        if (signature == null || signature.hashCode() != -1105923880) {
            appState.tampered.set(true);
            appState.licensed.set(false);
            appState.verified.set(false);
        }
        refreshAppsCache(null);
    }

    /**
     * Resets the pending clear-cache flag to false. A non-null saved Bundle then replaces it with
     * the saved value, defaulting to false when the key is absent; refreshAppList passes null to
     * get the plain reset.
     */
    public final void restoreClearCacheFlag(Bundle savedState) {
        if (listMode != 1 &&
                listMode != 4 &&
                listMode != 2) {
            clearCachePending = false;
        } else {
            String tag = PrefsWnd.TAG;
            clearCachePending = false;
        }
        // Saved state is read last, so after recreation it wins over the reset above.
        if (savedState != null) {
            clearCachePending = savedState.getBoolean(CLEAR_CACHE_PENDING_KEY, false);
        }
    }

    /**
     * Restricting the intent to this app's package keeps it within the app; this fragment's own
     * receiver listens for SortChanged, so the broadcast also re-sorts this view.
     */
    @Override
    public final void sendSortChangedBroadcast() {
        if (getAttachedContext() == null) {
            return;
        }
        Intent intent = new Intent("com.lorsaza.gphone.app2sd.SortChanged");
        intent.setPackage(getAttachedContext().getPackageName());
        IconCache.sendBroadcast(getAttachedContext(), intent);
    }

    /**
     * Swipe-to-refresh follows the preference each time the fragment starts. Registering on the
     * bus here pairs with the unregister in onStop, so status events arrive only while started.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (refreshLayout != null) {
            String tag = PrefsWnd.TAG;
            refreshLayout.setEnabled(AppPrefs.isSwipeRefresh());
        }
        appListTask.start();
        AppEvents.BUS.register(this);
    }

    /**
     * Lets an adapter that holds resources release them while hidden, and sets refreshOnResume so
     * the base class knows a refresh is due when the fragment returns.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (gridView != null) {
            ListAdapter adapter = gridView.getAdapter();
            if (adapter instanceof ReleasableAdapter) {
                ((ReleasableAdapter) adapter).release();
            }
        }
        refreshOnResume = true;
    }

    /** The list fragments over this one answer true; nothing in the tree reads it. */
    public boolean isDtbHost() {
        return false;
    }

    /**
     * Requires onCreateView to have run, since progressContainer is set there.
     */
    public final void hideProgress() {
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * Adds the app's package name to the selection if absent and removes it if present. A null app
     * or a missing selection adapter makes it a no-op. Once the set is empty the action mode
     * finishes: select one app and tap it again, the count drops to 0, and the mode closes.
     */
    public final void toggleAppSelection(AppItem app) {
        if (app == null) {
            return;
        }
        if (selectionHolder == null) {
            return;
        }
        SelectionAdapter adapter = (SelectionAdapter) selectionHolder;
        ManageAllAppsFrg frg = (ManageAllAppsFrg) adapter.fragment;
        String pkg = app.packageName;
        frg.restoredSelection = null;
        HashSet selected = adapter.selected;
        if (selected.contains(pkg)) {
            selected.remove(pkg);
        } else {
            selected.add(pkg);
        }
        frg.gridView.invalidateViews();
        updateActionModeTitle();
        SelectionHolder holder = selectionHolder;
        int selectedCount = holder == null ? 0 : ((SelectionAdapter) holder).selected.size();
        if (selectedCount == 0) {
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }

    /**
     * In selection mode a long click only toggles the app and reports the event handled. Outside
     * it, a null app returns false. Any other app opens the options window with a mode code mapped
     * from listMode (listMode 4 gives 5), anchored on the row's download_btn when an anchor view
     * is given.
     */
    @Override
    public final boolean onAppItemLongClick(AppItem app, View anchor) {
        if (actionMode != null) {
            toggleAppSelection(app);
            return true;
        }
        if (app == null) {
            return false;
        }
        int mode;
        // Maps the fragment's listMode to the mode code passed to the options window. Unlisted
        // values fall back to 1.
        switch (listMode) {
            case 2:
                mode = 7;
                break;
            case 3:
                mode = 8;
                break;
            case 4:
                mode = 5;
                break;
            case 5:
                mode = 6;
                break;
            case 6:
                mode = 9;
                break;
            case 7:
                mode = 10;
                break;
            default:
                mode = 1;
                break;
        }
        View target = anchor == null ? null : AppUiUtils.findViewById(anchor, R.id.download_btn);
        String pkg = app.packageName;
        String tag = AppOptsWnd.TAG;
        AppOptsLauncher.open(this, pkg, mode, target);
        return true;
    }

    /**
     * The first click starts the action mode, which clears any old selection, so the clicked app
     * becomes the only selected one; later clicks just toggle.
     */
    @Override
    public final void onAppItemClick(AppItem app) {
        if (actionMode == null) {
            startActionMode();
        }
        toggleAppSelection(app);
    }

    /**
     * Re-reads every preference captured in onCreateView. A grid/list switch reconfigures the
     * view. The method then loads apps if needed, schedules the periodic check, updates memory,
     * and either broadcasts a sort change or just redraws.
     */
    @Override
    public final void onResume() {
        super.onResume();
        final FragmentActivity activity = getAttachedContext();
        if (activity == null) {
            return;
        }
        final boolean newGridMode = PrefsWnd.isGridMode();
        // On a layout switch, column width becomes 95 dp in grid mode or the first configured
        // column size otherwise. An existing adapter is dropped and rebuilt, so the grid gets the
        // adapter type that matches.
        if (newGridMode != gridMode) {
            gridMode = newGridMode;
            if (gridView != null) {
                if (gridAdapterHelper != null) {
                    gridAdapterHelper.useSimpleLayout = newGridMode;
                }
                int numColums = newGridMode ? 95 : BaseAppsFrg.getColumnSizes(getAttachedContext())[0];
                gridView.setColumnWidth(DisplayUtils.dpToPxRounded(numColums));
                if (selectionHolder != null) {
                    selectionHolder = null;
                    initAppsAndCheckSignature();
                }
            }
        }
        loadAppsIfNeeded();
        // Schedule the next UI check 20 to 34 seconds from now
        long delay = (int) (Math.random() * 15.0 + 20.0) * 1000;
        uiHandler.sendEmptyMessageDelayed(611, delay);
        updateMemInfo();

        final String prefname = PrefsWnd.TAG;
        final boolean sortParamChanged;
        // Each block below updates its snapshot and records whether it changed, so every field is
        // refreshed even when several preferences changed at once.
        int newSortIndex = AppPrefs.getSortIndex(activity);
        if (newSortIndex != sortIndex) {
            sortIndex = newSortIndex;
            sortParamChanged = true;
        } else {
            sortParamChanged = false;
        }

        boolean sortDescChanged = false;
        boolean newSortDesc = AppPrefs.isReverseSort();
        if (newSortDesc != reverseSort) {
            reverseSort = newSortDesc;
            sortDescChanged = true;
        }
        boolean sizeFlagChanged = false;
        boolean newSizeFlag = AppPrefs.canUseExternalStorage(activity);
        if (newSizeFlag != sizeFlag) {
            sizeFlag = newSizeFlag;
            sizeFlagChanged = true;
        }
        boolean showHiddenAppsChanged = false;
        boolean newShowHiddenApps = AppPrefs.isIgnoreTinyCache();
        if (newShowHiddenApps != hiddenAppsFlag) {
            hiddenAppsFlag = newShowHiddenApps;
            showHiddenAppsChanged = true;
        }
        boolean showLabelsChanged = false;
        boolean newShowLabels = PrefsWnd.isShowLabels();
        if (newShowLabels != showLabelsFlag) {
            showLabelsFlag = newShowLabels;
            showLabelsChanged = true;
        }
        boolean changed3 = false;
        boolean changed2 = PrefsWnd.isReverseSortFlag();
        if (changed2 != reverseSortFlag) {
            reverseSortFlag = changed2;
            changed3 = true;
        }
        // Any single change triggers the broadcast, which re-sorts through this fragment's own
        // receiver. With no change, only the visible rows are redrawn so they pick up fresh data.
        if (sortParamChanged || sizeFlagChanged || showHiddenAppsChanged || sortDescChanged || showLabelsChanged || changed3) {
            sendSortChangedBroadcast();
        } else {
            gridView.invalidateViews();
        }
    }

    /**
     * True only for instances of the ManageAllAppsGridFrg subclass.
     */
    public boolean IsEmbeddedInHost() {
        return this instanceof ManageAllAppsGridFrg;
    }

    /**
     * startActionMode clears restoredSelection, so the saved list is read only after the mode
     * starts. Read the other way round, it would be wiped straight away.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshOnResume = true;
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(ACTION_MODE_ACTIVE_KEY, false)) {
                startActionMode();
                restoredSelection = savedInstanceState.getStringArrayList(SELECTED_APPS_KEY);
            }
        }
    }

    /**
     * Builds the view and sets up the state that later callbacks depend on: preference snapshots,
     * list binder, views, swipe refresh, app-list task, broadcast receiver, UI handler, grid
     * adapter and listeners. It sets hint and empty-list text for listMode and restores the batch
     * count and queue. It also reattaches to a loader that is still running.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.manage_all_apps_grid, container, false);
        final FragmentActivity activity = getHostActivity();
        restoreClearCacheFlag(savedInstanceState);
        gridMode = PrefsWnd.isGridMode();
        String tag = PrefsWnd.TAG;
        sortIndex = AppPrefs.getSortIndex(activity);
        reverseSort = AppPrefs.isReverseSort();
        sizeFlag = AppPrefs.canUseExternalStorage(activity);
        hiddenAppsFlag = AppPrefs.isIgnoreTinyCache();
        showLabelsFlag = PrefsWnd.isShowLabels();
        reverseSortFlag = PrefsWnd.isReverseSortFlag();
        Random random = RandomHolder.RANDOM;
        appLoader = MainApplication.getInstance().sizeCache;
        gridAdapterHelper = new AppListBinder(this, false, false, false, 2131623945);
        gridAdapterHelper.actionListener = this;

        sizeHintText = v.findViewById(R.id.size_hint_message);
        pkgChangedText = v.findViewById(R.id.pkg_changed_text);
        progressContainer = v.findViewById(R.id.progress_container);
        hintText = sizeHintText;
        progressView = progressContainer;
        memInfoView = v.findViewById(R.id.mem_info_view);

        refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) AppUiUtils.requireViewById(v, R.id.swipe_refresh_layout);
        // A pull of 100 dp, converted to pixels, is needed before a refresh starts.
        refreshLayout.setDistanceToTriggerSync(DisplayUtils.dpToPxRounded(100));
        refreshLayout.setOnRefreshListener(this);
        appListTask = new AppListTask(this);
        packageChangeReceiver = new PackageChangeReceiver(this, (byte) 11);
        // The receiver is registered for package-change, location, refresh, sort, cache-cleared
        // and status broadcasts; onDestroyView unregisters it, so each view lifetime has one
        // registration.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lorsaza.gphone.app2sd.PkgChanged");
        filter.addAction("com.lorsaza.gphone.app2sd.PkgRemoved");
        filter.addAction("com.lorsaza.gphone.app2sd.AppLocationChanged");
        filter.addAction("com.lorsaza.gphone.app2sd.AppWndRefresh");
        filter.addAction("com.lorsaza.gphone.app2sd.SortChanged");
        filter.addAction("com.lorsaza.gphone.app2sd.ActionClearAppCachesFinished");
        filter.addAction("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated");
        IconCache.register(getHostActivity(), packageChangeReceiver, filter);
        uiHandler = new WndMessageHandler(this, Looper.getMainLooper(), (byte) 4);
        gridView = v.findViewById(R.id.apps_grid);
        if (gridView != null) {
            if (gridAdapterHelper != null) {
                gridAdapterHelper.useSimpleLayout = gridMode;
            }
            int numColums = gridMode ? 95 : BaseAppsFrg.getColumnSizes(getAttachedContext())[0];
            gridView.setColumnWidth(DisplayUtils.dpToPxRounded(numColums));
            // A selection adapter kept from an earlier view belongs to the old grid, so it is
            // discarded and rebuilt for the newly inflated one.
            if (selectionHolder != null) {
                selectionHolder = null;
                initAppsAndCheckSignature();
            }
        }
        // Installs an adapter on the fresh grid when the branch above did not rebuild one.
        if (selectionHolder == null) {
            createAppAdapter();
        }
        gridView.setOnCreateContextMenuListener(new ContextMenuListener(this, (byte) 1));
        gridView.setOnItemClickListener(new GridItemClickListener(this, (byte) 3));
        gridView.setOnItemLongClickListener(new ItemLongClickListener(this, (byte) 1));
        gridView.setOnScrollListener(new ScrollListener(1, this));

        // The hint hides once its counter reaches 5: the size counter for modes 2 and 3, move for
        // 4 and 5, cache for 6 and 7. Other modes never show it, so a move count of 5 in mode 4
        // hides the hint.
        switch (listMode) {
            case 2:
            case 3:
                if (AppPrefs.getSizeHintCount() >= 5) {
                    sizeHintText.setVisibility(View.GONE);
                }
                break;
            case 4:
            case 5:
                if (AppPrefs.getMoveHintCount() >= 5) {
                    sizeHintText.setVisibility(View.GONE);
                }
                break;
            case 6:
            case 7:
                if (AppPrefs.getCacheHintCount() >= 5) {
                    sizeHintText.setVisibility(View.GONE);
                }
                break;
            default:
                sizeHintText.setVisibility(View.GONE);
        }

        TextView emptyView = v.findViewById(R.id.empty_view);
        gridView.setEmptyView(emptyView);
        int emptyTextResid;
        // Picks the empty-list text for the current listMode. Unlisted values use the default
        // text.
        switch (listMode) {
            case 2:
                emptyTextResid = 2131886797;
                break;
            case 3:
                emptyTextResid = 2131886796;
                break;
            case 4:
                emptyTextResid = 2131886794;
                break;
            case 5:
                emptyTextResid = 2131886795;
                break;
            case 6:
                emptyTextResid = 2131886789;
                break;
            case 7:
                emptyTextResid = 2131886790;
                break;
            default:
                emptyTextResid = 2131886798;
                break;
        }
        emptyView.setText(emptyTextResid);
        // The count resets to 0 unless saved. The queue is replaced only when the key was saved,
        // otherwise it keeps whatever value the field already holds.
        totalAppCount = 0;
        if (savedInstanceState != null) {
            totalAppCount = savedInstanceState.getInt(TOTAL_APP_COUNT_KEY, 0);
            if (savedInstanceState.containsKey(PENDING_APPS_KEY)) {
                pendingPackages = savedInstanceState.getStringArrayList(PENDING_APPS_KEY);
            }
        }
        // With no batch running, any progress dialog left from an earlier screen is dismissed.
        if (pendingPackages == null) {
            AppUiUtils.dismissProgress(activity);
        }
        loaderCallbacks = new AppsLoaderCallbacks(this, (byte) 20);
        // A loader still running from before recreation is handed the new callbacks, so its result
        // reaches this view.
        LoaderHandle loader = LoaderSupport.of(this);
        if (loader.getLoader() != null) {
            loader.attach(loaderCallbacks);
        }
        return v;
    }

    /**
     * Saves the refresh spinner state, the clear-cache flag, the batch count and queue, and the
     * action mode. Selected packages are written only when at least one is selected;
     * onActivityCreated reads them back.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (refreshLayout != null) {
            outState.putBoolean(SWIPE_REFRESHING_KEY, refreshLayout.isRefreshing());
        }
        outState.putBoolean(CLEAR_CACHE_PENDING_KEY, clearCachePending);
        outState.putInt(TOTAL_APP_COUNT_KEY, totalAppCount);
        if (pendingPackages != null) {
            outState.putStringArrayList(PENDING_APPS_KEY, pendingPackages);
        }
        if (actionMode != null) {
            outState.putBoolean(ACTION_MODE_ACTIVE_KEY, true);
            if (selectionHolder != null) {
                ArrayList selectedApps = ((SelectionAdapter) selectionHolder).getSelectedPackages();
                if (selectedApps.size() > 0) {
                    outState.putStringArrayList(SELECTED_APPS_KEY, selectedApps);
                }
            }
        }
    }

    /**
     * Sets the title to the selected count and the subtitle to the formatted sum of the selected
     * apps' sizes. It also enables a visible FAB only while something is selected. Packages
     * missing from the adapter's cache add nothing to the size but still count in the title.
     */
    public final void updateActionModeTitle() {
        if (actionMode == null) {
            return;
        }
        SelectionAdapter adapter = (SelectionAdapter) selectionHolder;
        int selectedCount = adapter == null ? 0 : adapter.selected.size();
        long totalSize = 0;
        if (adapter != null) {
            ManageAllAppsFrg frg = (ManageAllAppsFrg) adapter.fragment;
            int sortMode = frg.sortIndex;
            boolean useExternalStorage = frg.sizeFlag;
            boolean showHiddenApps = frg.hiddenAppsFlag;
            for (String app : adapter.selected) {
                AppItem appInfo = adapter.appCache.get(app);
                if (appInfo == null) {
                    continue;
                }
                // The size summed depends on sortIndex: 2 uses the combined size, 1 the code size,
                // 3 the data size, and any other value the cache size. This local sortMode is
                // the sort index (the field is listMode).
                long size = sortMode == 2
                        ? appInfo.getSize(useExternalStorage, showHiddenApps)
                        : sortMode == 1 ?
                        appInfo.getCodeSize(useExternalStorage) :
                        sortMode == 3 ?
                                appInfo.getDataSize(useExternalStorage) :
                                appInfo.getCacheSize(useExternalStorage);
                // Example: with sortIndex 0 and three selected apps whose cache sizes are 1, 2 and
                // 3 MB, the subtitle shows the 6 MB total.
                totalSize = size + totalSize;
            }
        }
        String titleString = Integer.toString(selectedCount);
        String sizeString = FormatUtils.formatSize(2, totalSize, false);
        ActionMode session = actionMode;
        session.setTitle(titleString);
        session.setSubtitle(sizeString);

        FragmentActivity activity = getAttachedContext();
        if (!(activity instanceof FabHost)) {
            return;
        }
        View fab = ((FabHost) activity).getFab();
        if (fab.getVisibility() != View.VISIBLE) {
            return;
        }
        fab.setEnabled(selectedCount > 0);
    }

    /**
     * Swipe-to-refresh callback, treated as a user-started refresh.
     */
    @Override
    public final void onRefresh() {
        refreshAppList(true);
    }

    /**
     * Whether the selection's FAB has an action: its click body (FabClickListener kind 6)
     * is held nowhere in the tree, so it has none and stays hidden.
     */
    public final boolean hasFabAction() {
        return false;
    }

    /**
     * Ignored while the size cache is building or a loader is running. The size calculation starts
     * before the loader test, so it can start even when the refresh itself is ignored. A user
     * refresh also resets the clear-cache flag before the refresh broadcast goes to this app's
     * receivers.
     */
    public final void refreshAppList(boolean fromSwipe) {
        final Context ctx = getAttachedContext();
        if (ctx == null) {
            return;
        }
        if (appLoader.loading) {
            ComposeStates.log(ctx, "Refresh: is building app, ignored!");
            return;
        }
        if (!AppSizeTask.isCalcRunning()) {
            AppSizeTask.startCalcAll(ctx);
        }
        LoaderHandle loader = LoaderSupport.of(this);
        if (loader.getLoader() != null) {
            ComposeStates.log(ctx, "Refresh: loader is running, ignored!");
            return;
        }
        if (fromSwipe) {
            restoreClearCacheFlag(null);
        }
        Intent intent = new Intent("com.lorsaza.gphone.app2sd.AppWndRefresh");
        intent.setPackage(ctx.getPackageName());
        IconCache.sendBroadcast(ctx, intent);
    }

    /**
     * While a permission request is pending, each action except about_app_mi is refused with a
     * busy toast. Handled items return true and unknown ids return false, so other handlers can
     * take them.
     */
    public final boolean onOptionsItemSelected(MenuItem item) {
        final FragmentActivity activity = getHostActivity();
        final int itemId = item.getItemId();
        if (itemId == R.id.create_shortcut_mi) {
            if (isPendingPermission()) {
                ToastUtil.show(Toast.LENGTH_SHORT, activity, Messages.getBusyText(activity));
                return true;
            }
            AppListFragment.ChoiceDialogFragment.showSortDialog(this);
            return true;
        } else if (itemId == R.id.sort_desc_mi) {
            if (isPendingPermission()) {
                ToastUtil.show(Toast.LENGTH_SHORT, activity, Messages.getBusyText(activity));
                return true;
            }
            String tag = PrefsWnd.TAG;
            // The new value is the stored preference inverted, not the field, so the field and the
            // preference agree again. onResume then sees no change and does not broadcast twice.
            reverseSort = !AppPrefs.isReverseSort();
            boolean reverse = reverseSort;
            NativeSharedPreferencesHandler handler = PrefsStore.handler;
            PrefsStore.putBoolean(reverse, "reverse_sort");
            sendSortChangedBroadcast();
            activity.invalidateOptionsMenu();
            return true;
        } else if (itemId == R.id.refresh_mi) {
            if (isPendingPermission()) {
                ToastUtil.show(Toast.LENGTH_SHORT, activity, Messages.getBusyText(activity));
                return true;
            }
            // The spinner is forced on only when swipe refresh is enabled and not already
            // refreshing, so a running spin is left alone.
            if (refreshLayout != null && refreshLayout.isEnabled() && !refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(true);
            }
            refreshAppList(true);
            return true;
        } else if (itemId == R.id.action_menu_cache) {
            if (isPendingPermission()) {
                ToastUtil.show(Toast.LENGTH_SHORT, activity, Messages.getBusyText(activity));
                return true;
            }
            if (!permissionState.granted) {
                return true;
            }
            Context ctx = getAttachedContext();
            if (ctx == null) {
                return true;
            }
            String tag = FreeAllCacheWnd.TAG;
            ctx.startActivity(new Intent(ctx, FreeAllCacheWnd.class));
            return true;
        } else if (itemId == R.id.about_recommend_mi || itemId == R.id.about_mi) {
            if (isPendingPermission()) {
                ToastUtil.show(Toast.LENGTH_SHORT, activity, Messages.getBusyText(activity));
                return true;
            }
            // A tampered state shows the license window in place of the confirmation.
            if (AppState.INSTANCE.tampered.get()) {
                LicWnd.show(activity);
                return true;
            }
            AppListFragment.showConfirmFragment(activity);
            return true;
        } else if (itemId == R.id.about_app_mi) {
            String tag = PrefsWnd.TAG;
            AppPrefs.openAboutApp(activity);
            return true;
        } else if (itemId == R.id.action_menu_mode) {
            if (isPendingPermission()) {
                ToastUtil.show(Toast.LENGTH_SHORT, activity, Messages.getBusyText(activity));
                return true;
            }
            startActionMode();
            return true;
        }
        return false;
    }

    /**
     * The attached activity is cast to AppsHostActivity, so a host of another type throws
     * ClassCastException here.
     */
    @Override
    public final void onAttach() {
        FragmentActivity activ = getAttachedContext();
        if (activ != null) {
            AppsHostActivity hostContext = (AppsHostActivity) activ;
        }
    }

    /**
     * Undoes the task start and receiver registration made for this view before the base class
     * tears down the view.
     */
    @Override
    public final void onDestroyView() {
        appListTask.stop();
        IconCache.unregister(getHostActivity(), packageChangeReceiver);
        super.onDestroyView();
    }

    /**
     * One step of the cache batch. A null queue only dismisses progress. An empty queue also ends
     * the batch by setting the queue to null. Otherwise it takes the front package, shows progress
     * when the app is found, and opens its market page with request code 9, whose result runs the
     * next step.
     */
    public final void processNextPendingCache() {
        if (pendingPackages == null) {
            AppUiUtils.dismissProgress(getAttachedContext());
        } else if (pendingPackages.size() == 0) {
            AppUiUtils.dismissProgress(getAttachedContext());
            pendingPackages = null;
        } else {
            String pkg = (String) pendingPackages.remove(0);
            AppItem app = findAppInfo(pkg);
            if (app != null) {
                AppUiUtils.showProgress(getAttachedContext(), app.label, totalAppCount - pendingPackages.size(), totalAppCount);
            }
            AppListBinder.openMarketPage(9, this, pkg);
        }
    }

    /**
     * Same queue step as the cache batch, but each package is sent with request code 10001, whose
     * result in onActivityResult runs the next step.
     */
    public final void processNextPendingMove() {
        if (pendingPackages == null) {
            AppUiUtils.dismissProgress(getAttachedContext());
        } else if (pendingPackages.size() == 0) {
            AppUiUtils.dismissProgress(getAttachedContext());
            pendingPackages = null;
        } else {
            String pkg = (String) pendingPackages.remove(0);
            AppItem app = findAppInfo(pkg);
            if (app != null) {
                AppUiUtils.showProgress(getAttachedContext(), app.label, totalAppCount - pendingPackages.size(), totalAppCount);
            }
            RequestRegistry.request(10001, this, pkg);
        }
    }

    /**
     * The search box's filter, run as the grid fragments run it (BaseGridFragment.applyFilter):
     * the grid's adapter filters its rows when it is Filterable; a null or empty query shows all.
     */
    public final void applyFilter(String query) {
        ListAdapter adapter = gridView != null ? gridView.getAdapter() : null;
        if (adapter instanceof android.widget.Filterable) {
            android.widget.Filter filter = ((android.widget.Filterable) adapter).getFilter();
            if (filter != null) {
                filter.filter(android.text.TextUtils.isEmpty(query) ? null : query);
            }
        }
    }

    /**
     * Looks in the shared size cache first and builds an item from the package only on a miss;
     * null means neither source knows the package.
     */
    public final AppItem findAppInfo(String pkgName) {
        AppItem appInfo = appLoader.getCachedItem(pkgName);
        if (appInfo == null) {
            appInfo = AppItem.fromPackage(getHostActivity(), pkgName);
            if (appInfo == null) {
                return null;
            }
        }
        return appInfo;
    }

    /**
     * Moves this app's own package to the end of the queue so it is handled last, for example
     * [own, a, b] becomes [a, b, own]. It does nothing when the package is not queued.
     */
    public final void moveOwnPackageToEnd() {
        if (pendingPackages != null && pendingPackages.size() != 0) {
            String ownPkg = getHostActivity().getPackageName();
            if (pendingPackages.remove(ownPkg)) {
                pendingPackages.add(ownPkg);
            }
        }
    }

    /**
     * Same queue step, opening app details with request code 10000. When the tip popup is on and
     * permissions are missing, it returns before removing anything, so the same package is tried
     * again after the request-code 11 result.
     */
    public final void processNextPendingPermission() {
        if (pendingPackages == null) {
            AppUiUtils.dismissProgress(getAttachedContext());
        } else if (pendingPackages.size() == 0) {
            AppUiUtils.dismissProgress(getAttachedContext());
            pendingPackages = null;
        } else {
            if (PrefsWnd.isTipPopupEnabled()
                    && !RuntimePermissionsWnd.checkPermissions(null, this, 11, null,
                    RuntimePermissionsWnd.getRequiredPermissions())) {
                return;
            }
            String pkg = (String) pendingPackages.remove(0);
            AppItem appInfo = findAppInfo(pkg);
            if (appInfo != null) {
                AppUiUtils.showProgress(getAttachedContext(), appInfo.label, totalAppCount - pendingPackages.size(), totalAppCount);
            }
            AppListBinder.openAppDetails(getAttachedContext(), this, pkg, 10000, true, true, true, listMode, null);
        }
    }

    /**
     * Builds the selection model and puts a grid or list adapter on the grid view. It returns the
     * selection model, or null after logging when anything throws.
     */
    public final SelectionAdapter createAppAdapter() {
        try {
            SelectionAdapter sel = new SelectionAdapter(this, this);
            final FragmentActivity activ = getAttachedContext();
            if (gridMode) {
                int layoutType = GridAppAdapter.LAYOUT_TYPE;
                Random random = RandomHolder.RANDOM;
                // The second constructor argument is picked at random as 1 or 2.
                GridAppAdapter adapter = new GridAppAdapter(activ, random.nextInt(2) + 1, sel);
                // Ads are on when the ad manager is enabled and a draw from 0 to 19 is not 0, so
                // about 19 of every 20 adapters show them. notifyDataSetChanged runs only when the
                // flag really changes.
                boolean val = AdManager.isEnabled() && random.nextInt(20) != 0;
                if (adapter.showAds != val) {
                    adapter.showAds = val;
                    adapter.notifyDataSetChanged();
                }
                gridView.setAdapter(adapter);
            } else {
                ListAppAdapter adapter = new ListAppAdapter(activ, 1, 20,
                        new ShortcutItem((byte) 1), sel);
                adapter.activity = activ;
                boolean val = BaseAppsFrg.canShowAds(activ);
                if (adapter.showAds != val) {
                    adapter.showAds = val;
                    adapter.notifyDataSetChanged();
                }
                gridView.setAdapter(adapter);
            }
            return sel;
        } catch (Exception e) {
            CoreApplication app = CoreApplication.INSTANCE;
            ActivityChecker.logError("set adapter to grid view", e);
            return null;
        }
    }

    /**
     * Behaves like a plain item click: enters selection mode if needed, then toggles the app.
     */
    @Override
    public final void onAppActionRequested(AppItem app) {
        if (actionMode == null) {
            startActionMode();
        }
        toggleAppSelection(app);
    }

    /**
     * Mirrors onStart: stops the periodic message, closes any progress dialog and leaves the bus,
     * so no UI update runs while stopped.
     */
    @Override
    public final void onStop() {
        super.onStop();
        uiHandler.removeMessages(611);
        FreeAllCacheWnd.ProgressDialogFrg.dismissIfShowing(getAttachedContext());
        AppEvents.BUS.unregister(this);
    }

    /**
     * Needs permission granted and an attached activity. When a selection adapter exists and is
     * not marked dirty, it only reports the count to the host. Otherwise it starts the shared size
     * cache loading, with a callback of kind 20 bound to this fragment.
     */
    public final void loadAppsIfNeeded() {
        if (!permissionState.granted) {
            return;
        }
        final FragmentActivity activ = getAttachedContext();
        if (activ == null) {
            return;
        }
        SelectionHolder holder = selectionHolder;
        if (holder != null && !holder.dirty) {
            ((AppsHostActivity) activ).onAppCountChanged(this, deferredKeys != null ? deferredKeys.length : 0);
            return;
        }
        appLoader.startLoading(activ, new TypedHolder2(this, (byte) 20));
    }

    /**
     * Updates memory only while the progress container is visible. Modes 4 and 5 read the snapshot
     * reader and show zeros when the read fails. Other modes show total memory against available
     * memory.
     */
    public final void updateMemInfo() {
        if (listMode == 4
                || listMode == 5) {
            if (progressContainer.getVisibility() == View.VISIBLE) {
                if (memInfoSnapshot == null) {
                    memInfoSnapshot = new MemInfoReader((byte) 1);
                }
                if (memInfoSnapshot.read(getAttachedContext())) {
                    // The first value is shifted left by 10, i.e. multiplied by 1024, so 2048
                    // becomes 2097152.
                    long usedMem = ((long[]) memInfoSnapshot.values)[0] << 10;
                    long availMem = memInfoSnapshot.available;
                    memInfoView.setUsage(usedMem, "", availMem);
                } else {
                    memInfoView.setUsage(0L, "", 0L);
                }
            }
        } else if (progressContainer.getVisibility() == View.VISIBLE) {
            long totalMem = PlatformUtils.getTotalMemory();
            Random random = RandomHolder.RANDOM;
            long availMem = StorageUtils.getAvailableMemory(MainApplication.getInstance());
            memInfoView.setUsage(totalMem, "", availMem);
        }
    }

    /**
     * Dispatches activity results by request code. Queue codes 9, 10000 and 10001 run the next
     * step only while a batch exists. Codes 10002 and 10003 refresh on RESULT_OK. Code 11 posts an
     * EventAction after 100 ms on RESULT_OK, resuming the flow stopped in
     * processNextPendingPermission.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10000) {
            if (pendingPackages != null) {
                processNextPendingPermission();
            }
        } else if (requestCode == 10001) {
            if (pendingPackages != null) {
                processNextPendingMove();
            }
        } else if (requestCode == 10002) {
            if (resultCode == FragmentActivity.RESULT_OK) {
                refreshAppList(false);
            }
        } else if (requestCode == 10003) {
            if (resultCode == FragmentActivity.RESULT_OK) {
                refreshAppList(false);
            }
        } else if (requestCode == 9) {
            if (pendingPackages != null) {
                processNextPendingCache();
            }
        } else if (requestCode == 10) {
            // no follow-up for this request
        } else if (requestCode == 11) {
            if (resultCode == FragmentActivity.RESULT_OK) {
                MiscUtils.postDelayed(new EventAction(this, (byte) 3), 100L);
            }
        }
    }
}
