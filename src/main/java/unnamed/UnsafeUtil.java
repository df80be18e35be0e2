package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeUtil {

  /** Compare-and-swap that retries as long as the field still holds the expected value. */
  public static boolean compareAndSetObject(
      Unsafe unsafe, FutureValueHolder target, long offset, Object expect, Object update) {
    while (true) {
      if (unsafe.compareAndSwapObject(target, offset, expect, update)) {
        return true;
      } else if (unsafe.getObject(target, offset) != expect) {
        // If the field has changed, return false.
        return false;
      }
    }
  }
}
