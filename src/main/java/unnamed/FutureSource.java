/*
 * Declares a provider that exposes its result as a Guava ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSource extends Provider2 {
   ListenableFuture getFuture();
}
