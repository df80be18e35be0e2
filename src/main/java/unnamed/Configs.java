/*
 * Static holders for one shared instance and one screen configuration.
 */
package unnamed;

public final class Configs {
    public static final Configs INSTANCE = new Configs();
    public static final ScreenConfig SCREEN_CONFIG = new ScreenConfig();
}
