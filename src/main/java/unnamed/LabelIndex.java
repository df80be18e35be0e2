package unnamed;

/** The index of a label, as set on a LabeledIconNode. */
public final class LabelIndex {
    public final int value;

    public LabelIndex(int value) {
        this.value = value;
    }
}
