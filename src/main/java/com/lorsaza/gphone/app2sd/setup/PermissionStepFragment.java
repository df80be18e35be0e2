/*
 * Walks the user through a chain of permission steps, one at a time: query-all-packages,
 * usage-stats access, notification permission, then DONE. The current step lives in the nested
 * view model's stepState, which is seeded by resolveStep so that steps already granted are
 * skipped. onViewCreated observes that value with the view's lifecycle owner. handleNextPress
 * starts the grant for the shown step and then either stays on it or calls moveToNextStep.
 * handleBackPress cancels the host activity on the first two steps; on the later ones it clears
 * noty_large_cache_enable before advancing. A usage-access grant that returns through
 * onActivityResult also advances the step.
 */
package com.lorsaza.gphone.app2sd.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelLazy;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.main.CacheCheckerWorker;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;

import unnamed.AppContextHolder;
import unnamed.AppWidgetUtils;
import unnamed.Assertions;
import unnamed.ChangeObserver;
import unnamed.ClassRefs;
import unnamed.ContextUtils;
import unnamed.FragmentSupplier;
import unnamed.LiveValue;
import unnamed.NotificationHelper;
import unnamed.NotyPrefHandler;
import unnamed.PermissionStep;
import unnamed.PermissionStepChecker;
import unnamed.PermissionStepCompanion;
import unnamed.PropertyRef;
import unnamed.ReceiverFlags;
import unnamed.ReflectedProperty;
import unnamed.ResultLauncherHelper;
import unnamed.SetupActions;
import unnamed.StepViewModelBase;
import unnamed.SwitchedLambda;
import unnamed.SystemUtils;
import unnamed.UtilityHelpers;
import unnamed.ViewDelegate;

public final class PermissionStepFragment extends BaseSetupFragment {
    public static final PermissionStepChecker permissionChecker = new PermissionStepChecker(3);
    public static final String className = PermissionStepFragment.class.getName();
    public static final PermissionStepCompanion Companion = new PermissionStepCompanion();
    public static final ReflectedProperty[] viewProperties = {
            new PropertyRef(PermissionStepFragment.class, "m_tvTitle",
                    "getM_tvTitle()Landroid/widget/TextView;"),
            new PropertyRef(PermissionStepFragment.class, "m_tvMsg",
                    "getM_tvMsg()Landroid/widget/TextView;"),
    };
    /**
     * Built in the constructor from three suppliers, then read through getStepViewModel; the cast
     * there holds because the lazy is given PermissionStepViewModel's class reference.
     */
    public final ViewModelLazy viewModel;
    public final ViewDelegate titleView = UtilityHelpers.createModifier(this, R.id.tv_title);
    public final ViewDelegate messageView = UtilityHelpers.createModifier(this, R.id.tv_msg);
    /**
     * Handed to the notification-permission request in handleNextPress; its results go to the
     * ResultLauncherHelper built in the constructor.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher;

    public PermissionStepFragment() {
        // The view model is this fragment's own.
        viewModel = new ViewModelLazy(ClassRefs.of(PermissionStepViewModel.class), new FragmentSupplier(this, 3),
                new FragmentSupplier(this, 4), new FragmentSupplier(this, 5));

        // registers the permission request launcher; only allowed before the fragment is created
        final ResultLauncherHelper callback = new ResultLauncherHelper(1, this);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    public final PermissionStepViewModel getStepViewModel() {
        return (PermissionStepViewModel) this.viewModel.getValue();
    }

    @Override
    public final boolean handleBackPress() {
        PermissionStep current = (PermissionStep) getStepViewModel().stepState.getValue();

        switch (current) {
            case QUERY_ALL_PKGS: {
                // On the first two steps, back cancels the whole setup: the host gets
                // RESULT_CANCELED and finishes, and true marks the press as handled. The cast
                // requires the host to be an AppSetupWnd.
                final Activity activity = (AppSetupWnd) requireActivity();
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return true;
            }

            case ACCESS_USAGE_STATS: {
                final Activity activity = (AppSetupWnd) requireActivity();
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return true;
            }

            case POST_NOTIFICATIONS:
            case DONE: {
                // From the notification step on, back declines the large-cache notification: the
                // flag is written false and applied, CacheCheckerWorker.enqueue is called, and the
                // flow advances as if next were pressed. At DONE this returns moveToNextStep's
                // false.
                final Context context = requireContext();
                SharedPreferences.Editor editor = NotyPrefHandler.getPrefs(context).edit();
                editor.putBoolean("noty_large_cache_enable", false);
                SystemUtils.applyPrefs(editor);
                CacheCheckerWorker.enqueue(context);
                return getStepViewModel().moveToNextStep();
            }

            default: {
                Assertions.fail();
                return false;
            }
        }
    }

    @Override
    public final boolean handleNextPress() {
        // true keeps the current step shown
        boolean stayOnStep = false;
        PermissionStep current = (PermissionStep) getStepViewModel().stepState.getValue();

        switch (current) {
            case QUERY_ALL_PKGS: {
                // requireContext is called only for its attachment check: it throws
                // IllegalStateException before the flag is set if the fragment has no context.
                requireContext();
                ReceiverFlags.setQueryAllPackagesGranted();
                break;
            }

            case ACCESS_USAGE_STATS: {
                // Request code 65029 is matched again in onActivityResult. When the helper returns
                // true the step stays, and the advance waits for that result and a fresh
                // usage-access check.
                stayOnStep = SystemUtils.requestUsageAccess(65029, this);
                break;
            }

            case POST_NOTIFICATIONS: {
                // A false return from the request keeps this step shown; a true return advances
                // straight to the next resolved step.
                if (!RuntimePermissionsWnd.requestNotificationPermission(requireContext(), permissionLauncher)) {
                    stayOnStep = true;
                }
                break;
            }

            case DONE: {
                break;
            }

            default: {
                Assertions.fail();
                return false;
            }
        }

        // From DONE nothing is requested, so the result is moveToNextStep's false.
        if (stayOnStep) {
            return true;
        }
        return getStepViewModel().moveToNextStep();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(2131492945, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The observer is tied to the view's lifecycle owner rather than the fragment's, so its
        // registration follows the view being created and destroyed.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        LiveValue stepState = getStepViewModel().stepState;
        SwitchedLambda observer = new SwitchedLambda(7, this);
        stepState.observe(lifecycleOwner, new ChangeObserver(observer, (byte) 4));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StepViewModelBase stepViewModel = getStepViewModel();
        // savedFlag is read through the base class's first property descriptor; when it is true, a
        // fade transition is applied while the fragment is being created.
        if ((Boolean) stepViewModel.savedFlag.getValue(stepViewModel, StepViewModelBase.PROPERTIES[0])) {
            applyFadeTransition(new SetupActions(9));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored and the grant is checked directly, so coming back without
        // usage access leaves the step shown.
        if (requestCode == 65029 && ContextUtils.isUsageAccessGranted(requireContext())) {
            getStepViewModel().moveToNextStep();
        }
    }

    public static final class PermissionStepViewModel extends StepViewModelBase {
        /**
         * The starting step is worked out when the view model is built. A user who already granted
         * query-all-packages and usage access therefore starts on the notification step, or on
         * DONE if that is also settled.
         */
        public final LiveValue stepState = new LiveValue(resolveStep(PermissionStep.QUERY_ALL_PKGS));

        public PermissionStepViewModel(SavedStateHandle savedStateHandle) {
            super(savedStateHandle);
        }

        // skips forward over the steps that are already granted
        public static PermissionStep resolveStep(PermissionStep source) {
            // Loops until a step resolves to itself; each step either stays or moves forward, so
            // the loop ends within four passes. Example with both earlier grants and
            // isAndroid13OrLater false: QUERY_ALL_PKGS → ACCESS_USAGE_STATS → POST_NOTIFICATIONS →
            // DONE → DONE, which stops the loop and returns DONE.
            PermissionStep target = source;
            // The application context lets this static method run without any fragment.
            final Context context = AppContextHolder.getContext();

            do {
                source = target;

                switch (source) {
                    case QUERY_ALL_PKGS: {
                        target = source;
                        if (ReceiverFlags.isQueryAllPackagesGranted(context)) {
                            target = PermissionStep.ACCESS_USAGE_STATS;
                        }
                        break;
                    }

                    case ACCESS_USAGE_STATS: {
                        target = source;
                        if (ContextUtils.isUsageAccessGranted(context)) {
                            target = PermissionStep.POST_NOTIFICATIONS;
                        }
                        break;
                    }

                    case POST_NOTIFICATIONS: {
                        target = PermissionStep.DONE;
                        // The notification step is kept only when isAndroid13OrLater is true and
                        // the permission is still missing; otherwise it resolves to DONE.
                        if (AppWidgetUtils.isAndroid13OrLater()
                                && !NotificationHelper.hasNotificationPermission(context)) {
                            target = source;
                        }
                        break;
                    }

                    case DONE: {
                        target = PermissionStep.DONE;
                        break;
                    }

                    default: {
                        Assertions.fail();
                        // For an unknown step, null is returned after the assertion call, ending
                        // the loop.
                        return null;
                    }
                }
            } while (source != target);
            return source;
        }

        public final boolean moveToNextStep() {
            PermissionStep current = (PermissionStep) stepState.getValue();

            // Dispatches on ordinal and treats ordinals 0 to 2 as the three permission steps in
            // order. Each case resolves from the step after the current one, so granted steps are
            // skipped again; true means the state was replaced.
            switch (current.ordinal()) {
                case 0:
                    stepState.setValue(resolveStep(PermissionStep.ACCESS_USAGE_STATS));
                    return true;

                case 1:
                    stepState.setValue(resolveStep(PermissionStep.POST_NOTIFICATIONS));
                    return true;

                case 2:
                    stepState.setValue(resolveStep(PermissionStep.DONE));
                    return true;

                case 3:
                    // At ordinal 3 the state is left as it is, and false tells the caller there is
                    // no next step.
                    return false;

                default: {
                    Assertions.fail();
                    return false;
                }
            }
        }
    }
}
