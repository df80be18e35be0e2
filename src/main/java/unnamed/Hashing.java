package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.NetworkCapabilities;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests (MD5 as upper-case hex), string joins, and lookups of the app's own components.
 * The hidden-string lookups (decode, derive, resolveEntryName) do not decode: they hand back the
 * encoded text as it stands.
 */
public final class Hashing {
    /** The network capabilities a default request holds that a work request drops unless it needs them. */
    public static final int[] removableCapabilities = {
            NetworkCapabilities.NET_CAPABILITY_INTERNET,
            NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED
    };

    private Hashing() {
    }

    /** MD5 of the bytes as 32 upper-case hex digits; null when there are no bytes. */
    public static String hexDigest(byte[] bytes) {
        return upperHexDigest("MD5", bytes);
    }

    /** A certificate's fingerprint: SHA-1 of its bytes as 40 upper-case hex digits; null when there are no bytes. */
    public static String fingerprint(byte[] bytes) {
        return upperHexDigest("SHA-1", bytes);
    }

    private static String upperHexDigest(String algorithm, byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(bytes);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
                hex.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String digest(byte[] bytes) {
        return hexDigest(bytes);
    }

    public static String hash(byte[] bytes) {
        return hexDigest(bytes);
    }

    public static String hashBytes(byte[] bytes) {
        return hexDigest(bytes);
    }

    public static String hash(String text) {
        return hexDigest(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String hashString(String text) {
        return hash(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String combine(String first, String second) {
        return first + second;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Hidden string: not decoded, the encoded text is returned as it stands. */
    public static String decode(String encoded, String key) {
        return encoded;
    }

    /** Hidden string: not decoded, the encoded text is returned as it stands. */
    public static String derive(String encoded, String key) {
        return encoded;
    }

    /** Hidden string: not decoded, the encoded text is returned as it stands. */
    public static String resolveEntryName(String encoded, String key) {
        return encoded;
    }

    /** Kotlin's roundToInt: the nearest int; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** The app's declared broadcast receiver of that class, or null when it is not declared. */
    public static ActivityInfo findReceiver(Context context, Class<?> receiverClass) {
        try {
            return context.getPackageManager().getReceiverInfo(new ComponentName(context, receiverClass), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The ids of the placed widgets that the provider class serves (may be null). */
    public static int[] findWidgetIds(Context context, Class<?> providerClass) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, providerClass));
    }
}
