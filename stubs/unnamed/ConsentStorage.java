package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the consent SDK's stored consent state (user-messaging-platform, which no registry
 * serves): the app's own preferences file for it, in which nothing is ever written by an SDK.
 */
public final class ConsentStorage {
    public final SharedPreferences preferences;

    public ConsentStorage(Context context) {
        preferences = context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }
}
