package unnamed;

import java.util.HashSet;

/**
 * System packages that are never counted as home launchers; read and written under {@link #lock}.
 */
public final class LauncherExclusions {
    private LauncherExclusions() {
    }

    public static final Object lock = new Object();
    public static final HashSet<String> packages = new HashSet<>();
}
