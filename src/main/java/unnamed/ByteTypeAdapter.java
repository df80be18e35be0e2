package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A byte as a JSON number. Reading takes values up to 255 (so unsigned ones fit) and refuses any
 * other value that would lose bits.
 */
public class ByteTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(((Number) value).byteValue());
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
        if (intValue > 255 || intValue < Byte.MIN_VALUE) {
            throw new JsonSyntaxException("Lossy conversion from " + intValue + " to byte; at path " + in.getPreviousPath());
        }
        return (byte) intValue;
    }
}
