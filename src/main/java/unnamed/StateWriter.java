package unnamed;

import android.content.Context;

/**
 * Writes a find-apps widget's settings back to its preferences.
 */
public final class StateWriter {
    private StateWriter() {
    }

    public static void write(FindAppsSettings settings, Context context) {
        settings.save(context);
    }
}
