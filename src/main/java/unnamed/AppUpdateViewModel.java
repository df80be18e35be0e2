package unnamed;

import android.app.PendingIntent;

import androidx.fragment.app.FragmentActivity;

public final class AppUpdateViewModel extends BaseViewModel {
    public PendingActionSet appUpdateInfo;
    public final ComponentHolder appUpdateManager;
    public final LazyValue callbacks;
    public final RegistryListener listener;
    public boolean updateInProgress;
    public final StatusFlow updateTypes;
    public int updateType = 0;

    public AppUpdateViewModel() {
        ComponentHolder componentHolder = null;
        try {
            componentHolder = new ComponentHolder(27);
        } catch (Throwable th) {
        }
        this.appUpdateManager = componentHolder;
        this.appUpdateInfo = null;
        final RegistryListener registryListener = new RegistryListener(this);
        this.listener = registryListener;
        if (this.appUpdateManager != null) {
            PlayCore playCore = (PlayCore) this.appUpdateManager.target;
            synchronized (playCore) {
                ListenerRegistry listenerRegistry = playCore.registry;
                synchronized (listenerRegistry) {
                    listenerRegistry.logger.log("registerListener");
                    listenerRegistry.listeners.add(registryListener);
                    listenerRegistry.dispatch();
                }
            }
        }
        this.callbacks = new LazyValue();
        StatusFlow statusFlow = new StatusFlow();
        statusFlow.value = StatusFlow.IDLE;
        this.updateTypes = statusFlow;
        ComponentHolder componentHolder2 = this.appUpdateManager;
        if (componentHolder2 != null) {
            try {
                PendingTask taskRequestUpdateInfo = componentHolder2.requestUpdateInfo();
                MultiTypeHolder multiTypeHolder = new MultiTypeHolder(26, this);
                taskRequestUpdateInfo.getClass();
                TaskDispatcher dispatcher = Threads.MAIN;
                taskRequestUpdateInfo.addOnSuccessListener(dispatcher, multiTypeHolder);
                taskRequestUpdateInfo.addOnFailureListener(dispatcher, new AppFlags(12));
            } catch (Throwable th2) {
            }
        }
    }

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

    public static String flagsToString(int i) {
        String str = (i & 2) == 2 ? "immediate" : null;
        String str2 = (i & 1) == 1 ? "flexible" : null;
        return (str == null && str2 == null) ? "none" : (str == null || str2 == null) ? str != null ? str : str2 : StringUtils2.join(str, " & ", str2);
    }

    public final void startUpdateFlow(FragmentActivity activity, int i) {
        boolean z = false;
        int i2 = this.updateType;
        if (this.appUpdateManager != null) {
            if (this.appUpdateInfo == null) {
                UpdateMessages.show(activity, "start update flow error: app update info is null!");
                return;
            }
            Integer num = (Integer) this.updateTypes.getValue();
            if (num == null) {
                UpdateMessages.show(activity, "start update flow error: no allowed update type!");
                return;
            }
            if ((num.intValue() & i2) != i2 || (i2 != 1 && i2 != 2)) {
                UpdateMessages.show(activity, "start update flow error: request update type (" + flagsToString(i2) + ") is not allowed!");
                return;
            }
            boolean z2 = i2 == 2;
            PendingActionSet pendingActionSet = this.appUpdateInfo;
            try {
                ((PlayCore) this.appUpdateManager.target).getClass();
                if (pendingActionSet != null) {
                    PendingIntent pendingIntent = pendingActionSet.contentIntent;
                    PendingIntent pendingIntent2 = pendingActionSet.deleteIntent;
                    PendingIntent pendingIntent3 = !z2 ? pendingIntent2 : z2 ? pendingIntent : null;
                    if (pendingIntent3 != null && !pendingActionSet.dismissed) {
                        pendingActionSet.dismissed = true;
                        PendingIntent pendingIntent4 = !z2 ? pendingIntent2 : z2 ? pendingIntent : null;
                        activity.startIntentSenderForResult(pendingIntent4.getIntentSender(), i, null, 0, 0, 0, null);
                        z = true;
                    }
                }
            } catch (Throwable th) {
                BaseApplication baseApplication = BaseApplication.instance;
                ContextUtils.logError("failed to start app update flow", th);
            }
            this.appUpdateInfo = null;
            this.updateTypes.update(0, true);
            if (z) {
                return;
            }
            Exception exc = new Exception("start update flow error: failed to start!");
            BaseApplication baseApplication2 = BaseApplication.instance;
            ContextUtils.logError("start update flow error: failed to start!", exc);
        }
    }

    @Override
    public final void unregister() {
        ComponentHolder componentHolder = this.appUpdateManager;
        if (componentHolder != null) {
            PlayCore playCore = (PlayCore) componentHolder.target;
            RegistryListener registryListener = this.listener;
            synchronized (playCore) {
                ListenerRegistry listenerRegistry = playCore.registry;
                synchronized (listenerRegistry) {
                    listenerRegistry.logger.log("unregisterListener");
                    if (registryListener == null) {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    listenerRegistry.listeners.remove(registryListener);
                    listenerRegistry.dispatch();
                }
            }
        }
    }
}
