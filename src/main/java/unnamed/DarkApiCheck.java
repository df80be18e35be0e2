package unnamed;

import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether hidden (non-SDK) platform methods may be looked up by reflection. The platform
 * restricts them from API 28 on; before that every lookup is allowed.
 */
public final class DarkApiCheck {
    /** Set by ensureInitialized: true when the platform has no hidden-API restrictions. */
    public static final AtomicBoolean accessAllowed = new AtomicBoolean(false);
    private static volatile boolean initialized;

    private DarkApiCheck() {
    }

    public static void ensureInitialized() {
        if (!initialized) {
            synchronized (DarkApiCheck.class) {
                if (!initialized) {
                    accessAllowed.set(Build.VERSION.SDK_INT < 28);
                    initialized = true;
                }
            }
        }
    }

    /** A reflective call to a hidden method is allowed on this platform. */
    public static boolean isCallAllowed() {
        return Build.VERSION.SDK_INT < 28;
    }

    public static boolean isAvailable() {
        ensureInitialized();
        return accessAllowed.get() && isCallAllowed();
    }

    /** Called before each reflective lookup; only makes sure the check has run. */
    public static void prepare() {
        ensureInitialized();
    }
}
