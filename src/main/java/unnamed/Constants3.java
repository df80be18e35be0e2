/*
 * Fixes DEFAULT_VALUE at zero and reads Constants.PRIME while initializing.
 */
package unnamed;

public abstract class Constants3 {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      int prime = Constants.PRIME;
   }

}
