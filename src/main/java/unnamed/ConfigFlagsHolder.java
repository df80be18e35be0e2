package unnamed;

import java.util.function.Supplier;

/**
 * Supplies the measurement flags; callers get it before they read one.
 */
public final class ConfigFlagsHolder {
    public static final Supplier<Object> supplier = () -> FlagRegistry.instance;

    private ConfigFlagsHolder() {
    }
}
