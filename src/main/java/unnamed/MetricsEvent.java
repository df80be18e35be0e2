package unnamed;

/**
 * A metrics event queued by MetricsDispatcher: a protobuf message that knows its encoded size and
 * writes itself to a ProtoWriter2.
 */
public interface MetricsEvent {
    int serializedSize();

    void writeTo(ProtoWriter2 writer);
}
