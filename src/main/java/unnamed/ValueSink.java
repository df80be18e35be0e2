/*
 * Callback that stores each value it receives in the target under a fixed key and records that a
 * value arrived.
 */
package unnamed;

public final class ValueSink implements ValueCallback2 {
    public final StateAccessor target;
    public final PackageSizeLoader key;
    public boolean delivered = false;

    public ValueSink(PackageSizeLoader sumKey, StateAccessor target2) {
        this.key = sumKey;
        this.target = target2;
    }

    public final String toString() {
        // Prints the target's text, not the sink's own.
        return this.target.toString();
    }

    @Override
    public final void onValue(Object obj) {
        this.target.putValue(this.key, obj);
        // Set only after putValue returns, so it stays false if storing throws.
        this.delivered = true;
    }
}
