/*
 * Lite protocol message with three enum fields (source kind, mode and target kind), each tracked
 * by a presence bit in zzb. Setters store the value in its stored form and set the field's bit,
 * and getters map it back, reading unset or unknown values as 1. dynamicMethod answers the
 * runtime's requests for schema info, new instances, builders, the default instance and the
 * parser.
 */
package unnamed;

public final class ConfigMessage2 extends LiteMessageBase
{
    private static final ConfigMessage2 DEFAULT_INSTANCE;

    // Field names are referenced by name from the message schema info.
    private int zzb;
    private int zzd;
    private int zze;
    private int zzf;

    public static MessageBuilderWrapper newBuilder() {
        return (MessageBuilderWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stores the kind minus one (for example, 3 becomes 2) and sets presence bit 4; source kind
     * uses bit 1 and mode uses bit 2.
     */
    public final void setTargetKind(int i) {
        zzf = i - 1;
        zzb |= 4;
    }

    public final void setMode(int i) {
        zze = EnumUtils2.toStoredValue(i);
        zzb |= 2;
    }

    @Override
    public final Object dynamicMethod(int i) {
        Object newMessageInfo;
        // The request number minus one picks the case: 3 gives the schema info, 4 a new message, 5
        // a builder, 6 the default instance and 7 the parser; any other number returns null.
        switch (i - 1) {
            case 2:
                Object[] objArr = new Object[]{"", "", EnumVerifiers.SOURCE_KIND, "", EnumVerifiers.MODE, "", EnumVerifiers.TARGET_KIND};
                return new MessageInfoData(
                        DEFAULT_INSTANCE, "", objArr);
            case 3:
                newMessageInfo = new ConfigMessage2();
                break;
            case 4:
                newMessageInfo = new MessageBuilderWrapper(
                        DEFAULT_INSTANCE);
                break;
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                newMessageInfo = LiteMessageBase.createParser(ConfigMessage2.class);
                return newMessageInfo;
            default:
                newMessageInfo = null;
                return newMessageInfo;
        }
        return newMessageInfo;
    }

    public final void setSourceKind(int i) {
        zzd = i - 1;

        zzb |= 1;
    }

    public final int getMode() {
        var result = EnumUtils2.fromStoredValue(zze);
        // A result of 0 is reported as 1.
        return result == 0 ? 1 : result;
    }

    public final int getSourceKind() {
        // Stored values 0 to 4 map back to 1 to 5, so an unset field (0) reads as 1. Any other
        // stored value gives 0, which is then also reported as 1.
        var num = switch (this.zzd) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> 5;
            default -> 0;
        };
        return num == 0 ? 1 : num;
    }

    public final int getTargetKind() {
        var num = switch (this.zzf) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> 5;
            case 5 -> 6;
            default -> 0;
        };
        return num == 0 ? 1 : num;
    }

    static {
        // The default instance is registered when the class loads, so newBuilder and the runtime
        // can look it up.
        DEFAULT_INSTANCE = new ConfigMessage2();
        LiteMessageBase.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }
}
