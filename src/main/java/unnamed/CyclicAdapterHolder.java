/*
 * Gson adapter standing in for a type that refers to itself. Reading, writing and asking for the
 * serialization delegate all forward to delegate once it is set, and call CoroutineError.fail
 * while it is still null. The field must therefore be assigned after the real adapter is built and
 * before the first read or write.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class CyclicAdapterHolder extends SerializationDelegatingTypeAdapter {
    /**
     * Null until it is assigned from outside. Each method reads it again on every call instead of
     * keeping it.
     */
    public TypeAdapter delegate = null;

    @Override
    public final Object read(JsonReader reader0) throws IOException {
        TypeAdapter RC = delegate;

        if (null != RC) {
            return RC.read(reader0);
        } else {
            CoroutineError.fail("Adapter for type with cyclic dependency has been used before dependency has been resolved");
            return null;
        }
    }

    @Override
    public final void write(JsonWriter writer0, Object object0) throws IOException {
        TypeAdapter typeAdapter0 = delegate;
        if (null != typeAdapter0) {
            typeAdapter0.write(writer0, object0);
        } else {
            CoroutineError.fail(
                    "Adapter for type with cyclic dependency has been used before dependency has been resolved");
        }
    }

    @Override
    public final TypeAdapter getSerializationDelegate() {
        TypeAdapter RC = delegate;

        if (null != RC) {
            return RC;
        } else {
            CoroutineError.fail("Adapter for type with cyclic dependency has been used before dependency has been resolved");
            return null;
        }
    }

}
