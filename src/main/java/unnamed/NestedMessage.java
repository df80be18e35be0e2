/*
 * Builds the field-less message's default instance once, in the static block, and registers it
 * with MessageLiteBase under NestedMessage.class. dynamicMethod then answers numbered requests
 * from it: byte 1, empty field info, a new instance, a builder over the default, or the default
 * itself.
 */
package unnamed;

/** A message with no fields of its own, held inside other messages (AdsConsentMessage). */
public final class NestedMessage extends MessageLiteBase {
    private static final NestedMessage DEFAULT_INSTANCE;

    static {
        NestedMessage nestedMessage;
        // Assigned before registering, so DEFAULT_INSTANCE is already set when MessageLiteBase
        // receives it.
        DEFAULT_INSTANCE = nestedMessage = new NestedMessage();
        MessageLiteBase.registerDefaultInstance(NestedMessage.class, nestedMessage);
    }

    public NestedMessage() {
        super();
    }

    @Override
    public final Object dynamicMethod(int methodId) {
        // methodId is shifted by one: 1 reaches case 0 and 6 reaches case 5. Method 2, and
        // anything below 1 or above 6, falls to the default and throws.
        switch (methodId - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoData(NestedMessage.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new NestedMessage();
            }
            case 4: {
                return new MessageBuilder(NestedMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return NestedMessage.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
