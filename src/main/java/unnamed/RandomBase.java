/*
 * Draws raw doubles and longs from the generator returned by random, which defaults to the calling
 * thread's ThreadLocalRandom; subclasses may override random to supply a different generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomBase extends RandomSource {
   public Random random() {
      return ThreadLocalRandom.current();
   }

   @Override
   public final double rawDouble() {
      return this.random().nextDouble();
   }

   @Override
   public final long rawLong() {
      return this.random().nextLong();
   }

   public RandomBase() {
      super(0);
   }
}
