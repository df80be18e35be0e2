package unnamed;

/**
 * The house ad for a recommended app (TypedHolder4.pickRecommendedApp): made once per app and kept
 * in its entry.
 */
public final class HouseAd {
    public final HouseAdApp app;

    public HouseAd(HouseAdApp app) {
        this.app = app;
    }
}
