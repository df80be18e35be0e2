/*
 * A message type with a shared default instance, registered with its base class when the class
 * loads. dynamicMethod answers numbered requests: 1 returns the byte 1, 3 message info built on
 * the default, 4 a new instance, 5 a builder and 6 the default itself.
 */
package unnamed;

public final class PreferencesProto extends MessageLiteBase {
    private static final PreferencesProto DEFAULT_INSTANCE = new PreferencesProto();
    private int bitField0;
    private PreferenceConfig config;
    private PreferenceSettings settings;

    static {
        // Registering in the static block means the default exists before any code looks it up by
        // class.
        MessageLiteBase.registerDefaultInstance(PreferencesProto.class, PreferencesProto.DEFAULT_INSTANCE);
    }

    @Override  // unnamed.MessageLiteBase
    public final Object dynamicMethod(int method) {
        // Subtracting 1 makes the case labels request number minus one; for example, a request of
        // 4 reaches case 3 and returns a fresh instance.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 2: {
                Object[] objects = {"", "", ""};
                return new MessageInfoData(PreferencesProto.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new PreferencesProto();
            }
            case 4: {
                return new MessageBuilder(PreferencesProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return PreferencesProto.DEFAULT_INSTANCE;
            }
        }

        throw null;
    }
}
