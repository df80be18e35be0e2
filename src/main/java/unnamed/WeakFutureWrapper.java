/*
 * A ListenableFuture whose state lives in a DelegateFuture, to which every query and listener
 * registration is forwarded. The owning FutureCompleter is held weakly, so this future does not
 * keep it alive. Only cancellation reaches back to the owner.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFutureWrapper implements ListenableFuture {
   public final DelegateFuture delegate = new DelegateFuture(this);
   public final WeakReference ownerRef;

   public WeakFutureWrapper(FutureCompleter owner) {
      this.ownerRef = new WeakReference(owner);
   }

   @Override
   public final void addListener(Runnable listener, Executor executor) {
      this.delegate.addListener(listener, executor);
   }

   @Override
   public final boolean cancel(boolean mayInterrupt) {
      FutureCompleter owner = (FutureCompleter)this.ownerRef.get();
      // Owner cleanup runs only when the delegate actually became cancelled and the owner is still
      // reachable; it drops the owner's tag and future and completes its cancellationFuture with
      // null.
      boolean cancelled = this.delegate.cancel(mayInterrupt);
      if (cancelled && owner != null) {
         owner.tag = null;
         owner.future = null;
         owner.cancellationFuture.set(null);
      }

      return cancelled;
   }

   @Override
   public final Object get() throws InterruptedException, ExecutionException {
      return this.delegate.get();
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.delegate.get(timeout, unit);
   }

   @Override
   public final boolean isCancelled() {
      return this.delegate.isCancelled();
   }

   @Override
   public final boolean isDone() {
      return this.delegate.isDone();
   }

   @Override
   public final String toString() {
      return this.delegate.toString();
   }

   /**
    * Fails the delegate with the given throwable and returns the delegate's own answer on whether
    * that completed it.
    */
   public final boolean setException(Throwable failure) {
      return this.delegate.setException(failure);
   }
}
