/*
 * Channel tied to one thread and continuation: on completion it unparks the stored thread with
 * LockSupport, unless the completion runs on that same thread.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.locks.LockSupport;

public final class ThreadParkChannel extends ChannelBase {
    public final Thread thread;
    public final Continuation continuation;

    public ThreadParkChannel(CoroutineContext context, Thread thread2, Continuation continuation2) {
        super(context, true);
        this.thread = thread2;
        this.continuation = continuation2;
    }

    @Override
    public final void onCompleted(Object state) {
        Thread current = Thread.currentThread();
        Thread thread2 = this.thread;
        if (!CommonUtils.areEqual(current, thread2)) {
            LockSupport.unpark(thread2);
        }
    }
}
