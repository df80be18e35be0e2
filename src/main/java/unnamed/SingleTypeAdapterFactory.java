/*
 * A Gson factory that returns one fixed adapter for exactly two raw classes and returns null for
 * every other type. Gson then asks its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

// Hands out the given adapter only for either of the two given types.
public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final Class unboxedType;
    public final Class boxedType;
    public final TypeAdapter typeAdapter;

    public SingleTypeAdapterFactory(Class unboxed, Class boxed, TypeAdapter adapter) {
        this.unboxedType = unboxed;
        this.boxedType = boxed;
        this.typeAdapter = adapter;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + boxedType.getName() + "+" + unboxedType.getName() + ",adapter=" + typeAdapter + "]";
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        Class type2 = type.getRawType();
        // Classes are compared by identity, so a subclass of either class gets null rather than
        // the adapter.
        if (type2 != unboxedType && type2 != boxedType) {
            return null;
        }
        return typeAdapter;
    }
}
