/*
 * Runs a screen that frees every app's cache by one of three routes. With the clear-cache
 * permission (legacy mode) it clears directly behind a progress dialog. On a legacy device it can
 * open storage settings and let AutoAccessSrvc act there. Otherwise it hands the apps that have
 * cache to ClearAppsCacheWnd, or opens LargeCacheWnd. checkPermissionsAndClear may stop to request
 * permissions, show a dialog or ask for accessibility; those answers return through
 * onActivityResultFragments, onDialogResult, onAccessGranted and onAccessDeclined, which lead back
 * to the check or to clearCache. A receiver registered in onCreate and removed in onDestroy
 * listens for status and finish broadcasts.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.app2sd.main.PersistentToastSrvc;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.Random;

import unnamed.ActivityHelper;
import unnamed.AdFragmentBase;
import unnamed.AdLoaderBase;
import unnamed.AlarmScheduler;
import unnamed.AnalyticsTracker;
import unnamed.MainApplication;
import unnamed.AppPrefs;
import unnamed.AppSizeTask;
import unnamed.AppState;
import unnamed.AppStatusFragment;
import com.lorsaza.gphone.app2sd.acs.RequestEnableAccessibilityFrg;
import unnamed.AutoAccessDialogFragment;
import androidx.fragment.app.DialogFragment;
import unnamed.BillingObserver;
import unnamed.CacheSlotPopulator;
import unnamed.CheckChangeListener;
import unnamed.ComposeStates;
import com.lorsaza.gphone.base.gab.frg.blBaseGgDlgFrg;
import unnamed.DialogResultListener;
import unnamed.DialogState;
import unnamed.EventBus2;
import unnamed.ViewClickDispatcher;
import unnamed.InfoDialogFragment;
import unnamed.WidgetUtils;
import unnamed.LoadingListener;
import unnamed.MainHandler;
import unnamed.NativeAd;
import unnamed.RandomHolder;
import unnamed.IconCache;
import com.lorsaza.gphone.app2sd.frg.SysNotSupportClearAllCacheDlgFrg;
import unnamed.ToastUtil;
import unnamed.WaitProgressDialog;

public final class FreeAllCacheWnd extends AdFragmentBase
		implements RequestEnableAccessibilityFrg.AccessListener, DialogResultListener, LoadingListener {
	public static final String TAG = FreeAllCacheWnd.class.getSimpleName();
	/**
	 * The saved-state keys are the class name plus a suffix. onSaveInstanceState writes them and
	 * onCreate reads them back.
	 */
	public static final String KEY_RETURNED_FROM_SETTING = FreeAllCacheWnd.class.getName() + ".eaar";
	public static final String KEY_SHOW_LIST = FreeAllCacheWnd.class.getName() + ".sica";
	public static final String KEY_MESSAGE = FreeAllCacheWnd.class.getName() + ".rm";
	/**
	 * True when the clear-cache permission is held. clearCache then takes the direct route, and
	 * the checkbox and permission steps are hidden or skipped.
	 */
	public boolean useLegacyMode;
	public AppStatusFragment storageTask;
	/**
	 * Set to true when clearCache hands the storage settings intent to the handler.
	 * runAutoAccessClear resets it, and request code 4 checks it.
	 */
	public boolean returnedFromSetting;
	public CheckBox largeCacheCheckBox;

	/**
	 * When true, refreshUi creates the list panel once. When false, the list container is hidden.
	 */
	public boolean showList;
	public ViewGroup listContainer;

	public TextView messageText;
	public TextView hintText;
	public TextView warningText;
	public ViewGroup sizePanel;

	public RequestEnableAccessibilityFrg autoAccessState;
	public CheckBox autoAccessCheckBox;
	public View freeButton;
	public FreeAllCacheReceiver receiver;

	public MainHandler handler;
	/**
	 * Cleared at the start of checkPermissionsAndClear. refreshUi shows it only when it is
	 * non-null.
	 */
	public String message;

	public CacheSlotPopulator cacheListPanel;

	@Override
	public void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
		// Codes 5 and 6 are the permission requests and code 7 is the open dialog, all from
		// checkPermissionsAndClear. A RESULT_OK answer reruns the whole check, so the next missing
		// step is asked for in turn.
		switch (requestCode) {
		case 4:
			ComposeStates.log(this, "return from internal storage setting - " + returnedFromSetting);
			if (!returnedFromSetting) {
				runAutoAccessClear();
			}
			break;
		case 5:
		case 6:
			if (resultCode == RESULT_OK) {
				checkPermissionsAndClear();
			}
			break;
		case 7: {
			if (resultCode == RESULT_OK) {
				checkPermissionsAndClear();
			}
			break;
		}
		default:
			super.onActivityResultFragments(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A failed license check shows LicWnd, but the screen is still built.
		if (AppState.instance.licenseCheckFailed.get()) {
			LicWnd.show(this);
		}
		setContentView(R.layout.free_all_cache);
		ShowTransparentNavigationBar(requireView(R.id.layout_footer), requireView(R.id.layout_container));
		SetSupportActionBar(R.id.tool_bar);

		if (null != savedInstanceState) {
			returnedFromSetting = savedInstanceState.getBoolean(KEY_RETURNED_FROM_SETTING, false);
			showList = savedInstanceState.getBoolean(KEY_SHOW_LIST, false);
			message = savedInstanceState.getString(KEY_MESSAGE);
		}

		useLegacyMode = WidgetUtils.hasClearCachePermission(this);
		largeCacheCheckBox = (CheckBox) requireView(R.id.cb_large_app_cache);
		// The box is unchecked and hidden whenever the large-cache route can't apply, because
		// clearCache reads it only when the screen is neither in legacy mode nor on a legacy
		// device.
		if (useLegacyMode || AutoAccessSrvc.isLegacyDevice()) {
			largeCacheCheckBox.setChecked(false);
			largeCacheCheckBox.setVisibility(View.GONE);
		} else {
			largeCacheCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, (byte) 0));
		}
		listContainer = (ViewGroup) requireView(R.id.list_container);
		sizePanel = (ViewGroup) requireView(R.id.layout_sizes);

		hintText = (TextView) requireView(R.id.text_hint);

		warningText = (TextView) requireView(R.id.text_warning);
		messageText = (TextView) requireView(R.id.text_message);

		autoAccessCheckBox = (CheckBox) requireView(R.id.cb_auto_access);
		autoAccessCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, (byte) 1));
		freeButton = requireView(R.id.free_button);
		freeButton.setOnClickListener(new ViewClickDispatcher(4, this));

		AdInterstitialManager.GetInstance().register(this);
		handler = new MainHandler(this, true);
		// This may be null, which is why isAutoAccessReady checks it.
		autoAccessState = RequestEnableAccessibilityFrg.show(this);

		// The fragment is found or created under the tag "storage", so it is reused after
		// recreation. It receives the checkbox's state at creation time.
		storageTask = AppStatusFragment.findOrCreate(getSupportFragmentManager(), this, "storage",
				true, largeCacheCheckBox.isChecked());

		receiver = new FreeAllCacheReceiver(this);
		{
			// Listens for the status-updated, caches-finished and auto-access-finished actions.
			// The last two are the outcomes of runAutoAccessClear's scheduled broadcast and of
			// AutoAccessSrvc.
			final IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated");
			intentFilter.addAction("com.lorsaza.gphone.app2sd.ActionClearAppCachesFinished");
			intentFilter.addAction("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished");
			ComposeStates.log(this, "register acs.ACTION_FINISHED receiver");
			IconCache.register(this, receiver, intentFilter);
		}

		// Runs last, after every view is bound and the saved state has been read, because
		// refreshUi uses both.
		refreshUi();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		InflateMenu(R.menu.clear_all_apps_cache_option, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		// releases the list panel's views and ad resources
		final CacheSlotPopulator panel = cacheListPanel;
		if (null != panel) {
			// The animation is cleared only when the panel animates. Each panel member is then
			// released and set to null.
			if (panel.shouldAnimate) {
				View view = panel.container;
				if (null != view) {
					view.clearAnimation();
				}
			}
			NativeAd ad = panel.currentHolder;
			if (null != ad) {
				ad.Destroy();
				panel.currentHolder = null;
			}
			ViewGroup container = panel.container;
			if (null != container) {
				container.removeAllViews();
				panel.container = null;
			}
			panel.adListener = null;
			AdLoaderBase loader = panel.dispatcher;
			if (null != loader) {
				loader.destroy();
				panel.dispatcher = null;
			}
			panel.slots.clear();
			cacheListPanel = null;
		}
		BillingObserver.unregister(this);
		if (null != receiver) {
			IconCache.unregister(this, receiver);
			receiver = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.scan) {
			// A second scan is ignored while a calculation is already running, but the item is
			// still consumed.
			if (!AppSizeTask.isCalcRunning()) {
				ToastUtil.show(this, R.string.cs_started, Toast.LENGTH_LONG);
				AppSizeTask.startCalcAll(this);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public boolean isAutoAccessReady() {
		// Ready only when the box is checked, the accessibility fragment exists, and that fragment
		// is awaiting access.
		return autoAccessCheckBox.isChecked() && (null != autoAccessState) && autoAccessState.isAwaitingAccess();
	}

	@Override
	public void onResumeFragments() {
		super.onResumeFragments();
		if (GetResumeFragmentsCalledCount() == 1) {
			AdInterstitialManager.Companion.showInterstitial(this);
		}
		// The persistent toast is kept only while an auto-access flow is pending; legacy mode
		// leaves it alone.
		if (!useLegacyMode && !isAutoAccessReady()) {
			PersistentToastSrvc.hide(this);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(KEY_RETURNED_FROM_SETTING, returnedFromSetting);
		outState.putBoolean(KEY_SHOW_LIST, showList);
		outState.putString(KEY_MESSAGE, message);
	}

	@Override
	public void onStart() {
		super.onStart();
		AnalyticsTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		AnalyticsTracker.getInstance().activityStop();
	}

	public void checkPermissionsAndClear() {
		message = null;
		// Applies only to a legacy device without legacy mode. With auto-access checked, it first
		// needs the required permissions (code 5). If a storage settings intent resolves, it then
		// needs the open dialog (code 7) and then accessibility. Each step returns as soon as it
		// starts something. Without auto-access, only the default permissions (code 6) are needed.
		if (!useLegacyMode && AutoAccessSrvc.isLegacyDevice()) {
			if (autoAccessCheckBox.isChecked()) {
				if (!RuntimePermissionsWnd.requestRequiredPermissions(this, 5)) {
					return;
				}
				if (null != SysNotSupportClearAllCacheDlgFrg.getStorageSettingsIntent(this)) {
					if (OpenDlgWnd.showOpenDialog(this, 7)) {
						return;
					}
					if (null != autoAccessState && autoAccessState.ensureAccessEnabled()) {
						return;
					}
				}
			} else if (!RuntimePermissionsWnd.requestDefaultPermissions(this, 6)) {
				return;
			}
		}

		// Once the "UseAutoAccessAndPipMsgDlgFrg" flag is on, this dialog is skipped and clearing
		// goes straight ahead.
		if (AutoAccessSrvc.isLegacyDevice() && isAutoAccessReady()
				&& !DialogState.isFlagOn("UseAutoAccessAndPipMsgDlgFrg")) {
			// If the dialog is shown, it continues through onDialogResult with tag "fwf"
			// (AutoAccessDialogFragment's).
			if (AutoAccessDialogFragment.show(this)) {
				return;
			}
		}

		clearCache();
	}

	@Override
	public void onDialogResult(String tag) {
		if ("fwf".equals(tag)) {
			clearCache();
		}
	}

	public void onNothingToShow() {
	}

	@Override
	public void onAccessGranted() {
		clearCache();
	}

	@Override
	public void onAccessDeclined() {
		// Unchecking the box makes isAutoAccessReady false, so on a legacy device clearCache shows
		// SysNotSupportClearAllCacheDlgFrg instead of opening settings.
		autoAccessCheckBox.setChecked(false);
		clearCache();
	}

	@Override
	public void onAdVisibility(boolean visible) {
	}

	public void refreshUi() {
		int hintVisibility = View.GONE;
		int sizesVisibility;
		int freeButtonVisibility;
		String warningMessage = null;
		int autoAccessCheckBoxVisibility;

		// While a size calculation runs, the sizes panel shows and the free button hides.
		// Otherwise the cached totals decide: above zero shows the button, and zero or below shows
		// the all-cache-free warning.
		if (AppSizeTask.isCalcRunning()) {
			sizesVisibility = View.VISIBLE;
			freeButtonVisibility = View.GONE;
		} else {
			Object[] ary = AppSizeTask.readCachedTotals(this);
			long totalSize = (Long) ary[1];
			long totalSizeIncludingExt = (Long) ary[4];
			final boolean hasObbOffset = AppPrefs.isExternalCacheIncluded();
			// Slot 4 of the totals replaces slot 1 when external cache is included, which matches
			// how ClearAppsCacheWnd sizes items.
			totalSize = hasObbOffset ? totalSizeIncludingExt : totalSize;
			if (totalSize > 0) {
				sizesVisibility = View.GONE;
				freeButtonVisibility = View.VISIBLE;
			} else {
				sizesVisibility = View.GONE;
				freeButtonVisibility = View.GONE;

				warningMessage = getString(R.string.message_all_cache_free);
			}
		}

		sizePanel.setVisibility(sizesVisibility);
		hintText.setVisibility(hintVisibility);

		warningText.setText(warningMessage);
		warningText.setVisibility((null == warningMessage) ? View.GONE : View.VISIBLE);
		messageText.setText(message);
		messageText.setVisibility((null == message) ? View.GONE : View.VISIBLE);
		freeButton.setVisibility(freeButtonVisibility);
		if (freeButtonVisibility == View.VISIBLE) {
			// The auto-access box shows only next to a visible free button, on a legacy device,
			// outside legacy mode.
			autoAccessCheckBoxVisibility = useLegacyMode || !AutoAccessSrvc.isLegacyDevice() ? View.GONE : View.VISIBLE;
		} else {
			autoAccessCheckBoxVisibility = View.GONE;
		}
		autoAccessCheckBox.setVisibility(autoAccessCheckBoxVisibility);

		if (showList) {
			// The panel is created once and reused. This method never makes the container visible
			// again.
			if (null == cacheListPanel) {
				cacheListPanel = new CacheSlotPopulator(this, listContainer);
			}
		} else {
			listContainer.setVisibility(View.GONE);
		}
	}

	public void clearCache() {
		if (useLegacyMode) {
			if (!blBaseGgFrgWnd.IsWndInvalid(this)) {
				FragmentManager mgr = getSupportFragmentManager();
				// Finding the tag first keeps a second progress dialog from stacking.
				// ProgressDialogFrg.dismissIfShowing looks up the same tag.
				if (null == mgr.findFragmentByTag("com.lorsaza.gphone.app2sd.wnd.FreeAllCacheWnd$cfy")) {
					ProgressDialogFrg fgmt = new ProgressDialogFrg();
					fgmt.setCancelable(true);
					blBaseGgDlgFrg.showDlgFrg(this, fgmt, mgr, "com.lorsaza.gphone.app2sd.wnd.FreeAllCacheWnd$cfy");
				}
			}
			// The toast shows only when clearAllCaches returns true. Legacy mode returns here
			// either way.
			if (WidgetUtils.clearAllCaches(this)) {
				ToastUtil.show(this, R.string.invoke_clear_app_cache, Toast.LENGTH_LONG);
			}
			return;
		}
		if (AutoAccessSrvc.isLegacyDevice()) {
			if (isAutoAccessReady()) {
				try {
					final Intent intent = SysNotSupportClearAllCacheDlgFrg.getStorageSettingsIntent(this);
					if (null != intent) {
						PersistentWaitToastSrvc.showToast(this);
						PersistentWaitToastSrvc.showToast(this, 1, 1, getString(R.string.ss_enable_acs_msg), null);
						AutoAccessSrvc.startCommand(this, 3, false);
						final MainHandler h = handler;
						// Removing any pending message 1048576 first leaves only one pending
						// message. It carries the settings intent and is sent 700 ms after the
						// auto-access start command, and only when the handler has an owner.
						if (null != h.owner) {
							h.removeMessages(1048576);
							h.sendMessageDelayed(h.obtainMessage(1048576, -1, 0, intent), 700L);
						}
						returnedFromSetting = true;
					} else {
						// A missing intent is thrown so that it ends in the same failure dialog as
						// a real failure.
						throw new ActivityNotFoundException();
					}
				} catch (Exception e) {
					InfoDialogFragment.show(this, null, getString(R.string.visit_web_failed));
				}
			} else {
				SysNotSupportClearAllCacheDlgFrg.show(this);
			}
		} else {
			// Both branches finish this screen after handing off, either to LargeCacheWnd or to
			// ClearAppsCacheWnd.
			if (largeCacheCheckBox.isChecked()) {
				LargeCacheWnd.start(this);
			} else {
				final Random rnd = RandomHolder.random;
				clearCachesFor(MainApplication.getInstance().sizeCache);
			}
			finish();
		}
	}

	private void clearCachesFor(unnamed.PackageSizeCache cache) {
		// Passing false limits the list to packages with a non-zero size.
		ClearAppsCacheWnd.clearCachesFor(this, cache, false);
	}

	public void runAutoAccessClear() {
		if (isAutoAccessReady()) {
			returnedFromSetting = false;
			PersistentWaitToastSrvc.showToast(this, 2, 1, null, null);
			// This is read before command 1 starts, so it reflects the previous run's outcome.
			final boolean autoAccessFinished = AutoAccessSrvc.isRunFinished(this);
			AutoAccessSrvc.startCommand(this, 1, false);
			PersistentWaitToastSrvc.hideToast(this);
			if (!IsWndInvalid() && !IsDestroyed()) {
				// On success, ActionClearAppCachesFinished is broadcast to this package 800 ms
				// later through an exact alarm. The receiver registered in onCreate listens for
				// that action. Otherwise the service's error, or a generic message, is shown.
				if (autoAccessFinished) {
					try {
						final Intent finishIntent = new Intent("com.lorsaza.gphone.app2sd.ActionClearAppCachesFinished");
						finishIntent.setPackage(getPackageName());
						final PendingIntent intent = PendingIntent.getBroadcast(this, 0, finishIntent,
								PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
						AlarmScheduler.instance.setExact(SystemClock.elapsedRealtime() + 800L, intent);
					} catch (Throwable e) {
						// scheduling the finish broadcast is best effort
					}
				} else {
					final String errMsg = AutoAccessSrvc.getError(this);
					if (null != errMsg) {
						InfoDialogFragment.show(this,
								getString(R.string.cn_enable_acs),
								errMsg);
					} else {
						InfoDialogFragment.show(this, null, getString(R.string.cn_enable_acs));
					}
				}
			}
		} else {
			ComposeStates.log(this, "check why IsUserAllowedAccessibility() returns false!");
		}
	}

	public void onQueryChanged(String query) {
	}

	/**
	 * The indeterminate wait dialog that clearCache shows in legacy mode under the "$cfy" tag.
	 */
	public static class ProgressDialogFrg extends DialogFragment {
		public static final int REQUEST_CODE = 0;

		public static void dismissIfShowing(FragmentActivity owner) {
			// Dismisses only when the owner's window is valid. Dismissal allows state loss, and an
			// exception from an already-gone dialog is swallowed.
			if (null != owner && !blBaseGgFrgWnd.IsWndInvalid(owner)) {
				FragmentManager mgr = owner.getSupportFragmentManager();
				ProgressDialogFrg dlgFrg = (ProgressDialogFrg) mgr.findFragmentByTag("com.lorsaza.gphone.app2sd.wnd.FreeAllCacheWnd$cfy");
				if (null != dlgFrg) {
					try {
						FragmentActivity target = dlgFrg.getActivity();
						// Dismisses when the fragment has no activity, or when that activity is
						// still valid. blBaseGgFrgWnd hosts use their own validity check and other
						// hosts use ActivityHelper.
						if (null == target || (target instanceof blBaseGgFrgWnd ?
								!((blBaseGgFrgWnd) target).IsWndInvalid() : !ActivityHelper.isInvalid(target))) {
							try {
								dlgFrg.dismissAllowingStateLoss();
							} catch (IllegalStateException e) {
								// the dialog may already be gone
							}
						}
					} catch (Exception e) {
						// the dialog may already be gone
					}
				}
			}
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			WaitProgressDialog pd = new WaitProgressDialog(getActivity());
			pd.setTitle(R.string.ss_enable_acs_msg_title);
			final String sizeMsg = getString(R.string.processing);
			// before the dialog's views exist, keep the values until they are created
			if (null != pd.progressBar) {
				pd.messageView.setText(sizeMsg);
			} else {
				pd.pendingMessage = sizeMsg;
			}
			ProgressBar bar = pd.progressBar;
			if (null != bar) {
				bar.setIndeterminate(true);
			} else {
				pd.pendingIndeterminate = true;
			}
			pd.setCancelable(true);
			return pd;
		}
	}
}
