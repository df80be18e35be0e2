/*
 * Gives each thread its own Mac, created on that thread's first get() by asking the
 * CryptoEngines.mac provider for the params' algorithm and initialising it with the params' key;
 * any GeneralSecurityException surfaces as an IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {

    public MacThreadLocal(MacParams c) {
        params = c;
    }

    @Override
    public final Object initialValue() {
        MacParams c = params;
        try {
            CryptoEngines engines = CryptoEngines.mac;
            String algorithm = (String) c.algorithm;
            Mac mac = (Mac) engines.provider.getInstance(algorithm);
            mac.init((SecretKeySpec) c.keySpec);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public final MacParams params;
}
