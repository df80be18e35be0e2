/*
 * Reads a long value for a given index from action arguments.
 */
package unnamed;

public interface LongReader {
   long readLong(int index, ActionArgs args);
}
