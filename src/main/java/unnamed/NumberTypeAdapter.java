/*
 * Gson adapter that writes numbers as ints and reads them back as Integer, passing JSON null
 * through in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NumberTypeAdapter extends TypeAdapter {

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.nullValue();
        } else {
            // Truncates to an int, so 3.9 is written as 3.
            out.value(number.intValue());
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // token 9 marks a JSON null
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            try {
                return in.nextInt();
            } catch (NumberFormatException e) {
                // Non-integer or out-of-range input such as 1.5 surfaces as BaseAppException
                // rather than NumberFormatException.
                throw new BaseAppException(e);
            }
        }
    }
}
