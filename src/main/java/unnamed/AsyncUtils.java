package unnamed;

import android.content.SharedPreferences;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Asynchronous helpers of the application.
 */
public final class AsyncUtils {
    private AsyncUtils() {
    }

    /**
     * Kotlin's launch with its defaults: a context left out (null, mask bit 0) is the scope's
     * own; the start (0, mask bit 1) is the default one, at once.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext used = context == null || (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, used, CoroutineStart.DEFAULT, block);
    }

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
