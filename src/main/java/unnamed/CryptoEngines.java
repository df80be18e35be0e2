package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;

/**
 * Security engines by kind (message digests, MACs), got from the installed providers.
 */
public final class CryptoEngines {
    public static final CryptoEngines MESSAGE_DIGEST = new CryptoEngines(new Source(0));
    public static final CryptoEngines mac = new CryptoEngines(new Source(1));

    public final Source provider;

    public CryptoEngines(Source provider) {
        this.provider = provider;
    }

    /** Kind 0 gives MessageDigest instances, kind 1 Mac instances. */
    public static final class Source {
        public final int kind;

        public Source(int kind) {
            this.kind = kind;
        }

        public Object getInstance(String algorithm) throws NoSuchAlgorithmException {
            if (kind == 1) {
                return Mac.getInstance(algorithm);
            }
            return MessageDigest.getInstance(algorithm);
        }
    }
}
