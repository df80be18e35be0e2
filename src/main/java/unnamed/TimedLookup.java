/*
 * Declares two lookups, firstAt and lastAt, each taking a time and a Kotlin Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface TimedLookup {
    Object firstAt(long time, Continuation continuation);

    Object lastAt(long time, Continuation continuation);
}
