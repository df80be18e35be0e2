/*
 * Handles taps from the app's home-screen widgets, using the widget mode, widget id and component
 * passed in the intent extras. Depending on the mode, an action runs at once, with no tab layout,
 * or is stored in pendingAction and run by onResumeFragments after the tabbed options pager is
 * built. For clear-cache, startClearCache goes through permission and open dialogs to
 * maybeStartAutoAccess and then startAutoAccess. That can open storage settings by a delayed
 * handler message and wait; the return with request code 4 leads to finishClearCacheResult.
 * pendingAction and waitingAutoAccess are saved in the instance state so a recreated window
 * neither loses nor repeats them.
 */
package com.lorsaza.gphone.app2sd.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.app2sd.frg.MyPagerSlidingTabStrip;
import com.lorsaza.gphone.app2sd.frg.MyViewPager;
import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheProvider;
import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsProvider;
import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleProvider;
import com.lorsaza.gphone.app2sd.wnd.BatchForceStopAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.ClearAppsCacheWnd;
import com.lorsaza.gphone.app2sd.wnd.LargeCacheWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.OpenDlgWnd;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

import unnamed.AccessibilityRequestFragment;
import com.lorsaza.gphone.app2sd.frg.SysNotSupportClearAllCacheDlgFrg;
import unnamed.ActivityNavigator;
import unnamed.AdBaseFragment;
import unnamed.AdManager;
import unnamed.AlarmScheduler;
import unnamed.AnalyticsManager;
import unnamed.PackageSizeCache;
import unnamed.AppState;
import unnamed.AutoAccessCallbacks;
import unnamed.BaseAdWindow;
import unnamed.DialogBuilder;
import unnamed.DialogResultListener;
import unnamed.DialogHelper;
import unnamed.DismissListener;
import unnamed.DialogFragmentBase;
import unnamed.DialogState;
import unnamed.IconCache;
import unnamed.IntMixer;
import unnamed.LifecycleListener;
import unnamed.LifecycleHelper;
import unnamed.Logger2;
import com.google.android.material.snackbar.Snackbar;
import unnamed.MiscUtils;
import unnamed.MultiActionReceiver;
import unnamed.PageFragment;
import unnamed.PurchaseHelper;
import unnamed.RandomHolder;
import unnamed.SdkUtils;
import unnamed.SnackbarCallback;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import unnamed.UiUtils;
import unnamed.UnifiedCallback;
import unnamed.ViewUtils;
import unnamed.WeakHandler;
import unnamed.WidgetCacheState;
import unnamed.WidgetCircleSettings;
import unnamed.WidgetPagerAdapter;
import unnamed.WidgetRefresher;
import unnamed.WidgetUtils;
import unnamed.AutoAccessDialogFragment;
import unnamed.InfoDialogFragment;

public final class WidgetMainWnd extends BaseAdWindow implements AutoAccessCallbacks, DialogResultListener, DismissListener, LifecycleListener {
	/**
	 * KEY_COMPONENT and KEY_WIDGET_MODE are read from the launching intent's extras; the two keys
	 * below are used only for the saved instance state.
	 */
	public static final String KEY_COMPONENT = WidgetMainWnd.class.getName() + ".swc";
	public static final String KEY_WIDGET_MODE = WidgetMainWnd.class.getName() + ".wt";
	public static final String KEY_PENDING_ACTION = WidgetMainWnd.class.getName() + ".aeair";
	public static final String KEY_WAITING_AUTO_ACCESS = WidgetMainWnd.class.getName() + ".eaar";
	/**
	 * Created in onCreate and released in onDestroy; startAutoAccess posts the delayed
	 * storage-settings message through it.
	 */
	public WeakHandler handler;
	/**
	 * Created lazily in onResumeFragments, and only while showNotice is true.
	 */
	public UnifiedCallback pendingTask;
	public WidgetPagerAdapter pagerAdapter;
	public Snackbar snackbar;
	/**
	 * Set in onCreate when the app state is not ready; cleared when an action runs at once or the
	 * notice task runs.
	 */
	public boolean showNotice;
	public MultiActionReceiver finishReceiver;
	public AccessibilityRequestFragment autoAccessHelper;
	/**
	 * -1 means the extras gave no mode, so none of the mode branches in onCreate run and nothing
	 * is dispatched at start.
	 */
	public int widgetMode;
	public int widgetId;
	public ComponentName targetComponent;
	/**
	 * -1 means no action is waiting; any other value is passed to dispatchAction once in
	 * onResumeFragments.
	 */
	public int pendingAction;
	/**
	 * Set when the storage-settings flow starts; while it is true, a return with request code 4
	 * does not call finishClearCacheResult.
	 */
	public boolean waitingAutoAccess;
	public PurchaseHelper purchaseHelper;
	/**
	 * True when the app state is not ready or is pending; it picks the direct batch paths in
	 * dispatchAction and skips the ad check in startClearCache.
	 */
	public boolean isBatchMode;
	/** Licensed (WidgetOptionsFrg's full menu); read from the licence flag in onCreate. */
	public boolean fullVersion;

	/** The pro purchase flag, which only the billing check sets. */
	public boolean isPremium() {
		return AppState.INSTANCE.premium.get();
	}

	/** The in-app trial flag, which only the licence check sets. */
	public boolean isTrial() {
		return AppState.INSTANCE.inAppTrial.get();
	}

	public WidgetMainWnd() {
		this.widgetMode = -1;
		this.showNotice = false;
	}

	@Override public final AdManager CreateAdManager() {
		return null;
	}
	/**
	 * Codes 5 and 9 come back from the permission request and open dialog in startClearCache, code
	 * 8 from the permission request for action 4, and code 4 from storage settings; other codes
	 * are ignored.
	 */
	@Override public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 4:
				Logger2.log(this, "return from internal storage settings by widget - " + this.waitingAutoAccess);

				if (!this.waitingAutoAccess) {
					finishClearCacheResult();
				}

				return;
			case 5:
			case 6:
				if (resultCode == Activity.RESULT_OK) {
					startClearCache();
				}

				return;
			case 9:
				if (resultCode == Activity.RESULT_OK) {
					startClearCache();
				}

				return;
			case 8:
				// The permission check is repeated, and only when it returns true does the
				// large-cache window open and this one finish.
				if (resultCode == Activity.RESULT_OK && RuntimePermissionsWnd.requestDefaultPermissions(this, 8)) {
					LargeCacheWnd.launch(this);
					finish();
				}

				return;
			default:
				break;
		}
	}
	@Override public final void onAutoAccessReady() {
		maybeStartAutoAccess();
	}
	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState application = AppState.INSTANCE;
		this.fullVersion = application.licensed.get();

		if (application.ready.get()) {
			LicWnd.verifySignature(this);
		}

		// For example, ready false gives isBatchMode true and showNotice true; ready true with
		// pending false gives both false.
		boolean running = !application.ready.get() || application.pending.get();
		this.isBatchMode = running;
		this.showNotice = !application.ready.get();
		this.widgetId = 0;
		this.targetComponent = null;
		Intent intent = getIntent();

		if (intent != null) {
			Bundle extras = intent.getExtras();

			if (extras != null) {
				// Missing extras keep the defaults: widgetMode -1, widgetId 0 and a null
				// targetComponent.
				this.widgetMode = extras.getInt(KEY_WIDGET_MODE, this.widgetMode);
				this.widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, this.widgetId);
				this.targetComponent = (ComponentName) UiUtils.getParcelableCompat(extras, KEY_COMPONENT, ComponentName.class);
			}
		}

		this.pendingAction = -1;
		int mode = widgetMode;
		if (mode == 1) {
			WidgetCircleSettings settings = WidgetCircleSettings.loadConfig(this, this.widgetId, 1);

			// With alignment 1, no clear-cache permission and needsManualClear false, action 1 is
			// deferred to onResumeFragments; any other non-zero alignment runs at once and the
			// full layout is skipped.
			if (!WidgetUtils.hasClearCachePermission(this) && settings.textAlignment == 1 && !WidgetMainWnd.needsManualClear(this)) {
				this.pendingAction = 1;
			} else if (settings.textAlignment != 0) {
				this.showNotice = false;
				this.dispatchAction(settings.textAlignment);
				return;
			}
		} else if (mode == 2) {
			// The condition holds only when there is no clear-cache permission but auto access is
			// supported; then action 1 waits for resume. Otherwise it runs at once over an empty
			// FrameLayout.
			if (!WidgetUtils.hasClearCachePermission(this) && !WidgetMainWnd.needsManualClear(this)) {
				this.pendingAction = 1;
			} else {
				this.showNotice = false;
				this.setContentView(new FrameLayout(this));
				this.dispatchAction(1);
				return;
			}
		} else if (mode == 3) {
			// Mode 3 always defers action 5 to onResumeFragments.
			this.pendingAction = 5;
		}
		// Saved values override the pendingAction just computed. For example, mode 3 sets 5, but
		// after the action ran, was reset to -1 and saved, a recreated window reads -1 and does
		// not repeat it.
		if (savedInstanceState != null) {
			this.pendingAction = savedInstanceState.getInt(KEY_PENDING_ACTION, this.pendingAction);
			this.waitingAutoAccess = savedInstanceState.getBoolean(KEY_WAITING_AUTO_ACCESS, this.waitingAutoAccess);
		}
		this.setContentView(R.layout.wdg_main_wnd);
		this.ShowTransparentNavigationBar(requireView(R.id.coordinator), requireView(R.id.pager));
		this.SetSupportActionBar(R.id.toolbar);
		ViewPager viewPager = (MyViewPager) requireView(R.id.pager);

		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(this.pagerAdapter = new WidgetPagerAdapter(this, this, this.getSupportFragmentManager()));
		((MyPagerSlidingTabStrip) requireView(R.id.pagerSlidingTabStrip)).setViewPager(viewPager);
		this.handler = new WeakHandler(this, false);
		this.autoAccessHelper = AccessibilityRequestFragment.findOrAddFragment(this);
		// Listens for the auto-access service's finished broadcast; it is unregistered in
		// onDestroy.
		this.finishReceiver = new MultiActionReceiver(13, this);
		Logger2.log(this, "register acs.ACTION_FINISHED receiver by widget");
		IconCache.registerReceiver(this, finishReceiver, new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished"));

		// When needsManualClear is true, startClearCache finishes before it reads purchaseHelper,
		// so the helper fragment is not needed.
		if (!WidgetMainWnd.needsManualClear(this)) {
			String tag = PurchaseHelper.TAG;
			// purchaseHelper stays null when needsManualClear is true; startClearCache handles
			// null.
			this.purchaseHelper = (PurchaseHelper) AdBaseFragment.getOrAddFragment(this, PurchaseHelper.class, true);
		}
	}
	@Override public final void onDestroy() {
		MultiActionReceiver receiver = this.finishReceiver;
		if (receiver != null) {
			// The field is nulled after unregistering so that a second onDestroy pass does not
			// unregister it twice.
			IconCache.unregisterReceiver(this, receiver);
			this.finishReceiver = null;
		}
		WeakHandler handler = this.handler;
		if (handler != null) {
			handler.release();
		}
		super.onDestroy();
	}
	@Override public final void onDialogDismissed() {
	}
	@Override public final void onDialogResult(String tag) {
		// Only the dialog tagged "fwf" starts auto access; other tags do nothing.
		if ("fwf".equals(tag)) {
			startAutoAccess();
		}
	}
	@Override public final void onDismissed() {
	}
	@Override public final void onNoticeDismissed(String id) {
	}
	@Override public final void onNoticeShown() {
	}
	@Override public final void onPause() {
		Random random = RandomHolder.shared;
		LifecycleHelper lifecycleHelper = MiscUtils.getAppContext().lifecycleHelper;
		lifecycleHelper.getClass();
		super.onPause();
	}
	@Override public final void onPermissionDenied() {
	}
	@Override public final void onPermissionGranted() {
		maybeStartAutoAccess();
	}
	@Override public final void onResumeFragments() {
		super.onResumeFragments();

		// The task's target window has showNotice cleared and its current page refreshed, so a
		// later resume skips this block.
		if (showNotice) {
			if (pendingTask == null) {
				pendingTask = new UnifiedCallback(25, this);
			}

			Random random = RandomHolder.shared;
			LifecycleHelper lifecycleHelper = MiscUtils.getAppContext().lifecycleHelper;
			UnifiedCallback task = pendingTask;
			lifecycleHelper.getClass();

			if (task != null) {
				WidgetMainWnd wnd = (WidgetMainWnd) task.target;
				wnd.showNotice = false;
				PageFragment currentFragment = wnd.pagerAdapter.currentFragment();

				if (currentFragment != null) {
					currentFragment.refresh();
				}
			}
		}

		// The pending action runs once and is then reset to -1, so the next resume does not repeat
		// it.
		int action = pendingAction;
		if (action != -1) {
			dispatchAction(action);
			pendingAction = -1;
		}
	}
	@Override public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_PENDING_ACTION, pendingAction);
		outState.putBoolean(KEY_WAITING_AUTO_ACCESS, waitingAutoAccess);
	}
	@Override public final void onStart() {
		super.onStart();
		AnalyticsManager.getInstance().trackActivity(this);
	}
	@Override public final void onStart2() {
		// Removes the wait bar that onResume2 showed, then refreshes the visible page.
		BaseTransientBottomBar currentBar = this.snackbar;

		if (currentBar != null) {
			currentBar.dismiss(); // was dismiss(3): the manual dismissal that dismiss() sends
		}

		PageFragment currentFragment = this.pagerAdapter.currentFragment();

		if (currentFragment != null) {
			currentFragment.refresh();
		}
	}
	@Override public final void onStop() {
		super.onStop();
		AnalyticsManager.getInstance().endSession();
	}
	@Override public final void onStop2() {
		PageFragment currentFragment = this.pagerAdapter.currentFragment();

		if (currentFragment != null) {
			currentFragment.refresh();
		}
	}
	// LifecycleListener's other calls: the window has nothing to do for them
	@Override public final void markReady() {
	}
	@Override public final void onCreate2() {
	}
	@Override public final void onPause2() {
	}
	@Override public final void onRestart() {
		super.onRestart();
	}
	@Override public final void log(int eventType, String eventCls) {
		// Only clear-cache events with an event type of 1 or more refresh the visible page.
		if ("widget_clear_cache".equals(eventCls) && eventType >= 1) {
			PageFragment currentFragment = this.pagerAdapter.currentFragment();

			if (currentFragment != null) {
				currentFragment.refresh();
			}
		}
	}
	@Override public final void onResume2() {
		BaseTransientBottomBar currentBar = this.snackbar;

		if (currentBar != null) {
			currentBar.dismiss(); // was dismiss(3): the manual dismissal that dismiss() sends
		}
		// A duration of 0 is Snackbar.LENGTH_LONG. Any earlier bar is dismissed first, so at most
		// one wait bar is on screen.
		Snackbar bar = Snackbar.make(requireView(R.id.pager), getString(R.string.wait), 0);
		SnackbarCallback snackCallback = new SnackbarCallback(this);
		// the bar's callback list is private in the material library: addCallback does these lines' work
		//
		// if (bar.callbacks == null) {
		// 	bar.callbacks = new ArrayList<>();
		// }
		//
		// bar.callbacks.add(snackCallback);
		bar.addCallback(snackCallback);
		// Kept so that onStart2 or the next onResume2 can dismiss it.
		this.snackbar = bar;
		bar.show();

		PageFragment currentFragment = this.pagerAdapter.currentFragment();

		if (currentFragment != null) {
			currentFragment.refresh();
		}
	}
	/**
	 * The widget window's own grant of the full widget settings: the pro purchase or the in-app
	 * trial, which only the billing and licence checks set.
	 */
	public static boolean hasFullAccess(android.content.Context context) {
		// The context is not used; the result depends only on the two global flags.
		return AppState.INSTANCE.premium.get() || AppState.INSTANCE.inAppTrial.get();
	}
	/**
	 * True only when there is no clear-cache permission and the accessibility service is not
	 * supported; startClearCache then falls back to manual selection.
	 */
	public static boolean needsManualClear(FragmentActivity activity) {
		// True only when both fail: no clear-cache permission and no auto-access support. For
		// example, no permission but supported gives false, and the auto-access route is used.
		return !WidgetUtils.hasClearCachePermission(activity) && !AutoAccessSrvc.isAutoAccessSupported();
	}
	/**
	 * Action 1 clears caches, 2 opens the app's main activity in a new task, 3 refreshes widgets,
	 * 4 opens the large-cache window, and 5 force-stops the widget's saved apps, but only in mode
	 * 3. Unknown values do nothing.
	 */
	public final void dispatchAction(int action) {
		switch (action) {
			case 1:
				// Outside mode 2, action 1 takes the full startClearCache path. Mode 2 in batch
				// mode opens ClearAppsCacheWnd for the widget's saved package names, with the
				// completion text only when loading is complete; otherwise a confirm dialog is
				// shown if the window is still valid.
				if (widgetMode != 2) {
					startClearCache();
				} else if (isBatchMode) {
					ActivityNavigator.showMessage(this.getApplicationContext(), R.string.wait, Toast.LENGTH_SHORT);
					Random random = RandomHolder.shared;
					PackageSizeCache cacheManager = MiscUtils.getAppContext().sizeCache;
					WidgetCacheState cacheState = IntMixer.loadState(this, this.widgetId);
					boolean loadComplete = cacheState.loadComplete;
					Set packageNames = cacheState.packageNames;

					if (loadComplete) {
						ClearAppsCacheWnd.startWithCacheSizes(this, null, cacheManager, packageNames, false, this.getString(R.string.work_complete), -1);
					} else {
						ClearAppsCacheWnd.startWithCacheSizes(this, null, cacheManager, packageNames, false, null, -1);
					}
					this.finish();
				} else if (!blBaseGgFrgWnd.IsWndInvalid(this)) {
					// ConfirmDialog finishes this activity when it is dismissed, so the window
					// stays open only while the dialog is up.
					final ConfirmDialog dlg = new ConfirmDialog();
					dlg.setCancelable(true);
					DialogHelper.showDialog(this, dlg, this.getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());
				}
				break;
			case 2:
				Random random = RandomHolder.shared;
				Class activityClass = MiscUtils.getAppContext().activityClass;
				Intent intent = new Intent(this, activityClass);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.startActivity(intent);
				this.finish();
				break;
			case 3:
				refreshWidgets();
				break;
			case 4:
				if (RuntimePermissionsWnd.requestDefaultPermissions(this, 8)) {
					LargeCacheWnd.launch(this);
					this.finish();
				}
				break;
			case 5:
				// In any mode other than 3, action 5 is ignored.
				if (this.widgetMode != 3) {
					break;
				}
				if (this.isBatchMode) {
					ActivityNavigator.showMessage(this.getApplicationContext(), R.string.wait, Toast.LENGTH_SHORT);
					Set frozenPackages = WidgetUtils.getFreezeState(this, this.widgetId).packageNames;
					String extPkgNames = BatchForceStopAppsWnd.packageNamesKey;
					// The saved set is copied to a list. An empty list skips the force-stop, but
					// the window still finishes.
					ArrayList pkgs = new ArrayList<>(frozenPackages);

					if (!pkgs.isEmpty()) {
						SdkUtils.forceStopOtherApps(this, pkgs, -1);
					}
					this.finish();
				} else if (!blBaseGgFrgWnd.IsWndInvalid(this)) {
					final ConfirmDialog dlg = new ConfirmDialog();
					dlg.setCancelable(true);
					DialogHelper.showDialog(this, dlg, this.getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());
				}
				break;
			default:
				break;
		}
	}
	/**
	 * Acts only when the auto-access helper exists and is enabled; in every case the window
	 * finishes at the end.
	 */
	public final void finishClearCacheResult() {
		AccessibilityRequestFragment autoAccessHelperFrg = this.autoAccessHelper;

		if (autoAccessHelperFrg != null && autoAccessHelperFrg.enabled) {
			waitingAutoAccess = false;
			PersistentWaitToastSrvc.showToast(this, 2, 1, null, null);
			boolean success = AutoAccessSrvc.isFinishedSuccess(this);
			AutoAccessSrvc.setCmd(1, this, false);
			PersistentWaitToastSrvc.hideToast(this);

			if (success) {
				ActivityNavigator.showMessage(this, R.string.disk_cache, Toast.LENGTH_LONG);

				try {
					Intent intent = new Intent("com.lorsaza.gphone.app2sd.ActionClearAppCachesFinished");
					intent.setPackage(this.getPackageName());
					// The broadcast is limited to this package; FLAG_IMMUTABLE is required for
					// apps targeting Android 12 or later, and FLAG_UPDATE_CURRENT reuses an
					// existing matching PendingIntent.
					PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
					// Fires 800 ms from now on the elapsed-realtime clock, which keeps counting
					// while the device sleeps.
					long triggerAt = SystemClock.elapsedRealtime() + 800L;
					AlarmScheduler.instance.setExact(triggerAt, pi);
				} catch (Throwable ignored) {
				}
			} else {
				String lastError = AutoAccessSrvc.getLastError(this);
				// With no stored error text, the generic failure message is shown instead.
				if (lastError == null) {
					ActivityNavigator.showMessage(this, R.string.clean_app_cache_failed, Toast.LENGTH_LONG);
				} else {
					ActivityNavigator.showFormatted(this, Toast.LENGTH_LONG, lastError);
				}
			}
		}

		this.finish();
	}
	/**
	 * The dialog is offered only without clear-cache permission, with auto access supported, with
	 * an enabled helper and with the flag off. If it is not offered, or show returns false,
	 * startAutoAccess runs directly.
	 */
	public final void maybeStartAutoAccess() {
		AccessibilityRequestFragment autoAccessHelperFragment;
		boolean shown;

		// the auto-access dialog is only offered when the feature flag is off
		if (!WidgetUtils.hasClearCachePermission(this) && AutoAccessSrvc.isAutoAccessSupported()
				&& (autoAccessHelperFragment = this.autoAccessHelper) != null && autoAccessHelperFragment.enabled
				&& !DialogState.isFlagOn("UseAutoAccessAndPipMsgDlgFrg")) {
			shown = AutoAccessDialogFragment.show(this);
		} else {
			shown = false;
		}

		if (!shown) {
			startAutoAccess();
		}
	}
	/**
	 * The main widget provider is checked first; the circle, clear-cache and freeze-apps providers
	 * are checked only when it has no widgets. With none of the four, the window finishes without
	 * broadcasting. A lookup that throws counts as no widgets.
	 */
	public final void refreshWidgets() {
		DateFormat dateFormat = WidgetProvider.timeFormat;
		AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
		int[] circleWidgetIds = null;
		int[] widgetIds;

		try {
			widgetIds = widgetManager.getAppWidgetIds(new ComponentName(this, WidgetProvider.class));
			if (widgetIds == null || widgetIds.length == 0) {
				widgetIds = null;
			}
		} catch (Exception e) {
			widgetIds = null;
		}

		if (widgetIds == null) {
			int widgetType = WidgetCircleProvider.UNSET;
			AppWidgetManager circleWidgetManager = AppWidgetManager.getInstance(this);

			try {
				int[] ids = circleWidgetManager.getAppWidgetIds(new ComponentName(this, WidgetCircleProvider.class));
				if (ids != null && ids.length != 0) {
					circleWidgetIds = ids;
				}
			} catch (Exception e) {
				// treated as no circle widgets
			}

			if (circleWidgetIds == null && WidgetRefresher.findWidgetIds(this, WidgetClearCacheProvider.class) == null && WidgetRefresher.findWidgetIds(this, WidgetFreezeAppsProvider.class) == null) {
				this.finish();
				return;
			}
		}

		// The refresh broadcast goes only to this package.
		Intent intent = new Intent("com.lorsaza.gphone.app2sd.widget.ActionRefresh");
		intent.setPackage(this.getPackageName());
		IconCache.sendBroadcast(this, intent);
		Logger2.log(this, "refresh all widgets");
		this.finish();
	}
	public final void startAutoAccess() {
		// Three routes: direct permission clears everything; supported auto access with an enabled
		// helper starts the accessibility flow; otherwise the clear-cache dialog is tried. The
		// window finishes unless a route keeps it open.
		if (WidgetUtils.hasClearCachePermission(this)) {
			// The message appears only when clearAllCaches reports success; the window finishes
			// either way.
			if (WidgetUtils.clearAllCaches(this)) {
				ActivityNavigator.showMessage(this, R.string.disk_cache, Toast.LENGTH_LONG);
			}
		} else if (AutoAccessSrvc.isAutoAccessSupported()) {
			AccessibilityRequestFragment autoAccessHelperFragment = this.autoAccessHelper;

			if (autoAccessHelperFragment != null && autoAccessHelperFragment.enabled) {
				try {
					Intent intent = SysNotSupportClearAllCacheDlgFrg.getStorageSettingsIntent(this);

					if (intent == null) {
						// A missing settings intent is thrown into the catch below, which shows
						// the flow_invalid dialog and keeps the window open.
						throw new ActivityNotFoundException();
					}

					PersistentWaitToastSrvc.showToast(this);
					PersistentWaitToastSrvc.showToast(this, 1, 1, this.getString(R.string.all_caches), null);
					AutoAccessSrvc.setCmd(3, this, false);
					WeakHandler weakHandler = this.handler;

					// The message is posted only while the handler still refers to its target.
					// Removing earlier ones first means only one launch is queued, 700 ms after
					// the wait toast.
					if (weakHandler.ref != null) {
						weakHandler.removeMessages(1048576);
						weakHandler.sendMessageDelayed(weakHandler.obtainMessage(1048576, -1, 0, intent), 700L);
					}

					// Returning here keeps the window open until the return from settings.
					this.waitingAutoAccess = true;
					return;
				} catch (Exception ignored) {
					InfoDialogFragment.show(this, null, this.getString(R.string.flow_invalid));
					return;
				}
			}

			// When the clear-cache dialog is shown the window stays open; otherwise it finishes
			// below.
			if (WidgetUtils.showClearCacheDialog(this)) {
				return;
			}
		}
		this.finish();
	}
	/**
	 * Manual clearing is tried first. Outside batch mode the ad path decides unless the purchase
	 * helper has errors. Then comes the permission and open-dialog chain, and finally
	 * maybeStartAutoAccess.
	 */
	public final void startClearCache() {
		if (WidgetMainWnd.needsManualClear(this)) {
			Random random = RandomHolder.shared;
			PackageSizeCache cacheManager = MiscUtils.getAppContext().sizeCache;
			ClearAppsCacheWnd.clearCachesFor(this, cacheManager, true);
			this.finish();
			return;
		}

		if (!this.isBatchMode) {
			AdBaseFragment adFragment = this.purchaseHelper;
			// With no helper, or a helper without errors, the ad is shown if it can be, otherwise
			// the window finishes. Only a helper with errors falls through to the steps below.
			if (adFragment == null || !adFragment.hasErrors()) {
				AdBaseFragment showableAd = this.purchaseHelper;
				if (showableAd != null && showableAd.isAdShowable()) {
					this.purchaseHelper.recordLoadTimeAndCheck();
					return;
				}
				this.finish();
				return;
			}
		}

		if (!WidgetUtils.hasClearCachePermission(this) && AutoAccessSrvc.isAutoAccessSupported()) {
			// False means the request is pending; its result returns with code 5 in
			// onActivityResultFragments, which calls startClearCache again.
			if (!RuntimePermissionsWnd.requestRequiredPermissions(this, 5)) {
				return;
			}
			if (SysNotSupportClearAllCacheDlgFrg.getStorageSettingsIntent(this) != null) {
				// A shown dialog returns with code 9, which re-enters startClearCache when the
				// result is OK.
				if (OpenDlgWnd.showOpenDialog(this, 9)) {
					return;
				}
				AccessibilityRequestFragment accessHelper = this.autoAccessHelper;
				if (accessHelper != null && accessHelper.requestAccessibilityIfNeeded()) {
					return;
				}
			}
		}
		this.maybeStartAutoAccess();
	}
	/**
	 * Any dismissal, cancel included, finishes the host activity; the positive button runs
	 * ConfirmAction with that activity.
	 */
	public static final class ConfirmDialog extends DialogFragmentBase {
		@Override public final void onDismiss(DialogInterface dialog) {
			super.onDismiss(dialog);
			Activity activity = this.getActivity();
			if (activity != null) {
				activity.finish();
			}
		}
		@Override public final Dialog onCreateDialog(Bundle savedInstanceState) {
			FragmentActivity activity = this.getActivity();
			return DialogBuilder.forActivity(activity).setTitle(R.string.setting).setMessage(R.string.widget_customize_msg).setCancelable().setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, new ConfirmAction(activity)).create();
		}
	}
}
