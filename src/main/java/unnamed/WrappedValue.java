package unnamed;

/**
 * A value in a wrapper; it prints as the value itself (ToStringDelegate.toString).
 */
public final class WrappedValue extends ToStringDelegate {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }
}
