package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A short as a JSON number. Reading takes values up to 65535 (so unsigned ones fit) and refuses any
 * other value that would lose bits.
 */
public class ShortTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(((Number) value).shortValue());
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        int intValue;
        try {
            intValue = in.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        if (intValue > 65535 || intValue < Short.MIN_VALUE) {
            throw new JsonSyntaxException("Lossy conversion from " + intValue + " to short; at path " + in.getPreviousPath());
        }
        return (short) intValue;
    }
}
