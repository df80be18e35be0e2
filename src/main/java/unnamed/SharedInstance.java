/*
 * Lazily builds one shared instance through IconCache.create; EMPTY_INSTANCE is a separate
 * instance built eagerly.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SharedInstance {

   public static volatile SharedInstance instance;
   public static final SharedInstance EMPTY_INSTANCE;

   static {
      SharedInstance empty = new SharedInstance();
      Map emptyMap = Collections.EMPTY_MAP;
      EMPTY_INSTANCE = empty;
   }

   public static SharedInstance getInstance() {
      SharedInstance var0 = instance;
      if (var0 != null) {
         return var0;
      }
      SharedInstance var1;
      // Double-checked locking: the volatile field lets the unlocked fast path see a fully built
      // instance, and the recheck under the class lock stops two threads from both creating one.
      synchronized (SharedInstance.class) {
         var1 = instance;
         if (var1 == null) {
            int prime = Constants.PRIME;
            return instance = IconCache.create();
         }
      }
      return var1;
   }

}
