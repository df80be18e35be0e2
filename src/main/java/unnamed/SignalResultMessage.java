/*
 * Message type in the generated-message style. The static block creates the default instance and
 * registers it with MessageLiteBase, and dynamicMethod answers the framework's requests by index.
 */
package unnamed;

public final class SignalResultMessage extends MessageLiteBase {
    private static final SignalResultMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the message schema.
    private int zzd;
    private SignalSource zze;
    private SignalTarget zzf;

    @Override
    public final Object dynamicMethod(int methodIndex) {
        // The index is shifted down by one. 1 gives the byte 1, 3 gives the three-entry field
        // schema, 4 a new message, 5 a builder and 6 the default instance. 2 or any other index
        // throws NullPointerException.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new SignalResultMessage();
            case 4:
                return new SignalResultMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        SignalResultMessage result = new SignalResultMessage();
        DEFAULT_INSTANCE = result;
        MessageLiteBase.registerDefaultInstance(SignalResultMessage.class, result);
    }
}
