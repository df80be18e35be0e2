/*
 * Gson type adapter that writes an AtomicBoolean as a plain JSON boolean and reads a JSON boolean
 * back into a new AtomicBoolean.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class BooleanSerializer extends TypeAdapter
{
    @Override
    public final void write(final JsonWriter valueWriter, final Object o) throws IOException {
        // The value must be an AtomicBoolean; any other type throws ClassCastException, and null
        // throws NullPointerException.
        valueWriter.value(((AtomicBoolean)o).get());
    }
    
    @Override
    public final Object read(final JsonReader valueReader) throws IOException {
        return new AtomicBoolean(valueReader.nextBoolean());
    }
}
