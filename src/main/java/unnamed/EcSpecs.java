/*
 * Builds the parameter specs of three named curves once, when the class loads, by asking the
 * installed EC AlgorithmParameters provider for each curve by its standard name.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/**
 * The parameters of the NIST prime curves, from the platform's EC provider.
 */
public final class EcSpecs {
    public static final ECParameterSpec P256 = named("secp256r1");
    public static final ECParameterSpec P384 = named("secp384r1");
    public static final ECParameterSpec P521 = named("secp521r1");

    private EcSpecs() {
    }

    private static ECParameterSpec named(String curve) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(curve));
            return parameters.getParameterSpec(ECParameterSpec.class);
        } catch (GeneralSecurityException e) {
            // A missing curve makes class initialization fail, so every use of EcSpecs then throws
            // instead of getting a null spec.
            throw new IllegalStateException("EC curve " + curve + " is not available", e);
        }
    }
}
