package unnamed;

/**
 * Copies length bytes of source from offset into a new array.
 */
public interface ByteCopier {
    byte[] copyRange(byte[] source, int offset, int length);
}
