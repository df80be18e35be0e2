/*
 * Collects values under string keys in insertion order and wraps them into a work Data object.
 * copyFrom and putValue both feed the shared values map. putValue keeps null, scalars of the
 * listed primitive kinds, strings, boxed arrays and String arrays as they are, boxes the six
 * primitive array kinds, and refuses every other type. toBundle builds the Data from whatever the
 * map holds when it is called.
 */
package unnamed;

import androidx.work.Data;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ArrayBoxingMap {
   /**
    * Holds values already converted by putValue; a key put twice keeps only the later value but
    * keeps its first insertion position.
    */
   public final LinkedHashMap values = new LinkedHashMap();

   public final Data toBundle() {
      Data data = new Data(this.values);
      // Serializes the new Data once and drops the returned bytes; any exception from that step
      // leaves toBundle before the Data is returned.
      Data.toByteArrayInternalV1(data);
      return data;
   }

   public final void copyFrom(HashMap map) {
      // Entries go through putValue one at a time in the source map's iteration order; a key that
      // is not a String throws ClassCastException at the cast, and entries copied before it stay
      // in the map.
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         String key = (String) entry.getKey();
         this.putValue(entry.getValue(), key);
      }

   }

   // Primitive arrays are stored as boxed arrays; other supported types are stored as they are
   public final void putValue(Object value, String key) {
      // A null value is stored under the key rather than skipped, so it replaces any earlier
      // value.
      if (value == null) {
         value = null;
      } else {
         KClass type = Reflection.getOrCreateKotlinClass(value.getClass());
         // KClass equality treats a primitive class and its wrapper as the same type, so a boxed
         // Integer matches the int check and passes through unchanged.
         if (!type.equals(Reflection.getOrCreateKotlinClass(boolean.class)) && !type.equals(Reflection.getOrCreateKotlinClass(byte.class))
               && !type.equals(Reflection.getOrCreateKotlinClass(int.class)) && !type.equals(Reflection.getOrCreateKotlinClass(long.class))
               && !type.equals(Reflection.getOrCreateKotlinClass(float.class)) && !type.equals(Reflection.getOrCreateKotlinClass(double.class))
               && !type.equals(Reflection.getOrCreateKotlinClass(String.class)) && !type.equals(Reflection.getOrCreateKotlinClass(Boolean[].class))
               && !type.equals(Reflection.getOrCreateKotlinClass(Byte[].class)) && !type.equals(Reflection.getOrCreateKotlinClass(Integer[].class))
               && !type.equals(Reflection.getOrCreateKotlinClass(Long[].class)) && !type.equals(Reflection.getOrCreateKotlinClass(Float[].class))
               && !type.equals(Reflection.getOrCreateKotlinClass(Double[].class)) && !type.equals(Reflection.getOrCreateKotlinClass(String[].class))) {
            // Each branch below copies element by element into a new wrapper array of the same
            // length, e.g. int[]{3, 7} becomes Integer[]{3, 7}; an empty array becomes an empty
            // wrapper array.
            boolean isBooleanArray = type.equals(Reflection.getOrCreateKotlinClass(boolean[].class));
            int i = 0;
            Object[] boxed;
            if (isBooleanArray) {
               boolean[] source = (boolean[]) value;
               int flags = ArrayConversions.flags;
               int length = source.length;
               Boolean[] target = new Boolean[length];
               boxed = target;
               for (; i < length; i++) {
                  target[i] = source[i];
               }
            } else if (type.equals(Reflection.getOrCreateKotlinClass(byte[].class))) {
               byte[] source = (byte[]) value;
               int flags = ArrayConversions.flags;
               int length = source.length;
               Byte[] target = new Byte[length];
               boxed = target;
               for (; i < length; i++) {
                  target[i] = source[i];
               }
            } else if (type.equals(Reflection.getOrCreateKotlinClass(int[].class))) {
               int[] source = (int[]) value;
               int flags = ArrayConversions.flags;
               int length = source.length;
               Integer[] target = new Integer[length];
               boxed = target;
               for (; i < length; i++) {
                  target[i] = source[i];
               }
            } else if (type.equals(Reflection.getOrCreateKotlinClass(long[].class))) {
               long[] source = (long[]) value;
               int flags = ArrayConversions.flags;
               int length = source.length;
               Long[] target = new Long[length];
               boxed = target;
               for (; i < length; i++) {
                  target[i] = source[i];
               }
            } else if (type.equals(Reflection.getOrCreateKotlinClass(float[].class))) {
               float[] source = (float[]) value;
               int flags = ArrayConversions.flags;
               int length = source.length;
               Float[] target = new Float[length];
               boxed = target;
               for (; i < length; i++) {
                  target[i] = source[i];
               }
            } else {
               if (!type.equals(Reflection.getOrCreateKotlinClass(double[].class))) {
                  // Any other type, such as char[] or a List, is logged and dropped without
                  // touching the map, so an earlier value under the same key survives.
                  Logger.warn("Key ", key, " has invalid type ", type);
                  return;
               }

               double[] source = (double[]) value;
               int flags = ArrayConversions.flags;
               int length = source.length;
               Double[] target = new Double[length];
               boxed = target;
               for (; i < length; i++) {
                  target[i] = source[i];
               }
            }

            // The boxed copy replaces the primitive array, so only wrapper arrays reach the map.
            value = boxed;
         }
      }

      this.values.put(key, value);
   }
}
