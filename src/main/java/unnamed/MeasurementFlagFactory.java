package unnamed;

/**
 * The factory of the measurement flags.
 */
public final class MeasurementFlagFactory {
    public static final FlagFactory factory = FlagFactory.INSTANCE;

    private MeasurementFlagFactory() {
    }
}
