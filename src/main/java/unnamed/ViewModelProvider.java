package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin class of a view model (or any) class, the key under which view models are kept;
 * every name the callers use returns the same cached object.
 */
public final class ViewModelProvider {

    private ViewModelProvider() {
    }

    public static KClass getKClass(Class<?> cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public static KClass getClassKey(Class<?> cls) {
        return getKClass(cls);
    }

    public static KClass kClassOf(Class<?> cls) {
        return getKClass(cls);
    }

    public static KClass ofClass(Class<?> cls) {
        return getKClass(cls);
    }

    public static KClass kotlinClassOf(Class<?> cls) {
        return getKClass(cls);
    }
}
