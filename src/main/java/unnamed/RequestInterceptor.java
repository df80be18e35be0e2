package unnamed;

import kotlin.Unit;

public interface RequestInterceptor {
    Unit intercept(Request request, CoroutineContinuation continuation);

    /**
     * Both hooks default to doing nothing and returning Unit.INSTANCE.
     */
    default Object onRequestFailure(CoroutineContinuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onRequestResult(CoroutineContinuation continuation) {
        return Unit.INSTANCE;
    }

    // The blocking form, kept as a second interface of this name.
    Response2 intercept(Request2 request);
}
