package unnamed;

import java.util.Locale;

/**
 * Facts about the device that ad requests carry.
 */
public final class SystemInfo {
    private SystemInfo() {
    }

    /** The device's locale, e.g. "en_US". */
    public static String getLocale() {
        return Locale.getDefault().toString();
    }
}
