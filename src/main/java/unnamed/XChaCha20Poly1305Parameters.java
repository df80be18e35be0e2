/*
 * Holds one variant, and equality, hashing and the ID requirement depend only on that variant.
 * Every variant except NO_PREFIX requires an ID.
 */
package unnamed;

import java.util.Objects;

/**
 * Parameters used to configure XChaCha20Poly1305.
 */
public final class XChaCha20Poly1305Parameters extends KeyParametersBase {
    public final ParamVariant variant;

    public XChaCha20Poly1305Parameters(ParamVariant variant) {
        this.variant = variant;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof XChaCha20Poly1305Parameters)) {
            return false;
        }
        XChaCha20Poly1305Parameters that = (XChaCha20Poly1305Parameters) o;
        // Variants are compared by reference.
        return that.variant == variant;
    }

    @Override
    public int hashCode() {
        // Adding the class to the hash keeps it apart from a hash of the variant alone.
        return Objects.hash(XChaCha20Poly1305Parameters.class, variant);
    }

    @Override
    public String toString() {
        return "XChaCha20Poly1305 Parameters (variant: " + variant + ")";
    }

    @Override
    public boolean hasIdRequirement() {
        return variant != ParamVariant.NO_PREFIX;
    }
}
