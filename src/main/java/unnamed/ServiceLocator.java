/*
 * Gives callers a Context plus four app services through getters.
 */
package unnamed;

import android.content.Context;

public interface ServiceLocator {
    Context getContext();

    Logger4 getBroadcasts();

    AboutPolicy getNavigator();

    AppContext getSettingsStore();

    ChangeFlag getPreferences();
}
