package unnamed;

import java.util.HashSet;

/**
 * Packages that AppEntry.isLauncher never counts; read and written under {@link #lock}.
 */
public final class HomeAppExclusions {
    private HomeAppExclusions() {
    }

    public static final Object lock = new Object();
    public static final HashSet<String> packages = new HashSet<>();
}
