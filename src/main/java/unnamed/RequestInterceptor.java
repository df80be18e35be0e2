package unnamed;

public interface RequestInterceptor {
    UnitValue intercept(Request request, CoroutineContinuation continuation);

    /**
     * Both hooks default to doing nothing and returning UnitValue.INSTANCE.
     */
    default Object onRequestFailure(CoroutineContinuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onRequestResult(CoroutineContinuation continuation) {
        return UnitValue.INSTANCE;
    }

    // The blocking form, kept as a second interface of this name.
    Response2 intercept(Request2 request);
}
