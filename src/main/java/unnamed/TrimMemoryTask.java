/*
 * Coroutine body launched when the app gets a memory-trim callback, carrying the trim level.
 * create copies app, level and kind into a new instance for each start, and invoke runs that copy
 * at once. It changes CoreApplication's sessionOpen and startTime fields.
 */
package unnamed;

import android.content.ComponentCallbacks2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs after the application was told to trim memory. From TRIM_MEMORY_UI_HIDDEN on, no window
 * of the app is on screen: the open session is counted up to now and closed.
 */
public final class TrimMemoryTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CoreApplication app;
    public final int level;
    public final byte kind;

    public TrimMemoryTask(CoreApplication app, int level, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) (Continuation) completion);
        this.app = app;
        this.level = level;
        this.kind = kind;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TrimMemoryTask(app, level, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((TrimMemoryTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // A failure result passed in on resume is rethrown here.
        ResultKt.throwOnFailure(result);
        // Levels below UI_HIDDEN do nothing; the sessionOpen check keeps a repeated callback from
        // ending the same session twice.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && app.sessionOpen) {
            // getElapsedTime runs before startTime is cleared; its return value is not kept here.
            app.getElapsedTime();
            app.sessionOpen = false;
            app.startTime = 0L;
            app.recordSessionEnd(true);
        }
        return Unit.INSTANCE;
    }
}
