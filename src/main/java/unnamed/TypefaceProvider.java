package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

/**
 * Gets an engine instance (Mac, Cipher, ...) for an algorithm, from the given provider or, when
 * the provider is null, from the default provider lookup.
 */
public interface TypefaceProvider {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
