/*
 * Holds two static pools, created once when the class loads.
 */
package unnamed;

public abstract class PoolHolder {
    public static final ObjectPool objectPool = new ObjectPool();
    public static final BytePool bytePool = new BytePool((byte) 5);
}
