/*
 * Gives the message machinery this setting value's default instance, a wrapper builder and a
 * lazily made parser through dynamicMethod. The static block creates the default instance and
 * registers it under the class.
 */
package unnamed;

/**
 * One setting value of a SettingsMessage (primary/secondary).
 */
public final class SettingValue extends Config {
    private static final SettingValue DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public static SettingValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int op) {
        // Codes are one-based: code 1 yields the flag 1, and code 2 and codes above 7 throw.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SettingValue();
            case 4:
                return new ConfigWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once a parser exists, and the second read
                // inside the lock keeps two threads from each building one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        SettingValue instance = new SettingValue();
        DEFAULT_INSTANCE = instance;
        Config.registerDefaultInstance(SettingValue.class, instance);
    }
}
