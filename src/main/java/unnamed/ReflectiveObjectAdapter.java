/*
 * A Gson adapter that turns an object into a JSON object and back, through the bound fields in
 * bindings. write emits each bound field in list order. read creates an instance with newInstance,
 * passes each known property to readInto, skips unknown ones, and returns finishRead of the
 * instance. Subclasses supply the three hooks.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public abstract class ReflectiveObjectAdapter extends TypeAdapter {
    /**
     * The list sets the order of fields on write; the map finds a field by its JSON name on read.
     */
    public final ListMapPair bindings;

    public ReflectiveObjectAdapter(ListMapPair bindings) {
        this.bindings = bindings;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // null is written as JSON null, and read turns a NULL token back into null.
        if (value == null) {
            writer.nullValue();
        } else {
            writer.beginObject();

            try {
                for (BoundField field : (List<BoundField>) this.bindings.list) {
                    field.writeField(writer, value);
                }
            } catch (IllegalAccessException impossible) {
                ReflectionSupport support = ReflectionUtil.support;
                ReflectionErrors.reportUnexpectedAccess("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        impossible);
                return;
            }

            writer.endObject();
        }
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedURLException, UnknownHostException, IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            Object instance = newInstance();
            Map boundFields = this.bindings.map;

            try {
                reader.beginObject();

                while (reader.hasNext()) {
                    // A property with no binding has its value skipped, so unknown JSON names are
                    // ignored.
                    BoundField field = (BoundField) boundFields.get(reader.nextName());
                    if (field == null) {
                        reader.skipValue();
                    } else {
                        readInto(instance, reader, field);
                    }
                }

            } catch (IllegalStateException e) {
                // An IllegalStateException from the reader, such as beginObject on an array, is
                // rethrown as JsonSyntaxException.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException impossible) {
                ReflectionSupport support = ReflectionUtil.support;
                ReflectionErrors.reportUnexpectedAccess("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        impossible);
                return null;
            }

            reader.endObject();
            // endObject consumes the closing brace before finishRead turns the filled instance
            // into the result.
            return finishRead(instance);
        }
    }

    /**
     * readInto reads one property value into the instance, finishRead maps the filled instance to
     * the returned object, and newInstance creates the empty starting object.
     */
    public abstract void readInto(Object instance, JsonReader reader, BoundField field) throws IllegalAccessException, MalformedURLException, UnknownHostException, IOException;

    public abstract Object finishRead(Object instance);

    public abstract Object newInstance();
}
