package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

/**
 * Helpers the main windows call on creation (BaseMainActivity.onCreate attaches the window).
 */
public class LocationServicesHelper {
    /** The kind a subclass is built with (AppTypefaceProvider: 0); what each kind sets up is held nowhere. */
    public final int kind;

    public LocationServicesHelper(int kind) {
        this.kind = kind;
    }

    public static void attach(Activity activity) {
        // What attaching a window does is nowhere in the tree.
    }

    /**
     * Whether package sizes can be waited for (PackageSizeLoader asks before and during each wait):
     * the sizes and their cache live in the user's credential storage, which is readable only once
     * the user is unlocked. Both wait phases (forceCalc false, then true) ask the same.
     */
    public static boolean isReady(Context context, boolean forceCalc) {
        return ThemeUtils.isUserUnlocked2(context);
    }

    /** The theme's primary colour (0 when the theme has none). */
    public static int getThemeColor(Context context) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true) ? value.data : 0;
    }
}
