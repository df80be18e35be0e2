/*
 * Message type whose static default instance is registered under its class at load time. Its
 * dynamicMethod hook answers generic requests by numeric id with a constant byte, schema data, a
 * new instance, a builder or the shared default.
 */
package unnamed;

public final class AdsConsentMessage extends MessageLiteBase {
    private static final AdsConsentMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zzd;
    private NestedMessage zze;

    static {
        AdsConsentMessage adsConsentMessage;
        DEFAULT_INSTANCE = adsConsentMessage = new AdsConsentMessage();
        MessageLiteBase.registerDefaultInstance(AdsConsentMessage.class, adsConsentMessage);
    }

    public AdsConsentMessage() {
        super();
    }

    @Override
    public final Object dynamicMethod(int methodId) {
        // Cases are keyed on methodId minus one. So id 1 yields byte 1, id 3 the schema, id 4 a
        // new message, id 5 a builder and id 6 the default, while id 2 and any other id reach the
        // throw.
        switch (methodId - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoData(AdsConsentMessage.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new AdsConsentMessage();
            }
            case 4: {
                return new MessageBuilder(AdsConsentMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return AdsConsentMessage.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
