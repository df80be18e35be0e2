/*
 * Holds one float constant, built once at class load from a raw bit pattern.
 */
package unnamed;

public abstract class FloatConstants {
   public static final float HALF;

   static {
      HALF = Float.intBitsToFloat(1056964608);
   }
}
