/*
 * Exposes one shared ObjectPool, constructed with 20, through a singleton instance.
 */
package unnamed;

public final class PoolHolder2 {
  public static final PoolHolder2 INSTANCE = new PoolHolder2();
  public final ObjectPool pool = new ObjectPool(20);
}
