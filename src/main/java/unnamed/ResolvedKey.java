/*
 * Immutable key that pairs a KeyPrimitive with a BigInteger modulus, a ParentScope and an optional
 * id requirement. The primitive doubles as the key's spec, and the accessors return the stored
 * fields as given.
 */
package unnamed;

import java.math.BigInteger;

public final class ResolvedKey extends BaseKey {
    public final KeyPrimitive primitive;
    public final BigInteger modulus;
    public final ParentScope keyInfo;
    public final Integer idRequirement;

    public ResolvedKey(
            KeyPrimitive primitive,
            BigInteger modulus,
            ParentScope keyInfo,
            Integer idRequirement) {
        this.primitive = primitive;
        this.modulus = modulus;
        this.keyInfo = keyInfo;
        this.idRequirement = idRequirement;
    }

    @Override
    public final Spec getSpec() {
        return primitive;
    }

    @Override
    public final Integer getIdRequirement() {
        return idRequirement;
    }

    @Override
    public final ParentScope getKeyInfo() {
        return keyInfo;
    }
}
