package unnamed;

import kotlin.ResultKt;

/** A failure as a coroutine step receives it when resumed with an exception. */
public final class ResultFailures {

    private ResultFailures() {
    }

    public static Object of(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
