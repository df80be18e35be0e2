/*
 * Resolves a ResolvedValue once per instance. On the first call the pending ResolverKey's name is
 * computed and cached on the key. The handler's shared concurrent map then returns or creates the
 * CacheEntry for that name, and the entry's value is kept. Setting the key field to the marker
 * makes later calls return the cached value without touching the map.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves the value for the pending key once and caches it; afterwards the
 * key field holds the marker {@link ResolvedValue#UNSET_KEY}.
 */
public final class CachedResolver {
    public Object cachedValue;
    public volatile Object resolvedKey;

    public ResolvedValue resolve(AppComponents context) {
        ResolverKey key = (ResolverKey) resolvedKey;
        ResolverKey marker = ResolvedValue.UNSET_KEY;
        if (key != marker) {
            BillingCallbackHandler resolveHandler = ResolvedValue.callbackHandler;
            resolveHandler.getClass();
            MutableFlag tracked = new MutableFlag();
            tracked.value = false;
            ConcurrentHashMap map = (ConcurrentHashMap) resolveHandler.delegate;
            Context appContext = context.appContext;
            String name = key.cachedName;
            if (name == null) {
                name = (String) key.nameFactory.apply(appContext);
                key.cachedName = name;
            }
            CacheFactory factory = new CacheFactory(context, key, tracked);
            CacheEntry entry = (CacheEntry) map.computeIfAbsent(name, factory);
            // The factory may set this flag while computeIfAbsent runs. Only then is a WrappedTask
            // of kind 8 on the handler handed to TaskRunner.
            if (tracked.value) {
                TaskRunner.execute(context.appContext, new WrappedTask(8, resolveHandler));
            }
            cachedValue = entry.value;
            // This is written after cachedValue, so a thread that reads the marker from the
            // volatile field also sees the stored value.
            resolvedKey = marker;
        }
        return (ResolvedValue) cachedValue;
    }
}
