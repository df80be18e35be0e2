/*
 * One-method contract that takes a DeferredFragment, an int and a flag, and returns an int.
 */
package unnamed;

public interface Reader {
    int read(DeferredFragment deferredFragment, int i, boolean z);
}
