/*
 * Future that holds a failure, with setException passed straight to Guava's AbstractFuture.
 * Loading the class builds one instance around an ExceptionWrapper.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.Objects;

// Also the future that is already failed (FutureUtils.immediateFailure): new FailedFuture(), then setException.
public final class FailedFuture extends AbstractFuture {

	public final Throwable failure;

	static {

		final String message = "Failure occurred while trying to finish a future.";
		final ExceptionWrapper failure = new ExceptionWrapper(message, 0);

		new FailedFuture(failure);
	}

	public FailedFuture(Throwable th) {
		final boolean isDebug = BuildFlags.debugEnabled;
		// A null throwable throws NullPointerException here, so failure is set only on the no-arg
		// path.
		Objects.requireNonNull(th);
		this.failure = th;
	}

	public FailedFuture() {
		this.failure = null;
	}

	@Override
	public boolean setException(Throwable th) {
		// Guava returns true only if this call completed the future, and false if it was already
		// done.
		return super.setException(th);
	}

}
