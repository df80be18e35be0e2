/*
 * Holds a key URI and a variant in final fields, with value-based equality, hashing and a readable
 * description.
 */
package unnamed;

import java.util.Objects;

public final class LegacyKmsAeadParameters extends KeyParametersBase {
  public final String keyUri;

  public final ParamVariant variant;

  public LegacyKmsAeadParameters(String keyUri, ParamVariant variant) {
    this.keyUri = keyUri;
    this.variant = variant;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof LegacyKmsAeadParameters)) {
      return false;
    }
    LegacyKmsAeadParameters that = (LegacyKmsAeadParameters) o;
    // The key URI is compared by content and the variant by identity; a null keyUri in the other
    // object throws NullPointerException.
    return (that.keyUri.equals(this.keyUri)) && that.variant == this.variant;
  }

  @Override
  public final boolean hasIdRequirement() {
    // Every variant except NO_PREFIX requires an id.
    return variant != ParamVariant.NO_PREFIX;
  }

  @Override
  public final int hashCode() {
    // Including the class in the hash separates these from other parameter types with equal field
    // values.
    return Objects.hash(LegacyKmsAeadParameters.class, keyUri, variant);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("LegacyKmsAead Parameters (");
    sb.append("keyUri: ");
    sb.append(keyUri);
    sb.append(", variant: " + variant);
    sb.append(")");
    return sb.toString();
  }
}
