package unnamed;

/** A generated-message base under another name: the same as MessageLiteBase. */
public abstract class LiteMessageBase extends MessageLiteBase {
    /** A parser of the message class, over its registered default instance. */
    public static MessageParser createParser(Class<?> messageClass) {
        return newParser(messageClass);
    }
}
