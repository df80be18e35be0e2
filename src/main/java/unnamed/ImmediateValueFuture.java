package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** A future that is already done with the given value. */
public final class ImmediateValueFuture extends AbstractFuture {
    public static final ImmediateValueFuture NULL = new ImmediateValueFuture(null);

    public ImmediateValueFuture(Object value) {
        set(value);
    }
}
