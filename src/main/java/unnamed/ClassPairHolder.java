package unnamed;

/**
 * Holds a reflected type, its element type and a serializer.
 */
public final class ClassPairHolder {

    public final Class<?> elementType;

    public final ValueSerializer serializer;

    public final Class<?> reflectedType;

    public ClassPairHolder(Class<?> reflectedType, Class<?> elementType, ValueSerializer serializer) {
        this.serializer = serializer;
        this.reflectedType = reflectedType;
        this.elementType = elementType;
    }
}
