/*
 * Message type in the generated-message style. The static block creates the default instance and
 * registers it with ProtoMessageBase, and dynamicMethod answers the framework's requests by index.
 */
package unnamed;

public final class SignalConfigMessage extends ProtoMessageBase {
    private static final SignalConfigMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the message schema.
    private int zzd;
    private SignalValue zze;
    private SignalValue zzf;
    private int zzg;

    @Override
    public final Object dynamicMethod(int methodIndex) {
        // The index is shifted down by one. 1 gives the byte 1, 3 gives the field schema with its
        // enum verifier, 4 a new message, 5 a builder and 6 the default instance. 2 or any other
        // index throws NullPointerException.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", "", "", SignalEnumVerifier.INSTANCE};
                return new MessageInfoData(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new SignalConfigMessage();
            case 4:
                return new SignalConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        SignalConfigMessage config = new SignalConfigMessage();
        DEFAULT_INSTANCE = config;
        ProtoMessageBase.registerDefaultInstance(SignalConfigMessage.class, config);
    }
}
