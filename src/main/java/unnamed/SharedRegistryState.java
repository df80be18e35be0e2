/*
 * Holds one shared instance with an object pool and a mutable count starting at zero.
 */
package unnamed;

public final class SharedRegistryState {
   public static final SharedRegistryState INSTANCE = new SharedRegistryState();
   public final ObjectPool state = new ObjectPool();
   public int count;
}
