/*
 * Holds a validated RSA private CRT key with the settings for PKCS#1 v1.5 signing: the hash
 * algorithm name, prefix and suffix bytes, a BytesChecker and a JCA Provider.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.interfaces.RSAPrivateCrtKey;

public final class RsaPkcs1Signer implements Signer {
   public static final byte[] EMPTY_BYTES = new byte[0];
   public static final byte[] ZERO_BYTE = new byte[]{0};
   public static final byte[] SAMPLE_BYTES = new byte[]{1, 2, 3};
   public final String hashAlgorithm;
   public final RSAPrivateCrtKey privateKey;
   public final byte[] prefix;
   public final byte[] suffix;
   public final BytesChecker params;
   public final Provider provider;

   public RsaPkcs1Signer(RSAPrivateCrtKey privateKey, HashType hash, byte[] prefix, byte[] suffix, BytesChecker params, Provider provider) throws GeneralSecurityException {
      // Construction is refused unless the EnumUtils.isCompatible(2) check passes, and the failure
      // message refers to FIPS mode.
      if (!EnumUtils.isCompatible(2)) {
         InsetsUtils.fail("Can not use RSA PKCS1.5 in FIPS-mode, as BoringCrypto module is not available.");
         throw null;
      } else if (hash != HashType.SHA256 && hash != HashType.SHA384 && hash != HashType.SHA512) {
         throw new GeneralSecurityException("Unsupported hash: " + hash);
      } else {
         // Modulus size and public exponent are checked before any field is assigned, so a
         // rejected key never yields a partly built signer.
         RsaValidators.validateModulusSize(privateKey.getModulus().bitLength());
         RsaValidators.validatePublicExponent(privateKey.getPublicExponent());
         this.privateKey = privateKey;
         this.hashAlgorithm = HashAlgorithms.nameOf(hash);
         this.prefix = prefix;
         this.suffix = suffix;
         this.params = params;
         this.provider = provider;
      }
   }
}
