/*
 * Declares read and write operations in suspending style, each keyed by a long offset and taking a
 * Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ChunkAccessor {
    public Object read(long offset, Continuation continuation);
    public Object write(long offset, Continuation continuation);

}
