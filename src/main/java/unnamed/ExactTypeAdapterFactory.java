/*
 * Lets Gson use one fixed adapter for a chosen class, either for that class exactly or for any
 * subclass, where reads are wrapped so that a value of the wrong runtime type fails with its JSON
 * path.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Hands out the given adapter for one type. Kind 0 serves exactly that type; kind 1 serves the type
 * and its subtypes, and then checks on reading that the value read is of the requested subtype.
 */
public final class ExactTypeAdapterFactory implements TypeAdapterFactory {
    public final Class type;
    public final TypeAdapter typeAdapter;
    public final int kind;

    public ExactTypeAdapterFactory(Class type, TypeAdapter typeAdapter, int kind) {
        this.type = type;
        this.typeAdapter = typeAdapter;
        this.kind = kind;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        final Class requestedType = typeToken.getRawType();
        // Exact comparison of raw classes: with type Number, a request for Integer gets null here.
        if (kind == 0) {
            return requestedType == type ? typeAdapter : null;
        }
        // Any kind other than 0 takes this hierarchy path; returning null tells Gson to try its
        // next factory.
        if (!type.isAssignableFrom(requestedType)) {
            return null;
        }
        return new TypeAdapter() {
            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                typeAdapter.write(out, value);
            }

            @Override
            public Object read(JsonReader in) throws IOException {
                Object result = typeAdapter.read(in);
                // Null passes through; if the adapter for Number reads a Double where Integer was
                // requested, this throws JsonSyntaxException naming both classes.
                if (result != null && !requestedType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a " + requestedType.getName() + " but was " + result.getClass().getName() + "; at path " + in.getPreviousPath());
                }
                return result;
            }
        };
    }

    @Override
    public final String toString() {
        // The kind picks the label, giving for example
        // Factory[typeHierarchy=java.lang.Number,adapter=...] for any kind other than 0.
        return (kind == 0 ? "Factory[type=" : "Factory[typeHierarchy=") + type.getName() + ",adapter=" + typeAdapter + "]";
    }
}
