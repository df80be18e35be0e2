/*
 * Captures a Preference's class name, layout resource and widget layout resource, so two keys are
 * equal exactly when all three match.
 */
package unnamed;

import android.text.TextUtils;

import androidx.preference.Preference;

public final class PreferenceKey {

  public final int layoutId;

  public final String className;

  public final int widgetLayoutId;

  public PreferenceKey(Preference preference) {
    className = preference.getClass().getName();
    layoutId = preference.getLayoutResource();
    widgetLayoutId = preference.getWidgetLayoutResource();
  }

  @Override
  public final boolean equals(Object obj) {
    PreferenceKey other;
    boolean result = false;
    if (!(obj instanceof PreferenceKey)) {
      return result;
    }

    other = (PreferenceKey) obj;
    result = true;
    // className comes from getClass().getName() and is never null, so hashCode below can call it
    // directly.
    if(layoutId == other.layoutId && widgetLayoutId == other.widgetLayoutId && TextUtils.equals(className, other.className)) {
      return result;
    }
    result = false;
    return result;
  }

  @Override
  public final int hashCode() {
    // Example: layoutId 1 and widgetLayoutId 2 give ((527 + 1) * 31 + 2) * 31 = 507470, plus the
    // class name's hash.
    return ((527 + layoutId) * 31 + widgetLayoutId) * 31 + className.hashCode();
  }
}
