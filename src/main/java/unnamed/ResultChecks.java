package unnamed;

import kotlin.ResultKt;

/**
 * For a coroutine step resumed with a result: a failed result is thrown as its exception, any
 * other value passes.
 */
public final class ResultChecks {

    private ResultChecks() {
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfError(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkNotNull(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
