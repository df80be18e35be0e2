/*
 * Converts AtomicInteger values to and from JSON numbers for Gson: write emits the current int,
 * and read wraps the parsed number in a new AtomicInteger.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(((AtomicInteger) value).get());
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        try {
            // nextInt throws NumberFormatException when the token can't be parsed as an int, and
            // that is rewrapped as JsonSyntaxException.
            return new AtomicInteger(reader.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
