/*
 * Builder for TimingMetrics messages, started from the given default instance.
 */
package unnamed;

/** The builder of TimingMetrics. */
public final class TimingMetricsBuilder extends MessageBuilder {
    public TimingMetricsBuilder(TimingMetrics defaultInstance) {
        super(defaultInstance);
    }
}
