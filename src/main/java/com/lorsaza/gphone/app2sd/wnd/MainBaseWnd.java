/*
 * Runs the startup sequence of a splash-style window that shows a progress bar, then walks a
 * numbered chain of steps: privacy consent, about screens, license and purchase query, ad consent,
 * a rewarded-ad or purchase prompt, and a permission check. At the end it hands off to the chosen
 * main window. The shared field step holds the current position. goToStep sets it and dispatches,
 * and the nested dialogs, callbacks and fragments call goToStep again when they finish, so most
 * steps end asynchronously. The final handoff and a later cleanup go through StepHandler messages
 * 100 and 101.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorsaza.gphone.app2sd.base.MyBaseFrg;
import com.lorsaza.gphone.app2sd.frg.DelayEnableBtnsDlgFrg;
import com.lorsaza.gphone.app2sd.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.base.gab.frg.blBaseGgDontAskAgainDlgFrg;
import com.lorsaza.gphone.base.gab.frg.blBaseGgPrivacyPolicyAgreeDlgFrg;
import com.lorsaza.gphone.base.gab.util.blGooglePlayServiceUi;
import com.lorsaza.gphone.base.wnd.blBaseWnd;
import com.lorsaza.gphone.playbilling.BillingManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ActivityResultUi;
import unnamed.AdConfig;
import unnamed.AdManager;
import unnamed.AppBaseWnd;
import unnamed.AppHelper;
import com.lorsaza.gphone.app2sd.R;
import unnamed.AppState;
import unnamed.BillingHub;
import unnamed.BillingResponses;
import unnamed.BillingResult;
import unnamed.Callbacks;
import unnamed.ConsentForm;
import unnamed.FeatureFlags;
import unnamed.FragmentUtil;
import unnamed.GmsUtil;
import unnamed.InterstitialAds;
import unnamed.MessageUtil;
import unnamed.PurchaseItem;
import unnamed.RatingPrompt;
import unnamed.RewardFlow;
import unnamed.SignatureUtil;
import unnamed.StartupHelper;
import unnamed.ThemeMode;

abstract public class MainBaseWnd extends AppBaseWnd implements Callbacks.AdEventListener {
	/**
	 * Bundle key under which onSaveInstanceState stores step and onCreate reads it back.
	 */
	private final static String STEP_KEY = MainBaseWnd.class.getName() + ".step";

	private ObjectAnimator progressAnimator;
	private StepHandler stepHandler;
	/**
	 * Current step, from 1 to 9. goToStep assigns it before dispatching, so callbacks that compute
	 * step + 1 advance from whichever step started them.
	 */
	int step;
	/**
	 * Headless, retained fragment that runs the asynchronous purchase query for step 3.
	 */
	private IabFrg iabFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If inflating the layout throws, the window finishes at once. iabFragment, stepHandler
		// and progressAnimator then stay null, which is why onDestroy checks the last two for
		// null.
		try {
			setContentView(R.layout.main_wnd);
		} catch (Exception ignor_app_store_2_sd) {
			finish();
			return;
		}

		iabFragment = IabFrg.getOrAdd(this);

		stepHandler = new StepHandler(this);

		// The do/while(false) lets the availability check leave early with break. When Play
		// services are missing, a message is always shown. The error dialog and the early return
		// follow unless the AppState licensed flag is false and the error is
		// SERVICE_VERSION_UPDATE_REQUIRED, in which case startup continues.
		boolean finishNow = false;
		do {
			boolean licensed = !AppState.getInstance().licensed.get();
			if (GmsUtil.isAvailable(MainBaseWnd.this)) {
				break;
			}

			int errCode = GmsUtil.getErrorCode(MainBaseWnd.this);
			MessageUtil.show(MainBaseWnd.this, "gms error:"
					+ (errCode != 0 ? GoogleApiAvailability.getInstance().getErrorString(errCode) : null));
			if (!licensed
					|| GmsUtil.getErrorCode(MainBaseWnd.this) != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
				finishNow = true;
				blGooglePlayServiceUi.ErrorDlgFrg.showDlg(MainBaseWnd.this);
			}
		} while (false);
		// An early return here leaves the progress bar unanimated and step at its default of 0.
		if (finishNow) {
			return;
		}

		final ProgressBar pb = (ProgressBar) requireView(R.id.progress);
		pb.setIndeterminate(false);
		// Animates the bar from 0 to 100 over 10 seconds with deceleration. The animation is
		// visual only and does not track the steps.
		progressAnimator = ObjectAnimator.ofInt(pb, "progress", 0, 100);
		progressAnimator.setDuration(10000);
		progressAnimator.setInterpolator(new DecelerateInterpolator());
		progressAnimator.start();

		// Starts at step 1, or at the step saved before the window was recreated.
		step = 1;
		if (null != savedInstanceState) {
			step = savedInstanceState.getInt(STEP_KEY, step);
		}
	}

	@Override
	public final void nextStep() {
		goToStep(step + 1);
	}

	/**
	 * Receives the ad-consent result loaded in step 5. It holds the window weakly, so a destroyed
	 * window is not kept alive and the result is dropped.
	 */
	static final class ConsentResultHandler
			implements ConsentForm.ConsentListener {
		private WeakReference<MainBaseWnd> wndRef;

		ConsentResultHandler(MainBaseWnd wnd) {
			wndRef = new WeakReference<MainBaseWnd>(wnd);
		}

		private void handleResult(boolean isAccepted) {
			MainBaseWnd wnd;
			wnd = wndRef.get();
			if (null == wnd) {
				return;
			}

			// On acceptance it first tries RewardFlow. If that starts, GmsResultCallback takes
			// over and decides the next move. A decline, or a flow that does not start, advances
			// one step.
			boolean rewardCalled = (isAccepted && RewardFlow.start(
					wnd, new GmsResultCallback(wnd)));
			if (rewardCalled) {
				return;
			}
			wnd.goToStep(wnd.step + 1);
		}

		@Override
		public void onAccept() {
			handleResult(true);
		}

		@Override
		public void onDecline() {
			handleResult(false);
		}
	}

	public static final class IabFrg extends MyBaseFrg {
		/**
		 * Looks up the fragment by the tag "iab" and adds it only if it is absent, so re-creating
		 * the window reuses the existing instance.
		 */
		static IabFrg getOrAdd(FragmentActivity act) {
			FragmentManager mgr = act.getSupportFragmentManager();
			Fragment frg = mgr.findFragmentByTag("iab");
			if (null == frg) {
				frg = new IabFrg();
				FragmentTransaction trans = mgr.beginTransaction();
				trans.add(frg, "iab");
				FragmentUtil.commit(act, trans);
			}
			return (IabFrg) frg;
		}

		/**
		 * Returns false without querying when not attached to a MainBaseWnd, which lets step 3
		 * fall through to step 4 at once. Otherwise it returns true and the listener later jumps
		 * to step 4.
		 */
		final boolean queryPurchases() {
			if (null == getHostWnd()) {
				return false;
			}
			BillingHub hub = BillingHub.getInstance();
			hub.query(new BillingManager.PurchasesListener() {
				@Override
				public void onPurchasesResult(BillingResult ret, List<PurchaseItem> purchases) {
					boolean success = BillingResponses.isSuccess(ret);
					// Purchases are applied to the ad config only on a successful result with a
					// non-null list. The jump to step 4 happens whether or not the query
					// succeeded.
					if (success && (null != purchases)) {
						AdConfig cfg;

						cfg = AdConfig.getInstance();
						LicWnd.setupConfig(cfg);
						LicWnd.applyPurchases(cfg, purchases);
					}

					// The host is looked up at callback time, not query time. Because the instance
					// is retained, the result reaches whichever window hosts the fragment then, or
					// is dropped if none does.
					MainBaseWnd wnd = getHostWnd();
					if (null != wnd) {
						wnd.goToStep(4);
					}
				}
			});

			return true;
		}

		private MainBaseWnd getHostWnd() {
			Activity act = getActivity();
			MainBaseWnd wnd = null;

			if (act instanceof MainBaseWnd) {
				wnd = (MainBaseWnd) act;
			}

			return wnd;
		}

		@Override
		public final void onCreate(Bundle arg1) {
			// Keeps this fragment across configuration changes, so a pending billing callback is
			// not lost on rotation.
			setRetainInstance(true);
			super.onCreate(arg1);
		}

		@Override
		public final void onDestroy() {
			super.onDestroy();
		}
	}

	static final class GmsResultCallback extends ActivityResultUi.ActivityResultCallback {
		GmsResultCallback(Activity wnd) {
			super(wnd);
		}

		@Override
		public void onResult(Activity wnd, int result2, boolean isAccepted) {
			MainBaseWnd baseWnd = (MainBaseWnd) wnd;

			if (isAccepted) {
				AppState stat = AppState.getInstance();
				Intent i;
				if (stat.licensed.get()) {
					LicWnd.open(baseWnd);
				} else {
					AdConfig.getInstance();
					Uri uri = Uri.parse("market://details?id="
							+ AdConfig.getMarketPackage());
					i = new Intent(Intent.ACTION_VIEW, uri);
					try {
						baseWnd.startActivity(i);
					} catch (ActivityNotFoundException e) {
						new AlertDialog.Builder(baseWnd)
								.setTitle(R.string.no_market_app_title)
								.setMessage(R.string.no_market_app_msg)
								.setPositiveButton(android.R.string.ok, null)
								.show();
					}
				}
				baseWnd.finish();
			} else {
				baseWnd.goToStep(baseWnd.step + 1);
			}
		}
	}

	static final class StepHandler extends blBaseWnd.WndHandler {
		/**
		 * Static, so the rating prompt is shown at most once per process, even across several
		 * instances of this window.
		 */
		private static boolean ratingShown;

		StepHandler(MainBaseWnd m) {
			super(m, false);
		}

		@Override
		public void onMessage(Message msg) {
			MainBaseWnd wnd = (MainBaseWnd) getWnd();

			// Message 100 is the final handoff sent by scheduleNextCheck. It proceeds with
			// startup, may show the rating prompt for non-pro users, opens the target window and
			// closes this one. Message 101 is sent from onDestroy and only cleans up.
			if (msg.what == 100) {
				if (null != wnd) {
					StartupHelper.proceed(wnd, false, false);

					if (!AppState.getInstance().proVersion && !ratingShown) {
						ratingShown = true;
						RatingPrompt.RatingPromptCallback.show(wnd);
					}

					MainBaseWnd.start(wnd);
					wnd.finish();
				}
			} else if (msg.what == 101) {
				AppHelper.cleanup();
			}
		}
	}

	public static class ShowPurchasePaidVersionDlgFrg
			extends DelayEnableBtnsDlgFrg {

		private static final String TAG = ShowPurchasePaidVersionDlgFrg.class
				.getName();

		static void refreshIfShown(FragmentActivity act) {
			ShowPurchasePaidVersionDlgFrg frg = (ShowPurchasePaidVersionDlgFrg) act
					.getSupportFragmentManager().findFragmentByTag(TAG);
			if (null != frg) {
				frg.enableButtons();
			}
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Math.random() is in [0, 1), so variant is 0 or 1. It swaps which of the two buttons
			// carries "yes" and which carries "no". The variant is drawn again whenever the dialog
			// is re-created.
			final int variant = (int) (2 * Math.random());

			DialogInterface.OnClickListener btn1Listener;
			int btn1TextResId;

			Context ctx = getActivity();
			btn1TextResId = ((0 == variant)
					? R.string.bl_no
					: R.string.bl_yes);
			btn1Listener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int btnIdx) {
					MainBaseWnd wnd = (MainBaseWnd) getActivity();
					if (null == wnd) {
						return;
					}

					// The "no" choice tries an interstitial and advances a step only when none is
					// shown. The "yes" choice opens the license window or the store page and
					// finishes.
					if (0 == variant) {
						if (!InterstitialAds.getInstance()
								.showInterstitial(wnd, false)) {
							wnd.goToStep(wnd.step + 1);
						}
					} else {
						AppState stat = AppState.getInstance();
						Intent i;
						if (stat.licensed.get()) {
							LicWnd.open(wnd);
						} else {
							AdConfig.getInstance();
							Uri uri = Uri
									.parse("market://details?id="
											+ AdConfig.getMarketPackage());
							i = new Intent(Intent.ACTION_VIEW, uri);
							try {
								wnd.startActivity(i);
							} catch (ActivityNotFoundException e) {
								new AlertDialog.Builder(
										wnd)
										.setTitle(R.string.no_market_app_title)
										.setMessage(R.string.no_market_app_msg)
										.setPositiveButton(
												android.R.string.ok,
												null)
										.show();
							}
						}
						wnd.finish();
					}
				}
			};

			// Both listeners key their behaviour on variant. For variant 1 the negative button
			// reads yes and buys, and the positive button reads no and shows an ad. For variant 0
			// this is reversed.
			return (new AlertDialog.Builder(ctx))
					.setTitle(R.string.dlg_purchase_title)
					.setMessage(R.string.dlg_purchase_msg)
					.setCancelable(false)
					.setNegativeButton(
							btn1TextResId,
							btn1Listener)
					.setPositiveButton(
							((0 == variant)
									? R.string.bl_yes
									: R.string.bl_no),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int btnIdx) {
									MainBaseWnd wnd = (MainBaseWnd) getActivity();
									if (null == wnd) {
										return;
									}

									if (0 == variant) {
										AppState stat = AppState
												.getInstance();
										Intent i;
										if (stat.licensed.get()) {
											LicWnd.open(wnd);
										} else {
											AdConfig.getInstance();
											Uri uri = Uri
													.parse("market://details?id="
															+ AdConfig.getMarketPackage());
											i = new Intent(
													Intent.ACTION_VIEW,
													uri);
											try {
												wnd.startActivity(i);
											} catch (ActivityNotFoundException e) {
												new AlertDialog.Builder(
														wnd)
														.setTitle(R.string.no_market_app_title)
														.setMessage(
																R.string.no_market_app_msg)
														.setPositiveButton(
																android.R.string.ok,
																null)
														.show();
											}
										}
										wnd.finish();
									} else {
										InterstitialAds ads = InterstitialAds
												.getInstance();
										if (!ads.showInterstitial(wnd, false)) {
											wnd.goToStep(wnd.step + 1);
										}
									}
								}
							})
					.create();
		}

		/**
		 * Returns true when the dialog is already on screen, so step 7 waits on it instead of
		 * advancing. Otherwise it returns the result of showDlgFrg.
		 */
		public static boolean showIfNeeded(FragmentActivity act) {
			ShowPurchasePaidVersionDlgFrg frg;

			frg = (ShowPurchasePaidVersionDlgFrg) act.getSupportFragmentManager()
					.findFragmentByTag(TAG);
			if (null != frg) {
				return true;
			}

			frg = new ShowPurchasePaidVersionDlgFrg();
			frg.setCancelable(false);
			return showDlgFrg(act, frg, act.getSupportFragmentManager(), TAG);
		}
	}

	public static final class MyPrivacyPolicyAgreeDlgFrg
			extends blBaseGgPrivacyPolicyAgreeDlgFrg {
		public static boolean showIfNeeded(FragmentActivity act) {
			// The prompt appears only while the run count is 0 and the don't-ask-again flag is
			// unset. Otherwise step 1 continues straight away.
			int curVer = PrefWnd.getRunCount(act);

			if (curVer > 0 ||
					blBaseGgDontAskAgainDlgFrg.isDontAskAgain("blBaseGgPrivacyPolicyAgreeDlgFrg")) {
				return false;
			}

			return showFrg(act, MyPrivacyPolicyAgreeDlgFrg.class);
		}

		@Override
		public void onPolicyDismissed() {
			// Re-enters the current step rather than advancing, so step 1 re-runs its check and
			// continues only when showIfNeeded returns false.
			Activity act = getActivity();
			if (null != act) {
				MainBaseWnd wnd = (MainBaseWnd) act;
				wnd.goToStep(wnd.step);
			}
		}

		@Override
		public final void onCreate(Bundle savedInstanceState) {
			ThemeMode choice = PrefWnd.getAppTheme(requireContext());
			final int theme;

			// Maps the stored theme choice to a bottom-sheet style. Any value other than
			// SYSTEM_DEFAULT or DARK gets the light style.
			if (choice == ThemeMode.SYSTEM_DEFAULT) {
				theme = R.style.Theme_MyBottomSheetDialogStyle_DayNight;
			} else if (choice == ThemeMode.DARK) {
				theme = R.style.Theme_MyBottomSheetDialogStyle_Dark;
			} else {
				theme = R.style.Theme_MyBottomSheetDialogStyle_Light;
			}

			super.createWithTheme(savedInstanceState, theme);
		}
	}

	public static boolean isOnTargetWnd(Activity act) {
		Class<?> targetClz = getTargetWndClass(act);
		return act.getClass().getName().equals(targetClz.getName());
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP means that if the target window is already in the task, the windows
	 * above it are closed instead of a second copy being stacked.
	 */
	public static void start(Context ctx) {
		Class<?> clz = getTargetWndClass(ctx);
		Intent i = new Intent(ctx, clz);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ctx.startActivity(i);
	}

	/**
	 * Pro builds always go to HideAppsWnd. Otherwise the default mode maps 1 to MoveAppsWnd, 2 to
	 * HideAppsWnd and 3 to FreezeAppsWnd, and any other value, including 0, maps to
	 * ManageAllAppsWnd.
	 */
	private static Class<?> getTargetWndClass(Context ctx) {
		if (AppState.getInstance().proVersion) {
			return HideAppsWnd.class;
		}

		int choice = PrefWnd.getDefaultMode(ctx);

		switch (choice) {
			case 1:
				return MoveAppsWnd.class;

			case 2:
				return HideAppsWnd.class;

			case 3:
				return FreezeAppsWnd.class;
		}
		return ManageAllAppsWnd.class;
	}

	void goToStep(int s) {
		// Each case either returns while a dialog, window or asynchronous call is pending, which
		// then continues the chain, or recurses into the next step synchronously. Step 5 always
		// waits on the consent form. Step 8 stops without any further call here when permissions
		// are missing.
		switch (step = s) {
			case 1:
				if (MyPrivacyPolicyAgreeDlgFrg.showIfNeeded(this)) {
					return;
				}
				PrefWnd.markFirstRun(this);
				goToStep(step + 1);
				break;

			case 2:
				if (showFirstRunAbout()) {
					return;
				}
				if (!AppState.getInstance().proVersion && PrefWnd.hasSeenIntro()
						&& showUpdateAbout()) {
					return;
				}
				goToStep(3);
				break;

			case 3:
				if (checkLicense()) {
					return;
				}
				goToStep(4);
				break;

			case 4:
				goToStep(5);
				break;

			case 5: {
				ConsentResultHandler h;
				h = new ConsentResultHandler(this);
				ConsentForm.load(this, "pub-0000000000000000", h);
			}
				return;

			case 6:
				if (isRatingDue(true)) {
					if (shouldShowRewardedAd()) {
						return;
					}
					goToStep(7);
				} else {
					goToStep(7);
				}
				break;

			case 7:
				if (isRatingDue(false)) {
					if (shouldShowPurchaseDialog()) {
						return;
					}
					goToStep(8);
				} else {
					goToStep(8);
				}
				break;

			case 8:
				if (RuntimePermissionsWnd.hasPermissions(this)) {
					goToStep(9);
				}
				break;

			case 9:
				scheduleNextCheck();
				break;

			default:
				scheduleNextCheck();
				break;
		}
	}

	/**
	 * Returns false when the licensed flag is clear, so step 3 skips straight to step 4. Otherwise
	 * it starts verification if not yet done, and the purchase query decides whether to wait.
	 */
	private boolean checkLicense() {
		if (!AppState.getInstance().licensed.get()) {
			return false;
		}

		if (!AppState.getInstance().licenseChecked) {
			LicWnd.verify(this);
		}

		return iabFragment.queryPurchases();
	}

	private void scheduleNextCheck() {
		long checkDelay;

		do {
			// From M upward the delay is 0 unless the run count is at least 20 and a multiple of
			// 10, the check flag is on, and the signature hash differs from the fixed value; then
			// it is 180000 ms. For example, a count of 30 can wait 3 minutes, while 25 or 15 hands
			// off at once.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				final int runVer = PrefWnd.getRunCount(this);
				checkDelay = 0L;
				if ((runVer >= 20) && (0 == (runVer % 10))) {
					FeatureFlags ff;
					ff = FeatureFlags.getInstance();
					if (ff.isCheckEnabled()) {
						if (ff.getSignature(this).hashCode() != -1105923880) {
							checkDelay = (60L * 3 * 1000);
						}
					}
				}
				stepHandler.sendEmptyMessageDelayed(100, checkDelay);
				return;
			}

			boolean selectAppFirst = AppState.getInstance().proVersion
					|| PrefWnd.hasSeenIntro();

			// Below M the notice is skipped for pro users, after the intro, or when the preference
			// says no, and it can't be shown on an invalid or finishing window. Handoff then comes
			// after 100 ms.
			if (selectAppFirst || !PrefWnd.shouldShowSdNotice(this) || IsWndInvalid() || isFinishing()) {
				stepHandler.sendEmptyMessageDelayed(100, 100L);
				return;
			}
		} while (false);

		(new AlertDialog.Builder(this))
				.setMessage(R.string.sd_emulated_new)
				.setCancelable(false)
				.setPositiveButton(
						android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// OK re-runs the same checks. The notice shows again only if
								// PrefWnd.shouldShowSdNotice still allows it.
								scheduleNextCheck();
							}
						})
				.show();
	}

	private boolean showFirstRunAbout() {
		if (!PrefWnd.shouldShowWhatsNew(this)) {
			return false;
		}

		// Returns true after opening the about window with request code 100. Its result later
		// arrives in onActivityResultFragments and advances the step.
		AboutWnd.open(this, 1, 100);
		return true;
	}

	private boolean showUpdateAbout() {
		if (!PrefWnd.shouldShowAbout(this)) {
			return false;
		}

		AboutWnd.open(this, 2, 100);
		return true;
	}

	private boolean isRatingDue(boolean isFirstTime) {
		AppState stat;
		stat = AppState.getInstance();
		// No rating is due unless the licensed flag is set, the license is not yet checked, and
		// rating is not yet accepted, with at least 10 runs. The first-time call (step 6) is then
		// due. Step 7 is due when the run count mod 7 is 3, for example 10, 17 or 24, but not 11.
		if (!stat.licensed.get() || stat.licenseChecked) {
			return false;
		}

		if (stat.ratingAccepted) {
			return false;
		}

		int runVer;
		runVer = PrefWnd.getRunCount(this);
		if (runVer < 10) {
			return false;
		}

		if (isFirstTime) {
			return true;
		}

		if (3 == (runVer % 7)) {
			return true;
		}

		return false;
	}

	private boolean shouldShowRewardedAd() {
		if (isFinishing()) {
			return false;
		}
		// An invalid window is finished, and false is returned so the caller's recursion ends
		// without showing anything.
		if (IsWndInvalid()) {
			finish();
			return false;
		}

		if (!AdConfig.getInstance()
				.isRewardedVideoEnabled()
				|| !IsVisible()) {
			return false;
		}

		// Only a launch result of 1 counts as started, and the sequence then waits. Any other
		// value lets step 6 move on to 7.
		int result = AdFreeRewardedVideoWnd
				.launch(this);
		return (1 == result);
	}

	private boolean shouldShowPurchaseDialog() {
		if (isFinishing()) {
			return false;
		}
		if (IsWndInvalid()) {
			finish();
			return false;
		}

		return ShowPurchasePaidVersionDlgFrg
				.showIfNeeded(this);
	}

	@Override
	public AdManager CreateAdManager() {
		// Supplies no ad manager for this window.
		return null;
	}

	@Override
	public void onDestroy() {
		InterstitialAds.getInstance()
				.removeListener(this);
		if (null != progressAnimator) {
			progressAnimator.cancel();
			progressAnimator = null;
		}
		if (null != stepHandler) {
			stepHandler.release();

			boolean debuggable;
			ApplicationInfo ai = getApplicationInfo();
			debuggable = (0 != (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE));

			boolean isReleaseSignature = false;
			// Message 101 (cleanup) is posted unless the app is non-debuggable and its signature
			// hash equals the fixed value. A debuggable build, a null signature or a different
			// hash all post it, after 1346 ms.
			if (!debuggable) {
				Signature sig = SignatureUtil.getSignature(this);
				if (null != sig) {
					isReleaseSignature = (sig.hashCode() == -1105923880);
				}
			}
			if (!isReleaseSignature) {
				stepHandler.sendEmptyMessageDelayed(101, 1346L);
			}
		}
		super.onDestroy();
	}

	@Override
	public void onResumeFragments() {
		super.onResumeFragments();

		// Runs only on the first resume: it initializes interstitials and posts two delayed tasks
		// at 250 ms and 300 ms.
		if (1 == GetResumeFragmentsCalledCount()) {
			InterstitialAds.init(this);
			PostDelayed(new MainBaseWnd$1(this), 250);
			PostDelayed(new MainBaseWnd$2(this), 300);
		}
	}

	@Override
	public void onActivityResultFragments(int requestCode, int result,
			Intent data) {
		Runnable task;

		switch (requestCode) {
			// Code 100 comes back from the about windows. The next step is started 500 ms later,
			// read from step at run time, so from step 2 it goes to 3.
			case 100:
				task = new Runnable() {
					@Override
					public void run() {
						goToStep(step + 1);
					}
				};
				stepHandler.postDelayed(task, 500);
				break;

			case 101:
				task = new Runnable() {
					@Override
					public void run() {
						goToStep(9);
					}
				};
				stepHandler.postDelayed(task, 600);
				break;

			// Rating result: 3 marks the rating accepted and advances, 2 advances without
			// accepting, and any other value leaves the flag false and stops the chain here.
			case 102:
				AppState stat;

				stat = AppState.getInstance();
				stat.ratingAccepted = false;
				if (result == 3) {
					stat.ratingAccepted = true;
					nextStep();
				} else {
					if (result == 2) {
						nextStep();
					}
				}
				break;

			default:
				super.onActivityResultFragments(requestCode, result, data);
				break;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STEP_KEY, step);
	}

	@Override
	public final void showPurchaseDialog(boolean hideRemoveAd) {
		if (IsWndInvalid() || isFinishing()) {
			return;
		}

		// Does not open the dialog; it only re-enables the buttons of one already showing, and
		// does nothing if none is shown.
		ShowPurchasePaidVersionDlgFrg.refreshIfShown(this);
	}
}
