/*
 * Key made of a qualifier class and a type class, compared by value. A qualifier of
 * MarkerAnnotation marks an unqualified key, which is what of and forType build.
 */
package unnamed;

public final class ClassPair {
    public final Class qualifier;
    public final Class type;

    public ClassPair(Class cls, Class cls2) {
        this.qualifier = cls;
        this.type = cls2;
    }

    public static ClassPair of(Class cls) {
        return new ClassPair(MarkerAnnotation.class, cls);
    }

    /** The unqualified key of a type (as of). */
    public static ClassPair forType(Class cls) {
        return of(cls);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ClassPair classPair = (ClassPair) obj;
        // Two keys are equal only when both the type and the qualifier match.
        if (this.type.equals(classPair.type)) {
            return this.qualifier.equals(classPair.qualifier);
        }
        return false;
    }

    public final int hashCode() {
        // For example, of(X) hashes to MarkerAnnotation.class.hashCode() + 31 * X.hashCode().
        return this.qualifier.hashCode() + (this.type.hashCode() * 31);
    }

    public final String toString() {
        Class cls = this.type;
        Class cls2 = this.qualifier;
        // An unqualified key prints just the type name; a qualified key prints "@", the qualifier
        // name, a space, then the type name.
        if (cls2 != MarkerAnnotation.class) {
            return "@" + cls2.getName() + " " + cls.getName();
        }
        return cls.getName();
    }
}
