package unnamed;

/**
 * The app-wide singleton that the app's handlers take hold of before they report.
 */
public final class AppGlobals {
    public static final AppGlobals INSTANCE = new AppGlobals();

    private AppGlobals() {
    }
}
