package com.lorsaza.gphone.base.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default preference file, "<package>_preferences", the same file that the settings
 * screens and NotyPrefHandler.getPrefs use.
 */
public final class DefaultSharedPreferenceHandler {

    private DefaultSharedPreferenceHandler() {
    }

    /**
     * Holds the opened default preferences of the application.
     */
    public static final class NativeSharedPreferencesHandler {
        public final SharedPreferences prefs;

        public NativeSharedPreferencesHandler(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /**
         * Opens the default preference file through the application context.
         */
        public NativeSharedPreferencesHandler(Context context) {
            this(context.getApplicationContext().getSharedPreferences(
                    context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
        }
    }
}
