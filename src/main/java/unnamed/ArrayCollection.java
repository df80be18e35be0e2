package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A read-only collection view of an array. isVarargs says the array was made for a varargs call,
 * so toArray may hand it out as it is instead of copying it.
 */
public final class ArrayCollection extends AbstractCollection<Object> {
   public final Object[] values;
   public final boolean isVarargs;

   public ArrayCollection(Object[] values, boolean isVarargs) {
      this.values = values;
      this.isVarargs = isVarargs;
   }

   @Override
   public int size() {
      return values.length;
   }

   @Override
   public Iterator<Object> iterator() {
      return Arrays.asList(values).iterator();
   }

   @Override
   public Object[] toArray() {
      if (isVarargs && values.getClass() == Object[].class) {
         return values;
      }
      return Arrays.copyOf(values, values.length, Object[].class);
   }
}
