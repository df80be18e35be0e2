/*
 * GenericArrayType that canonicalizes its component type with GsonTypes at construction. equals
 * accepts any GenericArrayType and compares through GsonTypes.equals, hashCode comes from the
 * component type alone, and toString appends [] to that type's name.
 */
package unnamed;

import com.google.gson.internal.GsonTypes;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType2) {
        // A null component type throws NullPointerException before canonicalization.
        Objects.requireNonNull(componentType2);
        this.componentType = GsonTypes.canonicalize(componentType2);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final String toString() {
        return GsonTypes.typeToString(this.componentType) + "[]";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && GsonTypes.equals(this, (GenericArrayType) obj);
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }
}
