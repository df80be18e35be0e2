package unnamed;

import java.util.HashSet;

/**
 * The packages of the enabled notification listeners, parsed from the secure setting
 * (lastSetting) they were read from; both are read and written under LOCK.
 */
public final class NotificationListenerCache {
    public static final Object LOCK = new Object();
    public static String lastSetting;
    public static HashSet<String> packages = new HashSet<>();

    private NotificationListenerCache() {
    }
}
