package unnamed;

/**
 * Whether the start window runs the ad configuration task (AdLoader3); off unless set.
 */
public final class ConfigState {
    public static volatile boolean enabled;

    private ConfigState() {
    }
}
