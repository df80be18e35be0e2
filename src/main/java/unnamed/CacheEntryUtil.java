/*
 * Stores a cache entry under the key in the given insertion-ordered map, replacing any earlier
 * entry for that key.
 */
package unnamed;

import ads_mobile_sdk.g9;
import ads_mobile_sdk.w8;

import java.util.LinkedHashMap;

public final class CacheEntryUtil {
    public static void putEntry(LinkedHashMap<String, w8> cache,
                                String key, EntryCallback value,
                                g9 policy, long timeToLive) {
        // timeToLive is read as milliseconds and converted to a duration before it is stored with
        // the policy and value.
        long duration = Durations.toDuration(timeToLive, DurationUnit.MILLISECONDS);
        cache.put(key, new w8(policy, value, duration));
    }
}
