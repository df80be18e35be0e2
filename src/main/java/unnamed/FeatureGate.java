package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

/**
 * Guarded accessors like AppHelperUtils, ApiWrapperUtil and CastHelper: each caller compares this
 * class's gate value against zero before making the real call. The tree holds this class's seed
 * nowhere, so it is 0, and the gate value and the masks read as 0.
 */
public final class FeatureGate {
    public static int seed;
    // The same seed, as the callers read it.
    public static int mask = seed, KEY = seed, MASK = seed, rangeMask = seed, keyMask = seed, keyJ = seed,
            flagMask = seed, ACTION_KEY = seed;

    private FeatureGate() {
    }

    public static int guardValue() {
        return seed;
    }

    public static int guard() {
        return guardValue();
    }

    public static int gateLevel() {
        return guardValue();
    }

    public static int isDebugBuild() {
        return guardValue();
    }

    public static int modeCode() {
        return guardValue();
    }

    public static int getFeatureState() {
        return guardValue();
    }

    public static int compareFeature() {
        return guardValue();
    }

    /**
     * Does not decode: hands back the encoded units table[offset] .. table[offset + length - 1]
     * as they stand, as text (key unused), cut to the array.
     */
    public static String decode(short[] table, int offset, int length, int key) {
        int count = Math.max(0, Math.min(length, table.length - offset));
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) table[offset + i];
        }
        return new String(chars);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return decode(table, offset, length, key);
    }

    public static String readEncodedText(short[] table, int offset, int length, int key) {
        return decode(table, offset, length, key);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static SharedPreferences.Editor edit(SharedPreferences prefs) {
        return prefs.edit();
    }

    public static String getPackageNameOf(Context context) {
        return context.getPackageName();
    }

    /**
     * value, but at most max.
     */
    public static int clampCount(int value, int max) {
        return Math.min(value, max);
    }

    public static long getSessionTime(CoreApplication app) {
        return app.sessionTime;
    }

    public static long getAverageDuration(CoreApplication app) {
        return app.averageDuration;
    }

    /**
     * The set of the application's listeners, which is also the lock they are added and copied
     * under.
     */
    public static Object getListenerLock(CoreApplication app) {
        return app.pendingList;
    }

    /**
     * Drops the time counted for a session that is too old to go on.
     */
    public static void resetStats(CoreApplication app) {
        app.sessionTime = 0L;
        app.totalTime = 0L;
    }

    /**
     * The receiver gets broadcasts from the system and this app only.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The tree holds nothing of what this step did once the application's base context is
     * attached; it does nothing.
     */
    public static void onAttached() {
    }
}
