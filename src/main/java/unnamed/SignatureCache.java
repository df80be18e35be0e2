package unnamed;

import android.content.Context;
import android.content.pm.Signature;

/**
 * The app's own signing certificate, read once and kept (PackageUtils' signature checks): value is
 * null until encodeSignature has read it.
 */
public final class SignatureCache {
    private static final SignatureCache INSTANCE = new SignatureCache();

    public volatile byte[] value;

    private SignatureCache() {
    }

    public static SignatureCache getInstance() {
        return INSTANCE;
    }

    /**
     * The bytes of the app's signing certificate, or null when the package manager names none.
     */
    public byte[] encodeSignature(Context context) {
        byte[] bytes = value;
        if (bytes == null) {
            Signature signature = SignatureHelper.getSignature(context);
            if (signature != null) {
                value = bytes = signature.toByteArray();
            }
        }
        return bytes;
    }
}
