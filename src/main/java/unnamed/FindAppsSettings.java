package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings of one find-apps widget, kept in the "widget_find_apps" preferences under keys built
 * from the widget id: whether the filter is on, the list mode and the characters of the filter.
 */
public final class FindAppsSettings {
    public final int widgetId;
    public boolean checked;
    public int mode;
    public String filter;

    public FindAppsSettings(int widgetId) {
        this.widgetId = widgetId;
    }

    public static FindAppsSettings load(SharedPreferences prefs, int widgetId) {
        FindAppsSettings settings = new FindAppsSettings(widgetId);
        settings.checked = prefs.getBoolean(KeyFormatter.widgetKey(widgetId, "ck"), false);
        settings.mode = prefs.getInt(KeyFormatter.widgetKey(widgetId, "md"), 0);
        settings.filter = prefs.getString(KeyFormatter.widgetKey(widgetId, "ft"), "abcdefghijklmnopqrstuvwxyz.");
        return settings;
    }

    public final void save(Context context) {
        context.getSharedPreferences("widget_find_apps", Context.MODE_PRIVATE).edit()
                .putBoolean(KeyFormatter.widgetKey(widgetId, "ck"), checked)
                .putInt(KeyFormatter.widgetKey(widgetId, "md"), mode)
                .putString(KeyFormatter.widgetKey(widgetId, "ft"), filter)
                .commit();
    }
}
