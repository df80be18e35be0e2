/*
 * Tracks whether an in-app update is available and starts the update flow from an activity. The
 * constructor builds the update manager holder, which stays null if building it throws. It then
 * registers a listener with the manager and requests the current update info, with both result
 * listeners running on the main thread. startUpdateFlow needs both the update info and the
 * allowed-types value in updateTypes to be present. It uses that info once, whether or not the
 * flow starts. startUpdateFlow and unregister do nothing when the manager holder is null, and
 * unregister removes the same listener instance the constructor registered.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import java.util.concurrent.Executor;

public final class AppUpdateViewModel extends BaseViewModel {
    /**
     * Starts null, and startUpdateFlow clears it after every attempt. startUpdateFlow refuses to
     * run while it is null, so each received info can start at most one flow.
     */
    public AppUpdateInfo appUpdateInfo;
    /**
     * Null when building the holder threw; startUpdateFlow and unregister then do nothing.
     */
    public final ComponentHolder appUpdateManager;
    public final StatusFlow callbacks;
    public final RegistryListener listener;
    public boolean updateInProgress;
    /**
     * Bit mask of allowed update types, read the same way as flagsToString: bit 1 is flexible and
     * bit 2 is immediate. It is null until a value is first emitted, and it is reset to 0 after
     * each start attempt.
     */
    public final StatusFlow updateTypes;
    /**
     * Type requested by startUpdateFlow; only 1 or 2 can pass its check, so the default 0 always
     * fails.
     */
    public int updateType = 0;
    /** Set once the update bar has been shown for this model (ComponentHolder.showSnackbar). */
    public boolean snackbarShown;

    public AppUpdateViewModel() {
        ComponentHolder componentHolder = null;
        try {
            // Any failure here leaves the holder null instead of failing model creation.
            componentHolder = new ComponentHolder(27);
        } catch (Throwable th) {
        }
        this.appUpdateManager = componentHolder;
        this.appUpdateInfo = null;
        // Kept in a field so unregister can remove the very same instance.
        final RegistryListener registryListener = new RegistryListener(this);
        this.listener = registryListener;
        if (this.appUpdateManager != null) {
            // The update manager's own registration (its internal listener registry) is its public registerListener.
            ((AppUpdateManager) this.appUpdateManager.target).registerListener(registryListener);
//            PlayCore playCore = (PlayCore) this.appUpdateManager.target;
//            synchronized (playCore) {
//                ListenerRegistry listenerRegistry = playCore.registry;
//                synchronized (listenerRegistry) {
//                    listenerRegistry.logger.log("registerListener");
//                    listenerRegistry.listeners.add(registryListener);
//                    listenerRegistry.dispatch();
//                }
//            }
        }
        this.callbacks = new StatusFlow();
        StatusFlow statusFlow = new StatusFlow();
        // LiveData's own constructor leaves the value unset (getValue() is null).
//        statusFlow.value = StatusFlow.IDLE;
        this.updateTypes = statusFlow;
        ComponentHolder componentHolder2 = this.appUpdateManager;
        if (componentHolder2 != null) {
            try {
                // Asynchronous request; success goes to a holder built with this model, failure to
                // a separate handler. Anything thrown while wiring this up is swallowed, so the
                // model is still created.
                Task taskRequestUpdateInfo = ((AppUpdateManager) componentHolder2.target).getAppUpdateInfo();
                MultiTypeHolder multiTypeHolder = new MultiTypeHolder(26, this);
                // Throws NullPointerException on a null task, which the surrounding catch
                // swallows.
                taskRequestUpdateInfo.getClass();
                Executor dispatcher = TaskExecutors.MAIN_THREAD;
                taskRequestUpdateInfo.addOnSuccessListener(dispatcher, multiTypeHolder);
                taskRequestUpdateInfo.addOnFailureListener(dispatcher, new AppFlags(12));
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Returns the instance scoped to the activity's ViewModelStore, so repeated calls on one
     * activity return the same model. The key is the default-key prefix plus the class's qualified
     * name. When that name is null, Checks.failWith is called and null is returned.
     */
    public static AppUpdateViewModel getViewModel(FragmentActivity activity) {
        androidx.lifecycle.ViewModelStore viewModelStore = activity.getViewModelStore();
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        androidx.lifecycle.ViewModelProvider multiModeHolder = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        kotlin.reflect.KClass kClass = ClassRefs.of(AppUpdateViewModel.class);
        String qualifiedName = kClass.getQualifiedName();
        if (qualifiedName != null) {
            return (AppUpdateViewModel) multiModeHolder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, kClass);
        }
        Checks.failWith("Local and anonymous classes can not be ViewModels");
        return null;
    }

    /**
     * Bit 2 maps to "immediate" and bit 1 to "flexible"; both set gives them joined with " & ",
     * neither gives "none". For example, 3 gives "immediate & flexible" and 4 gives "none".
     */
    public static String flagsToString(int i) {
        String str = (i & 2) == 2 ? "immediate" : null;
        String str2 = (i & 1) == 1 ? "flexible" : null;
        return (str == null && str2 == null) ? "none" : (str == null || str2 == null) ? str != null ? str : str2 : StringUtils2.join(str, " & ", str2);
    }

    /**
     * i is the request code handed to the update manager with the activity. Failures are only
     * logged; nothing is returned or thrown.
     */
    public final void startUpdateFlow(FragmentActivity activity, int i) {
        boolean z = false;
        int i2 = this.updateType;
        if (this.appUpdateManager != null) {
            if (this.appUpdateInfo == null) {
                Logger2.logMessage(activity, "start update flow error: app update info is null!");
                return;
            }
            Integer num = (Integer) this.updateTypes.getValue();
            if (num == null) {
                Logger2.logMessage(activity, "start update flow error: no allowed update type!");
                return;
            }
            // The requested type must be a subset of the allowed mask and exactly one type. Mask 3
            // with type 1 passes. Mask 2 with type 1 fails because 2 & 1 = 0. Type 0 fails even
            // though 3 & 0 == 0, because it is neither 1 nor 2.
            if ((num.intValue() & i2) != i2 || (i2 != 1 && i2 != 2)) {
                Logger2.logMessage(activity, "start update flow error: request update type (" + flagsToString(i2) + ") is not allowed!");
                return;
            }
            boolean z2 = i2 == 2;
            AppUpdateInfo pendingActionSet = this.appUpdateInfo;
            try {
                // The update manager's own start (the info's private update intents, used once) is its public startUpdateFlowForResult.
                z = ((AppUpdateManager) this.appUpdateManager.target).startUpdateFlowForResult(pendingActionSet, i2, activity, i);
//                ((PlayCore) this.appUpdateManager.target).getClass();
//                if (pendingActionSet != null) {
//                    PendingIntent pendingIntent = pendingActionSet.contentIntent;
//                    PendingIntent pendingIntent2 = pendingActionSet.deleteIntent;
//                    PendingIntent pendingIntent3 = !z2 ? pendingIntent2 : z2 ? pendingIntent : null;
//                    if (pendingIntent3 != null && !pendingActionSet.dismissed) {
//                        pendingActionSet.dismissed = true;
//                        PendingIntent pendingIntent4 = !z2 ? pendingIntent2 : z2 ? pendingIntent : null;
//                        activity.startIntentSenderForResult(pendingIntent4.getIntentSender(), i, null, 0, 0, 0, null);
//                        z = true;
//                    }
//                }
            } catch (Throwable th) {
                BaseApplication baseApplication = BaseApplication.instance;
                ContextUtils.logError("failed to start app update flow", th);
            }
            // Cleared after every attempt, successful or not, so a repeat call fails the null-info
            // check.
            this.appUpdateInfo = null;
            this.updateTypes.emit(0, true);
            if (z) {
                return;
            }
            // The exception is only created for the error log; it is never thrown.
            Exception exc = new Exception("start update flow error: failed to start!");
            BaseApplication baseApplication2 = BaseApplication.instance;
            ContextUtils.logError("start update flow error: failed to start!", exc);
        }
    }

    @Override
    public final void unregister() {
        ComponentHolder componentHolder = this.appUpdateManager;
        if (componentHolder != null) {
            RegistryListener registryListener = this.listener;
            // The update manager's own unregistration (its internal listener registry) is its public unregisterListener.
            ((AppUpdateManager) componentHolder.target).unregisterListener(registryListener);
//            PlayCore playCore = (PlayCore) componentHolder.target;
//            synchronized (playCore) {
//                ListenerRegistry listenerRegistry = playCore.registry;
//                synchronized (listenerRegistry) {
//                    listenerRegistry.logger.log("unregisterListener");
//                    if (registryListener == null) {
//                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
//                    }
//                    listenerRegistry.listeners.remove(registryListener);
//                    listenerRegistry.dispatch();
//                }
//            }
        }
    }
}
