/*
 * Gson factory that supplies an EnumTypeAdapter for enum types and returns null for all other
 * types, including Enum itself, so Gson moves on to its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class EnumTypeAdapterFactory implements TypeAdapterFactory {
    public EnumTypeAdapterFactory() {
    }

    @Override // com.google.gson.TypeAdapterFactory
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class rawType = typeToken.getRawType();
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        // An enum constant with a body has an anonymous subclass whose isEnum is false, so its
        // superclass, the declared enum, is used instead.
        Class cls = rawType.isEnum() ? rawType : rawType.getSuperclass();
        return new EnumTypeAdapter(cls);
    }
}
