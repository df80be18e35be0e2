/*
 * Reads the default flow concurrency once, at class load, from a system property.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class FlowDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        // The default is 16, and the value must lie between 1 and Integer.MAX_VALUE, so the cast
        // to int cannot overflow.
        DEFAULT_CONCURRENCY = (int)
            SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
