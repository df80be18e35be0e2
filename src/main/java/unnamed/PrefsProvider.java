package unnamed;

import android.content.Context;
import android.content.pm.Signature;

/**
 * The app's own details as the legacy checks read them.
 */
public final class PrefsProvider {
    private static final PrefsProvider INSTANCE = new PrefsProvider();

    private PrefsProvider() {
    }

    public static PrefsProvider getInstance() {
        return INSTANCE;
    }

    /** The app's signing certificate as hex text, or null when the package manager names none. */
    public String getSignature(Context context) {
        Signature signature = SignatureHelper.getSignature(context);
        return signature == null ? null : signature.toCharsString();
    }
}
