/*
 * Converts a Character to and from a one-character JSON string, and passes JSON null through
 * unchanged in both directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A Character as a one-character string; any other length is refused on reading.
 */
public class CharacterTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null value is written as JSON null; any other value is written as its String.valueOf
        // text.
        out.value(value == null ? null : String.valueOf(value));
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String str = in.nextString();
        // The string must be exactly one character long: an empty string or "ab" throws, with the
        // reader's previous path in the message.
        if (str.length() != 1) {
            throw new JsonSyntaxException("Expecting character, got: " + str + "; at " + in.getPreviousPath());
        }
        return str.charAt(0);
    }
}
