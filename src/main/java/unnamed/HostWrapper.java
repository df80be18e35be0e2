package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.frg.AppListFragment;
import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;
import com.lorsaza.gphone.app2sd.group.MyAppsDb;
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

public final class HostWrapper
        implements androidx.appcompat.view.menu.MenuBuilder.Callback,
                AdLoadListener,
                DataSource,
                androidx.core.view.OnApplyWindowInsetsListener,
                ChildBoundsCallback,
                TabSelectListener,
                ResourceCloser,
                // ProductDetailsListener and PurchasesListener (the older billing path's product and order listeners) are held nowhere.
                // ProductDetailsListener,
                PageController,
                // PurchasesListener,
                FlagsCallback,
                javax.inject.Provider,
                EventCallback
                {
    /**
     * kind selects the branch each callback takes and the type that target must have. A target of
     * the wrong type fails with ClassCastException at the cast.
     */
    public final int kind;
    public Object target;
    public static volatile HostWrapper instance;

    // Bradford chromatic adaptation matrix
    public static final HostWrapper BRADFORD = new HostWrapper(1,
            new float[]{0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F});
    public static final MessageInfoSource emptyInfoFactory = new EmptyInfoFactory(); // BasicInfoFactory(1): the empty factory
    public static final MessageInfoSource fallbackSerializer = new EmptyInfoFactory(); // DefaultSerializer(25) there: the empty factory

    /**
     * A null instance is reported through NoSuchElements.raise. Otherwise the result is a kind 16
     * wrapper.
     */
    public static HostWrapper wrap(Object instance) {
        if (instance != null) {
            return new HostWrapper(16, instance);
        }
        NoSuchElements.throwNullPointer("instance cannot be null");
        return null;
    }

    public HostWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The default branch, taken for every kind except 3, builds a composite of the generated
     * factory followed by the descriptor-based one. When that class cannot be loaded through
     * reflection, emptyInfoFactory takes its place.
     */
    public HostWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                // The default kind (the datastore copy's schema factory): nothing constructs it; ProtoSchemaSupport, BasicInfoFactory.generatedFactory, CompositeInfoFactory and ProtoInternal are held nowhere.
                // ProtoSchemaSupport schemaSupport = ProtoSchemaSupport.INSTANCE;
                // InfoFactory messageInfoFactory;
                // try {
                    // Class<?> clazz = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    // Method method = clazz.getDeclaredMethod("getInstance", new Class[0]);
                    // Object result = method.invoke(null, new Object[0]);
                    // messageInfoFactory = (InfoFactory) result;
                // } catch (Exception ignored) {
                    // messageInfoFactory = emptyInfoFactory;
                // }
                // InfoFactory[] factories = {BasicInfoFactory.generatedFactory, messageInfoFactory};
                // CompositeInfoFactory composite = new CompositeInfoFactory();
                // composite.factories = factories;
                // Charset protoCharset = ProtoInternal.CHARSET;
                // this.target = composite;
                break;
            case 3:
                // LibraryVersion (read for its class initialisation only) is held nowhere.
                // int version = LibraryVersion.CODE;
                // Kind 3 dispatches to the default registry first and to fallbackSerializer
                // second.
                MessageInfoSource[] serializers = {WorkManagerHelper.KIND_2, fallbackSerializer}; // SerializerRegistry.DEFAULT: the tree's generated-message factory (all WorkManagerHelper instances answer alike)
                MessageDispatcher dispatcher = new MessageDispatcher(6, serializers);
                Charset textCharset = TextConstants.UTF_8;
                this.target = dispatcher;
                break;
        }
    }

    /**
     * Kind 11 wraps a RateSignal driven by the system time source.
     */
    public HostWrapper(int autoReset, long intervalMs) {
        this.kind = 11;
        // Kind 11: nothing constructs it; RateSignal and TimeSource are held nowhere.
        // RateSignal signal = new RateSignal(TimeSource.SYSTEM, autoReset, intervalMs);
        // this.target = signal;
    }

    private void clearPending(int position) {
        // Do nothing

    }

    private void ignoreScroll(float positionOffset, int position, int positionOffsetPixels) {
    }


    /**
     * Matches on exact equality, or when one side is "zh" and the other is "zh_TW". "zh_TW" and
     * "zh_CN" do not match. A null first argument throws.
     */
    public static boolean localeMatches(String locale1, String locale2) {
        if (locale1.equals(locale2))
            return true;
        if ((locale1.equals("zh") || (locale2.equals("zh"))) && (locale1.equals("zh_TW") || (locale2.equals("zh_TW"))))
            return true;
        return false;
    }

    public static String[] localeNames = null;

    @Override
    public void onAdFailedToLoad(AdError adError) {
        // The failure report's body (LoadedApkWithContext kind 8) is nowhere in the tree: nothing is posted.
        // UiThreadExecutor.instance.post(new LoadedApkWithContext(this, adError, 8));
    }

    @Override
    public void onAdLoaded(Object ad) {
        MainThread.instance.post(new EventDispatchTask(5, this, (RewardedAd)ad));
    }

    public static String[] localeCodes = null;

    @Override
    public void onFlagsChanged(boolean changedIn, boolean changedOut) {
        switch (kind) {
            case 17:
                final AppListFragment thiz = (AppListFragment) target;
                FragmentActivity activity = thiz.getActivity();
                // A detached fragment has no activity, and the whole refresh is skipped.
                if (activity != null) {
                    if (changedIn || changedOut) {
                        Logger2.log(activity, "request to get pkgs size: app list changed(move apps)");
                        // A changed list requests package sizes again through message 130 after a
                        // 60 ms delay. Otherwise the free-cache action runs only when the default
                        // top window index is 3.
                        thiz.messageHandler.sendEmptyMessageDelayed(130, 60);
                    } else {
                        boolean isTopWndCan = (PrefWnd.getDefaultTopWndIndex(activity) == 3);
                        if (isTopWndCan) {
                            thiz.showFreeAllCacheIfNeeded();
                        }
                    }
                    // showAll together with onSdCard gives mode 2, and showAll alone gives mode 1.
                    // Without showAll the mode is 4.
                    // Kind 17 is constructed nowhere (TypedHolder2 kind 19 is the current copy); this older list's showAll/onSdCard flags and applyPendingAdapterItems are held nowhere.
                    // int mode1 = (!thiz.showAll || !thiz.onSdCard) ? ((thiz.showAll && !thiz.onSdCard) ? 1 : 4) : 2;
                    // thiz.checkedPkgs = thiz.appRepo.queryPackages(activity, mode1, thiz.sortKey, thiz.sortOrder, true, false);
                    // thiz.applyPendingAdapterItems();
                    int count = 0;
                    String fromPkgs[] = thiz.packageArray;
                    if (fromPkgs != null) {
                        count = fromPkgs.length;
                    }
                    ((MoveAppsWnd) activity).updateSelectCount(thiz, count);
                    thiz.updateStorageInfo();
                }
                break;
            default:
                ManageAllAppsFrg thiz1 = (ManageAllAppsFrg) target;
                FragmentActivity act1 = thiz1.getActivity();
                if (act1 != null) {
                    if (changedIn || changedOut) {
                        Logger2.log(act1, "request to get pkgs size: app list changed(manage apps)");
                        thiz1.uiHandler.sendEmptyMessageDelayed(130, 60);
                    } else {
                        int topIndex = PrefWnd.getDefaultTopWndIndex(act1);
                        // The free-cache prompt appears only when the default top window index
                        // pairs with this list mode: index 2 with mode 1, 4 with 4, 5 with 2, and
                        // 6 with 6.
                        boolean isTopWndCan = (topIndex == 2 && thiz1.listMode == 1
                                || topIndex == 4 && thiz1.listMode == 4
                                || topIndex == 5 && thiz1.listMode == 2
                                || topIndex == 6 && thiz1.listMode == 6);
                        if (isTopWndCan) {
                            thiz1.launchFreeAllCacheIfNeeded();
                        }
                    }

                    // List modes 2 to 7 map to single-bit masks from 16 to 512. Any other mode,
                    // including 1, queries with 65535.
                    int field = 65535;
                    switch (thiz1.listMode) {
                        case 3:
                            field = 32;
                            break;
                        case 2:
                            field = 16;
                            break;
                        case 5:
                            field = 128;
                            break;
                        case 4:
                            field = 64;
                            break;
                        case 7:
                            field = 512;
                            break;
                        case 6:
                            field = 256;
                            break;
                    }
                    thiz1.deferredKeys = thiz1.appLoader.getPackageNames(act1, field, thiz1.sortIndex, thiz1.reverseSort, thiz1.showLabelsFlag, thiz1.reverseSortFlag);
                    // refreshAdapter (this older copy's; TypedHolder2 kind 20 is the current one) is held nowhere.
                    // thiz1.refreshAdapter();
                    int count = 0;
                    String perms[] = thiz1.deferredKeys;
                    if (perms != null) {
                        count = perms.length;
                    }
                    ((AppsHostActivity) act1).onAppCountChanged(thiz1, count);
                    thiz1.updateMemInfo();
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            case 14:
                break;
            default:
                // The tab strip (com.astuetz.viewpager.extensions.ws, with its pager, tabs and delegate listener) is nowhere in the tree: nothing is done.
//                com.astuetz.viewpager.extensions.ws thiz = (com.astuetz.viewpager.extensions.ws) target;
//                // State 0 is the idle state, reached when the pager has settled on its current
//                // item.
//                if (state == 0) {
//                    com.astuetz.viewpager.extensions.ws.毊(thiz, thiz.轣.getCurrentItem(), 0);
//                }
//                if (thiz.ص != null) {
//                    thiz.ص.onPageScrollStateChanged(state);
//                }
                break;
        }
    }

    @Override
    public void onTabSelected(int tabIndex) {
        switch (this.kind) {
            default:
                // The tab strip (com.astuetz.viewpager.extensions.ws, with its pager, tabs and delegate listener) is nowhere in the tree: nothing is done.
//                PageController forward = ((com.astuetz.viewpager.extensions.ws)this.target).ص;
//                if (forward != null) {
//                    forward.onTabSelected(tabIndex);
//                }

                break;
            case 14:
                FreezeAppsWnd wnd = (FreezeAppsWnd)this.target;
                int i = FreezeAppsWnd.DEFAULT_INDEX;
                androidx.appcompat.app.ActionBar actionBar = wnd.getSupportActionBar();
                // The action bar navigation is driven only when the tab strip is not in use (no tablet layout).
                if (!com.lorsaza.gphone.app2sd.group.ui.CastHelper.isTabletLayout(wnd)) {
                    actionBar.setSelectedNavigationItem(tabIndex);
                }
                // setCurrentItem runs only when the pager is showing a different page.
                if (tabIndex != wnd.viewPager.getCurrentItem()) {
                    wnd.viewPager.setCurrentItem(tabIndex);
                }
                break;
        }
    }

    public HostWrapper(View textView) {
        this.kind = 25;
        if (Build.VERSION.SDK_INT >= 30) {
            // Kind 25: nothing constructs it; ViewHolderHandler is held nowhere.
            // ViewHolderHandler wrapper = new ViewHolderHandler(24, textView);
            // wrapper.view = textView;
            // this.target = wrapper;
        } else {
            this.target = new MultiTypeHandler(24, textView);
        }
    }

    public HostWrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    // Kind 23: nothing constructs it; ChainedHandler is held nowhere.
    // public HostWrapper(String name, ChainedHandler next) {
        // this.kind = 23;
        // this.target = new ChainedHandler(28, next);
    // }

    // Kind 9: nothing constructs it; ProductQuery (the older billing path) is held nowhere.
    // public HostWrapper(ProductQuery query, Class type) {
        // this.kind = 9;
        // this.target = query;
    // }

    @Override
    public View getChildView(int index) {
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager)this.target).getChildAt(index);
    }

    @Override
    public int getParentStart() {
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager)this.target).getPaddingLeft();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 1:
                return "Bradford";
        }
    }

    // The older billing path's product listener: nothing constructs it; ProductQuery and FontFileCache.isOk are held nowhere.
    // @Override
    // public void onProductsLoaded(ResponseResult result, List productDetailsList) {
        // // Products are saved only for an OK result with a non-null list; anything else is ignored.
        // if (productDetailsList != null && FontFileCache.isOk(result)) {
            // final ProductQuery thiz = (ProductQuery) this.target;
            // NameOptions options = thiz.options;
            // AppState appState = (AppState) options.primary;
            // appState.stateRef.get();
            // RandomHolder randomHolder = (RandomHolder) options.secondary;
            // String restoreKey = LicWnd.KEY_RESTORE_REQUESTED;
            // MyAppsDb.saveProducts(randomHolder, productDetailsList);
            // appState.stateRef.get();
        // }
    // }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        // The view that takes the insets (InsetsTarget: topInset/bottomInset/leftInset, applyInsets) is nowhere in the tree: the insets are returned as received.
//        final InsetsTarget thiz = (InsetsTarget) this.target;
//        thiz.topInset = insets.getTopInset();
//        thiz.bottomInset = insets.getBottomInset();
//        thiz.leftInset = insets.getLeftInset();
//        thiz.applyInsets();
        return insets;
    }

    @Override
    public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item) {
        // ActionMenuView's and Toolbar's own listener fields (package-private in androidx) cannot be read here: the item is not handled.
//        MenuItemClickListener listener = ((ActionMenuView) target).mOnMenuItemClickListener;
//        if (listener != null) {
//            Toolbar toolbar = ((ToolbarMenuListener) listener).toolbar;
//            Iterator iterator = toolbar.mMenuHostHelper.mMenuProviders.iterator();
//            boolean handled;
//            // Registered menu providers are asked first, and the first one to handle the item
//            // wins. The toolbar's own click listener is asked only when none of them does.
//            while (true) {
//                if (!iterator.hasNext()) {
//                    ToolbarItemClickListener clickListener = toolbar.mOnMenuItemClickListener;
//                    handled = clickListener != null ? clickListener.onMenuItemClick(item) : false;
//                    break;
//                }
//                if (((MenuItemHandler) iterator.next()).onMenuItemSelected(item)) {
//                    handled = true;
//                    break;
//                }
//            }
//            if (handled) {
//                return true;
//            }
//            return false;
//        }
//        return false;
        return false;
    }

    /**
     * Returns true only when the locale differed and was applied. An empty tag means the system
     * locale, and a null tag throws. target becomes the applied locale when a tag is saved and
     * null otherwise; getPreferredLocale returns it on systems without per-app locales.
     */
    public boolean setLocale(Context context, String languageTag) {
        // "zh" is handled as "zh_TW", and localeMatches treats the pair as equal to agree with
        // this.
        if (languageTag.equals("zh"))
            languageTag = "zh_TW";
        boolean changed = false;
        Locale currentLocale = getLocaleFromContext(context);
        String language = "";
        String country = "";
        if (TextUtils.isEmpty(languageTag)) {
            Locale systemLocale = getCurrentLocale();
            language = systemLocale.getLanguage();
            country = systemLocale.getCountry();
        } else {
            Pair pair = parseLocaleTag(languageTag);
            language = (String) pair.first;
            country = (String) pair.second;
            // A tag that yields no language, or a context with no current language, leaves
            // everything untouched and returns false.
            if (TextUtils.isEmpty(language) || TextUtils.isEmpty(currentLocale.getLanguage()))
                return changed;
        }
        if (currentLocale.getLanguage().equals(language) && currentLocale.getCountry().equals(country)) {
            String tag = getSavedLocaleTag(context);
            if (TextUtils.isEmpty(tag)) {
                this.target = null;
            } else {
                this.target = currentLocale;
            }
            return changed;
        } else {
            Locale locale = null;
            if (TextUtils.isEmpty(country))
                locale = new Locale(language);
            else
                locale = new Locale(language, country);

            Configuration config = new Configuration(context.getResources().getConfiguration());
            // Locale.setDefault can throw a SecurityException. A failure there does not stop the
            // configuration update below.
            try {
                Locale.setDefault(locale);
            } catch (Throwable ignored) {
            }
            applyLocale(config, locale);
            String tag = getSavedLocaleTag(context);
            if (TextUtils.isEmpty(tag)) {
                this.target = null;
            } else {
                this.target = locale;
            }
            changed = true;
            Context appContext = context.getApplicationContext();
            if (appContext != null) {
                Resources appResources = appContext.getResources();
                if (appResources != null) {
                    // Only the application context's resources are updated. The context passed in
                    // keeps its own configuration.
                    appResources.updateConfiguration(config, appResources.getDisplayMetrics());
                }
            }
            return changed;
        }
    }

    @Override
    public void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menu) {
        // ActionMenuView's own menu callback field (package-private in androidx) cannot be read here: nothing is done.
//        MenuCallback callback = ((ActionMenuView) target).mMenuBuilderCallback;
//        if (callback != null) {
//            callback.prepareMenu(menu);
//        }
    }

    // The older billing path's order listener: nothing constructs it; PurchaseQuery, Order, OrderCache, OrderStore and OrderComparator are held nowhere.
    // @Override
    // public void onOrdersRestored(ResponseResult result, List purchaseList) {
        // ((PurchaseQuery) target).parser.getClass();
        // boolean ok = FontFileCache.isOk(result);
        // final PurchaseQuery thiz = (PurchaseQuery) target;
        // if (ok) {
            // ArrayList orders = thiz.parser.parsePurchases(purchaseList);
            // OrderCache cache = OrderStore.cache;
            // cache.getClass();
            // BaseApplication instance = BaseApplication.instance;
            // ContextUtils.getApp();
            // Object lock = cache.lock;
            // // When the hash check matches, break save skips both the cache update and the
            // // preferences write. The listener below is still called with the cached orders.
            // save: {
                // int count;
                // // Orders and hashes in the cache are read and replaced only while holding
                // // cache.lock. The preferences write below happens after the lock is released.
                // synchronized (lock) {
                    // ArrayList cached = (ArrayList) cache.orders;
                    // count = 0;
                    // if (cached != null && !cached.isEmpty()) {
                        // // keep valid orders from the last 180 days that are missing from the new list
                        // long cutoff = System.currentTimeMillis() - 15552000000L;
                        // int size = cached.size();
                        // for (int j = 0; j < size; j++) {
                            // Order order = (Order) cached.get(j);
                            // if (order.isValid() && order.purchase.getPurchaseTime() <= cutoff && !orders.contains(order)) {
                                // orders.add(order);
                            // }
                        // }
                    // }
                    // // Sorting before hashing makes the comparison independent of the order the
                    // // purchases arrived in. The cache also stores the list in this sorted order.
                    // orders.sort(new OrderComparator(7));
                    // int size = orders.size();
                    // ArrayList hashes = (ArrayList) cache.hashes;
                    // if (hashes != null && hashes.size() == size) {
                        // int j = 0;
                        // while (true) {
                            // if (j >= size) {
                                // // nothing changed since the last save
                                // break save;
                            // }
                            // Order order = (Order) orders.get(j);
                            // String json = order.purchase.json;
                            // if (json == null) {
                                // json = "{}";
                            // }
                            // int hashCode = json.hashCode();
                            // // Each stored hash is the item id hash plus the purchase JSON hash,
                            // // with int overflow wrapping. The new list counts as unchanged only
                            // // when it has as many orders as there are stored hashes and every sum
                            // // matches position by position. Hashes are kept only for valid orders,
                            // // so any invalid order makes the sizes differ and forces a save.
                            // if (order.getItemId().hashCode() + hashCode != ((Integer) ((ArrayList) cache.hashes).get(j)).intValue()) {
                                // break;
                            // }
                            // j++;
                        // }
                    // }
                    // ArrayList oldHashes = (ArrayList) cache.hashes;
                    // if (oldHashes == null) {
                        // cache.hashes = new ArrayList<>();
                    // } else {
                        // oldHashes.clear();
                    // }
                    // int newSize = orders.size();
                    // for (int j = 0; j < newSize; j++) {
                        // Order order = (Order) orders.get(j);
                        // if (order.isValid()) {
                            // ArrayList newHashes = (ArrayList) cache.hashes;
                            // String json = order.purchase.json;
                            // if (json == null) {
                                // json = "{}";
                            // }
                            // int hashCode = json.hashCode();
                            // newHashes.add(Integer.valueOf(order.getItemId().hashCode() + hashCode));
                        // }
                    // }
                    // ArrayList cachedOrders = (ArrayList) cache.orders;
                    // if (cachedOrders == null) {
                        // cache.orders = new ArrayList<>(orders);
                    // } else {
                        // cachedOrders.clear();
                        // ((ArrayList) cache.orders).addAll(orders);
                    // }
                // }
                // BaseApplication app = BaseApplication.instance;
                // Context context = ContextUtils.getApp();
                // try {
                    // SharedPreferences.Editor editor = context.getSharedPreferences("_gpb", 0).edit();
                    // // Clearing first removes entries left over from an earlier, longer list. Only
                    // // valid orders are written, under keys k0, s0, j0, k1 and so on with no gaps
                    // // in the index. n holds their count, so three valid orders give keys up to k2
                    // // and n = 3.
                    // editor.clear();
                    // int size = orders.size();
                    // for (int j = 0; j < size; j++) {
                        // Order order = (Order) orders.get(j);
                        // if (order.isValid()) {
                            // editor.putString("k" + count, order.key);
                            // String signatureKey = "s" + count;
                            // String signature = order.purchase.signature;
                            // if (signature == null) {
                                // signature = "nil";
                            // }
                            // editor.putString(signatureKey, signature);
                            // String jsonKey = "j" + count;
                            // String json = order.purchase.json;
                            // if (json == null) {
                                // json = "{}";
                            // }
                            // editor.putString(jsonKey, json);
                            // count++;
                        // }
                    // }
                    // editor.putInt("n", count);
                    // AsyncUtils.apply(editor);
                // } catch (Throwable e) {
                    // ContextUtils.logError("IAB: update all orders", e);
                // }
            // }
            // ((PurchaseQuery) target).listener.onProductsLoaded(result, cache.getOrders());
        // } else {
            // thiz.listener.onProductsLoaded(result, null);
        // }
    // }

    @Override
    public void onPageScrolled(float positionOffset, int position, int positionOffsetPixels) {
        switch (this.kind) {
            case 14:
                break;
            default:
                // The tab strip (com.astuetz.viewpager.extensions.ws, with its pager, tabs and delegate listener) is nowhere in the tree: nothing is done.
//                com.astuetz.viewpager.extensions.ws strip = (com.astuetz.viewpager.extensions.ws)this.target;
//                ViewGroup tabsContainer = strip.ڭ;
//                // An offset of exactly 1.0 means the next page has fully arrived, so it is handled
//                // as that page at offset 0.
//                if (positionOffset == 1.0F) {
//                    position += 1;
//                    positionOffset = 0.0F;
//                }

//                // Positions outside the tab container are dropped, and the listener is not told
//                // about them.
//                if (position < 0 || position >= tabsContainer.getChildCount()) {
//                    return;
//                }

//                // While the pager is mid-scroll, the previous position is passed with -1. Once it
//                // settles at offset 0, both the previous and the new position are passed.
//                if (strip.گ != position || positionOffset == 0.0F) {
//                    if (positionOffset == 0.0F) {
//                        strip.灡(strip.گ, position);
//                    } else {
//                        strip.灡(strip.گ, -1);
//                    }
//                }

//                strip.گ = position;
//                strip.鶱 = positionOffset;
//                // The scroll amount is the current tab width times the offset, so a 200 px tab at
//                // 0.25 gives 50.
//                com.astuetz.viewpager.extensions.ws.毊(strip, position, (int)((float)tabsContainer.getChildAt(position).getWidth() * positionOffset));
//                strip.invalidate();
//                // The listener is called only after the strip has updated its own state.
//                if (strip.ص != null) {
//                    strip.ص.onPageScrolled(positionOffset, position, positionOffsetPixels);
//                }
        }
    }

    /**
     * The empty first entry means following the system locale, which is how setLocale and
     * getSavedLocaleTag treat an empty tag. "in" and "iw" are the legacy codes that
     * Locale.getLanguage() reports for Indonesian and Hebrew.
     */
    public static final String[] supportedLocales = new String[] { "", "ar", "be", "bg", "bs", "cs", "da", "de", "el", "en", "es", "fa", "fi", "fr", "gl", "hi", "hr", "hu", "in", "it", "iw", "ja", "ko", "lt", "mk", "nb", "nl", "pl", "pt", "pt_BR", "ro", "ru", "sk", "sl", "sr", "sv", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh_TW", "zh_CN" };

    @Override
    public void onPageSelected(int position) {
        switch (this.kind) {
            case 6:
                ArchiveAppsWnd asset = (ArchiveAppsWnd) this.target;
                asset.selectPage(position);
                break;
            default:
                final HideAppsWnd wnd = (HideAppsWnd)this.target;
                int i = HideAppsWnd.initialCount;
                androidx.appcompat.app.ActionBar actionBar = wnd.getSupportActionBar();
                if (!com.lorsaza.gphone.app2sd.group.ui.CastHelper.isTabletLayout(wnd)) {
                    actionBar.setSelectedNavigationItem(position);
                }

                // setCurrentItem runs only when the pager is showing a different page.
                if (position != wnd.viewPager.getCurrentItem()) {
                    wnd.viewPager.setCurrentItem(position);
                }
                break;
        }
    }

    @Override
    public int getLeftWithMargin(View view) {
        // Subtracts the decoration inset and the margin from the left edge, so left 100, inset 8
        // and margin 4 give 88.
        // The decoration inset is read through the layout manager (target), as RecyclerView keeps it.
        androidx.recyclerview.widget.RecyclerView.LayoutParams layoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams)view.getLayoutParams();
        return view.getLeft() - ((androidx.recyclerview.widget.RecyclerView.LayoutManager)this.target).getLeftDecorationWidth(view) - layoutParams.leftMargin;
    }

    @Override
    public void closeQuietly(Closeable closeable, Throwable primary, Throwable suppressed) {
        // A throwable is never passed to itself. If the reflective call fails, the suppressed
        // exception is logged at WARNING instead.
        if (primary != suppressed) {
            try {
                ((Method) this.target).invoke(primary, suppressed);
            } catch (Throwable e) {
                // The closer's logger (package-private in guava's Closeables) is the logger of that name.
                java.util.logging.Logger.getLogger("com.google.common.io.Closeables").log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, suppressed);
            }
        }
    }

    /**
     * target must be a Context, and a null target throws IllegalStateException. The same
     * eventStore provider fills several roles in the scheduler, uploader and initializer.
     */
    // Nothing calls it; its transport runtime component (RuntimeComponent, CachedProvider, ExecutorModule, TripleProvider, SchedulerProvider, UploaderProvider, ClockFactory) is held nowhere.
    // public RuntimeComponent buildComponent() {
        // Context context = (Context) this.target;
        // if (context == null) {
            // throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        // }
        // else {
            // RuntimeComponent component = new RuntimeComponent();
            // component.executorProvider = CachedProvider.of(ExecutorModule.executorFactory);

            // InstanceProvider holder1 = new InstanceProvider(context);
            // component.contextProvider = holder1;

            // MultiTypeHandler handler = new MultiTypeHandler(10, holder1);

            // component.backendRegistryProvider = CachedProvider.of(new NameOptions(14, holder1, handler, false));

            // InstanceProvider contextProvider = component.contextProvider;
            // component.schemaManagerProvider = new ComponentHolder(contextProvider);
            // ValueProvider packageNameProvider = CachedProvider.of(new HostWrapper(13, contextProvider));

            // ValueProvider eventStore = CachedProvider.of(new EventSink(18, component.schemaManagerProvider, packageNameProvider, false));
            // component.eventStoreProvider = eventStore;

            // ClockFactory loggerFactory = new ClockFactory(1);

            // TripleProvider workScheduler = new TripleProvider(component.contextProvider, eventStore, loggerFactory, 7);
            // SchedulerProvider scheduler = new SchedulerProvider(component.executorProvider, component.backendRegistryProvider, workScheduler, eventStore, eventStore, 2);
            // UploaderProvider uploader = new UploaderProvider(component.contextProvider, component.backendRegistryProvider, eventStore, workScheduler, component.executorProvider, eventStore, eventStore);
            // MultiModeHolder initializer = new MultiModeHolder(component.executorProvider, eventStore, workScheduler, eventStore, 25);

            // component.runtimeProvider = CachedProvider.of(new TripleProvider(scheduler, uploader, initializer, 14));

            // return component;
        // }
    // }

    /**
     * Response code 0 starts a ReferrerTask on the io dispatcher. For every code the connection is
     * then set to state 3 and unbound (the referrer client's endConnection), and errors while
     * unbinding are ignored.
     */
    public void onReferrerSetupFinished(int responseCode) {
        com.android.installreferrer.api.InstallReferrerClient connection = (com.android.installreferrer.api.InstallReferrerClient) target;
        if (responseCode == 0) {
            AppScope scope = AppScope.INSTANCE;
            BaseApplication instance = BaseApplication.instance;
            BaseApplication app = ContextUtils.getApp();
            // Nothing calls it; ReferrerTask (reading the referrer details) is held nowhere.
            // AsyncUtils.launch(AppScope.GLOBAL, DispatcherHolder.io, 0, new ReferrerTask(connection, app, null, 28), 2);
        }
        try {
            connection.endConnection();
        } catch (Throwable ignored) {
        }
    }

    /**
     * On systems with per-app locale support, the first entry of the adjusted default list is used
     * and target is ignored.
     */
    public Locale getPreferredLocale() {
        BaseApplication instance = BaseApplication.instance;
        boolean supported = SystemCompat.isPerAppLocaleSupported(ContextUtils.getApp());
        if (supported) {
            androidx.core.os.LocaleListCompat empty = androidx.core.os.LocaleListCompat.getEmptyLocaleList();
            return androidx.core.os.LocaleListCompat.wrap(LocaleList.getAdjustedDefault()).get(0);
        }
        // Holds the locale recorded by setLocale, or null when no tag was saved.
        return (Locale) this.target;
    }

    /**
     * Returns "" both when nothing is saved and when the preferences cannot be read.
     */
    public static String getSavedLocaleTag(Context context) {
        try {
            return context.getSharedPreferences("MyLocalePicker", Context.MODE_PRIVATE).getString("locale", "");
        } catch (Exception ignored) {
            return "";
        }
    }

    @Override
    public int getScrollRange() {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager)this.target;
        // The usable extent is the layout width less the right padding.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    public static Locale getAppLocale() {
        BaseApplication app = BaseApplication.instance;
        return getLocaleFromContext(ContextUtils.getApp());
    }

    public static Locale getLocaleFromContext(Context context) {
        Locale locale = localeFromConfiguration(context.getResources().getConfiguration());
        return locale == null ? Locale.getDefault() : locale;
    }

    @Override
    public int getRightWithMargin(View view) {
        // Adds the decoration inset and the margin to the right edge, so right 300, inset 8 and
        // margin 4 give 312.
        androidx.recyclerview.widget.RecyclerView.LayoutParams layoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
        return view.getRight() + ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getRightDecorationWidth(view) + layoutParams.rightMargin;
    }

    public static Locale getCurrentLocale() {
        Locale currentLocale = localeFromConfiguration(Resources.getSystem().getConfiguration());
        if (currentLocale == null) {
            currentLocale = Locale.getDefault();
        }
        return currentLocale;
    }

    /**
     * Uses the first entry of the locale list and falls back to the legacy configuration.locale
     * field. The result can still be null, so callers substitute Locale.getDefault().
     */
    public static Locale localeFromConfiguration(Configuration configuration) {
        Locale locale = null;
        LocaleList localeList = configuration.getLocales();
        if (!localeList.isEmpty()) {
            locale = localeList.get(0);
        }
        if (locale == null)
            locale = configuration.locale;
        return locale;
    }

    /**
     * Kind 13 wraps a provider of a Context and returns its package name; buildComponent creates
     * one this way. Every other kind returns target as it is.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            default:
                return this.target;
            case 13:
                String packageName = ((Context) ((ValueProvider) this.target).getValue()).getPackageName();
                if (packageName == null) {
                    NoSuchElements.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
        }
    }

    /**
     * A tag of five or more characters splits into a two-letter language, one separator, and the
     * rest as the country, so "pt_BR" gives ("pt", "BR"). A two-letter tag gives the language with
     * an empty country. Any other length, such as "fil", gives two empty strings, which setLocale
     * treats as failure. A null tag throws.
     */
    public static Pair parseLocaleTag(String tag) {
        int length = tag.length();
        if (length >= 5)
            return new Pair(tag.substring(0,2), tag.substring(3));
        if (length == 2)
            return new Pair(tag, "");
        return new Pair("", "");
    }

    /**
     * Produces the underscore form used in supportedLocales, such as pt_BR. When there is no
     * country it returns just the language.
     */
    public static String toLocaleTag(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (TextUtils.isEmpty(country))
            return language;

        return StringUtils2.concat(language, "_", country);
    }

    /**
     * play_pass_subs products are left out of the type check, so they may accompany any single
     * other type. An empty list, or more than one other type, goes to Preconditions.fail. Only an
     * accepted list replaces target.
     */
    public void setProducts(ArrayList vararg) {
        if (!vararg.isEmpty()) {
            HashSet productTypes = new HashSet();
            Iterator iterator = vararg.iterator();

            while(iterator.hasNext()) {
                // Nothing calls it; ProductSpec is held nowhere.
                // ProductSpec product = (ProductSpec)iterator.next();
                // if (!"play_pass_subs".equals(product.productType)) {
                    // productTypes.add(product.productType);
                // }
                iterator.next();
            }

            if (productTypes.size() <= 1) {
                // ImmutableListUtil is held nowhere.
                // this.target = ImmutableListUtil.copyOf(vararg);
            } else {
                Preconditions.fail("All products should be of the same product type.");
            }

        } else {
            Preconditions.fail("Product list cannot be empty.");
        }
    }

    public static String getLocalizedDisplayName(Locale locale) {
        String name = null;

        // The two arrays are loaded once and read by the same index, so they must have the same
        // length and order.
        if (localeCodes == null) {
            BaseApplication instance = BaseApplication.instance;
            Context context = ContextUtils.getApp();
            localeCodes = context.getResources().getStringArray(2130903055);
            localeNames = context.getResources().getStringArray(2130903056);
        }

        if (localeCodes != null) {
            String localeCode = HostWrapper.toLocaleTag(locale);
            for (int i = 0; i < localeCodes.length; i++) {
                if (localeCodes[i].equals(localeCode)) {
                    name = localeNames[i];
                    break;
                }
            }
        }

        if (name != null)
            return name;

        // A locale not found in the arrays falls back to its display name in its own language,
        // capitalized for that locale.
        return MiscUtils.capitalize(locale.getDisplayName(locale), locale);
    }

    public static void applyLocale(Configuration c, Locale locale) {
        // The chosen locale goes first, followed by the current default list without nulls or
        // duplicates. Picking en_US when the default list is [fr_FR, en_US] gives [en_US, fr_FR].
        final ArrayList<Locale> list = new ArrayList<Locale>();
        list.add(locale);
        LocaleList localeList = LocaleList.getDefault();
        for (int i = 0; i < localeList.size(); i++) {
            Locale l = localeList.get(i);
            if (l != null && !list.contains(l))
                list.add(l);
        }
        final Locale[] locales = list.toArray(new Locale[0]);
        c.setLocales(new LocaleList(locales));
    }

    /**
     * If no activity handles the app locale settings intent, a dialog is shown instead.
     */
    public static void openAppLocaleSettings(FragmentActivity activity) {
        Intent intent = new Intent("android.settings.APP_LOCALE_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // the message dialog's current copy is DialogFragmentHelper (ConfirmDialogFragment is the other version's)
            DialogFragmentHelper.getOrCreateDialog(activity, DialogFragmentHelper.class.getName(), null, activity.getString(2131886267), activity.getString(android.R.string.ok), null, new DialogFragmentHelper());
        }
    }
}
