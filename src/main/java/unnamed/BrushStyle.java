/*
 * Immutable ForegroundStyle that pairs a ShaderPaintSource with an alpha. 蘩 hands back the source
 * and 鱭 the alpha, while 譾 yields a packed colour that does not depend on either field. Equality
 * and hashing use both fields.
 */
package unnamed;

public final class BrushStyle implements ForegroundStyle {
   public final ShaderPaintSource value;
   public final float alpha;

   public BrushStyle(ShaderPaintSource value, float alpha) {
      super();
      this.value = value;
      this.alpha = alpha;
   }

   /**
    * Packs four 0.0 components in ColorSpaceTable.DEFAULT_SPACE, so every BrushStyle gives the
    * same value here.
    */
   @Override
   public long 譾() {
      float[] components = ColorSpaceTable.POINTS;
      return ColorMath.pack(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceTable.DEFAULT_SPACE);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         if(other instanceof BrushStyle style) {
            // Float.compare treats NaN alphas as equal and tells 0.0 from -0.0, which agrees with
            // Float.hashCode in hashCode.
            if(this.value.equals(style.value) && Float.compare(this.alpha, style.alpha) == 0) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.alpha) + this.value.hashCode() * 31;
   }

   @Override
   public String toString() {
      return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ')';
   }

   @Override
   public PaintSource 蘩() {
      return this.value;
   }

   @Override
   public float 鱭() {
      return this.alpha;
   }
}
