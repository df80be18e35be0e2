/*
 * Named hash algorithm constants. Each instance carries only its name string, which toString
 * returns unchanged, so SHA256.toString() gives "SHA256".
 */
package unnamed;

public final class HashAlgorithm {
  public static final HashAlgorithm SHA1 = new HashAlgorithm("SHA1");
  public static final HashAlgorithm SHA224 = new HashAlgorithm("SHA224");
  public static final HashAlgorithm SHA256 = new HashAlgorithm("SHA256");
  public static final HashAlgorithm SHA384 = new HashAlgorithm("SHA384");
  public static final HashAlgorithm SHA512 = new HashAlgorithm("SHA512");
  public final String algorithm;

  public HashAlgorithm(String algorithm) {
    this.algorithm = algorithm;
  }

  @Override
  public final String toString() {
    return algorithm;
  }
}
