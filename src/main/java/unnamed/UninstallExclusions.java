package unnamed;

import java.util.HashSet;

/**
 * Packages that are never offered for uninstall; read and written under {@link #lock}.
 */
public final class UninstallExclusions {
    private UninstallExclusions() {
    }

    public static final Object lock = new Object();
    public static final HashSet<String> packages = new HashSet<>();
}
