/*
 * Kind 0 turns a ResourceKey into a NumberedCall tagged with the next id from a shared counter;
 * any other kind divides a numeric input by one million and passes the quotient to the delegate.
 */
package unnamed;

public final class TimestampFunction implements UnaryFunction {
    public final byte kind;
    public final UnaryFunction delegate;

    public TimestampFunction(UnaryFunction unaryFunction, byte kind) {
        this.kind = kind;
        this.delegate = unaryFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 0) {
            ResourceKey key = (ResourceKey) obj;
            long id;
            // The counter is read and incremented under one lock, so concurrent calls never
            // receive the same id.
            synchronized (LockUtils.lock) {
                id = LockUtils.nextId;
                LockUtils.nextId = 1 + id;
            }
            return new NumberedCall(id, key, this.delegate);
        }
        long longValue = ((Number) obj).longValue();
        // Long division truncates, for example 2,500,000 gives 2.
        return this.delegate.invoke(longValue / 1000000);
    }
}
