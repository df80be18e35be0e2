package unnamed;

import android.app.Activity;

/**
 * Helpers the main windows call on creation (BaseMainActivity.onCreate attaches the window).
 */
public class LocationServicesHelper {
    public static void attach(Activity activity) {
        // What attaching a window does is nowhere in the tree.
    }
}
