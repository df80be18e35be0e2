package unnamed;

/**
 * The ads configuration flags. The tree names neither the flag behind enabledFlag nor its default,
 * so it is kept under its role and reads false.
 */
public final class AdsConfig {
    public static final FlagFactory.Value enabledFlag = FlagFactory.INSTANCE.booleanFlag(0, "ads_config.enabled", false);
}
