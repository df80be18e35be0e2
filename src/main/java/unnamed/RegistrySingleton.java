/*
 * Lazily resolves one process-wide RegistrySingleton. getInstance uses double-checked locking on
 * the volatile instance field. On first use it reflectively calls a static getEmptyRegistry on
 * RegistryLoader.registryClass, and it falls back to EMPTY when that class is null, the call
 * throws, or the call returns null. The chosen value is cached, so the lookup runs once.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class RegistrySingleton {
   public static final RegistrySingleton EMPTY;
   public static volatile RegistrySingleton instance;

   static {
      RegistrySingleton empty = new RegistrySingleton();
      Map map = Collections.EMPTY_MAP;
      EMPTY = empty;
   }

   public static RegistrySingleton getInstance() {
      // A single volatile read serves the fast path once initialization is done.
      RegistrySingleton current = instance;
      if (current == null) {
         RegistrySingleton created;
         synchronized(RegistrySingleton.class) {
            // Re-checked under the lock because another thread may have finished initialization
            // while this one waited.
            created = instance;
            if (created == null) {
               Class registryClass = RegistryLoader.registryClass;
               created = null;
               if (registryClass != null) {
                  try {
                     // A result of another type fails the cast, and the catch turns that into the
                     // EMPTY fallback as well.
                     created = (RegistrySingleton)registryClass.getDeclaredMethod("getEmptyRegistry").invoke((Object)null);
                  } catch (Exception e) {
                     // fall back to the empty registry
                  }
               }

               if (created == null) {
                  created = EMPTY;
               }

               // Assigned only after the choice is final, so other threads never read a value that
               // is later replaced.
               instance = created;
            }
         }

         return created;
      } else {
         return current;
      }
   }
}
