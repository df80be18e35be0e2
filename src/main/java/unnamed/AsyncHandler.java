/*
 * Routes each message's Runnable by its runtime type: ObjectCallback receives the message payload,
 * a ContinuationTask body is passed to AdSizeFactory.launch with CoroutineDispatcher2's dispatcher
 * and scope, any other Task2 is executed directly, and plain runnables just run.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class AsyncHandler extends Handler {
    public final boolean async;

    public AsyncHandler(Looper looper, boolean async) {
        super(looper);
        this.async = async;
    }

    @Override
    public final void dispatchMessage(Message message) {
        Runnable callback = message.getCallback();
        // Messages without a callback are dropped here, since this override replaces the default
        // dispatch and never calls handleMessage.
        if (callback == null) {
            return;
        }
        if (callback instanceof ObjectCallback) {
            ((ObjectCallback) callback).accept(message.obj);
        } else if (callback instanceof Task2) {
            Task2 task2 = (Task2) callback;
            if (task2 instanceof ContinuationTask) {
                AdSizeFactory.launch(CoroutineDispatcher2.DISPATCHER, CoroutineDispatcher2.SCOPE.getValue(), 0, (Function2) ((ContinuationTask) task2).getBody(), 2);
            } else {
                task2.execute();
            }
        } else {
            callback.run();
        }
    }

    @Override
    public final boolean sendMessageAtTime(Message message, long when) {
        // Asynchronous messages are not held back by sync barriers in the Looper queue; the flag
        // is set only when the handler was built with async true.
        if (this.async) {
            message.setAsynchronous(true);
        }
        return super.sendMessageAtTime(message, when);
    }
}
