/*
 * Protocol-buffer style message with three int and two boolean fields; its default instance is
 * registered once, when the class loads.
 */
package unnamed;

public final class SizeFlagsProto extends ProtoMessageBase {
    private static final SizeFlagsProto DEFAULT_INSTANCE = new SizeFlagsProto();
    private int zzd;
    private int zze;
    private int zzf;
    private boolean zzg;
    private boolean zzh;

    @Override
    public final Object dynamicMethod(int i) {
        // Switches on i - 1: 0 gives byte 1, 2 the schema, 3 a new instance, 4 a builder, 5 the
        // default; anything else throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE, "", StateVerifier.INSTANCE, "", ""});
            case 3:
                return new SizeFlagsProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessageBase.registerDefaultInstance(SizeFlagsProto.class, DEFAULT_INSTANCE);
    }
}
