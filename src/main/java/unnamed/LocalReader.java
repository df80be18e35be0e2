package unnamed;

import android.content.pm.Signature;

/**
 * Values read once and kept for the process.
 */
public final class LocalReader {
    private LocalReader() {
    }

    /** The signature of the "android" package, once read. */
    public static Signature platformSignature;
}
