package unnamed;

import java.util.HashSet;

/**
 * The packages of the enabled notification listeners, parsed from the secure setting
 * (cachedSetting) and kept until it changes. Read and written under lock.
 */
public final class NotificationListeners {
    public static final Object lock = new Object();
    public static String cachedSetting;
    public static HashSet<String> cachedPackages = new HashSet<>();

    private NotificationListeners() {
    }
}
