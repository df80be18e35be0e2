package unnamed;

import java.util.function.Supplier;

/**
 * Supplies the measurement flags; callers get it before they read one.
 */
public final class MeasurementFlagsInit {
    public static final Supplier<Object> supplier = () -> MeasurementFlagFactory.factory;

    private MeasurementFlagsInit() {
    }
}
