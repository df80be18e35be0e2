package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Per-widget state of a freeze-apps widget, kept in the "widget_freeze_apps" preferences under keys
 * made by AppHelpers.buildPrefKey (a short suffix and the widget id).
 */
public final class WidgetState {
    /** The shared key buffer of buildPrefKey; every read or write of the keys holds its lock. */
    public static final StringBuffer KEY_BUFFER = new StringBuffer(32);

    public final Set<String> packageNames = new LinkedHashSet<>();
    public int widgetId;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public long groupId = -2L;
    public String title;

    /** Writes every key of this widget id in one commit. */
    public void save(Context context) {
        int id = this.widgetId;
        SharedPreferences.Editor editor = context.getSharedPreferences("widget_freeze_apps", Context.MODE_PRIVATE).edit();
        synchronized (KEY_BUFFER) {
            editor.putInt(AppHelpers.buildPrefKey(id, "nw"), this.minWidth);
            editor.putInt(AppHelpers.buildPrefKey(id, "nh"), this.minHeight);
            editor.putInt(AppHelpers.buildPrefKey(id, "xw"), this.maxWidth);
            editor.putInt(AppHelpers.buildPrefKey(id, "xh"), this.maxHeight);
            editor.putLong(AppHelpers.buildPrefKey(id, "gid"), this.groupId);
            editor.putString(AppHelpers.buildPrefKey(id, "tt"), this.title);
            editor.putStringSet(AppHelpers.buildPrefKey(id, "pn"), new LinkedHashSet<>(this.packageNames));
        }
        editor.commit();
    }

    /** Removes the keys that save writes for this widget id. */
    public void remove(Context context) {
        int id = this.widgetId;
        SharedPreferences.Editor editor = context.getSharedPreferences("widget_freeze_apps", Context.MODE_PRIVATE).edit();
        synchronized (KEY_BUFFER) {
            editor.remove(AppHelpers.buildPrefKey(id, "nw"));
            editor.remove(AppHelpers.buildPrefKey(id, "nh"));
            editor.remove(AppHelpers.buildPrefKey(id, "xw"));
            editor.remove(AppHelpers.buildPrefKey(id, "xh"));
            editor.remove(AppHelpers.buildPrefKey(id, "gid"));
            editor.remove(AppHelpers.buildPrefKey(id, "tt"));
            editor.remove(AppHelpers.buildPrefKey(id, "pn"));
        }
        editor.commit();
    }

    /** Drops the stored state of a removed widget (IdsCleanupCoroutine kind 1, on the widget's deletion). */
    public void update(Context context) {
        remove(context);
    }
}
