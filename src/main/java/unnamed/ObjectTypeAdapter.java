/*
 * Converts between JSON and plain Java values for Gson's Object type. Reading yields an ArrayList,
 * a LinkedTreeMap, a String, a Boolean, null, or a number chosen by the configured number policy.
 * Writing hands each value to the adapter Gson has for its runtime class. read walks nested
 * containers with an explicit stack rather than recursion, so deep nesting does not grow the call
 * stack, and readScalar handles leaf tokens both at the top level and inside containers.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends TypeAdapter {
    public static final ObjectAdapterFactory OBJECT_FACTORY = new ObjectAdapterFactory(1);
    public final Gson gson;
    /**
     * A 1-based index into ToNumberPolicy.values(), so it must lie between 1 and the number of
     * constants.
     */
    public final int nestingPolicy;

    public ObjectTypeAdapter(Gson gson, int nestingPolicy) {
        this.gson = gson;
        this.nestingPolicy = nestingPolicy;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        Class cls = value.getClass();
        Gson gson = this.gson;
        // Throws NullPointerException here if no Gson instance was supplied.
        gson.getClass();
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(cls));
        // When the runtime class resolves back to this Object adapter, delegating would call this
        // method again forever, so an empty object {} is written instead.
        if (adapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
        } else {
            adapter.write(out, value);
        }
    }

    @Override
    public final Object read(JsonReader valueReader) throws IOException {
        Object list;
        JsonToken peek = valueReader.peek();
        // Ordinals follow JsonToken's declaration order: 0 is BEGIN_ARRAY and 2 is BEGIN_OBJECT.
        switch (peek.ordinal()) {
            case 0:
                valueReader.beginArray();
                list = new ArrayList();
                break;
            case 2:
                valueReader.beginObject();
                // Passing true lets entries hold null, which readScalar returns for a JSON null.
                list = new LinkedTreeMap<>(true);
                break;
            default:
                list = null;
                break;
        }
        // A top-level scalar needs no container walk and is returned directly.
        if (list == null) {
            return readScalar(peek, valueReader);
        }
        // Iterative walk over nested arrays and objects; the deque holds the enclosing containers.
        ArrayDeque arrayDeque = new ArrayDeque();
        while (true) {
            if (valueReader.hasNext()) {
                // Only object members carry a name, and it must be consumed before the value token
                // can be peeked.
                String nextName = list instanceof Map ? valueReader.nextName() : null;
                JsonToken peek2 = valueReader.peek();
                int kind = peek2.ordinal();
                Object obj = null;
                switch (kind) {
                    case 0:
                        valueReader.beginArray();
                        obj = new ArrayList();
                        break;
                    case 2:
                        valueReader.beginObject();
                        obj = new LinkedTreeMap(true);
                        break;
                }
                // Records whether the value is a new container, which must become the current one
                // after it is added to its parent.
                boolean z = obj != null;
                if (obj == null) {
                    obj = readScalar(peek2, valueReader);
                }
                if (list instanceof List) {
                    ((List) list).add(obj);
                } else {
                    ((Map) list).put(nextName, obj);
                }
                // The parent is pushed so it can be resumed once the child closes. For [1,[2]], 1
                // is added to the outer list, then the inner list is added and becomes current
                // while the outer list is pushed. After 2, endArray pops the outer list, and a
                // second endArray with an empty deque returns it.
                if (z) {
                    arrayDeque.addLast(list);
                    list = obj;
                }
            } else {
                if (list instanceof List) {
                    valueReader.endArray();
                } else {
                    valueReader.endObject();
                }
                // An empty deque means the outermost container has just closed, and it is
                // returned.
                if (arrayDeque.isEmpty()) {
                    return list;
                }
                list = arrayDeque.removeLast();
            }
        }
    }

    public final Serializable readScalar(JsonToken token, JsonReader reader) throws IOException {
        switch (token.ordinal()) {
            case 5:
                return reader.nextString();
            case 6:
                // Ordinal 6 is NUMBER; the policy decides which Number type is produced.
                return ToNumberPolicy.values()[this.nestingPolicy - 1].readNumber(reader);
            case 7:
                return reader.nextBoolean();
            case 8:
                reader.nextNull();
                return null;
            default:
                // Closing tokens, names and end of document are not valid values here; the return
                // after the throw only satisfies the compiler.
                NoSuchElements.throwIllegalState("Unexpected token: ".concat(String.valueOf(token)));
                return null;
        }
    }
}
