/*
 * Gson adapter that writes a Boolean as a JSON boolean and reads one back: JSON null gives null, a
 * string is parsed as text, and any other token is read as a boolean literal.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {
   @Override
   public final void write(JsonWriter v, Object value) throws IOException {
      Boolean b = (Boolean)value;
      v.value(b);
   }

   @Override
   public final Object read(JsonReader v) throws IOException {
      // token 9 is a null value, token 6 a string value
      JsonToken type = v.peek();
      if (type == JsonToken.NULL) {
         v.nextNull();
         return null;
      } else {
         // Boolean.parseBoolean yields true only for "true" in any letter case, so any other
         // string gives false; nextBoolean throws on a number or other non-boolean token.
         return type == JsonToken.STRING ? Boolean.parseBoolean(v.nextString()) : v.nextBoolean();
      }
   }
}
