/*
 * Turns a Java Class into its Kotlin KClass through Reflection.getOrCreateKotlinClass. Each public
 * method makes that same single call under a different name, so callers may use any of them
 * interchangeably.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin class of a Java class.
 */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass<?> of(Class<?> cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public static KClass<?> forClass(Class<?> cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public static KClass<?> toKClass(Class<?> cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public static KClass<?> getClassRef(Class<?> cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public static KClass<?> kotlinClass(Class<?> cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public static KClass<?> lookup(Class<?> cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    /**
     * No primitive mapping happens here: the class goes to Reflection exactly as given.
     */
    public static KClass<?> primitiveKotlinClass(Class<?> cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
