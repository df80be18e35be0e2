package unnamed;

import android.content.BroadcastReceiver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Runs a receiver's work in a coroutine after onReceive returns: the broadcast is kept pending
 * (goAsync) until the block ends, however it ends, and the block's own scope is cancelled then.
 * Without a context the block runs on the default dispatcher.
 */
public final class AsyncRunner {
    private AsyncRunner() {
    }

    public static void launchOn(BroadcastReceiver receiver, CoroutineContext context, Function2 block) {
        BroadcastReceiver.PendingResult pending = receiver.goAsync();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(context));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PendingBody(block, pending, scope, null));
    }

    public static void launchOnDispatcher(BroadcastReceiver receiver, CoroutineContext context, Function2 block) {
        launchOn(receiver, context, block);
    }

    public static void launch(BroadcastReceiver receiver, Function2 block) {
        launchOn(receiver, Dispatchers.getDefault(), block);
    }

    public static void launchAsync(BroadcastReceiver receiver, Function2 block) {
        launchOn(receiver, Dispatchers.getDefault(), block);
    }

    public static void runAsync(BroadcastReceiver receiver, Function2 block) {
        launchOn(receiver, Dispatchers.getDefault(), block);
    }

    /** runAsync under the name a provider calls with a plain task. */
    public static void launch(BroadcastReceiver receiver, Runnable task) {
        runAsync(receiver, task);
    }

    /** A receiver's plain task: run on a background thread, the broadcast kept pending until it ends. */
    public static void runAsync(BroadcastReceiver receiver, Runnable task) {
        BroadcastReceiver.PendingResult pending = receiver.goAsync();
        new Thread(() -> {
            try {
                task.run();
            } finally {
                pending.finish();
            }
        }).start();
    }

    /**
     * The coroutine body: runs the block with the launched coroutine as its receiver, then finishes the pending broadcast and
     * cancels the scope, also when the block fails.
     */
    static final class PendingBody extends SuspendLambda implements Function2<Object, Object, Object> {
        private final Function2 block;
        private final BroadcastReceiver.PendingResult pending;
        private final CoroutineScope scope;
        private Object receiver;
        private int label;

        PendingBody(Function2 block, BroadcastReceiver.PendingResult pending, CoroutineScope scope, Continuation completion) {
            super(2, completion);
            this.block = block;
            this.pending = pending;
            this.scope = scope;
        }

        @Override
        public Continuation create(Object value, Continuation completion) {
            PendingBody body = new PendingBody(block, pending, scope, completion);
            body.receiver = value;
            return body;
        }

        @Override
        public Object invoke(Object value, Object completion) {
            return ((PendingBody) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            boolean ended = true;
            try {
                ResultKt.throwOnFailure(result);
                if (label == 0) {
                    label = 1;
                    Object outcome = block.invoke(receiver, this);
                    if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        ended = false;
                        return outcome;
                    }
                }
                return Unit.INSTANCE;
            } finally {
                if (ended) {
                    try {
                        pending.finish();
                    } finally {
                        CoroutineScopeKt.cancel(scope, null);
                    }
                }
            }
        }
    }
}
