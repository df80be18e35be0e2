/*
 * A ranked result holding a failure, given the highest possible rank, Integer.MAX_VALUE.
 */
package unnamed;

public final class FailedResult extends RankedResult {
   public final Throwable failure;

   public FailedResult(Throwable failure) {
      super(Integer.MAX_VALUE);
      this.failure = failure;
   }
}
