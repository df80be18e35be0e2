package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of a family of generated messages, one of the generated-message bases (ProtoMessageBase). Each message answers the numbered requests of
 * dynamicMethod: 1 whether it is initialized, 3 its message info, 4 a new mutable instance,
 * 5 a new builder, 6 its default instance, 7 its parser.
 */
public abstract class Config extends ProtoMessageBase {
    private static final Map<Class<?>, Config> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> messageClass, Config defaultInstance) {
        defaultInstances.put(messageClass, defaultInstance);
    }

    public abstract Object dynamicMethod(int method);

    /** The same numbered requests under the name some messages answer them by (ConfigProto). */
    public Object dispatchMethod(int method) {
        return dynamicMethod(method);
    }
}
