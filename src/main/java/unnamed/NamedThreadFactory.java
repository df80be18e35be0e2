/*
 * Thread factory that wraps each task in a PriorityRunnable bound to this factory, lets the
 * platform default factory create the thread, and names it from a prefix and a shared counter.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

	public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

	/**
	 * Atomic, so concurrent newThread calls get distinct numbers, starting at 0.
	 */
	public final AtomicLong threadCounter = new AtomicLong();

	public final byte priority;
	public final android.os.StrictMode.ThreadPolicy threadPolicy;
	public final String namePrefix;

	public NamedThreadFactory(String name, int priority, android.os.StrictMode.ThreadPolicy threadPolicy) {
		this.namePrefix = name;
		this.priority = (byte) priority;
		this.threadPolicy = threadPolicy;
	}

	@Override
	public final Thread newThread(Runnable r) {
		Runnable task = new PriorityRunnable(this, r, (byte) 12);
		ThreadFactory factory = defaultFactory;
		Thread thread = factory.newThread(task);
		Locale locale = Locale.ROOT;
		// With prefix "io", the first thread is named "io Thread #0" and the next "io Thread #1".
		long id = this.threadCounter.getAndIncrement();
		StringBuilder nameBuilder = new StringBuilder(this.namePrefix);
		nameBuilder.append(" Thread #").append(id);
		thread.setName(nameBuilder.toString());
		return thread;
	}
}
