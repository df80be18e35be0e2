/*
 * Declares a readiness check plus access to a Generator.
 */
package unnamed;

public abstract interface RandomProvider {
   public abstract boolean isReady();

   public abstract Generator getGenerator();
}
