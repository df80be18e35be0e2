package unnamed;

/**
 * Swaps an immutable list in the field for a growable copy, e.g. 4 elements give capacity 8, and
 * an empty list gets capacity 10.
 */
public final class ListCacheUtil {
   // Replaces an immutable list stored in the field at the given offset with a growable copy.
   public static GrowableList getOrCreateList(Object target, long offset) {
      GrowableList list = (GrowableList)FieldAccess.accessor.read(target, offset);
      if (!((AbstractGrowableList) list).isMutable) {
         int size = list.size();
         if (size == 0) {
            size = 10;
         } else {
            size *= 2;
         }

         list = list.withCapacity(size);
         // Writing the copy back makes later calls find it mutable and return it as is.
         FieldAccess.write(offset, target, list);
      }

      return list;
   }
}
