package unnamed;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;

/**
 * The size range of an app widget in dp, read from the options bundle AppWidgetManager keeps for it;
 * a size the bundle lacks reads 0.
 */
public final class WidgetSizeOptions {
    public final int minWidth;
    public final int maxWidth;
    public final int minHeight;
    public final int maxHeight;

    public WidgetSizeOptions(Bundle options) {
        this.minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        this.maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        this.minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        this.maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
    }
}
