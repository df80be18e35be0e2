/*
 * Every call returns the same SerializerHolder.INSTANCE as the hvj serializer.
 */
package unnamed;

public final class SerializerProvider {
    public final hvj serializer() {
        return SerializerHolder.INSTANCE;
    }
}
