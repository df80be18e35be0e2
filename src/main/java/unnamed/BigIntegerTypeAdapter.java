/*
 * Converts BigInteger values to and from JSON for Gson: write passes the number to the writer, and
 * read takes the token's text and parses it within Gson's length limit, turning a parse failure
 * into a syntax error that names the JSON path.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.NumberLimits;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigInteger;

/**
 * A BigInteger as a JSON number, parsed from the value's text within Gson's length limit.
 */
public class BigIntegerTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((BigInteger) value);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextString also returns a NUMBER token's text, so 123 and "123" parse alike.
        String s = in.nextString();
        try {
            // Text that is too long or not an integer, such as "1.5", throws NumberFormatException
            // here.
            return NumberLimits.parseBigInteger(s);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException("Failed parsing '" + s + "' as BigInteger; at path " + in.getPreviousPath(), e);
        }
    }
}
