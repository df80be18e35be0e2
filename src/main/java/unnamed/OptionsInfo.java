/*
 * A message type with no fields. A single default instance is made and registered when the class
 * loads, and dynamicMethod answers each request code from it.
 */
package unnamed;

/**
 * Message type of a field of ConfigMessage; the first commit holds no fields of it.
 */
public final class OptionsInfo extends MessageLiteBase {
    private static final OptionsInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new OptionsInfo();
        MessageLiteBase.registerDefaultInstance(OptionsInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The code is shifted down by one: code 1 returns the byte 1, 3 an empty field table, 4 a
        // new instance, 5 a builder and 6 the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new OptionsInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
