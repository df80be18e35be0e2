package unnamed;

/**
 * The extra that carries the action a main window carries out when the clear-cache tile, the
 * clear-cache shortcut or a widget starts the app (1 = open a group, 2 = clear caches). It is the
 * start window's IntentExtras2.EXTRA_ACTION, kept here so the tile and the shortcut do not wait on
 * the start window's build.
 */
public final class AdsUtils {
    public static final String EXTRA_MODE = "unnamed.IntentExtras2.ac";
    public static final String EXTRA_KEY = EXTRA_MODE;

    private AdsUtils() {
    }

    /**
     * Called after a theme setting changed (the settings screen) so the ads follow it. The ads'
     * refresh is nowhere in the tree: nothing to do.
     */
    public static void refresh(android.content.Context context) {
    }

    /**
     * Called when the licence window closes after a purchase restore, so the ads follow the restored
     * licence.
     */
    /**
     * Called when a rewarded ad-free period starts or the window resumes after one, so the window's
     * ads follow it.
     */
    public static void refreshAds(android.app.Activity activity) {
        refresh(activity);
    }

    public static void resetState(android.content.Context context) {
        refresh(context);
    }
}
