package unnamed;

/**
 * The one CacheSettings instance.
 */
public final class CacheSettingsHolder {
    public static final CacheSettings instance = new CacheSettings();

    private CacheSettingsHolder() {
    }
}
