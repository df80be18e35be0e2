/*
 * Holds application-wide dependencies. The constructor takes the application context and five lazy
 * providers, wraps each with CommonUtils3.asSerializable, and builds a cache helper and a sync
 * helper on the shared storage, config, network and clock providers. Static LOCK, instanceRef and
 * the volatile instance field are process-wide slots. resetIfNeeded installs a ProcessStub into
 * ArrayUtils.instance when neither instanceRef nor that field is set. getConfig reads the
 * data-store provider's value as an AppConfig.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AppComponents {
    public static final Object LOCK = new Object();
    public static final AtomicReference<AppComponents> instanceRef = new AtomicReference<>();
    public static volatile AppComponents instance = null;

    public final TaskRegistry registry = new TaskRegistry();
    public final Context appContext;

    public static final LazyProvider defaultProvider = CommonUtils3.asSerializable(ModuleDefaults.DEFAULT);

    public final LazyProvider dataStoreProvider;
    public final CacheHelperImpl cacheHelper;
    public final LazyProvider loggerProvider;
    public final SyncHelperImpl syncHelper;
    public final LazyProvider clockProvider;
    public final LazyProvider networkProvider;
    public final LazyProvider configProvider;

    public AppComponents(
            Context context,
            LazyProvider dataStorage,
            LazyProvider clock,
            LazyProvider network,
            LazyProvider config,
            LazyProvider logger
    ) {
        Context appContext = context.getApplicationContext();
        // Each getClass call dereferences its argument, so a null application context or a null
        // provider fails here before any field is assigned.
        appContext.getClass();
        dataStorage.getClass();
        clock.getClass();
        network.getClass();
        config.getClass();
        logger.getClass();
        LazyProvider dataStorageProvider = CommonUtils3.asSerializable(dataStorage);
        LazyProvider clockProvider = CommonUtils3.asSerializable(clock);
        // Unlike the other providers, the network provider is first wrapped in a ValueSupplier
        // with mode 0 and only then made serializable.
        LazyProvider networkProvider = CommonUtils3.asSerializable(new ValueSupplier(network, 0));
        LazyProvider configProvider = CommonUtils3.asSerializable(config);
        LazyProvider loggerProvider = CommonUtils3.asSerializable(logger);
        this.appContext = appContext;
        this.dataStoreProvider = dataStorageProvider;
        this.clockProvider = clockProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        // The cache helper is built from the wrapped locals for storage, config and clock, before
        // the logger provider is assigned.
        this.cacheHelper = new CacheHelperImpl(this.appContext, dataStorageProvider, configProvider, clockProvider);
        this.loggerProvider = loggerProvider;
        this.syncHelper = new SyncHelperImpl(this.appContext, this.dataStoreProvider, this.networkProvider, this.clockProvider);
    }

    public static void resetIfNeeded() {
        // The empty block only acquires and releases ArrayUtils.lock; the null checks and the
        // assignment below run outside the lock.
        synchronized (ArrayUtils.lock) {
        }
        if (instanceRef.get() == null && ArrayUtils.instance == null) {
            ArrayUtils.instance = new ProcessStub(4);
        }
    }


    public final AppConfig getConfig() {
        // The cast requires the data-store provider to yield an AppConfig; any other value throws
        // ClassCastException.
        return (AppConfig) this.dataStoreProvider.get();
    }
}
