/*
 * Holds a message with a model, a name, a repeated list of strings, a source, options and
 * settings, built in the manner of generated protocol buffer lite code. The static setters write
 * one field and set its presence bit in bitField0_ (model 1, name 2, source 4, options 8, settings
 * 16), while items tracks presence by its list alone. The static block registers a shared default
 * instance that newBuilder and dynamicMethod both hand out.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessageBase
{
    public static void setName(ConfigMessage message, String str) {
        message.bitField0_ |= 2;
        message.name_ = str;
    }
    public static void setSource(ConfigMessage message, SourceInfo source) {
        // getClass() on a null source throws NullPointerException, so null is rejected before the
        // field or its bit changes.
        source.getClass();
        message.source_ = source;
        message.bitField0_ |= 4;
    }
    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }
    public static void addItem(ConfigMessage message, String str) {
        // Rejects a null string before the list is touched.
        str.getClass();
        ProtoList currentItems = message.items_;
        // an immutable list is replaced by a mutable copy with doubled capacity
        if (!((MutableProtoList) currentItems).mutable) {
            // For example, an immutable list of 3 items is copied at capacity 6 and the string is
            // appended to the copy, leaving the shared list unchanged.
            message.items_ = (ProtoList) ((MutableProtoList) currentItems).copyWithCapacity(currentItems.size() << 1);
        }
        message.items_.add(str);
    }
    public static void setOptions(ConfigMessage message, OptionsInfo options) {
        options.getClass();
        message.options_ = options;
        message.bitField0_ |= 8;
    }
    public static void setSettings(ConfigMessage message, SettingsInfo settings) {
        message.settings_ = settings;
        message.bitField0_ |= 16;
    }
    public static void setModel(ConfigMessage message, ModelInfo model) {
        message.model_ = model;
        message.bitField0_ |= 1;
    }

    private static final ConfigMessage DEFAULT_INSTANCE;

    static
    {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    /**
     * Presence bits for the singular fields, set by the static setters.
     */
    private int bitField0_;
    private ModelInfo model_;
    private String name_ = "";
    private ProtoList items_ = ProtoLists.EMPTY_LIST;
    private SourceInfo source_;
    private OptionsInfo options_;
    private SettingsInfo settings_;

    @Override
    public final Object dynamicMethod(int i) {
        Object[] objects;
        ConfigMessage defaultInstance;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objects = new Object[]{"", "", "", "", "", "", ""};
                defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfoData(defaultInstance, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
