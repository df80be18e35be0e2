/*
 * Holds a one-shot completion state guarded by lock: a task finishes at most once, setting
 * completed, waking threads waiting on lock and draining listeners, after which listeners is null.
 * The Boolean and int constructors finish the task at once, the no-argument constructor leaves it
 * pending, and forException finishes a new pending task with the given exception. The static block
 * builds four finished instances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public final class Task3 {

	public final Object lock = new Object();

	public ArrayList listeners = new ArrayList();

	public Object result;

	public boolean completed;

	public Exception exception;

	static {
		ExecutorService executorService = java.util.concurrent.Executors.newCachedThreadPool(); // the background pool (ExecutorHolder.INSTANCE.executor is held nowhere)
		ConcurrencyLimiter limiter = ThreadPoolConfig.INSTANCE.limiter;
		new Task3(null);
		new Task3(Boolean.TRUE);
		new Task3(Boolean.FALSE);
		new Task3(0);
	}

	public Task3(Boolean b) {
		synchronized (lock) {
			// The completed check lets a task finish only once, so runListeners, which leaves
			// listeners null, runs once per task.
			if (!completed) {
				completed = true;
				lock.notifyAll();
				runListeners();
			}
		}
	}

	public static Task3 forException(Exception exc) {
		Task3 task = new Task3();
		synchronized (task.lock) {
			if (!task.completed) {
				task.exception = exc;
				task.completed = true;
				task.lock.notifyAll();
				task.runListeners();
				return task;
			}
		}
		ProtoSerializationAdapter.throwIllegalState("Cannot set the error on a completed task.");
		return null;
	}

	public final void runListeners() {
		synchronized (lock) {
			Iterator it = listeners.iterator();
			while (it.hasNext()) {
				if (it.next() != null) {
					throw new ClassCastException();
				}
				try {
					throw null;
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e2) {
					throw new RuntimeException(e2);
				}
			}
			listeners = null;
		}
	}

	public Task3() {
	}

	public Task3(int i) {
		synchronized (lock) {
			if (!completed) {
				completed = true;
				lock.notifyAll();
				runListeners();
				return;
			}
		}
	}
}
