package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/**
 * Gets a security engine for an algorithm, from the given provider or, with none, the first
 * installed provider that supports it.
 */
public interface EngineFactory {
    Object getKeyFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
