package unnamed;

/**
 * One queued banner request: the ad unit to load and whether the banner is adaptive.
 */
public class AdRequest_Builder {
    public final String adUnitId;
    public final boolean adaptive;

    public AdRequest_Builder(String adUnitId, boolean adaptive) {
        this.adUnitId = adUnitId;
        this.adaptive = adaptive;
    }
}
