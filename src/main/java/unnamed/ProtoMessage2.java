/*
 * Message class with fields zze, zzf and zzd and one shared default instance that the static block
 * registers. dynamicMethod switches on method minus one: 0 returns 1, 2 the schema info, 3 a new
 * instance, 4 a builder and 5 the default instance. Every other value throws.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoMessageBase {

    /**
     * Built before the static block runs, so registration always sees a non-null instance.
     */
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();

    // Field names are looked up reflectively by the message schema.
    private LinkedMessage zze;

    private NestedMessage zzf;

    private int zzd;

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoMessage2();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                // throw null raises NullPointerException, so method 2 and any value above 6 fail.
                throw null;
            }
        }
    }

    static {
        registerDefaultInstance(
                ProtoMessage2.class, DEFAULT_INSTANCE);
    }
}
