/*
 * Gson adapter that writes any Number as a JSON double, or JSON null for null, and reads it back
 * as a Double or null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A number as a JSON double.
 */
public class DoubleTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(((Number) value).doubleValue());
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // The result is always a boxed Double, so an Integer 3 written earlier reads back as 3.0.
        return in.nextDouble();
    }
}
