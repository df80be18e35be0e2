package unnamed;

/** The other version's holder of the application context: the running application. */
public final class AdConfig {
    private AdConfig() {
    }

    public static BaseApplication getAppContext() {
        return AlertBuilder.getCurrent();
    }
}
