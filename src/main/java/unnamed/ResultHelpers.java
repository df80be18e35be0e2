package unnamed;

import kotlin.ResultKt;

/** For a coroutine step resumed with a result: a failure is thrown as its exception. */
public final class ResultHelpers {

    private ResultHelpers() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
