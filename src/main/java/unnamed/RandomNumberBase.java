/*
 * Produces doubles from the Random a subclass returns from getRandom, fetching it again on each
 * call.
 */
package unnamed;

import java.util.Random;

public abstract class RandomNumberBase extends NumberBase {
   @Override
   public final double nextDouble2() {
      return this.getRandom().nextDouble();
   }

   public abstract Random getRandom();

   public RandomNumberBase() {
      super(0);
   }
}
