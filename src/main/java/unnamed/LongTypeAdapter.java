/*
 * Gson adapter that writes any Number as its longValue, so a double 2.7 is written as 2, and reads
 * a JSON null back as null.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A number as a JSON long: writing keeps longValue(), reading refuses values that are not whole
 * longs.
 */
public class LongTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(((Number) value).longValue());
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // nextLong also takes a quoted number; a value that is not a whole long, such as 1.5,
            // raises NumberFormatException, which is rethrown as Gson's JsonSyntaxException.
            return in.nextLong();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
