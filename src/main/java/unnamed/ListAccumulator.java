package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * A list that is filled and then frozen: while isReadOnly is false it takes adds and sets; once
 * set, every change throws.
 */
public final class ListAccumulator extends AbstractList<Object> {
   /** The shared empty frozen list. */
   public static final ListAccumulator EMPTY = new ListAccumulator(0);

   static {
      EMPTY.isReadOnly = true;
   }

   public Object[] array;
   public int length;
   public boolean isReadOnly;

   public ListAccumulator(int initialCapacity) {
      this.array = new Object[initialCapacity];
   }

   /** Throws once the list is frozen. */
   public void checkIsMutable() {
      if (isReadOnly) {
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public Object get(int index) {
      if (index < 0 || index >= length) {
         throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
      }
      return array[index];
   }

   @Override
   public int size() {
      return length;
   }

   @Override
   public Object set(int index, Object element) {
      checkIsMutable();
      Object old = get(index);
      array[index] = element;
      return old;
   }

   @Override
   public void add(int index, Object element) {
      checkIsMutable();
      if (index < 0 || index > length) {
         throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
      }
      if (length == array.length) {
         array = Arrays.copyOf(array, Math.max(10, length * 2));
      }
      System.arraycopy(array, index, array, index + 1, length - index);
      array[index] = element;
      length++;
      modCount++;
   }

   @Override
   public Object remove(int index) {
      checkIsMutable();
      Object old = get(index);
      System.arraycopy(array, index + 1, array, index, length - index - 1);
      array[--length] = null;
      modCount++;
      return old;
   }
}
