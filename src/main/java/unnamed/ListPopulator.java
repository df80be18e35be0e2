/*
 * Appends every element of the given list to the list held by the is0 message, first calling b()
 * and, when the current list's a flag is false, replacing it with a copy sized from current.c * 2.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;
import ads_mobile_sdk.is0;
import ads_mobile_sdk.kh1;

import java.util.ArrayList;

public final class ListPopulator extends br0 {
   public ListPopulator(dr0 wrapped) {
      super(wrapped);
   }

   public final void fillList(ArrayList list) {
      b();
      is0 message = (is0) this.b;
      ContextualSource source = is0.灡(message);
      if (!((ads_mobile_sdk.j) source).a) {
         // Replace the immutable list with a mutable copy of double capacity
         kh1 current = (kh1) source;
         is0.ద(message, current.a(current.c * 2));
      }

      // Adds into the list read after any replacement, so the elements land in the new list.
      MessageLists.addAll(list, is0.灡(message));
   }
}
