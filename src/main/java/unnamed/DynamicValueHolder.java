package unnamed;

/**
 * ValueSource that resolves by reading the current value of the wrapped state
 * each time it is resolved.
 */
public final class DynamicValueHolder implements ValueSource {
    public final ValueHolder state;

    @Override
    public final Object resolve(ValueContext context) {
        // Re-read the state on every call instead of caching a value.
        return ((SnapshotMutableStateBase) state).getValue();
    }

    public DynamicValueHolder(ValueHolder state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DynamicValueHolder)) {
            return false;
        }
        DynamicValueHolder other = (DynamicValueHolder) o;
        // Identity equality stays consistent with hashCode, because the same state object always
        // has the same hash.
        return state == other.state;
    }

    @Override
    public final int hashCode() {
        return state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + state + ")";
    }
}
