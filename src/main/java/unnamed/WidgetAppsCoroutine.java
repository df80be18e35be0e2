/*
 * Suspend-lambda body with two jobs selected by kind, both working on one widget's filter stored
 * in the widget_find_apps preferences. Kind 0 removes the widget from
 * WidgetRegistry.activeWidgets, loads its filter through the application context and passes it to
 * WidgetUpdater.update, finishing with Unit. Kind 1 only loads and returns the filter using the
 * given context. invoke builds a fresh instance with create and runs it.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

final public class WidgetAppsCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final int kind;
    public final Context context;
    public final WidgetRef widgetInfo;

    /**
     * The widget-first argument order selects kind 0; the context-first constructor below selects
     * kind 1.
     */
    public WidgetAppsCoroutine(WidgetRef widgetInfo, Context context, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.widgetInfo = widgetInfo;
        this.context = context;
    }

    public WidgetAppsCoroutine(Context context, WidgetRef widgetInfo, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.context = context;
        this.widgetInfo = widgetInfo;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                return new WidgetAppsCoroutine(this.widgetInfo, this.context, continuation);
            }
        }
        return new WidgetAppsCoroutine(this.context, this.widgetInfo, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        Object result;
        switch (this.kind) {
            // Kind 0 discards whatever invokeSuspend returns and reports Unit; kind 1 returns its
            // result, the loaded filter.
            case 0: {
                ((WidgetAppsCoroutine) this.create(((CoroutineScope) scope), ((Continuation) continuation))).invokeSuspend(unit);
                result = unit;
                break;
            }
            default: {
                result = ((WidgetAppsCoroutine) this.create(((CoroutineScope) scope), ((Continuation) continuation))).invokeSuspend(unit);
            }
        }
        return result;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Context context = this.context;
        WidgetRef widget = this.widgetInfo;
        switch (this.kind) {
            case 0: {
                // The resumed outcome goes through SdkUtils.throwIfError before any work is done.
                SdkUtils.throwIfError(outcome);
                WidgetRegistry registry = WidgetRegistry.instance;
                WidgetRegistry.activeWidgets.remove(widget);
                new WidgetConfig(context);
                int widgetId = widget.widgetId;
                // Kind 0 reads preferences from the application context, while kind 1 uses the
                // context as given.
                Context applicationContext = context.getApplicationContext();
                WidgetUpdater.update(WidgetSettings.loadFilter(applicationContext.getSharedPreferences("widget_find_apps", Context.MODE_PRIVATE), widgetId),
                        applicationContext);
                return Unit.INSTANCE;
            }
        }
        SdkUtils.throwIfError(outcome);
        new WidgetConfig(context);
        int widgetId = widget.widgetId;
        return WidgetSettings.loadFilter(context.getSharedPreferences("widget_find_apps", Context.MODE_PRIVATE), widgetId);
    }
}
