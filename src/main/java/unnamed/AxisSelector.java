package unnamed;

/**
 * Selects one axis of a packed offset: 1 is the high half (x), 2 the low half (y); any other value
 * selects none.
 */
public final class AxisSelector {
    public final int value;

    public AxisSelector(int value) {
        this.value = value;
    }
}
