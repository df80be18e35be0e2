/*
 * Defines three fixed NIST curve constants, each pairing a name with its EC parameter spec from
 * EcSpecs; toString returns that name.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

public final class NistCurve {
    public static final NistCurve NIST_P256 = new NistCurve("NIST_P256", EcSpecs.P256);
    public static final NistCurve NIST_P384 = new NistCurve("NIST_P384", EcSpecs.P384);
    public static final NistCurve NIST_P521 = new NistCurve("NIST_P521", EcSpecs.P521);

    public final String name;

    public final ECParameterSpec spec;

    public NistCurve(String name, ECParameterSpec spec) {
        this.name = name;
        this.spec = spec;
    }

    @Override
    public final String toString() {
        return name;
    }
}
