package ads_mobile_sdk;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * Opens a report scope for a named SDK call on the SDK's event stream.
 */
public final class jd3 {
    private jd3() {
    }

    public static z14 a(Object events, Object name, CoroutineContext context, s24 spec) {
        return new z14(name);
    }
}
