/*
 * Holds a volatile supplier that may be the PENDING sentinel. get forwards to whatever supplier is
 * current, and observe either hands a handler a ready supplier at once or, while the value is
 * still pending, chains the handler onto source under the object's lock.
 */
package unnamed;

public final class LazyValue implements ValueSupplier, Releasable {
    public static final MigrationErrorReporter UNSET = new MigrationErrorReporter((byte) 1);
    public static final SentinelValue PENDING = new SentinelValue((byte) 5);
    public ValueHandler source;
    public volatile ValueSupplier value;

    public LazyValue(MigrationErrorReporter source, ValueSupplier value) {
        this.source = source;
        this.value = value;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        return this.value.get();
    }

    public final void observe(ValueHandler valueSource) {
        ValueSupplier valueSupplier = this.value;
        SentinelValue sentinelValue = PENDING;
        // Lock-free fast path: a value that is not pending is delivered without synchronizing.
        if (valueSupplier != sentinelValue) {
            valueSource.deliver(valueSupplier);
            return;
        }
        ValueSupplier valueSupplier2 = null;
        synchronized (this) {
            ValueSupplier valueSupplier3 = this.value;
            // Re-check under the lock, since another thread may have replaced PENDING after the
            // first unlocked read.
            if (valueSupplier3 != sentinelValue) {
                valueSupplier2 = valueSupplier3;
            } else {
                // Still pending: chain the new source so it is served once the value arrives
                this.source = new CombinedSource(this.source, valueSource, (byte) 9);
            }
        }
        // Delivery runs after the lock is released, so handler code never runs while holding this
        // object's monitor.
        if (valueSupplier2 != null) {
            valueSource.deliver(valueSupplier2);
        }
    }
}
