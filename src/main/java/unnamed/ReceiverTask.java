package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/**
 * Kind 3: the group widget's provider hands it the id of one of its widgets, which is redrawn from
 * its stored settings.
 */
public final class ReceiverTask implements UnaryFunction {
    public final Context context;
    public final byte kind;

    public ReceiverTask(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object widgetId) {
        FlagSource.updateWidget(context, AppWidgetManager.getInstance(context), (Integer) widgetId);
        return null;
    }
}
