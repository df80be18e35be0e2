/*
 * Counts nesting depth; each close undoes one increment of depth.
 */
package unnamed;

import java.io.Closeable;

public final class RecursionDepth implements Closeable {

  public int depth;

  public RecursionDepth() {}

  public static final IndexedProvider MAX_DEPTH = new IndexedProvider(12);

  @Override
  public void close() {
    // At zero the error is reported and depth stays 0 instead of going negative.
    if (depth > 0) {
      depth--;
    } else {
      bzx.reportError("Mismatched calls to RecursionDepth (possible error in core library)");
    }
  }
}
