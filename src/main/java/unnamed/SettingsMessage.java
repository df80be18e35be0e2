/*
 * Message type with four optional fields whose presence is held in bitField: 1 for version, 2 for
 * primary, 4 for secondary and 8 for enabled. Setters store a value and set its bit, has-methods
 * test the bit, and the object getters fall back to SettingValue's default instance when unset.
 * dynamicMethod returns the default instance, a builder, a fresh instance, schema data or a lazily
 * built parser according to a request code.
 */
package unnamed;

public final class SettingsMessage extends Config {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private boolean enabled;
    private SettingValue primary;
    private SettingValue secondary;
    private int version;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        Config.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public static ConfigWrapper newBuilder() {
        // The cast expects ConfigWrapper, the builder type that dynamicMethod returns for code 5.
        return (ConfigWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasSecondary() {
        return (this.bitField & 4) != 0;
    }

    public final SettingValue getSecondary() {
        SettingValue settingValue = this.secondary;
        if (settingValue == null) {
            settingValue = SettingValue.getDefaultInstance();
        }
        return settingValue;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setSecondary(SettingValue settingValue) {
        // The bit is set even for a null value; then hasSecondary reports true while getSecondary
        // still returns the default instance.
        this.secondary = settingValue;
        this.bitField |= 4;
    }

    public final void setEnabled(boolean z) {
        this.bitField |= 8;
        this.enabled = z;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final SettingValue getPrimary() {
        SettingValue settingValue = this.primary;
        if (settingValue == null) {
            settingValue = SettingValue.getDefaultInstance();
        }
        return settingValue;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes map as follows: 1 gives byte 1, 3 schema data, 4 a new empty message, 5 a
        // ConfigWrapper, 6 the default instance and 7 the shared parser; any other code throws.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                Object[] objects = {"", "", "", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
            } else if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (i2 != 6) {
                        throw null;
                    }
                    MessageParser parser = PARSER;
                    // Double-checked locking on the volatile PARSER builds a single LiteParser
                    // shared by all threads.
                    if (parser == null) {
                        synchronized (SettingsMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new LiteParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                return new ConfigWrapper(DEFAULT_INSTANCE);
            } else {
                return new SettingsMessage();
            }
        }
        return (byte) 1;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 8) != 0;
    }

    public final void setVersion(int i) {
        this.bitField |= 1;
        this.version = i;
    }

    public final boolean hasVersion() {
        return (this.bitField & 1) != 0;
    }

    public final void setPrimary(SettingValue settingValue) {
        this.primary = settingValue;
        this.bitField |= 2;
    }
}
