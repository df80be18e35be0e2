package com.lorsaza.gphone.base.gab.wnd;

import android.app.ActionBar;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

import unnamed.AppWidgetUtils;
import unnamed.SavedStateSaver;
import androidx.window.layout.util.WindowMetricsCompatHelperApi34Impl;
import unnamed.NavigationBarHelper;
import androidx.core.view.ViewCompat;
import unnamed.ComponentGuard;
import unnamed.PlaceholderItem;
import unnamed.UiMessageHandler;
import unnamed.CompanionRef;
import androidx.core.graphics.ColorUtils;
import unnamed.PackageManagerUtils;
import unnamed.NavBarItem;
import unnamed.NavigationBarCheck;
import androidx.core.app.NavUtils;
import unnamed.ChannelCompat;
import unnamed.Gate;
import androidx.core.graphics.Insets;
import unnamed.LifecycleState;
import unnamed.Log2;
import androidx.lifecycle.LifecycleRegistry;
import androidx.core.view.WindowInsetsCompat;
import androidx.window.layout.util.WindowMetricsCompatHelperApi30Impl;
import unnamed.Poster;
import unnamed.ViewSpacer;
import androidx.appcompat.app.AppCompatDelegate;
import unnamed.BaseActivity;
import unnamed.Logger3;
import unnamed.ActivityChecker;
import unnamed.AppResources;
import unnamed.ResourceKeys;
import unnamed.BackPressRegistrar;
import com.google.android.material.resources.MaterialAttributes;
import unnamed.TaskStack;
import unnamed.DefaultStatusBarColor;
import unnamed.ActivityTracker;
import androidx.appcompat.view.ActionMode;
import unnamed.ActivityUtils;
import unnamed.ContextAvailableListener;
import unnamed.AdManager;
import unnamed.WindowSizeClassView;
import unnamed.LocaleNames;
import unnamed.HashUtils;
import unnamed.PreviewSize;
import unnamed.Task;
import unnamed.ExtendedSpinnerAdapter;
import unnamed.MainThreadHost;
import unnamed.DeviceUtils;
import androidx.window.layout.util.WindowMetricsCompatHelperBaseImpl;
import unnamed.ResourceKey;
import androidx.activity.OnBackPressedCallback;
import unnamed.ViewAttachListener;
import com.google.android.material.color.MaterialColors;
import unnamed.EdgeSpacer;

public abstract class blBaseGgFrgWnd extends BaseActivity implements Poster, MainThreadHost {
	public static final CompanionRef Companion = new CompanionRef();
	/**
	 * Caches the boolean theme attribute read by _GetUseNewEdge2EdgeFrgWndFlag; null means it has
	 * not been resolved yet.
	 */
	private Boolean m_bGetUseNewEdge2EdgeFrgWndFlag;
	private Toolbar m_tbTop;
	private MenuInflater m_mi;
	private AdManager m_mgrAd;
	/**
	 * Helpers that receive the current system insets in OnApplyWindowInsetsToRootView. Entries are
	 * appended by _ShowTransparentNavigationBar and removed only in onDestroy.
	 */
	public final List<NavigationBarHelper> m_oAddExtraSpaces;
	private boolean m_bIsInstanceStateSaved;
	private boolean m_bOnCreateOptionsMenuCalled;
	private boolean m_bOnEnterAnimationCompleteCalled;
	private boolean m_bDisableBackPressCloseWnd;
	private boolean m_bIsWndReCreated;
	private boolean m_bIsTopWnd;
	/**
	 * Counts every onResume call, including calls where super.onResume threw.
	 */
	private int m_nResumeCalledCount;
	private int m_nResumeFragmentsCalledCount;
	private final Handler m_handler;
	/**
	 * Holds -1 when no activity result is waiting. Otherwise it holds the request code that
	 * onResumeFragments will replay.
	 */
	private int m_nLastActivityResultRequestCode;
	private int m_nLastActivityResultResultCode;
	private Intent m_itLastActivityResultIntentData;
	private int m_nThemeResId;
	/**
	 * The color last applied through _SetStatusBarAndEdgesColorForEdge2EdgeWnd. The navigation bar
	 * color code reuses it under the new edge-to-edge layout.
	 */
	private int m_nEdge2EdgeStatusBarColor;
	private View m_vEdge2EdgeStatusBar;
	private View m_vEdge2EdgeLeftEdge;
	private View m_vEdge2EdgeRightEdge;
	private ActionMode m_oActionMode;
	private OnBackPressedCallback m_cbOnBackPressed;
	private Toolbar m_tbSplit;
	private boolean m_bDestroyed;
	private boolean m_bShowTransparentNavigationBarCalled;
	private boolean m_bShowTransparentNavigationBarResult;
	private boolean m_bVisible;

	/**
	 * Registers the saved-state provider and the context-available listener during construction,
	 * so both are in place before onCreate runs.
	 */
	public blBaseGgFrgWnd() {
		getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new SavedStateSaver(this));
		addOnContextAvailableListener(new ContextAvailableListener(this));
		m_nLastActivityResultRequestCode = -1;
		// Bound to the main looper, so tasks posted through Post and PostDelayed run on the UI
		// thread whatever thread posts them.
		m_handler = new Handler(Looper.getMainLooper());
		m_oAddExtraSpaces = new ArrayList<>();
	}

	public static final boolean IsWndInvalid(Context context) {
		return CompanionRef.isWndInvalid(context);
	}

	/**
	 * Sets the custom view and adjusts its gravity. In landscape it adds a 16 dp start margin, but
	 * only when the view has no start margin yet. Example: in portrait nMarginStart is 0, so an
	 * existing margin of 0 is left alone. In landscape a margin of 0 becomes the rounded pixel
	 * value of 16 dp.
	 */
	public static final View SetActionBarCustomView(androidx.appcompat.app.ActionBar actionBar, int nLayoutResId, int nGravity) {
		actionBar.setCustomView(nLayoutResId);
		View view = actionBar.getCustomView();
		int nMarginStart;
		if (actionBar.getThemedContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			nMarginStart = DeviceUtils.dpToPxRounded(16);
		} else {
			nMarginStart = 0;
		}
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// Two kinds of layout params are handled. Any other kind is returned unchanged, with
		// neither gravity nor margin set.
		if (layoutParams instanceof Toolbar.LayoutParams) {
			Toolbar.LayoutParams toolbarParams = (Toolbar.LayoutParams) layoutParams;
			toolbarParams.gravity = nGravity;
			if (toolbarParams.getMarginStart() == 0 && nMarginStart != 0) {
				toolbarParams.setMarginStart(nMarginStart);
				return view;
			}
		} else if (layoutParams instanceof ActionBar.LayoutParams) {
			ActionBar.LayoutParams params = (ActionBar.LayoutParams) layoutParams;
			params.gravity = nGravity;
			if (params.getMarginStart() == 0 && nMarginStart != 0) {
				params.setMarginStart(nMarginStart);
			}
		}
		return view;
	}

	public static final void SetDefaultNightMode(boolean bFollowSystem) {
		// true passes -1, AppCompatDelegate's follow-system mode. false passes mode value 0.
		AppCompatDelegate.setDefaultNightMode(bFollowSystem ? -1 : 0);
	}

	/**
	 * Resolves the theme attribute once per instance and caches it. IsMaterialDesign3Theme reads
	 * the same attribute without caching.
	 */
	private final boolean _GetUseNewEdge2EdgeFrgWndFlag() {
		if (m_bGetUseNewEdge2EdgeFrgWndFlag == null) {
			m_bGetUseNewEdge2EdgeFrgWndFlag = MaterialAttributes.resolveBoolean(this, 2130969381, false);
		}
		return m_bGetUseNewEdge2EdgeFrgWndFlag;
	}

	/**
	 * Handles only the home item, and only when the manifest declares a parent activity. It
	 * returns false when there is no parent or when any step throws, which lets
	 * onOptionsItemSelected fall through to _PreOnOptionsItemSelected.
	 */
	private final boolean _HandleNavigationUp(MenuItem menuItem) {
		if (menuItem.getItemId() == android.R.id.home) {
			try {
				Intent upIntent;
				upIntent = NavUtils.getParentActivityIntent(this);
				if (upIntent != null) {
					// When up navigation must start a new task, the parent chain and the up intent
					// are started together as a synthetic back stack. Otherwise the existing
					// parent is brought forward with CLEAR_TOP and this activity finishes.
					if (shouldUpRecreateTask(upIntent)) {
						TaskStack taskStack;
						taskStack = new TaskStack(this);
						ComponentName comp;
						comp = upIntent.getComponent();
						// An implicit up intent has no component, so it is resolved through the
						// package manager before the parent activities are added.
						if (comp == null) {
							comp = upIntent.resolveActivity(taskStack.context.getPackageManager());
						}
						if (comp != null) {
							taskStack.addParentActivities(comp);
						}
						taskStack.intents.add(upIntent);
						taskStack.startAll();
					} else {
						upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(upIntent);
						finish();
					}
					return true;
				}
			} catch (Exception ignored) {
			}
		}
		return false;
	}

	public final boolean IsMaterialDesign3Theme() {
		return MaterialAttributes.resolveBoolean(this, 2130969381, false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		m_bOnCreateOptionsMenuCalled = true;
		return super.onCreateOptionsMenu(menu);
	}

	@Nullable
	public final Menu InflateMenu(int menuResId1, int menuResId2, @Nullable Menu oMenu) {
		MenuInflater inflater;
		inflater = getMenuInflater();
		if (menuResId1 != 0) {
			inflater.inflate(menuResId1, oMenu);
		}
		if (menuResId2 != 0) {
			inflater.inflate(menuResId2, oMenu);
		}
		return oMenu;
	}

	@Nullable
	public final Menu InflateMenu(int idResId, @Nullable Menu oMenu) {
		return InflateMenu(idResId, 0, oMenu);
	}

	public final boolean IsOnCreateOptionsMenuCalled() {
		return m_bOnCreateOptionsMenuCalled;
	}

	public final boolean IsStarted() {
		// Compares against the enum returned by GetCurrentLifecycleState, which is mapped from the
		// lifecycle registry's state by ordinal.
		return GetCurrentLifecycleState().isAtLeast(LifecycleState.STARTED);
	}

	public final boolean IsVisible() {
		return m_bVisible;
	}

	public final boolean IsActionModeStarted() {
		return m_oActionMode != null;
	}

	/**
	 * Returns true exactly while closing by back press is disabled. That is also the only state in
	 * which the back callback registered in onCreate is enabled.
	 */
	public final boolean _OnBackPressed() {
		if (m_bDisableBackPressCloseWnd) {
			return true;
		}

		return false;
	}

	private final void _PreOnSaveInstanceState(Bundle outState) {
		// Writes one fixed string entry into every saved-state bundle before super saves, so the
		// bundle is never without an entry.
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
	}

	/**
	 * Reached only when _HandleNavigationUp did not handle the home item, for example when there
	 * is no parent activity. The window then finishes with its exit transition.
	 */
	private final boolean _PreOnOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == android.R.id.home) {
			finishAfterTransition();
			return true;
		}

		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Records the result so that onResumeFragments can replay it to onActivityResultFragments.
		// Only the most recent result is kept.
		m_nLastActivityResultRequestCode = requestCode;
		m_nLastActivityResultResultCode = resultCode;
		m_itLastActivityResultIntentData = data;
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Subclass hook called from onResumeFragments with the last recorded activity result, once per
	 * result.
	 */
	public void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Key events reaching a finishing or destroyed window are reported as not handled.
		if (_IsWndInvalid()) {
			return false;
		}

		try {
			return super.onKeyUp(keyCode, event);
		} catch (IllegalStateException ex) {
			return true;
		}
	}

	@CallSuper
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (_IsWndInvalid()) {
			return false;
		}

		try {
			return super.onKeyDown(keyCode, event);
		} catch (IllegalStateException ex) {
			return true;
		}
	}

	@CallSuper
	@Override
	public boolean onMenuItemClick(@NonNull MenuItem item) {
		// Routes toolbar menu clicks through the same path as options-menu selection.
		return onOptionsItemSelected(item);
	}

	@CallSuper
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// The order matters: up navigation first, then the home fallback that finishes the window,
		// then super. The first one to return true ends the chain.
		return (_HandleNavigationUp(menuItem) || _PreOnOptionsItemSelected(menuItem) || super.onOptionsItemSelected(menuItem));
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// On API 28 and below the activity attaches itself to the shared tracker, if one exists.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
			ActivityTracker activityTracker = ActivityTracker.instance;
			if (activityTracker != null) {
				activityTracker.attach(this);
			}
		}

		m_bIsWndReCreated = (savedInstanceState != null);

		if (AppWidgetUtils.isAndroid10OrLater()) {
			setEnterSharedElementCallback(new PlaceholderItem());
			setExitSharedElementCallback(new PlaceholderItem());
		}
		// If super.onCreate throws, the window logs the error and finishes at once. The ad
		// manager, the title and the back callback are then never set up, and m_cbOnBackPressed
		// stays null.
		try {
			super.onCreate(savedInstanceState);
		} catch (Exception ex) {
			ActivityChecker.logException("blBaseGgFrgWnd.onCreate()", ex);
			finish();
			return;
		}
		DeviceUtils.initDensity(this);

		m_mgrAd = CreateAdManager();

		// Uses the label resource from the activity's manifest entry as the title when it is
		// non-zero. Any lookup failure leaves the title unchanged.
		try {
			ActivityInfo bi;
			bi = PackageManagerUtils.getPackageManagerFor(this).getActivityInfo(new ComponentName(this, this.getClass()), 0);
			if (bi != null) {
				if (bi.labelRes != 0) {
					setTitle(bi.labelRes);
				}
			}
		} catch (Exception ignored) {
		}
		// Registered enabled only if back-press closing is already disabled.
		// SetBackPressToCloseWndDisabled later flips the enabled state.
		m_cbOnBackPressed = AddOnBackPressedCallback(_ShouldEnableOnBackPressedCallback(), new Gate() {
			@Override
			public boolean isOpen() {
				return _OnBackPressed();
			}
		});
	}

	private final boolean _ShouldEnableOnBackPressedCallback() {
		return m_bDisableBackPressCloseWnd;
	}

	@Override
	public void onDestroy() {
		// Clears the inset helpers and releases the ad manager before super.onDestroy, so neither
		// outlives the window's views.
		m_oAddExtraSpaces.clear();
		if (m_mgrAd != null) {
			m_mgrAd.release();
		}
		m_mgrAd = null;
		UiMessageHandler messageHandler;
		// Gets the shared message handler under its class lock and creates it if absent. If its
		// pending queue still holds entries, one exception built from the queue iterator is
		// logged.
		synchronized (UiMessageHandler.class) {
			if (UiMessageHandler.instance == null) {
				UiMessageHandler.instance = new UiMessageHandler();
			}
			messageHandler = UiMessageHandler.instance;
		}
		LinkedBlockingQueue queue = messageHandler.pendingQueue;
		if (queue != null) {
			Iterator iterator = queue.iterator();
			if (iterator.hasNext()) {
				ActivityChecker.logException("blBaseGgFrgWnd.onDestroy()", HashUtils.toException(iterator));
			}
		}
		// Any Throwable from super.onDestroy is logged, so the destroyed flag and the handler
		// cleanup below still run.
		try {
			super.onDestroy();
		} catch (Throwable ex) {
			ActivityChecker.logException("error", ex);
		}
		m_bDestroyed = true;
		// Drops every pending task posted through Post or PostDelayed. From here on CanPost
		// returns false, so later posts are ignored.
		m_handler.removeCallbacksAndMessages(null);

		if (ActivityUtils.DEBUG) {
			Logger3.getInstance();
		}
	}

	@Override
	public void onEnterAnimationComplete() {
		m_bOnEnterAnimationCompleteCalled = true;
	}

	@Override
	public void onPause() {
		// Cleared before super.onPause, while onResume sets it only after super.onResume, so
		// IsVisible is false throughout both framework calls.
		m_bVisible = false;
		if (m_mgrAd != null) {
			if (m_mgrAd.bannerLoader != null) {
				if (m_mgrAd.bannerLoader.currentView != null) {
					try {
						// Pausing the current banner view is best effort, and any error is
						// ignored. onResume mirrors this with Resume.
						m_mgrAd.bannerLoader.currentView.Pause();
					} catch (Throwable ignored) {
					}
				}
			}
		}
		super.onPause();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// Restoring state means the saved-state flag no longer applies. Errors from super are
		// logged rather than rethrown.
		m_bIsInstanceStateSaved = false;
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Throwable ex) {
			ActivityChecker.logException("onRestoreInstanceState err:", ex);
		}
	}

	@Override
	public void onResume() {
		m_nResumeCalledCount++;
		m_bIsInstanceStateSaved = false;
		try {
			super.onResume();
		} catch (Throwable err) {
		}
		m_bVisible = true;

		// A window recreated from saved state is treated as if its enter animation had already
		// completed. onStop sets the same flag.
		if (IsReCreated()) {
			m_bOnEnterAnimationCompleteCalled = true;
		}

		if (m_mgrAd != null) {
			if (m_mgrAd.bannerLoader != null) {
				if (m_mgrAd.bannerLoader.currentView != null) {
					try {
						m_mgrAd.bannerLoader.currentView.Resume();
					} catch (Throwable ignored) {
					}
				}
			}
		}
	}

	@Override
	public void onResumeFragments() {
		m_nResumeFragmentsCalledCount++;
		// Only the first call installs the window-insets listener on the root view, so later
		// resumes do not replace it.
		if (m_nResumeFragmentsCalledCount == 1) {
			View rootView;
			rootView = RequireRootView();
			ViewCompat.setOnApplyWindowInsetsListener(rootView, new ViewAttachListener(this));
		}
		// Replays a recorded result once, then resets the sentinel. Example: a result for request
		// 5 triggers onActivityResultFragments(5, ...) on the next onResumeFragments, and later
		// resumes skip it. A result whose request code is -1 is never replayed.
		if (m_nLastActivityResultRequestCode != -1) {
			onActivityResultFragments(m_nLastActivityResultRequestCode, m_nLastActivityResultResultCode, m_itLastActivityResultIntentData);
			m_nLastActivityResultRequestCode = -1;
			m_itLastActivityResultIntentData = null;
		}
		super.onResumeFragments();
	}

	/**
	 * Forwards to OnApplyWindowInsetsToRootView and returns the insets unchanged, so the insets
	 * are not consumed and still reach child views.
	 */
	private static final WindowInsetsCompat onResumeFragments$lambda$0(blBaseGgFrgWnd wnd, View view, WindowInsetsCompat insets) {
		wnd.OnApplyWindowInsetsToRootView(view, insets);
		return insets;
	}

	public static WindowInsetsCompat ApplyWindowInsetsToRootView(blBaseGgFrgWnd wnd, View view, WindowInsetsCompat insets) {
		return onResumeFragments$lambda$0(wnd, view, insets);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Set before saving. onStart, onResume and onRestoreInstanceState clear it again. Any
		// error from super while saving is swallowed.
		m_bIsInstanceStateSaved = true;
		_PreOnSaveInstanceState(outState);
		try {
			super.onSaveInstanceState(outState);
		} catch (Throwable ignored) {
		}
	}

	@Override
	public void onStart() {
		m_bIsInstanceStateSaved = false;
		super.onStart();
	}

	@Override
	public void onStop() {
		m_bOnEnterAnimationCompleteCalled = true;
		super.onStop();
	}

	@Override
	public void onSupportActionModeFinished(@NonNull ActionMode actionMode) {
		m_oActionMode = null;
	}

	@Override
	public void onSupportActionModeStarted(@NonNull ActionMode actionMode) {
		m_oActionMode = actionMode;
	}

	@Override
	public void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		// Forces the application-wide resource configuration onto this activity as an override.
		// applyOverrideConfiguration may then change its locale.
		applyOverrideConfiguration(new Configuration(AppResources.getAppResources().getConfiguration()));
	}

	@Override
	public void applyOverrideConfiguration(Configuration overrideConfiguration) {
		// If the shared locale settings name a preferred locale and the configuration's locale is
		// missing or does not match it by tag, the preferred locale is written into the
		// configuration before super applies it. With no preferred locale the configuration passes
		// through unchanged.
		if (overrideConfiguration != null) {
			synchronized (LocaleNames.class) {
				LocaleNames localeNames = LocaleNames.instance;
				if (localeNames != null) {
					Locale configLocale;
					Locale targetLocale;
					targetLocale = localeNames.getPreferredLocale();
					configLocale = LocaleNames.localeFromConfiguration(overrideConfiguration);
					if (targetLocale != null) {
						if ((configLocale == null) ||
							!LocaleNames.localeMatches(LocaleNames.toLocaleTag(configLocale), LocaleNames.toLocaleTag(targetLocale))) {
							LocaleNames.applyLocale(overrideConfiguration, targetLocale);
						}
					}
				}
			}
		}
		super.applyOverrideConfiguration(overrideConfiguration);
	}

	/**
	 * Under the new layout the caller's view is appended to its container, and resid is inflated
	 * straight into that container when no view is given. Under the old layout the view is
	 * inserted at index 0, so it sits below the frame's other children. In both cases the status
	 * bar view is found afterwards and the stored color is reapplied by force.
	 */
	private final void _InitEdge2EdgeViewsAndAddContentView(int resid, View view, ViewGroup.LayoutParams params) {
		if (_GetUseNewEdge2EdgeFrgWndFlag()) {
			m_vEdge2EdgeLeftEdge = requireView(2131296762);
			m_vEdge2EdgeRightEdge = requireView(2131296763);
			ViewGroup contentView;
			contentView = requireView(2131296761);
			if (view != null) {
				if (params != null) {
					contentView.addView(view, params);
				} else {
					contentView.addView(view);
				}
			} else {
				getLayoutInflater().inflate(resid, contentView);
			}
		} else {
			ViewGroup contentView;
			contentView = requireView(2131296765);
			if (view == null) {
				view = getLayoutInflater().inflate(resid, contentView, false);
			}
			if (params != null) {
				contentView.addView(view, 0, params);
			} else {
				contentView.addView(view, 0);
			}
		}
		m_vEdge2EdgeStatusBar = requireView(2131296764);
		// Forcing is needed because the stored color may equal the argument, for example 0 before
		// any call, and the newly found views must still be painted.
		_SetStatusBarAndEdgesColorForEdge2EdgeWnd(m_nEdge2EdgeStatusBarColor, true/*bForceAction*/);
	}

	@Override
	public void setContentView(int resId) {
		// With target API 35 support the wrapper layout selected by the cached flag becomes the
		// real content view, and the caller's layout is placed inside it. Without that support the
		// call goes straight to super.
		if (AppWidgetUtils.hasTargetApi35Support(this)) {
			super.setContentView(_GetUseNewEdge2EdgeFrgWndFlag() ? 2131493307 : 2131493308);
			_InitEdge2EdgeViewsAndAddContentView(resId, null, null);
		} else {
			super.setContentView(resId);
		}
		// Runs on every setContentView call. Each call adds another size-class view and reports
		// the current size class right away.
		_SetupWindowSizeClassChangedListener();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		if (AppWidgetUtils.hasTargetApi35Support(this)) {
			super.setContentView(_GetUseNewEdge2EdgeFrgWndFlag() ? 2131493307 : 2131493308);
			_InitEdge2EdgeViewsAndAddContentView(0, view, params);
		} else {
			super.setContentView(view, params);
		}
		_SetupWindowSizeClassChangedListener();
	}

	@Override
	public void setContentView(View view) {
		if (AppWidgetUtils.hasTargetApi35Support(this)) {
			super.setContentView(_GetUseNewEdge2EdgeFrgWndFlag() ? 2131493307 : 2131493308);
			_InitEdge2EdgeViewsAndAddContentView(0, view, null);
		} else {
			super.setContentView(view);
		}
		_SetupWindowSizeClassChangedListener();
	}

	@Override
	@CallSuper
	public void setTheme(int resId) {
		try {
			// The theme id is recorded even if super.setTheme throws. A translucent theme gets a
			// status bar color of 0.
			super.setTheme(resId);
		} catch (Throwable ex) {
			ActivityChecker.logException("blBaseGgFrgWnd.setTheme()", ex);
		}
		m_nThemeResId = resId;

		boolean bIsTranslucent;
		bIsTranslucent = MaterialAttributes.resolveBoolean(this, android.R.attr.windowIsTranslucent, false);
		if (bIsTranslucent) {
			DefaultStatusBarColor.setStatusBarColor(this, 0);
		}
	}

	private final View _FindContentView(ViewGroup parent) {
		return parent.findViewById(android.R.id.content);
	}

	/**
	 * Returns false when the device has no navigation bar or when neither edge-to-edge nor API 35
	 * handling applies. In the API 35 case, views are added for inset padding: the status bar
	 * view, then either the two edge views or the content view with two inset sides. Each call
	 * appends again to m_oAddExtraSpaces.
	 */
	private final boolean _ShowTransparentNavigationBar(View extraTopSpaceView, View extraBottomSpaceView) {
		boolean bHasNavigationBar = NavigationBarCheck.hasNavigationBar(this);
		boolean result = false;

		if (bHasNavigationBar) {
			View decorView;
			decorView = getWindow().getDecorView();
			int nUiOptions;
			nUiOptions = decorView.getSystemUiVisibility();
			// Note that in the edge-to-edge or API 35 branch, the value 0x2000 from the existing
			// comment is added back only if the current flags already hold it. All other current
			// flags are replaced.
			boolean bIsApi35 = AppWidgetUtils.hasTargetApi35Support(this);

			if (bIsApi35 && (decorView instanceof ViewGroup)) {
				if (m_vEdge2EdgeStatusBar != null) {
					m_oAddExtraSpaces.add(new ViewSpacer(m_vEdge2EdgeStatusBar));
				}

				if (_GetUseNewEdge2EdgeFrgWndFlag()) {
					m_oAddExtraSpaces.add(new EdgeSpacer(m_vEdge2EdgeLeftEdge, 0));
					m_oAddExtraSpaces.add(new EdgeSpacer(m_vEdge2EdgeRightEdge, 1));
				} else {
					View contentView;
					contentView = _FindContentView((ViewGroup) decorView);
					if (contentView != null) {
						m_oAddExtraSpaces.add(new NavBarItem(contentView, 0, true));
						m_oAddExtraSpaces.add(new NavBarItem(contentView, 2, true));
					}
				}
			}

			// 0x2000: light status bar flag, 16: light navigation bar flag
			if (!DefaultStatusBarColor.isEdgeToEdgeEnabled(this) && !bIsApi35) {
				if (AppWidgetUtils.isAndroid8OrLater() && MaterialAttributes.resolveBoolean(this, 2130969379, true)) {
					// Both flags together keep an existing light status bar and add the
					// light navigation bar. Otherwise only 16 is set, dropping the other flags.
					decorView.setSystemUiVisibility((nUiOptions & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
				}
			} else {
				int nUiOption;
				if (AppWidgetUtils.isAndroid8OrLater() && MaterialAttributes.resolveBoolean(this, 2130969379, true)) {
					// The 16 bit is added only when the theme attribute is true,
					// which is also its default.
					nUiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
				} else {
					nUiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
				}
				// The extra top and bottom views get inset sides 1 and 3. The status bar alpha is
				// then capped, and a true result records that the layout now extends behind the
				// system bars.
				decorView.setSystemUiVisibility((nUiOptions & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0 ? nUiOption | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : nUiOption);

				if (extraTopSpaceView != null) {
					m_oAddExtraSpaces.add(new NavBarItem(extraTopSpaceView, 1, true));
				}
				if (extraBottomSpaceView != null) {
					m_oAddExtraSpaces.add(new NavBarItem(extraBottomSpaceView, 3, true));
				}
				_SetStatusBarColorForEdge2EgeMode();
				result = true;
			}
			// The navigation bar color is set whenever a navigation bar exists, whichever branch
			// ran above.
			_SetTransparentNavigarionBarColorForEdge2EgeMode();
		}

		return result;
	}

	private final void _SetStatusBarColorForEdge2EgeMode() {
		if (DefaultStatusBarColor.canSetStatusBarColor(this)) {
			int nColor;
			nColor = ComponentGuard.getDefaultStatusBarColor(this);
			// Caps the default status bar color's alpha at 240. Example: alpha 255 becomes 240,
			// while alpha 200 is left as is and not applied again.
			if (Color.alpha(nColor) > 240) {
				DefaultStatusBarColor.setStatusBarColor(this, ColorUtils.setAlphaComponent(nColor, 240));
			}
		}
	}

	private final void _SetTransparentNavigarionBarColorForEdge2EgeMode() {
		// With API 35 support and button navigation, the color is taken from the stored edge
		// color, and only under the new layout. The fallback colors below are skipped.
		if (AppWidgetUtils.hasTargetApi35Support(this) && !DefaultStatusBarColor.isGestureNavigation(this)) {
			if (_GetUseNewEdge2EdgeFrgWndFlag()) {
				DefaultStatusBarColor.setNavigationBarColorCompat(this, m_nEdge2EdgeStatusBarColor);
			}
			return;
		}
		int nColor;
		// Gesture navigation on Android 10+ gets a fully transparent bar. On Android 8+ the theme
		// attribute picks alpha 128 white or alpha 96 dark gray, and older versions always get the
		// dark gray.
		if (AppWidgetUtils.isAndroid10OrLater() && DefaultStatusBarColor.isGestureNavigation(this)) {
			nColor = 0;
		} else if (AppWidgetUtils.isAndroid8OrLater()) {
			nColor = MaterialAttributes.resolveBoolean(this, 2130969379, true) ? Color.argb(128, 255, 255, 255) : Color.argb(96, 27, 27, 27);
		} else {
			nColor = Color.argb(96, 27, 27, 27);
		}
		DefaultStatusBarColor.setNavigationBarColorCompat(this, nColor);
	}

	public final boolean ShowTransparentNavigationBar(View extraTopSpaceView, View extraBottomSpaceView) {
		// Stores the result so GetShowTransparentNavigationBarResult can report it later without
		// redoing the work.
		m_bShowTransparentNavigationBarResult = _ShowTransparentNavigationBar(extraTopSpaceView, extraBottomSpaceView);
		return m_bShowTransparentNavigationBarResult;
	}

	public final void SetBackPressToCloseWndDisabled(boolean value) {
		// Updates the callback only on an actual change. Before onCreate registers the callback,
		// only the flag is stored, and onCreate reads it.
		if (m_bDisableBackPressCloseWnd != value) {
			m_bDisableBackPressCloseWnd = value;
			_UpdateOnBackPressedCallbackEnabledState();
		}
	}

	private final void _UpdateOnBackPressedCallbackEnabledState() {
		if (m_cbOnBackPressed != null) {
			m_cbOnBackPressed.setEnabled(_ShouldEnableOnBackPressedCallback());
		}
	}

	public final int GetResumeCalledCount() {
		return m_nResumeCalledCount;
	}

	public final int GetResumeFragmentsCalledCount() {
		return m_nResumeFragmentsCalledCount;
	}

	public boolean CanPost() {
		// Posting is refused once onDestroy has run or the window is finishing, has no window, or
		// is destroyed.
		return (!IsDestroyed() && !_IsWndInvalid());
	}

	public void RemovePostedRunnable(Task action) {
		m_handler.removeCallbacks(action);
	}

	@Override
	public void Post(Task task) {
		// Tasks posted while CanPost is false are dropped silently and never run.
		if (CanPost()) {
			m_handler.post(task);
		}
	}

	@Override
	public void PostDelayed(Task task, long delayMillis) {
		if (CanPost()) {
			m_handler.postDelayed(task, delayMillis);
		}
	}

	/**
	 * Called once from onCreate after super.onCreate. The result may be null, and every use of
	 * m_mgrAd checks for that.
	 */
	public abstract AdManager CreateAdManager();

	public final MenuInflater GetActivityMenuInflater() {
		// Created lazily and cached. InflateMenu does not use it; it uses getMenuInflater instead.
		if (m_mi == null) {
			m_mi = new MenuInflater(this);
		}
		return m_mi;
	}

	public final AdManager GetAdManager() {
		return m_mgrAd;
	}

	public final boolean GetShowTransparentNavigationBarResult() {
		return m_bShowTransparentNavigationBarResult;
	}

	@Nullable
	public final Toolbar GetMainToolbar() {
		return m_tbTop;
	}

	@Nullable
	public final Toolbar GetSplitToolbar() {
		return null;
	}

	public final LifecycleState GetCurrentLifecycleState() {
		LifecycleRegistry xRegistry;
		// Maps the registry state to LifecycleState by ordinal. This relies on both enums
		// declaring the same states in the same order.
		xRegistry = (LifecycleRegistry) getLifecycle();
		return LifecycleState.values()[xRegistry.getCurrentState().ordinal()];
	}

	public final boolean IsOnEnterAnimationCompleteCalled() {
		return m_bOnEnterAnimationCompleteCalled;
	}

	public final boolean IsChangingConfigurations() {
		return isChangingConfigurations();
	}

	public final boolean IsDestroyed() {
		return m_bDestroyed;
	}

	public final boolean IsInstanceStateSaved() {
		return m_bIsInstanceStateSaved;
	}

	public void OnApplyWindowInsetsToRootView(View v, WindowInsetsCompat insets) {
		// One inset snapshot is taken and passed to every registered helper in the order they were
		// added. With no helpers, no insets are looked up.
		if (!m_oAddExtraSpaces.isEmpty()) {
			NavigationBarHelper item;
			// Picks one of two inset type masks depending on target API 35 support.
			int nInsetType = AppWidgetUtils.hasTargetApi35Support(this) ? 647 : 519;
			Insets snapshot;
			snapshot = insets.getInsets(nInsetType);
			for (Object element : m_oAddExtraSpaces) {
				item = (NavigationBarHelper) element;
				item.apply(snapshot);
			}
		}
	}

	public final boolean IsReCreated() {
		return m_bIsWndReCreated;
	}

	public final boolean IsTopWnd() {
		return m_bIsTopWnd;
	}

	public final void SetTopWnd(boolean bIsTopWnd) {
		m_bIsTopWnd = bIsTopWnd;
	}

	public final boolean IsWndInvalid() {
		return _IsWndInvalid();
	}

	public final boolean _IsWndInvalid() {
		// True while finishing, after destruction, or when there is no window.
		return (isFinishing() || (getWindow() == null) || isDestroyed());
	}

	@Nullable
	public final View RequireRootView() {
		View v;
		// Logs a warning and returns null when no root view is found. The onResumeFragments caller
		// passes the result on without a check.
		v = ActivityUtils.findRootView(this);
		if (v == null) {
			Log2.warn("Failed to find root view from " + getClass().getName());
		}
		return v;
	}

	@NonNull
	public final <E extends View> E requireView(int id) {
		View v;

		v = getView(id);
		if (v == null) {
			// Fails loudly with the hex view id and class, and never returns null.
			throw new NullPointerException("Failed to find 0x" + Integer.toHexString(id) + " view from " + getClass() + ".name");
		}
		return (E) v;
	}

	@Nullable
	public final <E extends View> E getView(int id) {
		return findViewById(id);
	}

	@Nullable
	public final View GetRootView() {
		return ActivityUtils.findRootView(this);
	}

	public final Spinner AddSpinnerToToolBar(Toolbar toolbar, int spinnerResId, ExtendedSpinnerAdapter adapter) {
		final Spinner spinner;
		LayoutInflater inflater;
		inflater = LayoutInflater.from(toolbar.getContext());
		// Inflates with the toolbar as parent so the spinner gets toolbar layout params, then adds
		// it explicitly at the end.
		spinner = (Spinner) inflater.inflate(spinnerResId, toolbar, false);
		spinner.setAdapter(adapter);
		toolbar.addView(spinner);
		return spinner;
	}

	public final int GetThemeResId() {
		return m_nThemeResId;
	}

	public final void SetSupportActionBar(int nToolbarId, boolean bCheckSplitToolbar, int nSplitToolbarId) {
		if (bCheckSplitToolbar) {
			getResources().getBoolean(2131034112);
		}
		// A missing toolbar leaves the support action bar unset and stores null as the main
		// toolbar.
		Toolbar toolbar = (Toolbar) getView(nToolbarId);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		} else {
			toolbar = null;
		}
		m_tbTop = toolbar;
		// A split toolbar that is present in the layout is only reported as unsupported. It is
		// never stored, so GetSplitToolbar returns null.
		if (nSplitToolbarId != 0 && getView(nSplitToolbarId) != null) {
			ChannelCompat.reportUnsupported();
		}
	}

	public void SetSupportActionBar(int nToolbarId) {
		SetSupportActionBar(nToolbarId, false, 0);
	}

	@CallSuper
	public void OnWindowSizeClassChanged(@NonNull PreviewSize windowSizeClass, float fWidthDp, float fHeightDp) {
	}

	public final void SetStatusBarColorForEdge2EdgeWnd(int nActionBarBgColor) {
		_SetStatusBarAndEdgesColorForEdge2EdgeWnd(nActionBarBgColor, false/*bForceAction*/);
	}

	public final int GetStatusBarColorForEdge2EdgeWnd() {
		return m_nEdge2EdgeStatusBarColor;
	}

	private final void _SetStatusBarAndEdgesColorForEdge2EdgeWnd(int nColor, boolean bForceAction) {
		// Without the force flag, a repeated color is ignored. Without a status bar view, the
		// color is only stored.
		if (bForceAction || (nColor != m_nEdge2EdgeStatusBarColor)) {
			m_nEdge2EdgeStatusBarColor = nColor;
			if (m_vEdge2EdgeStatusBar != null) {
				m_vEdge2EdgeStatusBar.setForeground(new ColorDrawable(nColor));

				if (_GetUseNewEdge2EdgeFrgWndFlag()) {
					int a;
					a = Color.alpha(nColor);
					// Under the new layout the side edges and the navigation bar take the color at
					// full opacity, but only if its alpha is at least 128. Example: alpha 128
					// gives an opaque color with the same RGB, while alpha 100 leaves the edges
					// and the bar untouched.
					if (a >= 128) {
						int nColor2;
						nColor2 = ColorUtils.setAlphaComponent(nColor, 255);
						m_vEdge2EdgeLeftEdge.setBackgroundColor(nColor2);
						m_vEdge2EdgeRightEdge.setBackgroundColor(nColor2);
						DefaultStatusBarColor.setNavigationBarColorCompat(this, nColor2);
					}
				}
			}
		}
	}

	// returns the previous status bar color
	public final int SetStatusBarBackgroundColor() {
		int nColor;
		int nOldStatusBarColor;
		// The previous color is read first so the caller can restore it. A default color of 0
		// changes nothing.
		nOldStatusBarColor = DefaultStatusBarColor.getStatusBarColor(this);
		nColor = ComponentGuard.getDefaultStatusBarColor(this);
		if (nColor != 0) {
			DefaultStatusBarColor.setStatusBarColor(this, nColor);
		}
		return nOldStatusBarColor;
	}

	public final int SetStatusBarBackgroundColorForActionMode() {
		int nColor;
		int nOldStatusBarColor;
		nOldStatusBarColor = DefaultStatusBarColor.getStatusBarColor(this);
		nColor = 0;
		try {
			// Prefers a theme color attribute and treats a failed lookup as 0. If that yields 0,
			// it falls back to the default status bar color, and it applies nothing if both are 0.
			nColor = MaterialColors.getColor(this, 2130969266, 0);
		} catch (Exception ignored) {
		}
		if (nColor == 0) {
			nColor = ComponentGuard.getDefaultStatusBarColor(this);
		}
		if (nColor != 0) {
			DefaultStatusBarColor.setStatusBarColor(this, nColor);
		}
		return nOldStatusBarColor;
	}

	private final void _SetupWindowSizeClassChangedListener() {
		View rootView;
		rootView = GetRootView();
		// Adds a 1 by 1 dp WindowSizeClassView to the root, then reports the current size class
		// right away, without waiting for a change.
		if (rootView instanceof ViewGroup) {
			WindowSizeClassView sizeClassView;
			sizeClassView = new WindowSizeClassView(this);
			((ViewGroup) rootView).addView(sizeClassView, new ViewGroup.LayoutParams(DeviceUtils.dpToPxRounded(1), DeviceUtils.dpToPxRounded(1)));
			_SetupWindowSizeClassChangedListener$_CallWindowSizeClassChangedListener(this);
		}
	}

	public static final void _SetupWindowSizeClassChangedListener$_CallWindowSizeClassChangedListener(blBaseGgFrgWnd wnd) {
		PreviewSize windowSizeClass;
		Rect bounds;
		windowSizeClass = PreviewSize.chooseBestPreviewSize(wnd);
		ResourceKey key = ResourceKeys.defaultKey;
		int nSdk = Build.VERSION.SDK_INT;
		// Chooses the window-metrics helper by SDK level: API 34+, API 30 to 33, or the base
		// implementation. The pixel bounds are converted to dp before being reported.
		bounds = (nSdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? WindowMetricsCompatHelperApi34Impl.INSTANCE
				: nSdk >= Build.VERSION_CODES.R ? WindowMetricsCompatHelperApi30Impl.INSTANCE
				: WindowMetricsCompatHelperBaseImpl.INSTANCE).currentWindowMetrics(wnd, key.value).getBounds();
		wnd.OnWindowSizeClassChanged(windowSizeClass, DeviceUtils.pxToDp(bounds.width()), DeviceUtils.pxToDp(bounds.height()));
	}

	public static final void SetDefaultNightMode() {
		SetDefaultNightMode(true);
	}

	public final OnBackPressedCallback AddOnBackPressedCallback(Gate cb) {
		// Registers the callback enabled from the start.
		return AddOnBackPressedCallback(true, cb);
	}

	public final OnBackPressedCallback AddOnBackPressedCallback(boolean enabled, Gate callback) {
		return BackPressRegistrar.register(this, enabled, callback);
	}

	public final boolean HasVisibleTransparentNavigationBarAtBottom() {
		return DefaultStatusBarColor.hasVisibleTransparentNavigationBarAtBottom(this);
	}
}
