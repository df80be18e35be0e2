package unnamed;

/**
 * Unit factors for rounding a storage size up to its marketed capacity (WidgetUtils.nextCacheCapacity):
 * from API 26 the platform counts sizes in powers of 1000, before that in powers of 1024.
 */
public final class AdapterSupport {
    public static final long[] GROWTH_FACTORS_API26 = {1000L};
    public static final long[] GROWTH_FACTORS_LEGACY = {1024L};

    private AdapterSupport() {
    }
}
