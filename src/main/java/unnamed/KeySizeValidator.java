package unnamed;

import java.security.InvalidAlgorithmParameterException;

/**
 * Key size checks for the MACs.
 */
public final class KeySizeValidator {
    private KeySizeValidator() {
    }

    /** AES keys must be 16 or 32 bytes (128 or 256 bits). */
    public static void validateAesKeySize(int sizeInBytes) throws InvalidAlgorithmParameterException {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw new InvalidAlgorithmParameterException(String.format(
                    "invalid key size %d; only 128-bit and 256-bit AES keys are supported", sizeInBytes * 8));
        }
    }
}
