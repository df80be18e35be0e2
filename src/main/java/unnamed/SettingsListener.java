/*
 * Callback notified with a context and two boolean flags when app state changes.
 */
package unnamed;

import android.content.Context;

public interface SettingsListener {
    void onAppStateChanged(Context context, boolean battery, boolean installedOnly);
}
