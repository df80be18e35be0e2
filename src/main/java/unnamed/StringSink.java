package unnamed;

/**
 * An R8 holder of several kinds, each with its owner. Kind 4 is the size history chart's gesture
 * listener of a SizeHistoryFragment, the other chart kind that of a ChartSettingsFragment (ChartView
 * calls their hide-button updates while the chart is dragged). Other kinds add their members here.
 */
public final class StringSink {
    public final int kind;
    public final Object owner;

    public StringSink(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
