package unnamed;

import java.util.function.Supplier;

/**
 * Supplies the measurement flags; callers get it before they read one.
 */
public final class FlagSupplierHolder {
    public static final Supplier<Object> instance = () -> FlagRegistry.instance;

    private FlagSupplierHolder() {
    }
}
