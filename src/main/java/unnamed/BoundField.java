package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * One serialized field of a reflectively adapted class: writes its name and the field's value of
 * the given object.
 */
public abstract class BoundField {
    public abstract void writeField(JsonWriter writer, Object value) throws IOException, IllegalAccessException;
}
