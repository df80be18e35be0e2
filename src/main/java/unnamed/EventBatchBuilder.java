package unnamed;

/** The builder of an EventBatch, started from the batch's default instance. */
public final class EventBatchBuilder extends MessageBuilder {
    public EventBatchBuilder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
