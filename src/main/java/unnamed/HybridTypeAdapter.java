/*
 * A Gson TypeAdapter with two modes, chosen by which constructor set kind. Kind 0 handles Map
 * values. Writing emits a JSON object with String.valueOf keys. Reading accepts either an object
 * or an array of [key, value] pairs, and rejects a key that repeats with a non-null earlier value.
 * Kind 1 wraps a declared-type adapter: reads delegate unchanged, while writes may switch to the
 * adapter for the value's runtime class. Fields are shared across modes, so their types depend on
 * kind.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class HybridTypeAdapter extends TypeAdapter {
    /**
     * 0 selects the map mode; write and read treat any other value as the runtime-type wrapper.
     */
    public final byte kind;
    /**
     * Key adapter in map mode, Gson instance in wrapper mode.
     */
    public final Object keyAdapterOrGson;
    /**
     * Value adapter in map mode, the declared type's adapter in wrapper mode.
     */
    public final TypeAdapter delegate;
    /**
     * ObjectConstructor that builds empty maps in map mode, the declared Type in wrapper mode.
     */
    public final Object constructorOrType;

    /**
     * Map mode. keyAdapter and valueAdapter are themselves wrappers, and read uses their inner
     * delegates directly.
     */
    public HybridTypeAdapter(MapTypeAdapterFactory factory, HybridTypeAdapter keyAdapter, HybridTypeAdapter valueAdapter, ObjectConstructor objectConstructor) {
        this.kind = (byte) 0;
        this.keyAdapterOrGson = keyAdapter;
        this.delegate = valueAdapter;
        this.constructorOrType = objectConstructor;
    }

    public HybridTypeAdapter(Gson gson, TypeAdapter typeAdapter, Type type) {
        this.kind = (byte) 1;
        this.keyAdapterOrGson = gson;
        this.delegate = typeAdapter;
        this.constructorOrType = type;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        byte kind = this.kind;
        TypeAdapter typeAdapter = this.delegate;
        switch (kind) {
            case 0: {
                Map map = (Map) obj;
                HybridTypeAdapter valueAdapter = (HybridTypeAdapter) typeAdapter;
                if (map == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.beginObject();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // Keys become names through String.valueOf, so a null key becomes the name
                        // "null" and any other key its toString text.
                        jsonWriter.name(String.valueOf(entry.getKey()));
                        // Values go through the value wrapper, so each value's runtime class can
                        // pick its adapter.
                        valueAdapter.write(jsonWriter, entry.getValue());
                    }
                    jsonWriter.endObject();
                }
                return;
            }
            default: {
                Type declaredType = (Type) this.constructorOrType;
                Type runtimeType;
                // The runtime class is used only for a non-null value whose declared type is a
                // plain Class or a TypeVariable; any other Type, such as a parameterized one,
                // keeps the declared type.
                if (obj != null && (declaredType instanceof Class || declaredType instanceof TypeVariable)) {
                    runtimeType = obj.getClass();
                } else {
                    runtimeType = declaredType;
                }
                // Example: declared type Animal holding a Dog. If Dog's adapter is not reflective,
                // it is used. If it is reflective, it replaces the declared adapter only when that
                // one, after unwrapping, is also reflective, so a custom adapter registered for
                // Animal is kept.
                if (runtimeType != declaredType) {
                    TypeAdapter runtimeAdapter = ((Gson) this.keyAdapterOrGson).getAdapter(TypeToken.get(runtimeType));
                    if (runtimeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
                        // Unwrap delegating adapters to see whether the declared one is reflective too
                        TypeAdapter current;
                        TypeAdapter next;
                        for (current = typeAdapter; current instanceof SerializationDelegatingTypeAdapter; current = next) {
                            next = ((SerializationDelegatingTypeAdapter) current).getSerializationDelegate();
                            // Stops when a delegating adapter returns itself, which would
                            // otherwise loop forever.
                            if (next == current) {
                                break;
                            }
                        }
                        if (current instanceof ReflectiveTypeAdapterFactory.Adapter) {
                            typeAdapter = runtimeAdapter;
                        }
                    } else {
                        typeAdapter = runtimeAdapter;
                    }
                }
                typeAdapter.write(jsonWriter, obj);
                return;
            }
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 0: {
                // A JSON null yields a null map without calling the constructor.
                JsonToken token = jsonReader.peek();
                Map map;
                if (token == JsonToken.NULL) {
                    jsonReader.nextNull();
                    map = null;
                } else {
                    map = (Map) ((ObjectConstructor) this.constructorOrType).construct();
                    // Array form: each element is a two-item array [key, value], read with the
                    // inner key and value delegates.
                    if (token == JsonToken.BEGIN_ARRAY) {
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            jsonReader.beginArray();
                            Object key = ((HybridTypeAdapter) this.keyAdapterOrGson).delegate.read(jsonReader);
                            // A non-null return from put means the key already had a value, which
                            // is rejected.
                            if (map.put(key, ((HybridTypeAdapter) this.delegate).delegate.read(jsonReader)) != null) {
                                throw new BaseAppException("duplicate key: " + key);
                            }
                            jsonReader.endArray();
                        }
                        jsonReader.endArray();
                    } else {
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            JsonReaderInternalAccess.INSTANCE.getClass();
                            // Turn the next property name into a value so the key adapter can read it
                            if (jsonReader instanceof JsonTreeReader) {
                                JsonTreeReader treeReader = (JsonTreeReader) jsonReader;
                                // Tree reader: after expect checks the current token, the next
                                // entry is taken from the object iterator on top of the stack. Its
                                // value is pushed and then its key as a primitive, so the key is
                                // on top and is read first.
                                treeReader.expect(5);
                                Map.Entry entry = (Map.Entry) ((Iterator) treeReader.peekStack()).next();
                                treeReader.push(entry.getValue());
                                treeReader.push(new JsonPrimitive((String) entry.getKey()));
                            } else {
                                // Stream reader: the peeked name state is rewritten to the
                                // matching string-value state, so the key adapter reads the name
                                // as a string; any other peeked state means no name comes next and
                                // raises an error.
                                int peeked = jsonReader.peeked;
                                if (peeked == 0) {
                                    peeked = jsonReader.doPeek();
                                }
                                if (peeked == 13) {
                                    jsonReader.peeked = 9;
                                } else if (peeked == 12) {
                                    jsonReader.peeked = 8;
                                } else {
                                    if (peeked != 14) {
                                        throw jsonReader.unexpectedTokenError("a name");
                                    }
                                    jsonReader.peeked = 10;
                                }
                            }
                            // Key is read before value, matching the order set up above.
                            Object key = ((HybridTypeAdapter) this.keyAdapterOrGson).delegate.read(jsonReader);
                            if (map.put(key, ((HybridTypeAdapter) this.delegate).delegate.read(jsonReader)) != null) {
                                throw new BaseAppException("duplicate key: " + key);
                            }
                        }
                        jsonReader.endObject();
                    }
                }
                return map;
            }
            default:
                // Reads never switch to a runtime type; the declared adapter handles them.
                return this.delegate.read(jsonReader);
        }
    }
}
