/*
 * Exposes one shared SharedEmpty instance through INSTANCE for reuse.
 */
package unnamed;

// 共享空实例
public final class SharedEmpty extends EmptyBase {
    public static final SharedEmpty INSTANCE = new SharedEmpty();
}
