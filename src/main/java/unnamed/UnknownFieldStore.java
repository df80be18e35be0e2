package unnamed;

import java.util.ArrayList;

/**
 * The fields of a message that its schema does not know, kept by full tag (field number and wire
 * type) in the order they were read: Integer, Long, ByteString or a nested store for a group.
 */
public final class UnknownFieldStore {
   public final ArrayList<Integer> tags = new ArrayList<>();
   public final ArrayList<Object> values = new ArrayList<>();

   public static UnknownFieldStore create() {
      return new UnknownFieldStore();
   }

   public void put(int tag, Object value) {
      tags.add(tag);
      values.add(value);
   }
}
