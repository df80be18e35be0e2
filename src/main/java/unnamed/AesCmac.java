package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * The pure-Java AES-CMAC MAC (SystemStorageUtils.newAesCmac builds it). localCipher is each
 * thread's AES/ECB/NoPadding cipher, the block cipher CMAC runs on.
 */
public final class AesCmac implements MacAlgorithm {
    public static final ThreadLocal<Cipher> localCipher = new ThreadLocal<Cipher>() {
        @Override
        protected Cipher initialValue() {
            try {
                return Cipher.getInstance("AES/ECB/NoPadding");
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    public AesCmac() {
    }
}
