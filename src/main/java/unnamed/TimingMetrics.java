/*
 * Message with an int count and a long durationMicros, each with its own presence bit in
 * bitField0: value 1 for count and 2 for duration. A default instance is registered at class load.
 * newBuilderInstance makes builders from it, and dynamicMethod answers the base class's numbered
 * requests.
 */
package unnamed;

public final class TimingMetrics extends MessageLiteBase {
    private static final TimingMetrics DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private long durationMicros;

    public static TimingMetricsBuilder newBuilderInstance() {
        return (TimingMetricsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        TimingMetrics timingMetrics = new TimingMetrics();
        DEFAULT_INSTANCE = timingMetrics;
        MessageLiteBase.registerDefaultInstance(TimingMetrics.class, timingMetrics);
    }

    public final long getDurationMicros() {
        return this.durationMicros;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // methodId 3 through 7 map to cases 2 through 6; any other id yields null.
        switch (i - 1) {
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TimingMetrics();
            case 4:
                return new TimingMetricsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return MessageLiteBase.newParser(TimingMetrics.class);
            default:
                return null;
        }
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * Presence is separate from value: after setDurationMicros(0) this returns true while the
     * getter still reads 0.
     */
    public final boolean hasDurationMicros() {
        return (this.bitField0 & 2) != 0;
    }

    public final void setDurationMicros(long j) {
        this.bitField0 |= 2;
        this.durationMicros = j;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 1) != 0;
    }

    public final void setCount(int i) {
        // On a fresh instance, setCount turns bitField0 from 0 to 1; setting duration as well
        // makes it 3.
        this.bitField0 |= 1;
        this.count = i;
    }
}
