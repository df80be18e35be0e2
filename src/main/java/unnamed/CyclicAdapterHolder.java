package unnamed;

import java.io.IOException;

/**
 * Placeholder for a type that refers to itself. delegate is set once the real adapter exists, and
 * every call forwards to it.
 */
public class CyclicAdapterHolder extends DelegatingValueAdapter {
    public ValueAdapter delegate = null;

    @Override
    public final Object read(ValueReader reader0) {
        ValueAdapter RC = delegate;

        if (null != RC) {
            return RC.read(reader0);
        } else {
            // Any use before delegate is set fails through CoroutineError.fail; the null return
            // matters only if fail returns.
            CoroutineError.fail("Adapter for type with cyclic dependency has been used before dependency has been resolved");
            return null;
        }
    }

    @Override
    public final void write(ValueWriter writer0, Object object0) throws IOException {
        ValueAdapter typeAdapter0 = delegate;
        if (null != typeAdapter0) {
            typeAdapter0.write(writer0, object0);
        } else {
            CoroutineError.fail(
                    "Adapter for type with cyclic dependency has been used before dependency has been resolved");
        }
    }

    @Override
    public final ValueAdapter getDelegate() {
        ValueAdapter RC = delegate;

        if (null != RC) {
            return RC;
        } else {
            CoroutineError.fail("Adapter for type with cyclic dependency has been used before dependency has been resolved");
            return null;
        }
    }

}
