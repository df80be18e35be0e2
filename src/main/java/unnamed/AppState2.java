package unnamed;

/**
 * The start window's ad switches: enabled runs the start ad task (AdLoader3), adsEnabled lets the
 * app-open ad step show an ad. Both are off: no ad SDK is among the app's libraries.
 */
public final class AppState2 {
    public static volatile boolean enabled;
    public static volatile boolean adsEnabled;

    private AppState2() {
    }
}
