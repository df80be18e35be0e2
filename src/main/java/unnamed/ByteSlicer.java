package unnamed;

/**
 * Copies length bytes from offset into a new array.
 */
public interface ByteSlicer {
    byte[] copyRange(byte[] original, int offset, int length);
}
