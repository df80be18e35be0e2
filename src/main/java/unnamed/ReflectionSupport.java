package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * The reflection support shared by the property references: factory is the full Kotlin reflection
 * factory when kotlin-reflect is present, else the plain one.
 */
public final class ReflectionSupport {
    public static final ReflectionFactory factory = createFactory();

    private static ReflectionFactory createFactory() {
        try {
            return (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").getDeclaredConstructor().newInstance();
        } catch (ClassCastException | ReflectiveOperationException e) {
            return new ReflectionFactory();
        }
    }
}
