/*
 * A protobuf-lite style message with six fields: count, title, type, description, width and
 * height. Each static setter stores a value and sets that field's presence bit in bitField0: count
 * 1, title 2, type 4, description 8, width 16, height 32. One shared DEFAULT_INSTANCE is
 * registered with ProtoMessage5 when the class loads. The runtime reaches that instance, new
 * messages and builders through dynamicMethod.
 */
package unnamed;

public final class PageMessage extends ProtoMessage5 {

    private static final PageMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int type;
    private int count;
    private int height;
    private int width;
    private String title_ = "";
    private String description_ = "";

    static {
        PageMessage pageMessage = new PageMessage();
        DEFAULT_INSTANCE = pageMessage;
        ProtoMessage5.registerDefaultInstance(PageMessage.class, pageMessage);
    }

    public static void setDescription(PageMessage message, String str) {
        message.bitField0 |= 8;
        message.description_ = str;
    }

    public static void setWidth(PageMessage message, int i) {
        message.bitField0 |= 16;
        message.width = i;
    }

    public static void setCount(PageMessage message, int i) {
        message.bitField0 |= 1;
        message.count = i;
    }

    public static void setType(PageMessage message, int i) {
        // The stored value is the result of HashUtils.encodeType, not the int that was passed in.
        message.type = HashUtils.encodeType(i);
        message.bitField0 |= 4;
    }

    public static void setTitle(PageMessage message, String str) {
        // getClass throws NullPointerException on a null title before bitField0 or the field
        // change.
        str.getClass();
        message.bitField0 |= 2;
        message.title_ = str;
    }

    public static PageMessageBuilder newBuilder() {
        return (PageMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setHeight(PageMessage message, int i) {
        message.bitField0 |= 32;
        message.height = i;
    }

    @Override
    public final Object dynamicMethod(int dynamicMethodId) {
        // The ids are shifted down by one. Id 1 returns the byte 1, id 3 returns schema info, id 4
        // a new message, id 5 a builder and id 6 the shared default. Any other id, including 2,
        // ends in throw null, which raises NullPointerException.
        switch (dynamicMethodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", ProtoFieldTypes.DEFAULT_TYPE, "", "", ""});
            case 3:
                return new PageMessage();
            case 4:
                return new PageMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
