package unnamed;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {
   @Override
   public final void write(ValueWriter v, Object value) throws IOException {
      Boolean b = (Boolean)value;
      v.value(b);
   }

   @Override
   public final Object read(ValueReader v) {
      // token 9 is a null value, token 6 a string value
      int type = v.peek();
      if (type == 9) {
         v.nextNull();
         return null;
      } else {
         // A string token is parsed, so any text other than "true", in any letter case, reads as
         // false.
         return type == 6 ? Boolean.parseBoolean(v.nextString()) : v.nextBoolean();
      }
   }
}
