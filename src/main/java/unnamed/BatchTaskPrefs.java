package unnamed;

import kotlin.jvm.internal.Reflection;

/**
 * The batch task's stored preferences as the clear-cache window reads them.
 */
public final class BatchTaskPrefs {
    private BatchTaskPrefs() {
    }

    /**
     * The stored clear-cache mode as written ("batch_task_clear_cache_mode"; 2, the default,
     * means the saved mode applies).
     */
    public static int getClearCacheMode() {
        return (Integer) PrefsStore.getValue("batch_task_clear_cache_mode", 2,
                Reflection.getOrCreateKotlinClass(Integer.class), Reflection.typeOf(Integer.class));
    }
}
