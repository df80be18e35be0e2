package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block of a start step that hands over (AdLoader3.scheduleRetry): records the count of
 * hand-overs on the step and lets its host run the next step. Launched, not called, so the steps
 * do not nest on the stack. Kind 1 (the other constructor) redraws one group widget.
 */
public final class RetryTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Holder host;
    public final AdLoader3 loader;
    public final int count;
    public final byte kind;
    public final Context context;
    public final AppWidgetManager widgetManager;

    public RetryTask(Holder host, AdLoader3 loader, int count, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) (Continuation) completion);
        this.host = host;
        this.loader = loader;
        this.count = count;
        this.kind = kind;
        this.context = null;
        this.widgetManager = null;
    }

    /** The group widget config window's refresh of one widget (kind 1), on the application context. */
    public RetryTask(Context context, AppWidgetManager widgetManager, int widgetId, Continuation<?> completion) {
        super(2, (Continuation<Object>) (Continuation) completion);
        this.host = null;
        this.loader = null;
        this.count = widgetId;
        this.kind = 1;
        this.context = context;
        this.widgetManager = widgetManager;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (kind == 1) {
            return (Continuation<Unit>) (Continuation) new RetryTask(context, widgetManager, count, completion);
        }
        return (Continuation<Unit>) (Continuation) new RetryTask(host, loader, count, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((RetryTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind == 1) {
            FlagSource.updateWidget(context, widgetManager, count);
            return Unit.INSTANCE;
        }
        loader.retryCount = count;
        host.onStepDone(loader);
        return Unit.INSTANCE;
    }
}
