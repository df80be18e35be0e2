package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated messages. Each message answers the numbered requests of dynamicMethod:
 * 1 whether it is initialized, 3 its message info, 4 a new mutable instance, 5 a new builder,
 * 6 its default instance.
 */
public abstract class ProtoMessageBase {
    private static final Map<Class<?>, ProtoMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> messageClass, ProtoMessageBase defaultInstance) {
        defaultInstances.put(messageClass, defaultInstance);
    }

    /** The default instance registered for the message class, or null. */
    public static ProtoMessageBase getDefaultInstance(Class<?> messageClass) {
        return defaultInstances.get(messageClass);
    }

    public abstract Object dynamicMethod(int method);

    /** A new builder of this message (request 5). */
    public final Object createBuilder() {
        return dynamicMethod(5);
    }

    public final Object newBuilderForType() {
        return createBuilder();
    }

    /** A new mutable instance of this message (request 4). */
    public final Object newMutableInstance() {
        return dynamicMethod(4);
    }
}
