/*
 * One step of the app's startup sequence, picked by the state byte given at construction. initAds
 * runs that step against the activity passed in and reads shared flags in AppState, AppState2 and
 * preferences. Most steps end either by acting and calling complete() on the activity's
 * FlowController, or by calling scheduleRetry when their conditions are not met. Windows are
 * opened through the activity's result launchers.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorsaza.gphone.base.gab.frg.blBaseGgPrivacyPolicyAgreeDlgFrg;

import com.lorsaza.gphone.app2sd.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.app2sd.setup.AppSetupWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StartupFlowAction extends AdLoader3 {

    public final byte state;

    public StartupFlowAction(byte state) {
        this.state = state;
    }

    @Override
    public final void initAds(IntentExtras2 component) {

        // each state is one step of the startup sequence
        switch (this.state) {

            // Consent step: runs only when consent is ready, its info has not been shown and the
            // app has been used at least twice; every other case calls scheduleRetry.
            case 0: {

                if (AppState.instance.consentReady.get() && !AppState.instance.consentInfoShown.get()) {
                    if (AppPrefs.getAppUseCount() >= 2) {

                        AdLoader3.scheduleTimeout(this);
                        ValueHolder2 retryHandler = new ValueHolder2(component, this);
                        ConsentState.initialized.set(true);

                        // A skip and a thrown error end the same way: cancelJob, then
                        // refreshSession(false) on the handler.
                        if (ConsentGate.getInstance().shouldSkip()) {

                            cancelJob();
                            retryHandler.refreshSession(false);
                            return;
                        }

                        try {

                            // The outcome is handled by ConsentListener, which gets the activity,
                            // this step and the retry handler.
                            TaskChain.of(new ActivityTask(component, (byte) 1).create())
                                    .then(new ConsentListener(component, this, retryHandler));

                        } catch (Throwable e) {

                            ErrorReporter.report("update consent info err", e);

                            e.toString();
                            cancelJob();
                            retryHandler.refreshSession(false);
                        }

                        return;
                    }
                }

                scheduleRetry();
                return;
            }

            case 1: {

                // Rewarded ad-free offer: needs start allowed, a live activity, a valid window, a
                // session count below AdLimits.getLimit() and a visible activity.
                if (!IntentExtras2.isStartAllowed(true)
                        || component.isFinishing()) {

                    scheduleRetry();
                    return;
                }

                // An invalid window also finishes the activity before the retry.
                if (component.IsWndInvalid()) {
                    component.finish();
                    scheduleRetry();
                    return;
                }

                SessionCounter counter = component.getSession();
                // Refreshed before the comparison so the count is current; with a limit of 3, a
                // count of 3 retries.
                counter.refresh();
                if (!(counter.count < AdLimits.getLimit())
                        || !component.IsVisible()) {

                    scheduleRetry();
                    return;
                }


                ActivityResultLauncher<Intent> navigator = component.navigator;
                // Only ad-free state 1 opens AdFreeRewardedVideoWnd; any other value retries.
                if (1 == AdFreeRewardedVideoWnd.getAdFreeState(component, false)) {

                    Intent intent = new Intent(component, AdFreeRewardedVideoWnd.class);
                    navigator.launch(intent, null);

                    FlowController flowController = component.getFlowController();
                    flowController.complete();

                } else {
                    scheduleRetry();
                }

                return;
            }

            case 2: {

                if (ReceiverFlags.isQueryAllPackagesGranted(component)) {
                    scheduleRetry();
                    return;
                }

                final String tag = ReceiverFlags.class.getName();
                // The dialog texts come from string resources; a null result retries.
                ReceiverFlags frg = DialogBuilder.show(
                        component, tag, component.getString(2131886824),
                        component.getString(2131886823), component.getString(2131886200),
                        component.getString(2131886227), null, new ReceiverFlags()
                );

                if (frg != null) {

                    // Not cancelable, so back press or an outside touch does not dismiss it.
                    frg.setCancelable(false);
                    component.getFlowController().complete();
                } else {
                    scheduleRetry();
                }

                return;
            }

            case 3: {

                // App-open ad step: needs consent ready, neither launch nor app-open marked as
                // shown, and a visible state of true in the flow controller.
                boolean canInvokeAppOpenAds = AppState.instance.consentReady.get()
                        && !AppState.instance.launchShown.get()
                        && !AppState.instance.appOpenShown.get();

                if (!canInvokeAppOpenAds ||
                        !((Boolean) ((MutableStateFlow) component.getFlowController().visibleState).getValue())) {

                    scheduleRetry();
                    return;
                }

                // Completed before the ad decision, so every later branch, including proceed, runs
                // after the step has finished.
                component.getFlowController().complete();

                if (!AppState2.adsEnabled) {

                    component.proceed();
                    return;
                }

                // A controller already loaded, or one that cannot show for this activity, leads
                // straight to proceed; only the remaining case launches LaunchTask on the main
                // immediate dispatcher in the activity's lifecycle scope.
                if (AppState2.appOpenAdController.isLoaded()
                        || !AppState2.appOpenAdController.canShow(component)) {

                    component.proceed();

                } else {

                    AsyncUtils.launch(LifecycleOwnerKt.getLifecycleScope(component),
                            CoroutineDispatchers.mainImmediateDispatcher, 0,
                            new LaunchTask(component, component, null, (byte) 1),
                            2);
                }

                return;
            }

            case 4: {

                // Setup window step: skipped below Oreo or once the AppSetupWnd preference d is
                // set.
                if (!ActivityResultUtil.isOreoOrLater()
                        || RemoteSettings.getPreferences("AppSetupWnd").getBoolean("d", false)) {

                    scheduleRetry();
                    return;
                }

                // With a use count above 1, or once the description preference is set, setup opens
                // only if a check still fails: query-all-packages, runtime access, or, on API 33
                // and up, notifications. With a count of 0 or 1 and no description flag, it always
                // opens.
                if (AppPrefs.getAppUseCount() > 1
                        || RemoteSettings.getPreferences("AppSetupShowDescFrg").getBoolean("d", false)) {

                    if (ReceiverFlags.isQueryAllPackagesGranted(component)
                            && (!ActivityResultUtil.isOreoOrLater() || RuntimeAccess.isAllowedForRuntime(component))
                            && (android.os.Build.VERSION.SDK_INT < 33 || NotificationChecker.isEnabled(component))) {

                        scheduleRetry();
                        return;
                    }
                }

                component.getFlowController().complete();

                component.setupLauncher.launch(new Intent(component, AppSetupWnd.class)
                        , null);

                return;
            }

            case 5: {

                // Runs only when AppPrefs reports a pending new version; the about intent is built
                // with argument 2.
                if (!AppPrefs.isNewVersionPending(component)) {
                    scheduleRetry();
                    return;
                }

                component.getFlowController().complete();

                ActivityResultLauncher<Intent> aboutLauncher = component.aboutLauncher;
                aboutLauncher.launch(AboutPolicy.createAboutIntent(component, 2), null);

                return;
            }

            case 6: {

                ActivityResultLauncher<Intent> permissionNavigator = component.permissionLauncher;
                ArrayList<String> array = new ArrayList<>();
                // The permission list passed is empty; a false result completes the step and true
                // retries.
                if (!RuntimePermissionsWnd.checkPermissions(component, permissionNavigator, array.toArray(new String[0]))) {

                    component.getFlowController().complete();
                    return;
                }

                scheduleRetry();
                return;
            }

            case 7: {

                blBaseGgPrivacyPolicyAgreeDlgFrg ggPrivDlg = null;

                if (DialogState.isShown("blBaseGgPrivacyPolicyAgreeDlgFrg")) {

                    AnalyticsManager.setCollectionEnabled(component, !AnalyticsManager.isEnabled());

                } else if (!DialogState.isShown("blBaseGgPrivacyPolicyAgreeDlgFrg")) {

                    FragmentManager fragmentManager = component.getSupportFragmentManager();
                    // A fragment of this dialog type already under the empty tag completes the
                    // step without adding another.
                    if (fragmentManager.findFragmentByTag("") instanceof blBaseGgPrivacyPolicyAgreeDlgFrg) {
                        component.getFlowController().complete();
                        return;
                    }

                    // Shown only where the consent rules ask for it (AdConstants.shouldShowConsent);
                    // on dismissal the dialog runs this step again (PrivacyPolicyDialogFragment).
                    ggPrivDlg = new PrivacyPolicyDialogFragment();
                    ggPrivDlg.setCancelable(true);
                    if (AdConstants.shouldShowConsent(component)) {
                        ggPrivDlg.show(fragmentManager, "");
                    } else {
                        ggPrivDlg = null;
                    }

                    if (ggPrivDlg != null) {
                        component.getFlowController().complete();
                        return;
                    }

                } else {

                    AnalyticsManager.setCollectionEnabled(component, !AnalyticsManager.isEnabled());
                }

                // useCount is read before the stored counter rises by one, so on a first run it is
                // 0 while app_use_count becomes 1; below Oreo that run completes and opens the
                // about intent built with argument 1.
                int useCount = AppPrefs.getAppUseCount();
                PrefsStore.put(AppPrefs.getAppUseCount() + 1, "app_use_count");

                if (!ActivityResultUtil.isOreoOrLater() && useCount == 0) {

                    component.getFlowController().complete();

                    ActivityResultLauncher<Intent> legacyAboutLauncher = component.legacyAboutLauncher;
                    Intent intent = AboutPolicy.createAboutIntent(component, 1);
                    legacyAboutLauncher.launch(intent, null);

                    return;
                }

                scheduleRetry();
                return;
            }

            case 8: {

                // Completes only when start is allowed (checked with false) and the activity has
                // level 2.
                if (IntentExtras2.isStartAllowed(false) &&
                        component.hasLevel(2)) {
                    component.getFlowController().complete();
                    return;
                }

                scheduleRetry();
                return;
            }

            default: {

                // Default step: waits for consent, then schedules the timeout, shows LicWnd unless
                // consent info was shown, and starts a billing purchase; a false result from
                // purchase retries.
                if (!AppState.instance.consentReady.get()) {
                    scheduleRetry();
                } else {

                    AdLoader3.scheduleTimeout(this);

                    if (!AppState.instance.consentInfoShown.get()) {

                        LicWnd.show(component);
                    }

                    BillingController billingController = BillingController.getInstance();
                    boolean success = billingController.purchase(new ContainerTask(this, (byte) 13));
                    if (!success) {
                        scheduleRetry();
                    }
                }
                return;
            }
        }
    }
}
