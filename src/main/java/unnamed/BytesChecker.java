/*
 * Checks a signature over data and reports failure by throwing GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BytesChecker {
  void verify(byte[] signature, byte[] data) throws GeneralSecurityException;
}
