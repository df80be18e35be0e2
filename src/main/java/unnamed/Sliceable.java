package unnamed;

/**
 * Adds slice(n), which returns another ItemSequence built from this one.
 */
public interface Sliceable extends ItemSequence {
    ItemSequence slice(int n);
}
