package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Refuses java.lang.Class both ways: a class is not data, so a type adapter must be registered for
 * it.
 */
public class ClassTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) {
        throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + ((Class) value).getName() + ". Forgot to register a type adapter?");
    }

    @Override
    public final Object read(JsonReader in) {
        throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?");
    }
}
