/*
 * Reacts only to changes of the "sys_colors" preference, passing the inverse of the stored flag to
 * the held Preference through 轣.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.Preference;

public final class SystemColorsPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final AppStateHolder holder;

   public SystemColorsPrefListener(AppStateHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
      if (TextCompare.areEqual(key, "sys_colors", false)) {
         // A missing value reads as false, so 轣 receives true; a missing Preference is skipped.
         boolean sysColors = prefs.getBoolean(key, false);
         Preference pref = this.holder.preference;
         if (pref != null) {
            pref.轣(!sysColors);
         }
      }
   }
}
