package unnamed;

/**
 * The window-metrics setting used when a caller gives none: the density source of
 * WindowDefaults.OPTIONS, the platform's density for this API level.
 */
public final class ResourceKeys {
    public static final ResourceKey defaultKey = new ResourceKey(WindowDefaults.OPTIONS.densitySource);

    private ResourceKeys() {
    }
}
