/*
 * Message type whose one shared default instance is built and registered when the class loads.
 * dynamicMethod then returns that instance, its schema data, fresh instances or builders according
 * to an integer request code.
 */
package unnamed;

public final class ExtraMessage extends MessageLiteBase {
    private static final ExtraMessage DEFAULT_INSTANCE;
    private int bitField;
    private BodyInfo body_;
    private int flags_;
    private HeaderInfo header_;

    static {
        ExtraMessage extraMessage = new ExtraMessage();
        DEFAULT_INSTANCE = extraMessage;
        MessageLiteBase.registerDefaultInstance(ExtraMessage.class, extraMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes map as follows: 1 gives byte 1, 3 the schema data, 4 a new empty message, 5 a
        // MessageBuilder over the default, and 6 the default itself; any other code throws.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                Object[] objArr = {"", "", "", FieldInfo.INSTANCE, ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objArr);
            } else if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            } else {
                return new ExtraMessage();
            }
        }
        return (byte) 1;
    }
}
