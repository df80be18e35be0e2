package unnamed;

public class EnumTypeAdapterFactory implements AdapterFactory {
    public EnumTypeAdapterFactory() {
    }

    @Override // unnamed.AdapterFactory
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class rawType = typeToken.rawType;
        // Returning null declines the type; the bare Enum class is declined too.
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        // A constant with a body is an anonymous subclass, so its superclass is the real enum.
        Class cls = rawType.isEnum() ? rawType : rawType.getSuperclass();
        return new EnumTypeAdapter(cls);
    }
}
