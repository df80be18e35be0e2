package unnamed;

/**
 * A generated-message base under another name: the same as ProtoMessageBase, whose
 * registerDefaultInstance and numbered dynamicMethod requests it keeps.
 */
public abstract class MessageLiteBase extends ProtoMessageBase {
    public static void registerDefault(Class<?> messageClass, MessageLiteBase defaultInstance) {
        registerDefaultInstance(messageClass, defaultInstance);
    }

    /** A parser of the message class, over its registered default instance. */
    public static MessageParser newParser(Class<?> messageClass) {
        return new LiteParser(getDefaultInstance(messageClass));
    }
}
