package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Keys of per-widget preferences: the widget id followed by the field's short suffix.
 */
public final class IntMixer {

    private IntMixer() {
    }

    public static String join(int id, String suffix) {
        return id + suffix;
    }

    /**
     * The clear-cache widget's state for widgetId, read back from the keys WidgetCacheState.save
     * writes in "widget_clear_cache"; a key that is missing keeps the fresh state's value.
     */
    public static WidgetCacheState loadState(Context context, int widgetId) {
        final SharedPreferences prefs = context.getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE);
        final WidgetCacheState state = new WidgetCacheState();
        state.widgetId = widgetId;
        state.width = prefs.getInt(join(widgetId, "nw"), state.width);
        state.height = prefs.getInt(join(widgetId, "nh"), state.height);
        state.maxWidth = prefs.getInt(join(widgetId, "xw"), state.maxWidth);
        state.maxHeight = prefs.getInt(join(widgetId, "xh"), state.maxHeight);
        state.groupId = prefs.getLong(join(widgetId, "gid"), state.groupId);
        state.loadComplete = prefs.getBoolean(join(widgetId, "lc"), state.loadComplete);
        state.title = prefs.getString(join(widgetId, "tt"), state.title);
        final Set<String> packageNames = prefs.getStringSet(join(widgetId, "pn"), null);
        if (packageNames != null) {
            state.packageNames.addAll(packageNames);
        }
        return state;
    }
}
