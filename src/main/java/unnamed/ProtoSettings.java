/*
 * Message class with fields zzb, zzd and zze and a default instance registered when the class
 * loads. zzd starts at 1 and zze at the empty ProtoList. dynamicMethod maps method minus one from
 * 2 to 6 to schema info, a new instance, a builder, the default instance and a parser. Any other
 * value, including method 1, returns null.
 */
package unnamed;

public final class ProtoSettings extends ProtoMessageBase {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();

    // Field names are looked up reflectively by the message schema.
    private int zzb;

    private int zzd = 1;

    private ProtoList zze = ProtoLists.EMPTY;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 2: {
                // ValueVerifier.INSTANCE and ItemMessage.class travel in the object list that the
                // schema reads with the info string.
                Object[] objects = new Object[]{"", "", ValueVerifier.INSTANCE, "", ItemMessage.class};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProtoSettings();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return MessageLiteBase.newParser(ProtoSettings.class);
            default:
                return null;
        }
    }
}
