package unnamed;

import android.provider.Settings;

import java.util.Locale;

/**
 * Facts about the device that ad requests carry.
 */
public final class SystemInfo {
    private SystemInfo() {
    }

    /**
     * The id an ad request names this device by (to ask for test ads): the upper-case MD5 of the
     * device's ANDROID_ID, or "" when it can't be read.
     */
    public static String getDeviceId() {
        try {
            String androidId = Settings.Secure.getString(ContextUtils.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String id = Hashing.hexDigest(String.valueOf(androidId).getBytes());
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** The device's locale, e.g. "en_US". */
    public static String getLocale() {
        return Locale.getDefault().toString();
    }
}
