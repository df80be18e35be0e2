package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleProvider;

/**
 * Redraws one circle widget from its saved settings (posted on WidgetUpdateQueue once its settings
 * window has saved them).
 */
public final class CircleWidgetUpdater implements Runnable {
    public final Context context;
    public final AppWidgetManager manager;
    public final int widgetId;

    public CircleWidgetUpdater(Context context, AppWidgetManager manager, int widgetId) {
        this.context = context;
        this.manager = manager;
        this.widgetId = widgetId;
    }

    @Override
    public final void run() {
        WidgetCircleProvider.updateWidget(context, manager, widgetId, true);
    }
}
