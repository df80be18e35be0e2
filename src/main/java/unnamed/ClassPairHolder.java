/*
 * Immutable holder that stores a reflected class, an element class and a KSerializer exactly as
 * passed to its constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ClassPairHolder {

    public final Class<?> elementType;

    public final KSerializer serializer;

    public final Class<?> reflectedType;

    public ClassPairHolder(Class<?> reflectedType, Class<?> elementType, KSerializer serializer) {
        this.serializer = serializer;
        this.reflectedType = reflectedType;
        this.elementType = elementType;
    }
}
