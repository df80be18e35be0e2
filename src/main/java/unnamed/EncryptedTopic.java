/*
 * Holds an encrypted topic, the identifier of its key and an encapsulated key as a value type
 * whose equality, hash and text form follow the contents of the byte arrays rather than their
 * identity. The constructor stores the given arrays as they are, so later changes to those arrays
 * show through this object.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class EncryptedTopic {
    public final byte[] encryptedTopic;
    public final String keyIdentifier;
    public final byte[] encapsulatedKey;

    public EncryptedTopic(final byte[] encryptedTopic, final String keyIdentifier, final byte[] encapsulatedKey) {
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (o instanceof EncryptedTopic) {
                final EncryptedTopic encryptedTopic = (EncryptedTopic)o;
                // Arrays are compared element by element and the key identifier by its characters,
                // so two objects built from equal contents are equal.
                if (!Arrays.equals(this.encryptedTopic, encryptedTopic.encryptedTopic) || !this.keyIdentifier.contentEquals(encryptedTopic.keyIdentifier) || !Arrays.equals(this.encapsulatedKey, encryptedTopic.encapsulatedKey)) {
                    b = false;
                }
            }
            else {
                b = false;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Content hashes of the arrays are combined with the identifier's hash, so objects that
        // are equal by content also share a hash.
        return Objects.hash(Arrays.hashCode(this.encryptedTopic), this.keyIdentifier, Arrays.hashCode(this.encapsulatedKey));
    }

    @Override
    public final String toString() {
        // Both byte arrays are decoded to text with the shared default charset.
        return "EncryptedTopic { ".concat(new StringBuilder("EncryptedTopic=").append(new String(this.encryptedTopic, CharsetConstants.DEFAULT_CHARSET)).append(", KeyIdentifier=").append(this.keyIdentifier).append(", EncapsulatedKey=").append(new String(this.encapsulatedKey, CharsetConstants.DEFAULT_CHARSET)).append(" }").toString());
    }
}
