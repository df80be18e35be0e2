/*
 * Wraps an ExecutorService as a Guava ListeningExecutorService; lifecycle and execute calls go
 * straight to the delegate, and the inherited submit and invoke methods reach it through execute.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractListeningExecutorService;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * An {@link ExecutorService} which forwards all its method calls to another
 * executor service.
 */

public class ForwardingExecutorService extends AbstractListeningExecutorService {
	public ForwardingExecutorService(ExecutorService delegate) {
		// Throws NullPointerException at construction for a null delegate instead of failing on
		// first use.
		delegate.getClass();
		this.executor = delegate;
	}

	public final ExecutorService executor;

	@Override
	public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
		return executor.awaitTermination(timeout, unit);
	}

	@Override
	public final void execute(Runnable command) {
		executor.execute(command);
	}

	@Override
	public final boolean isShutdown() {
		return executor.isShutdown();
	}

	@Override
	public final boolean isTerminated() {
		return executor.isTerminated();
	}

	@Override
	public final void shutdown() {
		executor.shutdown();
	}

	@Override
	public final List shutdownNow() {
		return executor.shutdownNow();
	}

	@Override
	public final String toString() {
		// Appends the delegate's own string form in brackets after the default one.
		return super.toString() + "[" + executor + "]";
	}

}
