/*
 * Holds one shared Variant built from a name and 7.
 */
package unnamed;

public abstract class VerificationUtilsHolder {
  public static final Variant verificationUtils =
      new Variant("PhoneskyVerificationUtils", 7);
}
