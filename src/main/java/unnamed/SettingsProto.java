/*
 * Protobuf-lite style message with three private int fields and a registered default instance.
 * dynamicMethod dispatches on method - 1: 1 gives the byte 1, 3 the schema with two verifier
 * singletons, 4 a new message, 5 a builder and 6 the default. Any other value throws
 * NullPointerException.
 */
package unnamed;

public final class SettingsProto extends ProtoMessageBase {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int zzd;
    private int zze;
    private int zzf;

    static {
        final var defaultInstance = new SettingsProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(SettingsProto.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        return switch (method - 1) {
            case 0 -> (byte) 1;
            case 2 -> new MessageInfoData(DEFAULT_INSTANCE,
                "", new Object[]{
                "",
                "",
                SecondFieldVerifier.INSTANCE,
                "",
                ThirdFieldVerifier.INSTANCE
            });
            case 3 -> new SettingsProto();
            case 4 -> new MessageBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> throw null;
        };
    }
}
