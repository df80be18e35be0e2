package unnamed;

/**
 * The message info of a generated message: its default instance, the encoded field info and the
 * field names and types it refers to.
 */
public final class MessageInfoData {
    public final ProtoMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfoData(ProtoMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
