package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * One ad request of a manager.
 */
public final class od {
    public final uh3 manager;
    public final Object config;
    public final boolean preload;

    public od(uh3 manager, Object config, boolean preload) {
        this.manager = manager;
        this.config = config;
        this.preload = preload;
    }
}
