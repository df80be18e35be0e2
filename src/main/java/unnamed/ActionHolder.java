package unnamed;

import androidx.compose.runtime.RememberObserver;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * A remembered launched effect: the action starts as a coroutine in context when it is
 * remembered, and is cancelled when it is forgotten or abandoned.
 */
public final class ActionHolder implements RememberObserver {
    public final CoroutineContext context;
    public final BinaryFunction action;
    private final CoroutineScope scope;
    private Job job;

    public ActionHolder(CoroutineContext context, BinaryFunction action) {
        this.context = context;
        this.action = action;
        this.scope = CoroutineScopeKt.CoroutineScope(context);
    }

    @Override
    public void onRemembered() {
        Job running = job;
        if (running != null) {
            running.cancel(null);
        }
        job = BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) action);
    }

    @Override
    public void onForgotten() {
        Job running = job;
        if (running != null) {
            running.cancel(null);
        }
        job = null;
    }

    @Override
    public void onAbandoned() {
        onForgotten();
    }
}
