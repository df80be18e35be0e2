package ads_mobile_sdk;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The current reporting state: a names the trace already open, null when none is (the stand-in
 * never opens one).
 */
public final class p24 {
    private static final p24 current = new p24();

    public Object a;

    public static p24 b() {
        return current;
    }

    /** A report scope inside the open trace. */
    public static z14 a(Object name, CoroutineContext context, boolean nested) {
        return new z14(name);
    }
}
