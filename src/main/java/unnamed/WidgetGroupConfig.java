package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-widget settings of a group widget, kept in the "widget_group" preferences, one key per field
 * named suffix plus widget id (as WidgetCircleConfig keeps the circle widget's, e.g. "gi42"): the group's id,
 * the selection shown, the background and icon colours and the name.
 */
public final class WidgetGroupConfig {
    public int widgetId;
    public long groupId;
    public int selectionIndex;
    public int bcColor;
    public int icColor;
    public String name;

    public static WidgetGroupConfig load(Context context, int widgetId) {
        SharedPreferences prefs = context.getSharedPreferences("widget_group", Context.MODE_PRIVATE);
        WidgetGroupConfig config = new WidgetGroupConfig();
        config.widgetId = widgetId;
        config.groupId = prefs.getLong("gi" + widgetId, -1L);
        config.selectionIndex = prefs.getInt("fo" + widgetId, 0);
        config.bcColor = prefs.getInt("bc" + widgetId, 0xb3000000);
        config.icColor = prefs.getInt("ic" + widgetId, 0xffffffff);
        config.name = prefs.getString("nm" + widgetId, "");
        return config;
    }

    /*
     * The two drawings of the widget (ValueCodec and FlagSource.updateWidget) read the fields under
     * other names: the group as itemId, the selection as folderId, the background colour as colorA
     * or iconColor, the icon colour as colorB or deleteColor, and the name as label or title.
     */
    public final long getItemId() {
        return groupId;
    }

    public final int getFolderId() {
        return selectionIndex;
    }

    public final int getColorA() {
        return bcColor;
    }

    public final int getIconColor() {
        return bcColor;
    }

    public final int getColorB() {
        return icColor;
    }

    public final int getDeleteColor() {
        return icColor;
    }

    public final String getLabel() {
        return name;
    }

    public final String getTitle() {
        return name;
    }

    public final void save(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("widget_group", Context.MODE_PRIVATE).edit();
        editor.putLong("gi" + widgetId, groupId);
        editor.putInt("fo" + widgetId, selectionIndex);
        editor.putInt("bc" + widgetId, bcColor);
        editor.putInt("ic" + widgetId, icColor);
        editor.putString("nm" + widgetId, name);
        EditorUtils.apply(editor);
    }

    /** Drops the stored settings of a removed widget (IdsCleanupCoroutine, on the widget's deletion). */
    public final void update(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("widget_group", Context.MODE_PRIVATE).edit();
        for (String key : new String[] {"gi", "fo", "bc", "ic", "nm"}) {
            editor.remove(key + widgetId);
        }
        EditorUtils.apply(editor);
    }
}
