package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.webkit.WebViewStartUpConfig;

import com.lorsaza.gphone.app2sd.IO.InstallAppsWnd;
import com.lorsaza.gphone.app2sd.IO.PseudoAppObj;
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.google.android.material.listitem.ListItemLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

// The kind passed to the constructors selects which callback role this instance plays.
public class MultiTypeHandler implements MenuPresenter.Callback, InstanceProvider, PageController, InsetsHandler, ProgressListener, Loader, ScrollController, ThemeProvider, MenuBuilder.Callback, DismissCallback, FlagsCallback, SearchCallback, ActionCallback, SuccessListener, WebViewStartUpConfigBoundaryInterface, BoolStateListener {
   /**
    * Created on the first getInstance call that passes the feature check, then reused by later
    * calls.
    */
   public static MultiTypeHandler instance;
   public static volatile MultiTypeHandler sharedInstance;
   // used by kind 1 only (below); SimpleSchemaInfoFactory is held nowhere
   // public static final SimpleSchemaInfoFactory defaultFactory = new SimpleSchemaInfoFactory(1);
   /**
    * Fixes which payload type this instance's methods cast to; calling a method meant for another
    * kind fails with ClassCastException.
    */
   public final int kind;
   public Object payload;

   /**
    * Builds the payload for kinds that own their state: 1 gets a composite schema-info factory, 9
    * a one-shot latch, 22 an insertion-ordered map, 12 and 13 none, and every other kind a
    * copy-on-write list.
    */
   public MultiTypeHandler(int kind) {
      this.kind = kind;
      switch(kind) {
      case 1:
         {
            // kind 1: nothing constructs it (no new MultiTypeHandler(1)); its body needs the schema-info factories, held nowhere
            // SchemaInfoFactory descriptorFactory;
            // Looked up by reflection so construction works with or without this factory on the
            // classpath; any failure falls back to defaultFactory.
            // try {
               // descriptorFactory = (SchemaInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                     // .getDeclaredMethod("getInstance", null).invoke(null, null);
            // } catch (Exception e) {
               // descriptor-based factory is unavailable, use the default one
               // descriptorFactory = defaultFactory;
            // }
            // SchemaInfoFactory[] factories = {SimpleSchemaInfoFactory.BUILTIN, descriptorFactory};
            // CompositeSchemaInfoFactory composite = new CompositeSchemaInfoFactory();
            // composite.factories = factories;
            // Charset charset = CharsetHolder.CHARSET;
            // this.payload = composite;
            return;
         }
      case 9:
         // Count of 1, so the first of onSuccess, onFailure or onFinished releases waiters; later
         // calls leave the count at zero.
         this.payload = new CountDownLatch(1);
         return;
      case 12:
         return;
      case 13:
         this.payload = null;
         return;
      case 22:
         this.payload = new LinkedHashMap<>();
         return;
      default:
         this.payload = new CopyOnWriteArrayList<>();
         return;
      }
   }

   private final void ignorePageState(int state) {
   }

   private final void ignorePageSelection(int position) {
   }

   private final void ignorePageScroll(float positionOffset, int position, int positionOffsetPixels) {
   }

   /**
    * Throws when multi-profile is unsupported, before any store is touched; otherwise returns one
    * shared kind-20 instance wrapping the profile store.
    */
   // nothing calls getInstance; WebFeatureSupport and WebViewGlue are held nowhere
   // public static MultiTypeHandler getInstance() {
      // if (!WebFeatureSupport.MULTI_PROFILE.isSupported()) {
         // throw WebFeatureSupport.newUnsupportedException();
      // }
      // if (instance == null) {
         // instance = new MultiTypeHandler(20, WebViewGlue.factory.getProfileStore());
      // }
      // return instance;
   // }

   private final void ignoreTabScroll(float positionOffset, int position, int positionOffsetPixels) {
   }

   @Override
   public Object get() {
      // kind 10: made only by HostWrapper from an InstanceProvider it cannot construct; the creation-context factory this builds (a LicenseTask of context and two clocks, AppFlags) is held nowhere, so it gives none
      // Payload must be a ContextHolder for this role.
      // Context context = (Context) ((ContextHolder) this.payload).context;
      // AppFlags flags = new AppFlags(8);
      // WidgetRefresher refresher = new WidgetRefresher(7);
      // return new LicenseTask(context, flags, refresher, 17);
      return null;
   }

   /**
    * The three start-up config methods delegate to the WebViewStartUpConfig payload.
    */
   @Override
   public Executor getBackgroundExecutor() {
      return ((WebViewStartUpConfig)this.payload).getBackgroundExecutor();
   }

   @Override
   public Set getProfileNamesToLoad() {
      return ((WebViewStartUpConfig)this.payload).getProfilesToLoadDuringStartup();
   }

   @Override
   public void onSuccess(Object result) {
      ((CountDownLatch)this.payload).countDown();
   }

   @Override
   public boolean shouldRunUiThreadStartUpTasks() {
      return ((WebViewStartUpConfig)this.payload).shouldRunUiThreadStartUpTasks();
   }

   // kind of a CompatDelegate payload: nothing constructs it; its body needs CompatDelegate, WindowInsetsData, ViewInsets, RootInsets and FitSystemWindowsHelper, held nowhere
   // @Override
   // public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
      // Kept for the final comparison: a new insets object is built only when top changed.
      // int oldInset = insets.getTop();
      // CompatDelegate drawer = (CompatDelegate) payload;
      // Context context = drawer.context;
      // int top = insets.getTop();
      // View actionModeView = drawer.actionModeView;
      // boolean withPadding;
      // if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
         // ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) drawer.actionModeView.getLayoutParams();
         // boolean paddingApplied;
         // if (drawer.actionModeView.isShown()) {
            // Both rects are allocated once and reused on every pass.
            // if (drawer.tempRect1 == null) {
               // drawer.tempRect1 = new Rect();
               // drawer.tempRect2 = new Rect();
            // }
            // Rect inset = drawer.tempRect1;
            // Rect padding = drawer.tempRect2;
            // inset.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
            // ViewGroup drawerChild = drawer.subDecor;
            // From API 29 the helper computes directly. Below it, computeFitSystemWindows is
            // looked up by reflection once and cached. If the lookup or call fails, the inset rect
            // stays as copied from the insets.
            // if (Build.VERSION.SDK_INT >= 29) {
               // boolean lookedUp = FitSystemWindowsHelper.lookedUp;
               // FitSystemWindowsApi29.compute(drawerChild, inset, padding);
            // } else {
               // if (!FitSystemWindowsHelper.lookedUp) {
                  // FitSystemWindowsHelper.lookedUp = true;
                  // try {
                     // FitSystemWindowsHelper.computeMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                     // if (!FitSystemWindowsHelper.computeMethod.isAccessible()) {
                        // FitSystemWindowsHelper.computeMethod.setAccessible(true);
                     // }
                  // } catch (NoSuchMethodException e) {
                  // }
               // }
               // Method computeMethod = FitSystemWindowsHelper.computeMethod;
               // if (computeMethod != null) {
                  // try {
                     // computeMethod.invoke(drawerChild, inset, padding);
                  // } catch (Exception e) {
                  // }
               // }
            // }
            // int newTopMargin = inset.top;
            // int newLeftMargin = inset.left;
            // int newRightMargin = inset.right;
            // ViewGroup decor = drawer.subDecor;
            // WeakHashMap viewMap = ViewInsets.viewMap;
            // WindowInsetsData lastInsets = RootInsets.get(decor);
            // The guard's side margins follow the decor's last recorded root insets, or 0 when
            // none are recorded.
            // int newDrawerLeft = lastInsets == null ? 0 : lastInsets.getLeft();
            // int newDrawerRight = lastInsets == null ? 0 : lastInsets.getRight();
            // boolean needPadding;
            // Margins are written back only when one changed, which avoids a needless relayout.
            // if (mp.topMargin == newTopMargin && mp.leftMargin == newLeftMargin && mp.rightMargin == newRightMargin) {
               // needPadding = false;
            // } else {
               // mp.topMargin = newTopMargin;
               // mp.leftMargin = newLeftMargin;
               // mp.rightMargin = newRightMargin;
               // needPadding = true;
            // }

            // Created on the first positive top margin: starts GONE, full width (-1), and as tall
            // as the top margin.
            // if (newTopMargin > 0 && drawer.statusGuard == null) {
               // drawer.statusGuard = new View(context);
               // drawer.statusGuard.setVisibility(8);
               // FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(-1, mp.topMargin, 51);
               // statusParams.leftMargin = newDrawerLeft;
               // statusParams.rightMargin = newDrawerRight;
               // drawer.subDecor.addView(drawer.statusGuard, -1, statusParams);
            // } else {
               // View existingGuard = drawer.statusGuard;
               // if (existingGuard != null) {
                  // ViewGroup.MarginLayoutParams statusParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                  // int height = statusParams.height;
                  // int topMargin = mp.topMargin;
                  // if (height != topMargin || statusParams.leftMargin != newDrawerLeft || statusParams.rightMargin != newDrawerRight) {
                     // statusParams.height = topMargin;
                     // statusParams.leftMargin = newDrawerLeft;
                     // statusParams.rightMargin = newDrawerRight;
                     // drawer.statusGuard.setLayoutParams(statusParams);
                  // }
               // }
            // }

            // View guard = drawer.statusGuard;
            // withPadding = guard != null;
            // Color is refreshed while the guard is not VISIBLE. One of two colors is picked by
            // bit 8192 of the window's system UI visibility.
            // if (withPadding && guard.getVisibility() != 0) {
               // View guardView = drawer.statusGuard;
               // int color;
               // if ((guardView.getWindowSystemUiVisibility() & 8192) != 0) {
                  // color = context.getColor(2131099654);
               // } else {
                  // color = context.getColor(2131099653);
               // }

               // guardView.setBackgroundColor(color);
            // }

            // Without overlay action mode the guard takes the top inset, so top 0 is passed on.
            // if (!drawer.overlayActionMode && withPadding) {
               // top = 0;
            // }

            // paddingApplied = needPadding;
         // } else if (mp.topMargin != 0) {
            // mp.topMargin = 0;
            // withPadding = false;
            // paddingApplied = true;
         // } else {
            // withPadding = false;
            // paddingApplied = false;
         // }

         // if (paddingApplied) {
            // drawer.actionModeView.setLayoutParams(mp);
         // }
      // } else {
         // withPadding = false;
      // }

      // View statusGuard = drawer.statusGuard;
      // Visible only when a guard exists and the action-mode view was shown on this pass.
      // if (statusGuard != null) {
         // statusGuard.setVisibility(withPadding ? 0 : 8);
      // }

      // For example, a top inset of 63 with a guard and no overlay is passed on as top 0 with the
      // other sides kept. When top is unchanged, the original object is used.
      // return ViewInsets.onApplyWindowInsets(view, oldInset != top ? insets.replaceInsets(insets.getLeft(), top, insets.getRight(), insets.getBottom()) : insets);
   // }

   @Override
   public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
      return false;
   }

   @Override
   public void dismissView() {
      // dismiss(true) runs before removal. A failing removeView is ignored, so a view that is
      // already detached does not throw.
      // kind of an OverlayView payload: nothing constructs it; OverlayView is held nowhere
      // OverlayView sv = (OverlayView) this.payload;
      // sv.dismiss(true);
      // ViewManager manager = sv.viewManager;
      // if (manager != null) {
         // try {
            // manager.removeView(sv);
         // } catch (Exception e) {
         // }
      // }

   }

   @Override
   public void clearSearch() {
      // Does nothing until both the search view and the adapter exist.
      // kind of a TabFragment payload: nothing constructs it; TabFragment is held nowhere
      // TabFragment f = (TabFragment) this.payload;
      // if (f.searchView != null && f.adapter != null) {
         // f.adapter.filter.filter((CharSequence)null);
      // }

   }

   /**
    * Throws when multi-profile is unsupported; otherwise wraps the store's profile for the given
    * name.
    */
   // kind 20: made only by getInstance (kept as comments); WebProfile and WebFeatureSupport are held nowhere
   // public WebProfile getProfile(String name) {
      // if (!WebFeatureSupport.MULTI_PROFILE.isSupported()) {
         // throw WebFeatureSupport.newUnsupportedException();
      // } else {
         // return new WebProfile((ProfileBoundaryInterface) BoundaryCasts.castTo(ProfileBoundaryInterface.class, ((ProfileStoreBoundaryInterface) this.payload).getOrCreateProfile(name)));
      // }
   // }

   @Override
   public void onQueryChanged(String query) {
      // kind of a TabFragment payload: nothing constructs it; TabFragment is held nowhere
      // TabFragment f = (TabFragment) this.payload;
      // if (f.searchView != null && f.adapter != null) {
         // f.adapter.filter.filter(query);
      // }

   }

   @Override
   public void onPageScrolled(float positionOffset, int position, int positionOffsetPixels) {
      int currentKind = this.kind;
   }

   @Override
   public void onPageSelected(int position) {
      int currentKind = this.kind;
   }

   /**
    * Recomputes installed state from the app cache and rebuilds the missing list. Install is
    * enabled only when something is missing. Sizes of installed apps are refreshed, then the list
    * is sorted and rebound.
    */
   @Override
   public void onFlagsChanged(boolean flags, boolean refreshed) {
      // kind of an InstallAppsWnd payload: nothing constructs it; the window members it reads (apps, appCache, missingPackages, installButton ...) are held nowhere
      // InstallAppsWnd wnd = (InstallAppsWnd) this.payload;
      // ArrayList apps = wnd.apps;
      // int size = apps.size();
      // for (int i = 0; i < size; i++) {
         // PseudoAppObj obj = (PseudoAppObj) apps.get(i);
         // obj.installed = wnd.appCache.find(obj.packageName) != null;
      // }

      // Cleared first so the set reflects only this pass.
      // wnd.missingPackages.clear();
      // ArrayList pending = wnd.apps;
      // int pendingSize = pending.size();
      // for (int i = 0; i < pendingSize; i++) {
         // PseudoAppObj obj = (PseudoAppObj) pending.get(i);
         // if (!obj.installed) {
            // wnd.missingPackages.add(obj.packageName);
         // }
      // }

      // wnd.installButton.setEnabled(!wnd.missingPackages.isEmpty());
      // ArrayList installed = wnd.apps;
      // int installedSize = installed.size();
      // for (int i = 0; i < installedSize; i++) {
         // PseudoAppObj obj = (PseudoAppObj) installed.get(i);
         // if (obj.installed) {
            // AppEntry appEntry = wnd.appCache.find(obj.packageName);
            // if (appEntry != null) {
               // obj.appSize = appEntry.getCacheSize(false);
               // obj.cacheSize = appEntry.getDataSize(false);
            // }
         // }
      // }

      // Sorting comes after the size refresh, so the comparator sees updated fields.
      // Collections.sort(wnd.apps, new AppComparator(3, wnd));
      // InstallAppsAdapter cursorAdapter = new InstallAppsAdapter(wnd);
      // wnd.listView.setAdapter(cursorAdapter);
      // Raised around setChecked so code reading the flag treats this change as programmatic; it
      // is cleared right after.
      // wnd.ignoreCheckChange = true;
      // wnd.selectAllCheckBox.setEnabled(!wnd.missingPackages.isEmpty());
      // wnd.selectAllCheckBox.setChecked(true);
      // wnd.ignoreCheckChange = false;
   }

   // kind 7: nothing constructs it; the NameOptions owner/holder it reads are held nowhere
   // @Override
   // public void showLicense(ResponseResult result, List purchases) {
      // LicWnd.verifySignature((RandomHolder) ((NameOptions) ((NameOptions) this.payload).owner).holder);
   // }

   @Override
   public void initEmojiCompat(Hashing initFuture) {
      // At most one worker thread. It exits after 15 seconds idle, so no thread lingers once
      // initialisation is done.
      PriorityThreadFactory threadFactory = new PriorityThreadFactory("EmojiCompatInitializer");
      LinkedBlockingDeque<Runnable> deque = new LinkedBlockingDeque<>();
      ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, deque, threadFactory);
      executor.allowCoreThreadTimeOut(true);
      // LoaderRunnable (the loader's kind 3) is held nowhere
      // executor.execute(new LoaderRunnable(this, initFuture, executor, 3));
   }

   @Override
   public void onFinished() {
      ((CountDownLatch) this.payload).countDown();
   }

   public void hideKeyboard() {
      // A null payload makes this a no-op.
      View editText = (View)this.payload;
      if (editText != null) {
         InputMethodManager inputManager = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
         inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
      }

   }

   public void scheduleRetry(boolean reset) {
      // Nothing happens once the weakly held AdsUtils has been collected.
      AdsUtils utils = (AdsUtils) ((WeakReference) this.payload).get();
      if (utils != null) {
         // kind 17: nothing constructs it; AdsUtils' loading/attempt/resetLoad are held nowhere
         // if (reset) {
            // utils.loading = false;
         // }

         // When GDPR applies and basic-ads consent is missing, loading is reset instead of
         // retried. Otherwise the next attempt number is attempt + 1.
         // if (ConsentManager.isSubjectToGdpr(utils) && !ConsentManager.hasConsentForBasicAds(utils)) {
            // utils.loading = false;
            // utils.resetLoad();
         // } else {
            // utils.loadAttempt(utils.attempt + 1);
         // }
      }

   }

   @Override
   public void onFailure(Exception exception) {
      ((CountDownLatch) this.payload).countDown();
   }

   // kind of a TabFragment payload: nothing constructs it; TabFragment and ResultState are held nowhere
   // @Override
   // public boolean hasResult() {
      // ResultState state = ((TabFragment) this.payload).resultState;
      // True only when a result state exists and holds a non-null result.
      // return (state != null ? state.result : null) != null;
   // }

   @Override
   public void onSearchCollapsed() {
      // kind of a TabFragment payload: nothing constructs it; TabFragment is held nowhere
      // TabFragment f = (TabFragment) this.payload;
      // if (f.searchView != null && f.adapter != null) {
         // f.adapter.filter.filter((CharSequence)null);
      // }

   }

   @Override
   public void onMenuModeChange(MenuBuilder menu) {
      // kind 26 (ToolbarActionBar's menu callback): made only inside ToolbarActionBar, which nothing constructs (another version's copy of appcompat's class)
      // ToolbarActionBar actionBar = (ToolbarActionBar) this.payload;
      // Acts as a toggle: an open overflow closes the panel; otherwise the panel opens only if
      // onPreparePanel agrees.
      // boolean overflowShowing = actionBar.toolbarWrapper.mToolbar.isOverflowMenuShowing();
      // Window.Callback callback = actionBar.windowCallback;
      // if (overflowShowing) {
         // callback.onPanelClosed(108, menu);
      // } else if (callback.onPreparePanel(0, (View)null, menu)) {
         // callback.onMenuOpened(108, menu);
      // }

   }

   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      // A closing submenu also closes its root menu before the callback is told.
      // kind of an appcompat presenter payload: nothing constructs it; its body needs that presenter's obfuscated members and SubMenuImpl
      // if (menu instanceof SubMenuImpl) {
         // ((SubMenuImpl)menu).parentMenu.getRootMenu().close(false);
      // }

      // MenuCallback callback = ((androidx.appcompat.widget.ws) this.payload).ڭ;
      // if (callback != null) {
         // callback.onMenuClosed(menu, allMenusAreClosing);
      // }

   }

   @Override
   public void onStateChanged(boolean state) {
      InterstitialAdManager manager = (InterstitialAdManager) this.payload;
      // Only a true state starts a load. A throwing request clears loading, and the static loadAd
      // runs either way.
      if (state) {
         try {
            manager.loadedAd = null;
            manager.loading = true;
            // AdLoadRequest and SessionInfo.load are held nowhere
            // AdLoadRequest adRequest = new AdLoadRequest("YOUR_INTERSTITIAL_AD_UNIT_ID", new LinkedHashSet(), null, new LinkedHashMap(), new Bundle(), new HashSet(), new HashSet(), new LinkedHashMap(), null);
            // SessionInfo.load(adRequest, manager);
         } catch (Throwable e) {
            manager.loading = false;
         }

         InterstitialAdManager.loadAd();
      }

   }

   @Override
   public boolean onOpenSubMenu(MenuBuilder menu) {
      // kind of an appcompat presenter payload: nothing constructs it; its body needs that presenter's obfuscated members and SubMenuImpl
      // androidx.appcompat.widget.ws presenter = (androidx.appcompat.widget.ws) this.payload;
      // Selecting the presenter's own 蠯 menu is refused; otherwise the item id is recorded before
      // delegating.
      // if (menu == presenter.蠯) {
         // return false;
      // } else {
         // presenter.儽 = ((SubMenuImpl)menu).item.id;
         // MenuCallback callback = presenter.ڭ;
         // return callback != null ? callback.onSubMenuSelected(menu) : false;
      // }
      return false;
   }

   @Override
   public void onTabSelected(int position) {
      // Kind 4 delegates to ArchiveAppsWnd; every other kind treats the payload as HideAppsWnd.
      switch(this.kind) {
      case 4:
         ArchiveAppsWnd.selectTab((ArchiveAppsWnd) this.payload, position);
         return;
      default:
         {
            HideAppsWnd wnd = (HideAppsWnd) this.payload;
            // kind of a HideAppsWnd payload: nothing constructs it; sTabCount, syncingTabs and ActionBarCompat are held nowhere
            // int tabCount = HideAppsWnd.sTabCount;
            // ActionBarCompat supportActionBar = wnd.getSupportActionBar();
            // syncingTabs suppresses the action-bar update, and the pager moves only to a
            // different page. This keeps tab and pager callbacks from re-triggering each other.
            // if (!wnd.syncingTabs) {
               // supportActionBar.selectNavigationItem(position);
            // }
            if (position != wnd.viewPager.getCurrentItem()) {
               wnd.viewPager.setPage(position);
            }
            return;
         }
      }

   }

   /**
    * Groups entries by layer in first-seen layer order; within a layer they sort by order. A
    * duplicate order replaces the earlier entry.
    */
   public void registerEntry(OrderedEntry entry) {
      int layerNo = entry.layer;
      int order = entry.order;
      LinkedHashMap layers = (LinkedHashMap)this.payload;
      Integer layerKey = layerNo;
      Object layer = layers.get(layerKey);
      if (layer == null) {
         layer = new TreeMap();
         layers.put(layerKey, layer);
      }

      TreeMap items = (TreeMap) layer;
      if (items.containsKey(order)) {
         Objects.toString(items.get(Integer.valueOf(order)));
         entry.toString();
      }

      items.put(order, entry);
   }

   public void requestViewFocus() {
      View view = (View) this.payload;
      if (view != null) {
         View focusTarget;
         // Text editors, and views in edit mode, take focus themselves. Otherwise the window's
         // current focus is used, falling back to the content view.
         if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focusTarget = view.getRootView().findFocus();
         } else {
            view.requestFocus();
            focusTarget = view;
         }

         if (focusTarget == null) {
            focusTarget = view.getRootView().findViewById(android.R.id.content);
         }

         // Posts only when the target holds window focus.
         if (focusTarget != null && focusTarget.hasWindowFocus()) {
            // this (int, target) TaskRunnable kind 27 has no constructor and its body is nowhere in the tree
            // focusTarget.post(new TaskRunnable(27, focusTarget));
         }
      }

   }

   /**
    * The payload must match the type that kind's methods cast to.
    */
   public MultiTypeHandler(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   public MultiTypeHandler(ListItemLayout layout) {
      this.kind = 16;
      this.payload = layout;
      // this (int, target) TaskRunnable kind 20 has no constructor and its body is nowhere in the tree
      // new TaskRunnable(20, this);
   }

   public MultiTypeHandler(Context context) {
      this.kind = 11;
      // Holds the application context, so no activity is kept alive.
      this.payload = context.getApplicationContext();
   }

   public MultiTypeHandler(NameOptions options, ResponseResult result) {
      this.kind = 7;
      this.payload = options;
   }

   public MultiTypeHandler(AdsUtils utils) {
      this.kind = 17;
      // Held weakly so this handler does not keep the AdsUtils alive.
      this.payload = new WeakReference<>(utils);
   }

   // The ScrollController, ActionCallback and ThemeProvider roles named above have no bodies anywhere in the tree (R8 kinds): they do nothing.
   @Override
   public Object scroll(ScrollPriority scrollPriority, BinaryFunction block, Continuation2 completion) {
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public float dispatchRawDelta(float delta) {
      return 0f;
   }

   @Override
   public boolean isScrollInProgress() {
      return false;
   }

   @Override
   public boolean canScrollForward() {
      return false;
   }

   @Override
   public boolean canScrollBackward() {
      return false;
   }

   @Override
   public void execute() {
   }

   @Override
   public void invalidate() {
   }
}
