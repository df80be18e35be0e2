/*
 * Describes ChaCha20-Poly1305 key parameters, which hold only a variant. Equality, hash and text
 * all derive from that variant.
 */
package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends KeyParametersBase {
   public final ParamVariant variant;

   public ChaCha20Poly1305Parameters(ParamVariant variant) {
      this.variant = variant;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof ChaCha20Poly1305Parameters) {
         ParamVariant otherVariant = ((ChaCha20Poly1305Parameters)other).variant;
         return otherVariant == variant;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // The class object is hashed with the variant, so another parameters type holding the same
      // variant hashes differently.
      return Objects.hash(new Object[]{ChaCha20Poly1305Parameters.class, this.variant});
   }

   @Override
   public String toString() {
      return "ChaCha20Poly1305 Parameters (variant: " + this.variant + ")";
   }

   @Override
   public boolean hasIdRequirement() {
      // An ID is required for every variant except NO_PREFIX.
      return this.variant != ParamVariant.NO_PREFIX;
   }
}
