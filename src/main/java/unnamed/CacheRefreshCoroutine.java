package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Kind 4: the size calculation has finished (status 2), and the clear-cache widgets redraw with the
 * sizes it stored, none calculated again. Nothing is done when no such widget is placed. Run by
 * AsyncRunner as its block, on the continuation it gets.
 */
public final class CacheRefreshCoroutine implements Function2<Object, Object, Object> {
    public final Context context;
    public final byte kind;

    public CacheRefreshCoroutine(Context context, Continuation completion, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int[] ids = WidgetRefresher.findWidgetIds(context, WidgetClearCacheProvider.class);
        if (ids == null) {
            return Unit.INSTANCE;
        }
        return WidgetRefresher.updateWidgets(context, AppWidgetManager.getInstance(context), ids, false, (Continuation) completion);
    }
}
