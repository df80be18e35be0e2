package unnamed;

import android.content.SharedPreferences;

/**
 * Finishing a preference edit.
 */
public final class EditorUtils {

    private EditorUtils() {
    }

    /**
     * Writes the changes in the background.
     */
    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }

    /**
     * Writes the changes now and reports whether they reached the file.
     */
    public static boolean commit(SharedPreferences.Editor editor) {
        return editor.commit();
    }
}
