package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Checks of the device: its Android version and maker, its boot count; and the base of the
 * certificate chain checkers, which tell which certificates of a server's chain are trusted.
 */
public abstract class DeviceVersionChecks {
    /** The certificates of the chain that the host's trust manager trusts. */
    public abstract List<X509Certificate> findRegistrations(String host, List<X509Certificate> chain)
            throws SSLPeerUnverifiedException;

    public static boolean isAtLeastOreo(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** How often the device has booted, or -1 when the system does not say. */
    public static int getBootCount(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.BOOT_COUNT, -1);
    }

    public static boolean isMiuiDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * A maker's own system runs here (MIUI or One UI, the two the device report names), so no
     * LineageOS build is looked for.
     */
    public static boolean isSpecialDevice() {
        return AppWidgetUtils.isMiuiDevice() || AppWidgetUtils.getOneUiVersion() > 0;
    }

    public static boolean isOppoOrRealme() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "realme".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOnePlusDevice() {
        return "oneplus".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivoDevice() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
