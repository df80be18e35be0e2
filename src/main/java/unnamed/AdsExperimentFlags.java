package unnamed;

/**
 * The ads experiment flags.
 */
public final class AdsExperimentFlags {
    public static final FlagFactory factory = FlagFactory.INSTANCE;

    private AdsExperimentFlags() {
    }
}
