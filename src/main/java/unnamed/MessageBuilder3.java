/*
 * A builder bound to a given message instance, which it passes straight to DefaultInstanceBase.
 */
package unnamed;

public final class MessageBuilder3 extends DefaultInstanceBase {

    public MessageBuilder3(MessageLiteBase generatedMessageLite) {
        super(generatedMessageLite);
    }
}
