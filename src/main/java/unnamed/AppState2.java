package unnamed;

/**
 * The start window's ad switches: enabled runs the start ad task (AdLoader3), adsEnabled lets the
 * app-open ad step show an ad through appOpenAdController. Both are off: no ad SDK is among the
 * app's libraries.
 */
public final class AppState2 {
    public static volatile boolean enabled;
    public static volatile boolean adsEnabled;
    public static final AppOpenAdController appOpenAdController = new AppOpenAdController();

    private AppState2() {
    }
}
