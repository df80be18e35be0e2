/*
 * Adapts the base apply callback: failures go to obj, cast to ExceptionMapper, and successes are
 * delivered unchanged.
 */
package unnamed;

public final class ApplyCallbackAdapter extends ApplyBaseCallback {
    public ApplyCallbackAdapter(Scheduler scheduler, Class cls, Object obj) {
        super(scheduler, cls, obj);
    }

    @Override
    public final Object onException(Object obj, Throwable th) {
        return ((ExceptionMapper) obj).apply(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        deliver(obj);
    }
}
