package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.SizeHistory.ChartView;
import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicRestoreCallback;
import com.google.android.material.listitem.ListItemLayout;
import com.google.android.material.navigation.NavigationView;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import kotlin.Unit;

public final class TypedHolder4 implements java.io.Closeable, AdController, javax.inject.Provider, com.google.android.gms.tasks.OnSuccessListener, ReadyCheck, androidx.appcompat.view.menu.MenuBuilder.Callback, com.google.android.gms.tasks.OnFailureListener, SearchListener, ChartListener, LoaderCallback<PackageSizeLoader>, androidx.core.view.OnApplyWindowInsetsListener, PageChangeListener, androidx.appcompat.view.menu.MenuPresenter.Callback, ScriptEvaluator, com.google.android.gms.tasks.OnCanceledListener {
    public static volatile boolean sharedFlag;
    public static ArrayList recommendedApps;
    // KindedTask, KindedHandler and KindedListener are nowhere in the tree: these shared holders are not made.
//    public static final TypedHolder4 KINDED_TASK_11 = new TypedHolder4(new KindedTask((byte) 11), (byte) 1);
    public static final TypedHolder4 APP_PREFS_12 = new TypedHolder4(new AppPrefs((byte) 12), (byte) 1);
    // (see above)
//    public static final TypedHolder4 KINDED_TASK_12 = new TypedHolder4(new KindedTask((byte) 12), (byte) 1);
//    public static final TypedHolder4 KINDED_HANDLER_12 = new TypedHolder4(new KindedHandler((byte) 12), (byte) 1);
//    public static final TypedHolder4 KINDED_LISTENER_11 = new TypedHolder4(new KindedListener((byte) 11), (byte) 1);
    public static final TypedHolder4 EMPTY = new TypedHolder4((byte) 2);
    public final byte kind;
    public Object target;

    public TypedHolder4(final byte b) {
        this.kind = b;
        // The target depends on kind. For 12 it is a latch of count 1, released by a single
        // onSuccess, onFailure or onComplete. For 10 it is a request list with room for 16
        // requests. For 2 it is null. For 28 it is an insertion-ordered map. Any other kind
        // captures the default uncaught-exception handler current at construction.
        switch (b) {
            default: {
                this.target = Thread.getDefaultUncaughtExceptionHandler();
                break;
            }
            case 12: {
                this.target = new CountDownLatch(1);
                break;
            }
            case 10: {
                // RequestList/RequestContext (a coroutine request list) are nowhere in the tree: target stays null.
//                this.target = new RequestList(new RequestContext[16]);
                break;
            }
            case 2: {
                break;
            }
            case 28: {
                this.target = new LinkedHashMap();
                break;
            }
        }
    }

    public TypedHolder4(final ListItemLayout kind) {
        this.kind = 20;
        this.target = kind;
        // KindedCallback (kind 21) is nowhere in the tree: nothing is made.
//        new KindedCallback(this, (byte)21);
    }

    // Kind 17's ActionBarCompat (an icon/label action bar toggle) is nowhere in the tree: the constructor is kept as a comment.
//    public TypedHolder4(final NavigationView navigationView, final ActionBarCompat kind) {
//        this.kind = 17;
//        this.target = kind;
//        final int width = navigationView.getLayoutParams().width;
//        navigationView.getResources().getInteger(android.R.integer.config_mediumAnimTime);
//        navigationView.getResources().getInteger(android.R.integer.config_shortAnimTime);
//    }

    public TypedHolder4(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public TypedHolder4(final String s) {
        this.kind = 14;
        final Parcel obtain = Parcel.obtain();
        this.target = obtain;
        final byte[] decode = Base64.decode(s, 0);
        obtain.unmarshall(decode, 0, decode.length);
        // After unmarshall the data position sits at the end of the data. Rewinding lets readSize
        // and readAlignedLong start at the first byte.
        obtain.setDataPosition(0);
    }

    // Kind 26's RegistryComponent (a component registry) is nowhere in the tree: the constructor is kept as a comment.
//    public TypedHolder4(final HashMap hashMap, final HashMap hashMap2, final HashMap hashMap3, final RegistryComponent component) {
//        this.kind = 26;
//        NullChecks.checkNotNull(hashMap);
//        NullChecks.checkNotNull(hashMap2);
//        NullChecks.checkNotNull(hashMap3);
//        this.target = component;
//    }

    public static void openMarketLink(final Context context, String s, String s2, final String str, final String s3) {
        // For "sponsored" and "big_image" a fixed page is opened instead of a store link. For any
        // other kind, nothing happens when s3 is null.
        if (!"sponsored".equals(str) && !"big_image".equals(str)) {
            if (s3 != null) {
                try {
                    // If encoding fails, both values are kept as given, because s is only replaced
                    // after both calls succeed.
                    final String encode = URLEncoder.encode(s, "UTF-8");
                    s2 = URLEncoder.encode(s2, "UTF-8");
                    s = encode;
                }
                catch (UnsupportedEncodingException ex) {}
                final StringBuilder sb = new StringBuilder();
                sb.append("market://details?id=");
                sb.append(s3);
                // The referrer is itself percent-encoded (%3D for '=' and %26 for '&'), so the
                // store receives it as a single parameter value.
                sb.append("&referrer=utm_source%3D");
                sb.append(s);
                sb.append("%26utm_medium%3D");
                sb.append(s2);
                sb.append("%26utm_campaign%3DHouseNativeAd");
                final Uri parse = Uri.parse(sb.toString());
                final Intent intent = new Intent("android.intent.action.VIEW", parse);
                // FLAG_ACTIVITY_NEW_TASK, which is needed because the context may not be an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                }
                catch (ActivityNotFoundException ex) {}
            }
            return;
        }
        MiscUtils.openUrl(context, Uri.parse("https://apps.example/more_apps.htm"));
    }

    public static void addRecommendedApp(final ArrayList list, final String anObject, final FragmentActivity activity, final String packageName, final int n, final String title, final int iconRes) {
        // Only an app other than the calling package is added. Its install state and ad are left
        // null so pickRecommendedApp can fill them lazily.
        if (!anObject.equals(packageName)) {
            final HouseAdApp element = new HouseAdApp();
            element.packageName = packageName;
            // minSdk is kept as a byte, so only values up to 127 keep their meaning.
            element.minSdk = (byte)n;
            element.title = title;
            element.iconRes = iconRes;
            activity.getString(2131886248);
            element.installed = null;
            element.ad = null;
            list.add(element);
        }
    }

    public static String buildKey(final int i, final String s, final int j) {
        // Note the order: the result is i, then j, then s. For example, buildKey(3, "a", 7)
        // returns "3-7-a".
        return i + "-" + j + "-" + s;
    }

    @Override
    public final void close() {
    }

    @Override
    public final Object get() {
        // EventStoreSchema (the event store's schema helper) is nowhere in the tree: nothing is made.
//        final Context context = (Context)((ContextProvider)this.target).context;
//        final byte version = EventStoreSchema.SCHEMA_VERSION;
//        return new EventStoreSchema(version, context, "com.google.android.datatransport.events");
        return null;
    }

    @Override
    public final void onSuccess(final Object o) {
        ((CountDownLatch)this.target).countDown();
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void start() {
        // Kind 6 drives an ArchiveAppsWnd and any other kind a FreezeAppsWnd. The list filter is
        // cleared before the window's mode is switched on.
        switch (this.kind) {
            default: {
                final FreezeAppsWnd freezeAppsWnd = (FreezeAppsWnd)this.target;
                final Fragment fragment = freezeAppsWnd.pagerAdapter.currentFragment;
                if (fragment instanceof ManageAllAppsFrg) {
                    ((ManageAllAppsFrg)fragment).applyFilter(null);
                }
                freezeAppsWnd.setFrozen(true);
                break;
            }
            case 6: {
                final ArchiveAppsWnd archiveAppsWnd = (ArchiveAppsWnd)this.target;
                final Fragment fragment = archiveAppsWnd.pagerAdapter.currentFragment;
                if (fragment instanceof ManageAllAppsFrg) {
                    ((ManageAllAppsFrg)fragment).applyFilter(null);
                }
                archiveAppsWnd.applyTopWindow(true);
                break;
            }
        }
    }

    public final void updateIconText(final boolean b) {
        // ActionBarCompat is nowhere in the tree: nothing is changed.
//        final ActionBarCompat actionBarCompat = (ActionBarCompat)this.target;
//        if (b) {
//            actionBarCompat.setIcon(2131230848);
//            actionBarCompat.setLabel(2131886081);
//        }
//        else {
//            actionBarCompat.setIcon(2131230847);
//            actionBarCompat.setLabel(2131886082);
//        }
    }

    public final void removeChildAt(final int n) {
        final RecyclerView recyclerView = (RecyclerView)this.target;
        final View child = recyclerView.getChildAt(n);
        if (child != null) {
            final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && holder != null) {
                // The adapter is told about the detach before the view leaves the RecyclerView. If
                // no child exists at n, the callback is skipped but removeViewAt is still called.
                adapter.onViewDetachedFromWindow(holder);
            }
            child.clearAnimation();
        }
        recyclerView.removeViewAt(n);
    }

    @Override
    public final void updateStats(final long n) {
        // HistoryActivity (the size-history chart window with its value views) is nowhere in the tree: nothing is shown.
//        final HistoryActivity historyActivity = (HistoryActivity)this.target;
//        final FlvSecondaryHolder flvSecondaryHolder = historyActivity.sixthValueView;
//        final FlvSecondaryHolder flvSecondaryHolder2 = historyActivity.fifthValueView;
//        final FlvSecondaryHolder flvSecondaryHolder3 = historyActivity.fourthValueView;
//        final FlvSecondaryHolder flvSecondaryHolder4 = historyActivity.thirdValueView;
//        final FlvSecondaryHolder flvSecondaryHolder5 = historyActivity.secondValueView;
//        final FlvSecondaryHolder flvSecondaryHolder6 = historyActivity.firstValueView;
//        final AppPrefs prefs = HistoryActivity.sPrefs;
//        historyActivity.getBinding().chartScroller.scrollTo(n, true);
//        final Context context = historyActivity.getHostContext();
//        // The six value views are hidden first so that any value missing from the selected point
//        // stays hidden. When the chart is empty they are left as they were.
//        if (!historyActivity.getChartView().empty) {
//            final ReflectedCallable[] properties = HistoryActivity.PROPERTIES;
//            ((TextView)flvSecondaryHolder6.getValue(historyActivity, properties[1])).setVisibility(8);
//            ((TextView)flvSecondaryHolder5.getValue(historyActivity, properties[2])).setVisibility(8);
//            ((TextView)flvSecondaryHolder4.getValue(historyActivity, properties[3])).setVisibility(8);
//            ((TextView)flvSecondaryHolder3.getValue(historyActivity, properties[4])).setVisibility(8);
//            ((TextView)flvSecondaryHolder2.getValue(historyActivity, properties[5])).setVisibility(8);
//            ((TextView)flvSecondaryHolder.getValue(historyActivity, properties[6])).setVisibility(8);
//            final LongLongMap positions = historyActivity.positions;
//            if (positions != null) {
//                final long key = positions.get(n);
//                // A key of 0 means no point at this scroll position, so only the date line is left
//                // unchanged.
//                if (key != 0L) {
//                    final SizePoint point = historyActivity.getChartView().getPoint(key);
//                    final long time = point.time;
//                    final StringBuilder sb = new StringBuilder();
//                    sb.append(FormatUtils.normalize(FormatUtils.formatRelativeDay(context, time)));
//                    sb.append(", ");
//                    sb.append(FormatUtils.normalize(DateUtils.formatDateTime(context, time, 524289)));
//                    ((TextView)historyActivity.dateView.getValue(historyActivity, properties[0])).setText(sb.toString());
//                    final ChartView chartView = historyActivity.getChartView();
//                    // On a restricted, locked chart, values are shown only for points from the
//                    // last 24 hours (86,400,000 ms before now).
//                    if (!chartView.restricted || chartView.unlocked || time >= System.currentTimeMillis() - 86400000L) {
//                        final TextView textView = (TextView)flvSecondaryHolder6.getValue(historyActivity, properties[1]);
//                        final long firstValue = point.firstValue;
//                        // A negative value means the point has no such figure, and its view stays
//                        // GONE.
//                        if (firstValue >= 0L) {
//                            textView.setText(HistoryActivity.formatValue(context, 2131886994, firstValue));
//                            textView.setTextColor(point.firstColor);
//                            textView.setVisibility(0);
//                        }
//                        final TextView textView2 = (TextView)flvSecondaryHolder5.getValue(historyActivity, properties[2]);
//                        final long secondValue = point.secondValue;
//                        if (secondValue >= 0L) {
//                            textView2.setText(HistoryActivity.formatValue(context, 2131886443, secondValue));
//                            textView2.setTextColor(point.secondColor);
//                            textView2.setVisibility(0);
//                        }
//                        final TextView textView3 = (TextView)flvSecondaryHolder4.getValue(historyActivity, properties[3]);
//                        final long thirdValue = point.thirdValue;
//                        if (thirdValue >= 0L) {
//                            textView3.setText(HistoryActivity.formatValue(context, 2131887011, thirdValue));
//                            textView3.setTextColor(point.thirdColor);
//                            textView3.setVisibility(0);
//                        }
//                        final TextView textView4 = (TextView)flvSecondaryHolder3.getValue(historyActivity, properties[4]);
//                        final long fourthValue = point.fourthValue;
//                        if (fourthValue >= 0L) {
//                            textView4.setText(HistoryActivity.formatValue(context, 2131886346, fourthValue));
//                            textView4.setTextColor(point.fourthColor);
//                            textView4.setVisibility(0);
//                        }
//                        final TextView textView5 = (TextView)flvSecondaryHolder2.getValue(historyActivity, properties[5]);
//                        final long fifthValue = point.fifthValue;
//                        if (fifthValue >= 0L) {
//                            textView5.setText(HistoryActivity.formatValue(context, 2131886400, fifthValue));
//                            textView5.setTextColor(point.fifthColor);
//                            textView5.setVisibility(0);
//                        }
//                        final TextView textView6 = (TextView)flvSecondaryHolder.getValue(historyActivity, properties[6]);
//                        final long sixthValue = point.sixthValue;
//                        if (sixthValue >= 0L) {
//                            textView6.setText(HistoryActivity.formatValue(context, 2131886369, sixthValue));
//                            textView6.setTextColor(point.sixthColor);
//                            textView6.setVisibility(0);
//                        }
//                    }
//                }
//            }
//        }
//        // updateInfo runs on every call, including when the chart is empty or no point matches.
//        historyActivity.updateInfo();
    }

    // SecondKind/SkuInfo (the billing controller's sku query holder) and the listener it implements are nowhere in the tree: kept as a comment.
//    @Override
//    public final void onAppsChanged(final ResponseInfo responseInfo, final List list) {
//        if (BillingUtils.isSuccess(responseInfo)) {
//            final BillingController billingController = (BillingController)((SecondKind)this.target).controller;
//            if (list != null) {
//                // skuLock is both the lock and the map. The map is replaced only on success with a
//                // non-null list; an empty list still marks the controller initialized.
//                synchronized (billingController.skuLock) {
//                    billingController.initialized = true;
//                    billingController.skuLock.clear();
//                    for (final SkuInfo skuInfo : (List<SkuInfo>)list) {
//                        billingController.skuLock.put(skuInfo.sku, skuInfo);
//                    }
//                }
//            }
//        }
//        ((LicRestoreCallback)((SecondKind)this.target).callback).onResult(responseInfo);
//    }

    @Override
    public final void onMenuModeChange(final androidx.appcompat.view.menu.MenuBuilder list) {
    }

    @Override
    public final void onPageScrollStateChanged(final int n) {
        // The tab strip (com.astuetz.viewpager.extensions.bap, with its pager, tabs and delegate listener) is nowhere in the tree: nothing is done.
//        final com.astuetz.viewpager.extensions.bap tabStrip = (com.astuetz.viewpager.extensions.bap)this.target;
//        // Scroll state 0 is idle. The tab strip is re-aligned to the current page with no offset.
//        if (n == 0) {
//            tabStrip.蘩(tabStrip.鼳.getCurrentItem(), 0);
//        }
//        final PageChangeListener listener = tabStrip.鑇;
//        if (listener != null) {
//            listener.onPageScrollStateChanged(n);
//        }
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch)this.target).countDown();
    }

    @Override
    public final void onLoadFinished(final PackageSizeLoader packageSizeLoader, final Object o) {
        final ClearCacheWnd clearCacheWnd = (ClearCacheWnd)this.target;
        clearCacheWnd.getSupportLoaderManager().destroyLoader(packageSizeLoader.id);
        final ArrayList appEntries = clearCacheWnd.appEntries;
        // StatsComponent (the stats feature's sticky event; StatsFeature in MultiCallbackHolder.kt) is nowhere in the tree: pending stats are not flushed here.
//        if (AppEvents.REGISTRY.get(StatsComponent.class) != null) {
//            CommonUtils.flushPendingStats();
//        }
        final boolean enabled = AppPrefs.isRootAppMover();
        final PackageSizeCache sizeCache = MainApplication.getInstance().sizeCache;
        final PackageSizeCache cache = sizeCache == null ? null : sizeCache;
        // Entries are rebuilt from scratch, and zero-size ones are dropped before sorting.
        appEntries.clear();
        clearCacheWnd.packageStats.forEach(new SizeCollector(clearCacheWnd, cache, enabled));
        clearCacheWnd.removeZeroSize();
        clearCacheWnd.updateActionBar();
        Collections.sort(appEntries, new AppComparator(clearCacheWnd, (byte)0));
        final AppAdapter appAdapter = clearCacheWnd.appAdapter;
        if (appAdapter != null) {
            appAdapter.setItems(appEntries);
            final SizeStore sizeRecords = clearCacheWnd.sizeRecords;
            if (sizeRecords.count == 0) {
                clearCacheWnd.emptyContainer.setVisibility(View.GONE);
            }
            else {
                long n = 0L;
                long n2 = 0L;
                for (final String s : clearCacheWnd.processedPackages) {
                    n += sizeRecords.sizeOf(s);
                    n2 += clearCacheWnd.packageStats.sizeOf(s);
                }
                // The records are cleared, so the next load compares against fresh sizes.
                sizeRecords.clear();
                // The amount cleaned is the previously recorded size minus the current size,
                // summed over the processed packages. For example, 50 MB before and 20 MB after
                // shows 30 MB.
                final long n3 = n - n2;
                final StringBuilder sb = new StringBuilder();
                sb.append(FormatUtils.formatSize(2, n3, false));
                sb.append(" cache cleaned");
                ComposeStates.debugToast(clearCacheWnd, sb.toString());
                if (n3 > 0L) {
                    clearCacheWnd.countText.setText(clearCacheWnd.getString(2131886360, FormatUtils.formatSize(2, n3, false)));
                    clearCacheWnd.emptyContainer.setVisibility(View.VISIBLE);
                    if (!clearCacheWnd.hasSizeInfo) {
                        // A run with no failure launches the in-app review the window's start prefetched.
                        LifecycleScope.launch(clearCacheWnd, new MoveTask(clearCacheWnd, null, (byte)27));
                    }
                }
                else {
                    clearCacheWnd.emptyContainer.setVisibility(View.GONE);
                }
            }
        }
        final boolean isEmpty = appEntries.isEmpty();
        // When the list is empty, the list view is INVISIBLE rather than GONE and the empty text
        // is shown.
        clearCacheWnd.recyclerView.setVisibility(!isEmpty ? View.VISIBLE : View.INVISIBLE);
        clearCacheWnd.emptyText.setVisibility(!isEmpty ? View.GONE : View.VISIBLE);
    }

    /** Reads a packed value: a unit type byte (1 or 2, else none) followed by its float. */
    public final long readSize() {
        final Parcel parcel = (Parcel)this.target;
        final byte byte1 = parcel.readByte();
        long n;
        // The type byte goes into the upper 32 bits of the result. 1 gives 4294967296 (1L << 32)
        // and 2 gives 8589934592 (2L << 32).
        if (byte1 == 1) {
            n = 4294967296L;
        }
        else if (byte1 == 2) {
            n = 8589934592L;
        }
        else {
            n = 0L;
        }
        // With an unknown type byte, no float follows it. Only that one byte is consumed, and the
        // result packs NaN with type 0. Callers reading further from the same Parcel depend on
        // this layout.
        if (n == 0L) {
            n = androidx.compose.ui.unit.TextUnitKt.pack(0L, Float.NaN);
        }
        else {
            final float float1 = parcel.readFloat();
            n = androidx.compose.ui.unit.TextUnitKt.pack(n, float1);
        }
        return n;
    }

    @Override
    public final PackageSizeLoader createLoader() {
        final ClearCacheWnd clearCacheWnd = (ClearCacheWnd)this.target;
        return new PackageSizeLoader(clearCacheWnd);
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(final View view, final androidx.core.view.WindowInsetsCompat windowInsets2) {
        // CoordinatorLayout's own insets fields (default kind) and InsetsPaddingHelper (kind 7) are nowhere in the tree: the insets are returned as received.
//        switch (this.kind) {
//            default: {
//                final InsetsImpl impl = windowInsets2.impl;
//                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.target;
//                // Work is done only when the insets actually change.
//                if (!Objects.equals(coordinatorLayout.毊, windowInsets2)) {
//                    coordinatorLayout.毊 = windowInsets2;
//                    boolean willNotDraw = false;
//                    final boolean drawStatusBar = windowInsets2.getInsetTop() > 0;
//                    coordinatorLayout.鸙 = drawStatusBar;
//                    // willNotDraw is set only when there is neither a status bar area nor a
//                    // background to draw.
//                    if (!drawStatusBar && coordinatorLayout.getBackground() == null) {
//                        willNotDraw = true;
//                    }
//                    coordinatorLayout.setWillNotDraw(willNotDraw);
//                    if (!impl.isConsumed()) {
//                        for (int childCount = coordinatorLayout.getChildCount(), i = 0; i < childCount; ++i) {
//                            final View child = coordinatorLayout.getChildAt(i);
//                            if (child.getFitsSystemWindows() && ((CoordinatorLayoutParams)child.getLayoutParams()).behavior != null && impl.isConsumed()) {
//                                break;
//                            }
//                        }
//                    }
//                    coordinatorLayout.requestLayout();
//                }
//                // The insets are returned as received, so children still see them.
//                return windowInsets2;
//            }
//            case 7: {
//                final InsetsPaddingHelper helper = (InsetsPaddingHelper)this.target;
//                helper.insetLeft = windowInsets2.getInsetLeft();
//                helper.insetRight = windowInsets2.getInsetRight();
//                helper.insetBottom = windowInsets2.getInsetBottom();
//                helper.applyInsets();
//                return windowInsets2;
//            }
//        }
        return windowInsets2;
    }

    // Transform/FixedTransform/OffsetTransform/DrawableHolder are nowhere in the tree: kept as a comment.
//    public final Transform wrapIfNeeded(final Transform transform) {
//        // A FixedTransform is returned as it is. Any other transform is shifted back by the
//        // holder's offset.
//        if (transform instanceof FixedTransform) {
//            return transform;
//        }
//        return new OffsetTransform(-((DrawableHolder)this.target).getOffset(), transform);
//    }

    @Override
    public final void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menuList, final boolean b) {
        // ActionBarDelegate/PanelState (appcompat's delegate panels) are nowhere in the tree: nothing is closed.
//        final ActionBarDelegate delegate = (ActionBarDelegate)this.target;
//        final MenuList rootMenu = menuList.getRootMenu();
//        final boolean b2 = rootMenu != menuList;
//        // A submenu is resolved to its root menu, because panels are keyed by root menu. A
//        // submenu's panel is reported closed and then closed with true; a root menu's panel is
//        // closed with the given flag.
//        if (b2) {
//            menuList = rootMenu;
//        }
//        final PanelState[] panels = delegate.panels;
//        final int length = panels != null ? panels.length : 0;
//        PanelState panel = null;
//        for (int n2 = 0; n2 < length; ++n2) {
//            final PanelState candidate = panels[n2];
//            if (candidate != null && candidate.menu == menuList) {
//                panel = candidate;
//                break;
//            }
//        }
//        // Nothing happens if no panel owns the menu.
//        if (panel != null) {
//            if (b2) {
//                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
//                delegate.closePanel(panel, true);
//            }
//            else {
//                delegate.closePanel(panel, b);
//            }
//        }
    }

    // The interface of isDisabled is nowhere in the tree: kept as a comment.
//    @Override
//    public final boolean isDisabled() {
//        return false;
//    }

    // CombinedSource and its listener interface are nowhere in the tree: kept as a comment.
//    @Override
//    public final void addExecutorListener(final Executor executor, final CombinedSource combinedSource) {
//    }

    @Override
    public final void stop() {
        // The filter is cleared here too before the mode is switched off, matching start.
        switch (this.kind) {
            default: {
                final FreezeAppsWnd freezeAppsWnd = (FreezeAppsWnd)this.target;
                final Fragment fragment = freezeAppsWnd.pagerAdapter.currentFragment;
                if (fragment instanceof ManageAllAppsFrg) {
                    ((ManageAllAppsFrg)fragment).applyFilter(null);
                }
                freezeAppsWnd.setFrozen(false);
                break;
            }
            case 6: {
                final ArchiveAppsWnd archiveAppsWnd = (ArchiveAppsWnd)this.target;
                final Fragment fragment = archiveAppsWnd.pagerAdapter.currentFragment;
                if (fragment instanceof ManageAllAppsFrg) {
                    ((ManageAllAppsFrg)fragment).applyFilter(null);
                }
                archiveAppsWnd.applyTopWindow(false);
                break;
            }
        }
    }

    @Override
    public final void onPageSelected(final int n) {
        // The tab strip (com.astuetz.viewpager.extensions.bap) is nowhere in the tree: nothing is done.
//        final PageChangeListener listener = ((com.astuetz.viewpager.extensions.bap)this.target).鑇;
//        if (listener != null) {
//            listener.onPageSelected(n);
//        }
    }

    /** Reads a long whose low six bits, when 16 or more, are stored one less than their value. */
    public final long readAlignedLong() {
        final long long1 = ((Parcel)this.target).readLong();
        final long n = long1 & 0x3FL;
        long n2;
        // Example: a stored value ending in binary 010101 (21) comes back ending in 010110 (22). A
        // value ending in 001111 (15) is returned unchanged. Only the low six bits change; the
        // bits above them are kept as read.
        if (n >= 16L) {
            n2 = ((long1 & 0xFFFFFFFFFFFFFFC0L) | n + 1L);
        }
        else {
            n2 = long1;
        }
        return n2;
    }

    @Override
    public final void onFailure(final Exception ex) {
        ((CountDownLatch)this.target).countDown();
    }

    public final void cancelAll(final CancellationException ex) {
        // RequestList/RequestContext/ResultHandler continuations are nowhere in the tree: nothing is cancelled.
//        final RequestList requests = (RequestList)this.target;
//        // The continuations are copied out before any handler runs, so handlers can remove their
//        // requests from the list while it is being walked. Once every handler has run, the list
//        // must be empty; otherwise an illegal state is reported.
//        final ResultHandler[] array = new ResultHandler[requests.size];
//        for (int i = 0; i < array.length; ++i) {
//            array[i] = ((RequestContext)requests.items[i]).continuation;
//        }
//        for (int n = 0; n < array.length; ++n) {
//            array[n].handleError(ex);
//        }
//        if (requests.size != 0) {
//            StateChecks.illegalState("uncancelled requests present");
//        }
    }

    @Override
    public final void onPageScrolled(final int n2, final float n, final int n3) {
        // The tab strip (com.astuetz.viewpager.extensions.bap, with its pager, tabs and delegate listener) is nowhere in the tree: nothing is done.
//        final com.astuetz.viewpager.extensions.bap tabStrip = (com.astuetz.viewpager.extensions.bap)this.target;
//        final ViewGroup tabsContainer = tabStrip.蘳;
//        float n5;
//        int n4;
//        // A settled offset of 1.0 is treated as the next page at offset 0. For example, position 2
//        // with offset 1.0 becomes position 3 with offset 0.
//        if (n == 1.0f) {
//            n4 = n2 + 1;
//            n5 = 0.0f;
//        }
//        else {
//            n5 = n;
//            n4 = n2;
//        }
//        // Positions below zero or past the last tab are ignored, and the listener is not called
//        // for them.
//        if (n4 >= 0) {
//            if (n4 >= tabsContainer.getChildCount()) {
//                return;
//            }
//            final int previousPosition = tabStrip.鸒;
//            // The previous tab is passed the new position only once scrolling settles (offset 0).
//            // While the page is still moving it is passed -1.
//            if (previousPosition != n4 || n5 == 0.0f) {
//                if (n5 == 0.0f) {
//                    tabStrip.譾(previousPosition, n4);
//                }
//                else {
//                    tabStrip.譾(previousPosition, -1);
//                }
//            }
//            tabStrip.鸒 = n4;
//            tabStrip.灗 = n5;
//            // The scroll is the current tab's width times the offset. A 200 px tab at offset 0.25
//            // scrolls by 50.
//            tabStrip.蘩(n4, (int)(tabsContainer.getChildAt(n4).getWidth() * n5));
//            tabStrip.invalidate();
//            final PageChangeListener listener = tabStrip.鑇;
//            if (listener != null) {
//                // The listener receives the normalized position and offset, not the raw values.
//                listener.onPageScrolled(n4, n5, n3);
//            }
//        }
    }

    public final HouseAd pickRecommendedApp() {
        final FragmentActivity activity = (FragmentActivity)this.target;
        // The recommendation list is built once and shared by all instances. Entries for this
        // app's own package are skipped when they are added.
        if (TypedHolder4.recommendedApps == null) {
            final String packageName = activity.getPackageName();
            addRecommendedApp(TypedHolder4.recommendedApps = new ArrayList<>(7), packageName, activity, "com.lorsaza.gphone.app2sd", 9, "AppMgr III (Move apps to SD)", 2131230957);
            addRecommendedApp(TypedHolder4.recommendedApps, packageName, activity, "com.lorsaza.gphone.acc.free", 9, "1Tap Cleaner (Cache/SD cleaner)", 2131230954);
            addRecommendedApp(TypedHolder4.recommendedApps, packageName, activity, "com.lorsaza.gphone.aprofile", 16, "aProfiles - Auto tasks, schedule profiles", 2131230959);
            addRecommendedApp(TypedHolder4.recommendedApps, packageName, activity, "com.lorsaza.gphone.aCompassPlus", 9, "3D Compass+ (AR, map, more)", 2131230962);
            addRecommendedApp(TypedHolder4.recommendedApps, packageName, activity, "com.lorsaza.gphone.bfont", 9, "Big Font (change font size)", 2131230960);
            addRecommendedApp(TypedHolder4.recommendedApps, packageName, activity, "com.lorsaza.gphone.uninstaller", 9, "App Usage - Manage/Track Usage", 2131230958);
            addRecommendedApp(TypedHolder4.recommendedApps, packageName, activity, "com.lorsaza.gphone.aCurrency", 9, "aCurrency (exchange rate)", 2131230963);
        }
        final ArrayList list = TypedHolder4.recommendedApps;
        final int size = list.size();
        // Math.random() is below 1, so n stays in 0..size-1.
        final int n = (int)(Math.random() * size);
        final int sdk_INT = Build.VERSION.SDK_INT;
        final String packageName2 = activity.getPackageName();
        int i = n;
        PackageManager packageManager = null;
        // This walks the list once, starting from a random index and wrapping to 0. It returns the
        // first app that meets the device's minimum SDK, is not this package, and is not
        // installed.
        do {
            final HouseAdApp app = (HouseAdApp)list.get(i);
            final byte minSdk = app.minSdk;
            final String appPackage = app.packageName;
            if (sdk_INT >= minSdk && !packageName2.equals(appPackage)) {
                Boolean b = app.installed;
                if (b == null) {
                    if (packageManager == null) {
                        packageManager = activity.getPackageManager();
                    }
                    // The install state is looked up once per app and cached in the shared list.
                    // Later calls reuse the cached answer instead of asking the PackageManager
                    // again.
                    b = (PackageUtils.getPackageInfo(packageManager, appPackage, PackageUtils.highBitMask) != null);
                    app.installed = b;
                }
                if (!b) {
                    HouseAd ad;
                    if ((ad = app.ad) == null) {
                        ad = new HouseAd(app);
                        app.ad = ad;
                    }
                    return ad;
                }
            }
            if (++i >= size) {
                i = 0;
            }
        } while (i != n);
        // If no app qualifies, the random starting entry is returned even if it is installed.
        final HouseAdApp fallback = (HouseAdApp)list.get(n);
        HouseAd fallbackAd;
        if ((fallbackAd = fallback.ad) == null) {
            fallbackAd = new HouseAd(fallback);
            fallback.ad = fallbackAd;
        }
        return fallbackAd;
    }

    public final void resumeAll() {
        // RequestList/RequestContext are nowhere in the tree: nothing is resumed.
//        final RequestList requests = (RequestList)this.target;
//        // The range is 0..size-1. With size 0 it is 0..-1, so first > last and no request is
//        // resumed.
//        final IndexRange range = MiscUtils.until(0, requests.size);
//        final int first = range.first;
//        final int last = range.last;
//        if (first <= last) {
//            int i = first;
//            while (true) {
//                ((RequestContext)requests.items[i]).continuation.resumeWith(Unit.INSTANCE);
//                if (i == last) {
//                    break;
//                }
//                ++i;
//            }
//        }
//        // The requests are cleared after all of them are resumed; handlers are not expected to
//        // remove themselves.
//        requests.clear();
    }

    @Override
    public final void onResume() {
        // HistoryActivity is nowhere in the tree: nothing is refreshed.
//        final HistoryActivity historyActivity = (HistoryActivity)this.target;
//        final AppPrefs prefs = HistoryActivity.sPrefs;
//        historyActivity.updateInfo();
    }

    // The suppressor interface and CloseableLogger are nowhere in the tree: kept as a comment.
//    @Override
//    public final void addSuppressed(final Closeable closeable, final Throwable t, final Throwable exception) {
//        // A throwable cannot suppress itself (Throwable.addSuppressed rejects that), so that case
//        // is skipped.
//        if (t == exception) {
//            return;
//        }
//        try {
//            ((Method)this.target).invoke(t, exception);
//        }
//        catch (Throwable t2) {
//            // If the reflective call fails, the close exception is logged instead of being
//            // attached.
//            CloseableLogger.LOGGER.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, exception);
//        }
//    }

    @Override
    public final void notifyEvent(final String s) {
        switch (this.kind) {
            default: {
                final Fragment fragment = ((FreezeAppsWnd)this.target).pagerAdapter.currentFragment;
                if (fragment instanceof ManageAllAppsFrg) {
                    ((ManageAllAppsFrg)fragment).applyFilter(s);
                }
                break;
            }
            case 6: {
                final Fragment fragment = ((ArchiveAppsWnd)this.target).pagerAdapter.currentFragment;
                if (fragment instanceof ManageAllAppsFrg) {
                    ((ManageAllAppsFrg)fragment).applyFilter(s);
                }
                break;
            }
        }
    }

    // Kinds 6/18 are their window's SearchListener: start/stop/notifyEvent are its show/hide/query.
    @Override
    public final void setQuery(final String s) {
        notifyEvent(s);
    }

    @Override
    public final void showWindow() {
        start();
    }

    @Override
    public final void hideWindow() {
        stop();
    }

    public final Object adaptTo(final Class clazz) {
        // ComponentApi/RegistryComponent are nowhere in the tree: nothing is adapted.
//        // Only ComponentApi is supported; any other class yields null.
//        if (clazz.equals(ComponentApi.class)) {
//            return clazz.cast((RegistryComponent)this.target);
//        }
//        return null;
        return null;
    }

    @Override
    public final boolean onMenuItemSelected(final androidx.appcompat.view.menu.MenuBuilder menuList, final MenuItem menuItem) {
        // ItemData's container and MenuItemHandler are nowhere in the tree: the item is not handled.
//        final ContainerTask container = ((ItemData)this.target).container;
//        // A menu with no container reports the item as not handled.
//        if (container != null) {
//            return ((MenuItemHandler)container.target).onItemSelected(menuItem.getItemId());
//        }
//        return false;
        return false;
    }

    public final Object getInstanceFromProviders(final String s) {
        try {
            List list = Collections.EMPTY_LIST;
            final TypefaceProvider typefaceProvider = (TypefaceProvider)this.target;
            // In FIPS-only mode, only these three providers are tried, in this order. If none
            // succeeds, a failure is raised whose cause is the first provider error.
            if (FipsPolicy.useOnlyFips()) {
                final String[] array = { "AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt" };
                list = new ArrayList();
                for (int length = array.length, i = 0; i < length; ++i) {
                    final Provider provider = Security.getProvider(array[i]);
                    if (provider != null) {
                        list.add(provider);
                    }
                }
            }
            else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
                final String[] array2 = { "AndroidOpenSSL", "GmsCore_OpenSSL" };
                list = new ArrayList();
                for (int j = array2.length, k = 0; k < j; ++k) {
                    final Provider provider2 = Security.getProvider(array2[k]);
                    if (provider2 != null) {
                        list.add(provider2);
                    }
                }
            }
            GeneralSecurityException ex = null;
            for (final Provider provider : (List<Provider>)list) {
                try {
                    return typefaceProvider.getInstance(s, provider);
                }
                catch (GeneralSecurityException t) {
                    if (ex == null) {
                        ex = t;
                    }
                }
            }
            if (FipsPolicy.useOnlyFips()) {
                throw new GeneralSecurityException("No good Provider found.", ex);
            }
            return typefaceProvider.getInstance(s, null);
        }
        catch (Throwable t) {
            // Checked exceptions such as GeneralSecurityException pass through without being
            // wrapped.
            throw rethrow(t);
        }
    }

    // ExecutorListener/KindedRunnable are nowhere in the tree: kept as a comment.
//    @Override
//    public final void execute(final Executor executor, final ExecutorListener listener) {
//        executor.execute(new KindedRunnable(this, listener, (byte)15));
//    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture evaluateJavascript(final String s) {
        // ScriptResult/CompleterFuture/CancellationFuture are nowhere in the tree: no future is made.
//        final FutureCompleter completer = new FutureCompleter();
//        completer.cancellationFuture = new CancellationFuture();
//        final CompleterFuture task = new CompleterFuture(completer);
//        completer.future = task;
//        completer.tag = TaskStatus.class;
//        try {
//            completer.set(((ScriptResult)this.target).getResult());
//            completer.tag = "evaluateJavascript Future";
//        }
//        catch (Exception ex) {
//            task.setException(ex);
//        }
//        return task;
        return null;
    }

    @Override
    public final boolean onOpenSubMenu(final androidx.appcompat.view.menu.MenuBuilder list) {
        // ActionBarDelegate (appcompat's delegate with its window) is nowhere in the tree: the window callback is not told.
//        final ActionBarDelegate delegate = (ActionBarDelegate)this.target;
//        // The window callback is notified only for a root menu on a window with an action bar that
//        // is not destroyed. This method returns true in every case.
//        if (list == list.getRootMenu() && delegate.hasActionBar) {
//            final Window.Callback callback = delegate.window.getCallback();
//            if (callback != null && !delegate.destroyed) {
//                callback.onMenuOpened(108, list);
//            }
//        }
//        return true;
        return true;
    }

    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The unchecked cast lets a checked throwable escape undeclared. Callers write "throw
        // rethrow(t)" so the compiler sees the branch end.
        throw (T) t;
    }
}
