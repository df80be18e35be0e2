/*
 * Lifecycle observer that holds back work until a lifecycle reaches a target state, then runs a
 * block and resumes a continuation with its result. The event that counts is the one
 * LifecycleEvent.upTo maps the state to. A destroy event that arrives first ends the wait with a
 * failure instead.
 */
package unnamed;

import androidx.lifecycle.LifecycleDestroyedException;

public final class LifecycleAwaiter implements LifecycleEventListener {

    public final LifecycleState state;
    public final Lifecycle observer;
    public final Completer continuation;
    public final Supplier2 block;

    public LifecycleAwaiter(final LifecycleState state, final Lifecycle observer, final Completer continuation, final Supplier2 block) {
        this.state = state;
        this.observer = observer;
        this.continuation = continuation;
        this.block = block;
    }

    @Override
    public void onStateChanged(final HasLifecycle source, final LifecycleEvent event) {
        final LifecycleEvent.Companion companion = LifecycleEvent.Companion;
        final LifecycleState state = this.state;
        final LifecycleEvent event2 = LifecycleEvent.upTo(state);
        final Completer continuation = this.continuation;
        final Lifecycle observer = this.observer;
        if (event == event2) {
            // The observer is removed before the block runs so that a later event cannot resume
            // the continuation a second time.
            observer.removeObserver(this);
            Object o;
            try {
                o = this.block.invoke();
            } catch (Throwable e) {
                // Any throwable from the block, errors included, is delivered as a Failure rather
                // than thrown into lifecycle dispatch.
                o = new Failure(e);
            }
            continuation.resumeWith(o);
            return;
        }
        // Reached only when the event is not the target one, so destruction before the target is
        // reported as LifecycleDestroyedException.
        if (event == LifecycleEvent.ON_DESTROY) {
            observer.removeObserver(this);
            final LifecycleDestroyedException ex = new LifecycleDestroyedException();
            continuation.resumeWith(new Failure(ex));
        }
    }
}
