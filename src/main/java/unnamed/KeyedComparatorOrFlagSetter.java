package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Holds two unrelated two-argument actions and picks one by kind. Kind 0 compares two AppEntry2
 * items by a long that the captured function derives from each key, largest first. Any other kind
 * takes a name and an Integer and updates two preference keys built from that name through the
 * captured PreferenceWriter.
 */
public final class KeyedComparatorOrFlagSetter implements SuspendFunction {
   public final int kind;
   public final Object captured;

   public KeyedComparatorOrFlagSetter(int kind, Object captured) {
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      Object captured = this.captured;
      int flag;
      switch(kind) {
      case 0:
         AppEntry2 left = (AppEntry2)first;
         AppEntry2 right = (AppEntry2)second;
         String leftKey = left.key;
         String rightKey = right.key;
         Function1 selector = (Function1)(FunctionReference)captured;
         // Negating the comparison sorts in descending order: values 5 and 9 give -(-1) = 1, so
         // the entry with 9 sorts first.
         return -Long.compare(((Number)selector.invoke(leftKey)).longValue(), ((Number)selector.invoke(rightKey)).longValue());
      default:
         String name = (String)first;
         Integer value = (Integer)second;
         PreferenceWriter writer = (PreferenceWriter)captured;
         boolean enabled;
         // A null value counts as 0; only exactly 1 enables the flag.
         if (value == null) {
            flag = 0;
         } else {
            flag = value;
         }

         if (flag == 1) {
            enabled = true;
         } else {
            enabled = false;
         }

         // The shared builder is cleared before each key so the text of the first key does not
         // carry into the second.
         StringBuilder builder = StringBuilders.shared;
         builder.setLength(0);
         builder.append("nps_");
         builder.append(name);
         // The "nps_" key is always cleared. The "dt_" key becomes true when enabled and is
         // cleared otherwise: name "x" with value 1 clears nps_x and sets dt_x to true.
         writer.putNull(builder.toString());
         builder.setLength(0);
         builder.append("dt_");
         builder.append(name);
         if (enabled) {
            writer.putBoolean(builder.toString(), true);
         } else {
            writer.putNull(builder.toString());
         }
         return null;
      }
   }
}
