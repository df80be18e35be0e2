package unnamed;

/**
 * Static pools created on first class load and shared by all callers. An instance holds one pool
 * of a kind, made by its first user (AppEvent's pool is kind 14).
 */
public class PoolHolder {
    public static final ObjectPool objectPool = new ObjectPool();
    public static final BytePool bytePool = new BytePool((byte) 5);

    public final byte kind;
    public final boolean shared;
    public Object pool;

    public PoolHolder(byte kind, boolean shared) {
        this.kind = kind;
        this.shared = shared;
    }
}
