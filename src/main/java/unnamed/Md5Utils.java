/*
 * Creates one shared MD5 MessageDigest when the class loads. The field is null when the platform
 * has no MD5, so every user must check it for null.
 */
package unnamed;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Utils {
    public static final MessageDigest MD5_DIGEST;
    public static final String TAG = DigestTagOwner.class.getSimpleName();

    static {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException unused) {
            Log.isLoggable(TAG, 3);
            messageDigest = null;
        }
        MD5_DIGEST = messageDigest;
    }
}
