package unnamed;

/**
 * Unit factors for rounding a storage size up to its marketed capacity (WidgetUtils.nextCacheCapacity):
 * from API 26 the platform counts sizes in SI units (1000s), before that in IEC units (1024s),
 * as AppHelpers' rounding does.
 */
public final class AdapterSupport {
    public static final long[] GROWTH_FACTORS_API26 = {SizeUnits.SI.base};
    public static final long[] GROWTH_FACTORS_LEGACY = {SizeUnits.IEC.base};

    private AdapterSupport() {
    }
}
