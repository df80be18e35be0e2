package unnamed;

/**
 * The value handed out when there is nothing to give.
 */
public final class EmptyValue {
    public static final EmptyValue instance = new EmptyValue();

    private EmptyValue() {
    }

    @Override
    public String toString() {
        return "EmptyValue";
    }
}
