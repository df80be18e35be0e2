package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0: the clear-cache widgets' update (WidgetClearCacheProvider.onUpdate): each widget shows the
 * loading gauge, then its cache total, the first one with the cache sizes calculated afresh
 * (WidgetRefresher.updateWidgets). Run by AsyncRunner as its block, on the continuation it gets.
 */
public final class WidgetUpdateCoroutine implements Function2<Object, Object, Object> {
    public final Context context;
    public final int[] ids;
    public final Context receiverContext;
    public final byte kind;

    public WidgetUpdateCoroutine(Context context, int[] ids, Context receiverContext, Continuation completion, byte kind) {
        this.context = context;
        this.ids = ids;
        this.receiverContext = receiverContext;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return WidgetRefresher.updateWidgets(context, AppWidgetManager.getInstance(context), ids, true, (Continuation) completion);
    }
}
