package unnamed;

/**
 * Whether the application tells its own package by broadcast that a session ended. Off unless
 * set.
 */
public final class SessionBroadcast {
    public static volatile boolean enabled;

    private SessionBroadcast() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
