package unnamed;

import kotlin.ResultKt;

/**
 * For a coroutine step resumed with a result: a failed result is thrown as its exception, any
 * other value passes.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfError(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
