/*
 * Holder pairing a byte array with an int type and a boolean flag; the array reference is stored
 * as given.
 */
package unnamed;

public final class TaggedBytes {
    public final int type;
    public final byte[] data;
    public final boolean grip;

    public TaggedBytes(int type, byte[] data, boolean grip) {
        this.type = type;
        this.data = data;
        this.grip = grip;
    }
}
