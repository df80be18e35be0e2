package unnamed;

import java.util.Iterator;

/** Errors about the elements an iteration meets. */
public final class IteratorErrors {

   private IteratorErrors() {
   }

   /** The error for an element where none is handled; the element is named in the message. */
   public static RuntimeException unexpectedElement(Iterator iterator) {
      return new IllegalStateException("Unexpected element: " + iterator.next());
   }
}
