package unnamed;

/**
 * A value packed into one int.
 */
public class IntValue {
    public final int compact;

    public IntValue(int compact) {
        this.compact = compact;
    }
}
