/*
 * Value key that describes a container by its type, child count and two nullable alignments.
 * Equality, hashing and text all use all four fields, so equal selectors work as map or set keys.
 */
package unnamed;

public final class ContainerSelector {
   public final ContainerType type;
   public final int numChildren;
   public final HorizontalAlignment horizontalAlignment;
   public final VerticalAlignment verticalAlignment;

   public ContainerSelector(ContainerType type, int numChildren, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment) {
      this.type = type;
      this.numChildren = numChildren;
      this.horizontalAlignment = horizontalAlignment;
      this.verticalAlignment = verticalAlignment;
   }

   // Bits 4 and 8 of the mask replace the alignments with null defaults.
   public ContainerSelector(ContainerType type, int numChildren, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment, int mask) {
      this(type, numChildren, (mask & 4) != 0 ? null : horizontalAlignment, (mask & 8) != 0 ? null : verticalAlignment);
   }

   /**
    * Compares type by reference and numChildren by value. It compares the nullable alignments
    * through BooleanChecks.areEqual and returns false at the first mismatch.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContainerSelector)) {
         return false;
      } else {
         ContainerSelector selector = (ContainerSelector)other;
         if (this.type != selector.type) return false;
         if (this.numChildren != selector.numChildren) return false;
         if (!BooleanChecks.areEqual(this.horizontalAlignment, selector.horizontalAlignment)) return false;
         if (!BooleanChecks.areEqual(this.verticalAlignment, selector.verticalAlignment)) return false;
            return true;
      }
   }

   /**
    * Folds type and numChildren through EnumUtils.hashStep. It then adds each alignment's int
    * value, or 0 when the alignment is null, with a factor of 31 between the two alignment terms.
    */
   @Override
   public final int hashCode() {
      return (EnumUtils.hashStep(this.numChildren, this.type.hashCode() * 31, 31)
              + (horizontalAlignment == null ? 0 : Integer.hashCode(horizontalAlignment.value))) * 31
              + (verticalAlignment == null ? 0 : Integer.hashCode(verticalAlignment.value));
   }

   @Override
   public final String toString() {
      return "ContainerSelector(type=" + type + ", numChildren=" + numChildren + ", horizontalAlignment=" + horizontalAlignment + ", verticalAlignment=" + verticalAlignment + ")";
   }
}
