package unnamed;

/**
 * A metrics event queued by MetricsDispatcher: a protobuf message that knows its encoded size and
 * writes itself to a CodedOutputStream.
 */
public interface MetricsEvent {
    int serializedSize();

    void writeTo(CodedOutputStream writer);
}
