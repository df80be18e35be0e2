package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.app2sd.frg.AppListFragment;
import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;
import com.lorsaza.gphone.app2sd.root.RootFuncWnd;
// FindAppsFrg is held nowhere (onSearch's kind, which nothing constructs)
// import com.lorsaza.gphone.app2sd.widget.FindApps.FindAppsFrg;
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;
import com.lorsaza.gphone.playbilling.BillingManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import androidx.loader.content.Loader;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import com.google.android.gms.tasks.OnCanceledListener;

// Each instance is created with a 'kind' tag that selects which callback behaviour it performs.
// the first-commit interface list names roles that other types in the tree hold under these names, or nothing holds; the class keeps the roles its methods serve
// public final class UnifiedCallback implements ResultCallback, ProgressListener, ViewHolder, DataSource, StateAccessor, PageController, StateHolder2, LayoutMeasurer, ActionCallback, ItemDecorator, Loader, ScrollController, ThemeProvider, ViewFactory2 {
public final class UnifiedCallback implements PageController, SuccessListener, OnCanceledListener {

    public static UnifiedCallback sInstance;
    // the served gms RootTelemetryConfiguration takes (int, boolean, boolean, int, int); nothing reads this field
    // public static final RootTelemetryConfiguration defaultConfig = new RootTelemetryConfiguration(0, 0, 0, false, false);
    public static final UnifiedCallback placeholder = new UnifiedCallback(1, false);
    public static final Sentinel sentinel = new Sentinel();

    public final int kind;
    public Object target;

    /**
     * The kind picks what target holds: 26 sets up the shared cache and may trim it, 28 a one-shot
     * latch, and every other kind an uninitialized state flow.
     */
    public UnifiedCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                {
                    // kind 26: nothing constructs it; its body needs AppCacheListener, CacheInit and CacheSettings.current(), held nowhere
                    // target = new AppCacheListener(null);
                    // CacheInit cacheInit = CacheInit.INSTANCE;
                    // if (CacheSettings.current() != null && CacheSettings.current().enabled) {
                        // NamespacedStore cacheEntry = getCacheEntry("1");
                        // long lastCleanTime = cacheEntry.getLong("t");
                        // long currentTime = System.currentTimeMillis();
                        // On the first run only the start time is recorded, so no trim happens
                        // until 30 days have passed.
                        // if (lastCleanTime == 0L) {
                            // PreferenceWriter writer1 = new PreferenceWriter(cacheEntry);
                            // writer1.putLong(currentTime, "t");
                            // writer1.sync(true);
                        // } else if (currentTime >= lastCleanTime + 2592000000L) { // 30 days
                            // The trim runs under the entry's lock and only when a store exists. A
                            // failing trim is reported, not thrown, so the timestamp below still
                            // advances and the next trim waits another 30 days.
                            // if (cacheEntry.store != null) {
                                // synchronized (cacheEntry.lock) {
                                    // LogStore store = cacheEntry.store;
                                    // try {
                                        // store.kv.trim();
                                    // } catch (Throwable e) {
                                        // store.reportError("Trim()", e);
                                    // }
                                // }
                            // }
                            // The time is reset even when no store was present, so the check runs
                            // again 30 days from now.
                            // PreferenceWriter writer2 = new PreferenceWriter(cacheEntry);
                            // writer2.putLong(currentTime, "t");
                            // writer2.sync(true);
                        // }
                    // }
                    return;
                }
            case 28:
                target = new CountDownLatch(1);
                return;
            default:
                // kind 8 (made only by DataStoreCoordinator.kt, a copy of datastore internals): StateFlows and UninitializedState are held nowhere
                // target = StateFlows.create(UninitializedState.INSTANCE);
                return;
        }
    }

    // kind 20 from an int: nothing calls it; IntEncoder.encode is held nowhere
    // public static UnifiedCallback ofValue(int pos) {
        // return new UnifiedCallback(20, ParentScope.wrap(IntEncoder.encode(pos)));
    // }

    // nothing calls it; LogRecord and LogSite are held nowhere
    // public static void logError(String logger, LogRecord record) {
        // StringBuilder stringBuilder = new StringBuilder();
        // Converts nanoseconds to milliseconds for Date, e.g. 1500000000 ns gives 1500 ms.
        // long ts = record.timeNanos;
        // long thousand = 1000000L;
        // long divided = ts / thousand;
        // Date date = new Date(divided);
        // SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        // String dateStr = formatter.format(date);
        // stringBuilder.append(dateStr);
        // stringBuilder.append(": logging error [");
        // LogSite logSite = record.callSite;
        // Without a call site nothing is printed, and throwIllegalState is called instead.
        // if (logSite != null) {
            // int level = 1;
            // CamConstants.appendCallSite(level, logSite, stringBuilder);
            // stringBuilder.append("]: ");
            // stringBuilder.append(logger);
            // System.err.println(stringBuilder);
            // System.err.flush();
            // return;
        // } else {
            // String message = "cannot request log site information prior to postProcess()";
            // ProtoSerializationAdapter.throwIllegalState(message);
            // return;
        // }
    // }

    /**
     * Lazily creates one shared instance of kind 0. Its target stays null, so methods that use
     * target cannot be called on it.
     */
    public static synchronized UnifiedCallback getInstance() {
        if (sInstance == null) {
            sInstance = new UnifiedCallback(0, false);
        }
        return sInstance;
    }

    /**
     * onSuccess, onError and onCanceled all count down the same latch, so a waiter is released
     * whatever the outcome. With a count of 1, any later call does nothing.
     */
    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch)target).countDown();
    }

    // kind of an ActivityDelegate target: nothing constructs it; ActivityDelegate and FastSearchEditText are held nowhere
    // @Override
    public void setActionBarDescription(int description) {
        // ActivityDelegate delegate = (ActivityDelegate)target;
        // delegate.initActionBar();
        // FastSearchEditText actionBar = delegate.actionBar;
        // if (actionBar != null) {
            // actionBar.setHomeDescription(description);
        // }
    }

    // kinds 13, 14 and the RootFuncWnd kind: nothing constructs them; PrefetchEntry is held nowhere
    // @Override
    // public PrefetchEntry onNewLoader() {
        // switch (kind) {
            // case 13: {
                // AppListFragment frag = (AppListFragment)target;
                // 110 is sent when the loader is created, and 112 is sent in updateAppList once it
                // finishes.
                // frag.mHandler.sendEmptyMessage(110);
                // return new PrefetchEntry(frag.躐());
            // }
            // case 14: {
                // ManageAllAppsFrg frag = (ManageAllAppsFrg)target;
                // frag.handler.sendEmptyMessage(110);
                // return new PrefetchEntry(frag.躐());
            // }
            // default: {
                // RootFuncWnd wnd = (RootFuncWnd)target;
                // String tag = RootFuncWnd.TAG;
                // return new PrefetchEntry(wnd);
            // }
        // }
    // }

    // kind of a ChildLayoutHost target: nothing constructs it; ChildLayoutHost is held nowhere
    // @Override
    // public int getParentStart() {
        // return ((ChildLayoutHost)target).getPaddingTop();
    // }

    // kind of a KeyframeAnimation target: nothing constructs it; KeyframeAnimation is held nowhere
    // @Override
    public void onActivate() {
        // KeyframeAnimation animItem = (KeyframeAnimation)target;
        // animItem.any.start();
        // animItem.running = true;
    }

    // kind of a ChildLayoutHost target: nothing constructs it; InsetLayoutParams is held nowhere
    // @Override
    // public int getViewTop(View view) {
        // Edge below the child, including its decoration inset and margin, e.g. bottom 200 + inset
        // 8 + margin 4 = 212.
        // ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams)view.getLayoutParams();
        // return view.getBottom() + ((InsetLayoutParams)view.getLayoutParams()).decorInsets.bottom + layoutParams.bottomMargin;
    // }

    // kind 26: nothing constructs it; Preferences and AppCacheListener are held nowhere
    // public Preferences getCacheEntry(String key) {
        // Preferences val;
        // Locking on the listener means two threads asking for the same key get one shared
        // Preferences. Only valid for kind 26.
        // synchronized ((AppCacheListener)target) {
            // val = (Preferences)((AppCacheListener)target).getCached(key);
            // if (val == null) {
                // LogStore mmkv = MmkvManager.openKV(2, "_comm", null);
                // val = new Preferences(mmkv, key);
                // ((AppCacheListener)target).putCached(key, val);
            // }
        // }
        // return val;
    // }

    // kind 4 (ArchiveAppsWnd) and the HideAppsWnd kind: the search closing, as the windows' own
    // search listeners close it (TypedHolder4 kind 6, FlexibleWrapper kind 16)
    // @Override
    public void onShowAppsChanged() {
        switch (kind) {
            case 4: {
                ArchiveAppsWnd wnd = (ArchiveAppsWnd)target;
                // Clears the filter before cancelling, so the list shows every app again.
                Fragment work = wnd.pagerAdapter.currentFragment;
                if (work instanceof ManageAllAppsFrg) {
                    ((ManageAllAppsFrg) work).applyFilter(null);
                }
                wnd.applyTopWindow(false);
                return;
            }
            default: {
                HideAppsWnd wnd = (HideAppsWnd)target;
                Fragment work = wnd.selection.currentFragment;
                if (work instanceof ManageAllAppsFrg) {
                    ((ManageAllAppsFrg) work).applyFilter(null);
                }
                wnd.setSelectionMode(false);
                return;
            }
        }
    }

    // kind of a FreezeAppsWnd target: the page chosen in the action bar's list or the pager, kept in step (as FlexibleWrapper.selectTab)
    // @Override
    public void onFreezePageSelected(int position) {
        FreezeAppsWnd wnd = (FreezeAppsWnd)target;
        int startY = FreezeAppsWnd.DEFAULT_INDEX;
        ActionBar appCompat = wnd.getSupportActionBar();
        if (!wnd.adsEnabled) {
            appCompat.setSelectedNavigationItem(position);
        }
        // Leaves the pager alone when it already shows this page.
        if (position != wnd.viewPager.getCurrentItem()) {
            wnd.viewPager.setCurrentItem(position);
        }
    }

    public void purchase(ResponseResult responseResult, String acknowlgementToken) {
        // kind of a ConsumeTask target: nothing constructs it; ConsumeTask, PurchaseSink and PurchaseRecord are held nowhere
        // ConsumeTask task = (ConsumeTask)target;
        // BillingManager billingManager = task.billing;
        // The response is handled by billing before the purchase goes to the sink.
        // billingManager.handleResponse(responseResult, 4);
        // ((PurchaseSink)task.sink).purchase(responseResult, (PurchaseRecord)task.purchase);
    }

    public void hideView(View view) {
        if (view.getParent() != null) {
            // 8 is View.GONE. A view without a parent is left as it is, but the toolbar state is
            // reset either way.
            view.setVisibility(View.GONE);
        }
        // kind of a SearchToolbar target: nothing constructs it; SearchToolbar is held nowhere
        // ((SearchToolbar)target).setState(0);
    }

    // kind 4 (ArchiveAppsWnd) and the HideAppsWnd kind: the search text goes to the current page
    // @Override
    public void onFilterChanged(String query) {
        switch (kind) {
            case 4: {
                Fragment work = ((ArchiveAppsWnd)target).pagerAdapter.currentFragment;
                if (work instanceof ManageAllAppsFrg) {
                    ((ManageAllAppsFrg) work).applyFilter(query);
                }
                return;
            }
            default: {
                Fragment work = ((HideAppsWnd)target).selection.currentFragment;
                if (work instanceof ManageAllAppsFrg) {
                    ((ManageAllAppsFrg) work).applyFilter(query);
                }
                return;
            }
        }
    }

    @Override
    public void onPageScrolled(float positionOffset, int position, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int pos) {}

    // kind of an ActivityDelegate target: nothing constructs it; ActivityDelegate is held nowhere
    // @Override
    // public boolean isNavigationVisible() {
        // ActivityDelegate delegate = (ActivityDelegate)target;
        // delegate.initActionBar();
        // FastSearchEditText actionBar = delegate.actionBar;
        // 4: the "home as up" display option
        // return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
    // }

    // kind of an ActivityDelegate target: nothing constructs it; ThemedAttributes and ActivityDelegate are held nowhere
    // @Override
    // public Drawable getDescriptionColor() {
        // ThemedAttributes ta = ThemedAttributes.obtain(((ActivityDelegate)target).getActionBarContext(), null, new int[]{2130969308});
        // Drawable bg = ta.getDrawableAttr(0);
        // The drawable is read before the attributes are recycled; reading after recycling is not
        // allowed.
        // ta.recycleAttributes();
        // return bg;
    // }

    // kinds 13, 14 and the RootFuncWnd kind: nothing constructs them; PrefetchEntry and LoaderManagerAccess are held nowhere
    // @Override
    // public void updateAppList(PrefetchEntry entry, Object data) {
        // switch (kind) {
            // case 13: {
                // Boolean found = (Boolean)data;
                // AppListFragment frag = (AppListFragment)target;
                // Destroys the loader once it delivers, so it is not kept after this result.
                // LoaderManagerAccess.of(frag).destroyLoader(entry.id);
                // frag.mHandler.sendEmptyMessage(112);
                // return;
            // }
            // case 14: {
                // Boolean found = (Boolean)data;
                // ManageAllAppsFrg frag = (ManageAllAppsFrg)target;
                // LoaderManagerAccess.of(frag).destroyLoader(entry.id);
                // frag.handler.sendEmptyMessage(112);
                // return;
            // }
            // default: {
                // Boolean found = (Boolean)data;
                // RootFuncWnd wnd = (RootFuncWnd)target;
                // wnd.getSupportLoaderManager().destroyLoader(entry.id);
                // Only for funcType 4, and only when a RootAccess service is registered.
                // if (wnd.funcType == 4 && ServiceRegistry.instance.find(RootAccess.class) != null) {
                    // RootCommands.reset();
                // }
                // ResultAdapter adapter = wnd.adapter;
                // if (adapter != null) {
                    // adapter.submit(wnd.results);
                // }
                // return;
            // }
        // }
    // }

    /**
     * Lock-free update: re-reads the cell and retries until compareAndSet succeeds. Error or
     * uninitialized states are always replaced, a DataState only by a newer version (current 3,
     * new 2 keeps 3), and a FinalState is kept as it is.
     */
    // kind 8 (made only by DataStoreCoordinator.kt, a copy of datastore internals): CacheState, StateCell and the state classes are held nowhere
    // public void tryUpdate(CacheState newState) {
        // StateCell cell = (StateCell)target;
        // Object value;
        // Object current;
        // do {
            // value = cell.getValue();
            // current = (CacheState)value;
            // if (!(current instanceof ErrorState) && !ObjectChecks.areEqual(current, UninitializedState.INSTANCE)) {
                // if (!(current instanceof DataState)) {
                    // if (!(current instanceof FinalState)) {
                        // An UnexpectedState counts as an internal error, and the update stops
                        // without writing.
                        // if (current instanceof UnexpectedState) {
                            // ProtoSerializationAdapter.throwIllegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                            // return;
                        // }
                        // WhenErrors.noBranchMatched();
                        // return;
                    // }
                // } else if (newState.version > ((DataState)current).version) {
                    // current = newState;
                // }
            // } else {
                // current = newState;
            // }
            // NullSymbol nullSymbol = NullSymbols.NULL;
            // Nulls are mapped to the NULL symbol before compareAndSet, so the expected value
            // matches how the cell stores an empty value.
            // if (value == null) {
                // value = nullSymbol;
            // }
            // if (current == null) {
                // current = nullSymbol;
            // }
        // } while (!cell.compareAndSet(value, current));
    // }

    @Override
    public void onCanceled() {
        ((CountDownLatch)target).countDown();
    }

    // kind of a ChildLayoutHost target: nothing constructs it; ChildLayoutHost is held nowhere
    // @Override
    // public View getView(int position) {
        // return ((ChildLayoutHost)target).getChildAt(position);
    // }

    // kind 7: nothing constructs it; FieldSchema and ProtoWriter's writeTag/callback are held nowhere
    // public void writeGroup(int fieldNumber, Object o, FieldSchema schema) {
        // ProtoWriter writer = (ProtoWriter)target;
        // ProtoMessage message = (ProtoMessage)o;
        // wire types 3 and 4: start and end of a group
        // writer.writeTag(fieldNumber, 3);
        // Writes the body through writer.callback, which the ProtoWriter constructor set to this
        // instance.
        // schema.writeTo(message, writer.callback);
        // writer.writeTag(fieldNumber, 4);
    // }

    // kind of an AppHolder target: nothing constructs it; ApplicationModel is held nowhere
    // @Override
    // public Object get() {
        // Application application = (Application)((AppHolder)target).context;
        // return new ApplicationModel(application);
    // }

    // splitter kind: nothing constructs it; its splitter role and SplitIterator(UnifiedCallback, ...) are held nowhere
    // @Override
    // public Iterator iterator(TextSplitter splitter, CharSequence sequence) {
        // return new SplitIterator(this, splitter, sequence);
    // }

    // kind 28's latch: no role in the tree names onError
    // @Override
    public void onError(Exception e) {
        ((CountDownLatch)target).countDown();
    }

    /**
     * Both kinds return true.
     */
    // no role in the tree names isSame
    // @Override
    public boolean isSame() {
        switch (kind) {
            case 4:
                return true;
            default:
                return true;
        }
    }

    // kind 4 (ArchiveAppsWnd) and the HideAppsWnd kind: the search opening
    // @Override
    public void onHideAppsChanged() {
        switch (kind) {
            case 4: {
                ArchiveAppsWnd wnd = (ArchiveAppsWnd)target;
                Fragment work = wnd.pagerAdapter.currentFragment;
                if (work instanceof ManageAllAppsFrg) {
                    ((ManageAllAppsFrg) work).applyFilter(null);
                }
                wnd.applyTopWindow(true);
                return;
            }
            default: {
                HideAppsWnd wnd = (HideAppsWnd)target;
                Fragment work = wnd.selection.currentFragment;
                if (work instanceof ManageAllAppsFrg) {
                    ((ManageAllAppsFrg) work).applyFilter(null);
                }
                wnd.setSelectionMode(true);
                return;
            }
        }
    }

    // kind of a FindAppsFrg target: nothing constructs it; FindAppsFrg and SuspendBlock are held nowhere
    // @Override
    public boolean onSearch(String query) {
        // FindAppsFrg frag = (FindAppsFrg)target;
        // Starts the search asynchronously in the fragment's scope and returns true before it
        // completes.
        // AdSizeFactory.launch(SeekBarLyricsLayoutKt.scopeOf(frag), DispatcherSet.Default, 0, new SuspendBlock(query, frag, null, 26), 2);
        return true;
    }

    // kind of a ChildLayoutHost target: nothing constructs it; ChildLayoutHost is held nowhere
    // @Override
    // public int getParentEnd() {
        // ChildLayoutHost host = (ChildLayoutHost)target;
        // Usable end inside the padding, e.g. height 800 − padding 16 = 784.
        // return host.height - host.getPaddingBottom();
    // }

    // kind 8 (made only by DataStoreCoordinator.kt): CacheState and StateCell are held nowhere
    // public CacheState currentState() {
        // return (CacheState)((StateCell)target).getValue();
    // }

    // kind of a ChildLayoutHost target: nothing constructs it; InsetLayoutParams is held nowhere
    // @Override
    // public int getViewBottom(View view) {
        // ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams)view.getLayoutParams();
        // Edge above the child, e.g. top 100 − inset 8 − margin 4 = 88.
        // return view.getTop() - ((InsetLayoutParams)view.getLayoutParams()).decorInsets.top - layoutParams.topMargin;
    // }

    // kind of an ActivityDelegate target: nothing constructs it; ActivityDelegate is held nowhere
    // @Override
    // public Context getActionBarThemedContext() {
        // return ((ActivityDelegate)target).getActionBarContext();
    // }

    // kind of a MoveAppsWnd target: the page chosen in the action bar's list or the pager, kept in step (as FlexibleWrapper.selectTab)
    // @Override
    public void onMovePageSelected(int position) {
        MoveAppsWnd wnd = (MoveAppsWnd)target;
        int startY = MoveAppsWnd.pageIndex;
        ActionBar appCompat = wnd.getSupportActionBar();
        if (!wnd.hasAds) {
            appCompat.setSelectedNavigationItem(position);
        }
        if (position != wnd.viewPager.getCurrentItem()) {
            wnd.viewPager.setCurrentItem(position);
        }
    }

    // kind of an ActivityDelegate target: nothing constructs it; ActivityDelegate and FastSearchEditText are held nowhere
    // @Override
    public void setActionBarUpIndicator(int description, Drawable drawable) {
        // ActivityDelegate delegate = (ActivityDelegate)target;
        // delegate.initActionBar();
        // FastSearchEditText actionBar = delegate.actionBar;
        // if (actionBar != null) {
            // actionBar.setHomeIndicator(drawable);
            // actionBar.setHomeDescription(description);
        // }
    }

    /**
     * Leaves target null; only methods that ignore target are usable.
     */
    public UnifiedCallback(int kind, boolean unused) {
        this.kind = kind;
    }

    public UnifiedCallback(HostWrapper wrapper) {
        this.kind = 17;
        // kind 17: nothing calls it; DispatchHost and HostWrapper.host are held nowhere
        // this.target = (DispatchHost)wrapper.host;
    }

    public UnifiedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Registers itself as the writer's callback, so nested messages written by a schema come back
     * through this instance.
     */
    public UnifiedCallback(ProtoWriter writer) {
        this.kind = 7;
        // kind 7: nothing calls it; ProtoCharsets and ProtoWriter.callback are held nowhere
        // Charset charset = ProtoCharsets.UTF_8;
        this.target = writer;
        // Assigned after target so the callback is complete when the writer can reach it.
        // writer.callback = this;
    }

    public UnifiedCallback(TextView view) {
        this.kind = 9;
        // kind 9's target is emoji2's EmojiTextViewHelper (the tree's TextViewHelper is a static utility)
        // this.target = new TextViewHelper(view);
        this.target = new EmojiTextViewHelper(view);
    }

    /**
     * No core threads, no upper limit and a 60 s idle timeout. The SynchronousQueue holds no
     * tasks, so a task with no idle thread free gets a new thread.
     */
    public UnifiedCallback(WorkerThreadFactory threadFactory) {
        this.kind = 23;
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, queue, threadFactory);
    }
}
