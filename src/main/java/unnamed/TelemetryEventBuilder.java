/*
 * Builder for TelemetryEvent messages, started from the default instance it is given.
 */
package unnamed;

/** The builder of TelemetryEvent. */
public final class TelemetryEventBuilder extends MessageBuilder {
    public TelemetryEventBuilder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
