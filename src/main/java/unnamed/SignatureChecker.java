package unnamed;

import android.content.pm.Signature;

/**
 * Digests of a signing certificate given as hex text (PrefsProvider.getSignature).
 */
public final class SignatureChecker {
    private SignatureChecker() {
    }

    /** The certificate's digest as Hashing gives it; empty when there is no certificate. */
    public static String fingerprint(String sig) {
        String digest = sig == null ? null : Hashing.digest(new Signature(sig).toByteArray());
        return digest == null ? "" : digest;
    }
}
