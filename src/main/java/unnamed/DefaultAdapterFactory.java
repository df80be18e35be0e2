/*
 * Gson factory that returns an EnumTypeAdapter for enum types and null for every other type, which
 * makes Gson try its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Adapter factory for enum types.
 */
public class DefaultAdapterFactory implements TypeAdapterFactory {
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final TypeAdapter create(Gson gson, TypeToken type) {
		TypeAdapter result = null;
		Class rawType = type.getRawType();

		if (Enum.class.isAssignableFrom(rawType) && rawType != Enum.class) {
			if (!rawType.isEnum()) {
				// A constant with its own body has an anonymous class whose isEnum is false; that
				// class's superclass is the declared enum.
				rawType = rawType.getSuperclass(); // handle anonymous subclasses
			}
			result = new EnumTypeAdapter(rawType);
			
		}
		return result;
	}
}
