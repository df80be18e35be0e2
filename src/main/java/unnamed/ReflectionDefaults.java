/*
 * Exposes one static int constant, set to zero when the class initializes.
 */
package unnamed;

public abstract class ReflectionDefaults {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      ReflectionDefaults.class.getClassLoader();
   }
}
