package unnamed;

/**
 * Adapter factory for enum types.
 */
public class DefaultAdapterFactory implements TypeAdapterFactory {
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final TypeAdapter create(Gson gson, TypeToken type) {
		TypeAdapter result = null;
		Class rawType = type.rawType;

		if (Enum.class.isAssignableFrom(rawType) && rawType != Enum.class) {
			if (!rawType.isEnum()) {
				rawType = rawType.getSuperclass(); // handle anonymous subclasses
			}
			result = new EnumTypeAdapter(rawType);
			
		}
		return result;
	}
}
