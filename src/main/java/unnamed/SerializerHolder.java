/*
 * serializer() always returns the shared TimeSerializer.INSTANCE, never a new object.
 */
package unnamed;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return TimeSerializer.INSTANCE;
    }
}
