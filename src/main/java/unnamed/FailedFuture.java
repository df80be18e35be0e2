/*
 * Wraps a non-null Throwable as the failure result of a future; the static block builds one
 * instance around a fixed wrapped message.
 */
package unnamed;

import java.util.Objects;

public final class FailedFuture {

	public final Throwable failure;

	static {

		final String message = "Failure occurred while trying to finish a future.";
		final ExceptionWrapper failure = new ExceptionWrapper(message, 0);

		new FailedFuture(failure);
	}

	public FailedFuture(Throwable th) {
		final boolean isDebug = BuildFlags.debugEnabled;
		Objects.requireNonNull(th);
		this.failure = th;
	}

}
