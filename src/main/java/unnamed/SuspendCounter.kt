/*
 * Wraps an AtomicInteger with a Mutex to serve CounterContract. counts() gives a cold flow that
 * reads the current value once per collection, and increment and currentCount read or change the
 * integer directly without the mutex. runWithMutex suspends until the lock is free, while withLock
 * never waits.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

class SuspendCounter : CounterContract {

	@JvmField val mutex = Mutex()
	@JvmField val counter = MultiTypeHolder<AtomicInteger>(3)
	@JvmField val flow: Flow<Int> = flow {
		emit(counter.target.get())
	}

	override fun counts(): Flow<Int> = flow

	override fun increment(request: CounterRequest): Any = counter.target.incrementAndGet()

	override suspend fun currentCount(): Int = counter.target.get()

	// Runs the block whether or not the lock could be taken; unlocks only if it was.
	override suspend fun withLock(block: suspend (Boolean) -> Unit): Any? {
		val lockAcquired = mutex.tryLock()
		return try {
			block(lockAcquired)
		} finally {
			if (lockAcquired) mutex.unlock()
		}
	}

	override suspend fun <T> runWithMutex(action: suspend () -> T): T {
		mutex.lock()
		try {
			return action()
		} finally {
			mutex.unlock()
		}
	}
}
