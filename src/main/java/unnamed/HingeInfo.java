/*
 * Holds an immutable description of a hinge: its bounds and four flags for flat, vertical,
 * separating and occluding. equals, hashCode and toString each use all five fields, so two
 * instances that compare equal also hash alike.
 */
package unnamed;

public final class HingeInfo {
   public final androidx.window.core.Bounds bounds;
   public final boolean isFlat;
   public final boolean isVertical;
   public final boolean isSeparating;
   public final boolean isOccluding;

   public HingeInfo(androidx.window.core.Bounds bounds, boolean isFlat, boolean isVertical, boolean isSeparating, boolean isOccluding) {
      this.bounds = bounds;
      this.isFlat = isFlat;
      this.isVertical = isVertical;
      this.isSeparating = isSeparating;
      this.isOccluding = isOccluding;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof HingeInfo) {
            HingeInfo that = (HingeInfo)other;
            // Compares bounds first, then each flag in declaration order, returning false at the
            // first mismatch.
            return !this.bounds.equals(that.bounds)?false:(!(this.isFlat == that.isFlat)?false:(!(this.isVertical == that.isVertical)?false:(!(this.isSeparating == that.isSeparating)?false:this.isOccluding == that.isOccluding)));
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Starts from bounds.hashCode() times 31, folds in isFlat, isVertical and isSeparating
      // through TaskStatus.combineHash, then adds isOccluding's Boolean hash directly.
      return Boolean.hashCode(this.isOccluding)
              + TaskStatus.combineHash(TaskStatus.combineHash(TaskStatus.combineHash(this.bounds.hashCode() * 31, this.isFlat, 31), this.isVertical, 31), this.isSeparating, 31);
   }

   @Override
   public final String toString() {
      // Builds the text up to the isOccluding label and hands the builder, isOccluding and the
      // closing parenthesis to TextJoiner.join to finish it.
      return TextJoiner.join(")", (new StringBuilder("HingeInfo(bounds=")).append(this.bounds).append(", isFlat=").append(this.isFlat).append(", isVertical=").append(this.isVertical).append(", isSeparating=").append(this.isSeparating).append(", isOccluding="), this.isOccluding);
   }
}
