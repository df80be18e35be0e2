package unnamed;

/**
 * A generated-message base under another name: the same as ProtoMessageBase, whose
 * registerDefaultInstance and numbered dynamicMethod requests it keeps.
 */
public abstract class MessageLiteBase extends ProtoMessageBase {
    public static void registerDefault(Class<?> messageClass, MessageLiteBase defaultInstance) {
        registerDefaultInstance(messageClass, defaultInstance);
    }
}
