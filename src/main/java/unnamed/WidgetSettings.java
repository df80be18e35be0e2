/*
 * Stores the sizing and label settings for one widget in the private preferences file
 * "widget_find_apps", under keys built from the widget id and a short suffix. saveSettings writes
 * the eight values and deleteSettings removes the same eight keys. Both stage their edits inside a
 * block synchronized on the shared static lock, then commit after leaving it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class WidgetSettings {
   /**
    * A single monitor shared by every instance, so edit staging for different widgets never
    * overlaps.
    */
   public static final StringBuffer lock;
   public boolean labelEnabled;
   public String labelText;
   public int labelSize;
   public int normalWidth;
   public int normalHeight;
   public int expandedWidth;
   public int expandedHeight;
   /**
    * Selects the key set: the same suffix under two ids gives two distinct preference keys.
    */
   public int widgetId;

   static {
      lock = new StringBuffer(32);
   }

   public final void saveSettings(Context context) {
      int appWidgetId = this.widgetId;
      SharedPreferences.Editor editor = context.getSharedPreferences("widget_find_apps", Context.MODE_PRIVATE).edit();
      synchronized (lock) {
         editor.putInt(KeyFormatter.widgetKey(appWidgetId, "id"), appWidgetId);

         editor.putBoolean(KeyFormatter.widgetKey(appWidgetId, "lb_e"), this.labelEnabled);

         editor.putInt(KeyFormatter.widgetKey(appWidgetId, "lb_s"), this.labelSize);

         editor.putString(KeyFormatter.widgetKey(appWidgetId, "lb_l"), this.labelText);

         editor.putInt(KeyFormatter.widgetKey(appWidgetId, "nw"), this.normalWidth);

         editor.putInt(KeyFormatter.widgetKey(appWidgetId, "nh"), this.normalHeight);

         editor.putInt(KeyFormatter.widgetKey(appWidgetId, "xw"), this.expandedWidth);

         editor.putInt(KeyFormatter.widgetKey(appWidgetId, "xh"), this.expandedHeight);
      }

      // commit writes synchronously and blocks the caller until the write finishes.
      editor.commit();
   }

   /**
    * Removes exactly the suffixes saveSettings writes, so both lists must change together.
    */
   public static final void deleteSettings(WidgetSettings settings, Context context) {
      int appWidgetId = settings.widgetId;
      SharedPreferences.Editor editor = context.getSharedPreferences("widget_find_apps", Context.MODE_PRIVATE).edit();
      synchronized (lock) {
         editor.remove(KeyFormatter.widgetKey(appWidgetId, "id"));

         editor.remove(KeyFormatter.widgetKey(appWidgetId, "lb_e"));

         editor.remove(KeyFormatter.widgetKey(appWidgetId, "lb_s"));

         editor.remove(KeyFormatter.widgetKey(appWidgetId, "lb_l"));

         editor.remove(KeyFormatter.widgetKey(appWidgetId, "nw"));

         editor.remove(KeyFormatter.widgetKey(appWidgetId, "nh"));

         editor.remove(KeyFormatter.widgetKey(appWidgetId, "xw"));

         editor.remove(KeyFormatter.widgetKey(appWidgetId, "xh"));
      }

      editor.commit();
   }
}
