package unnamed;

/**
 * A queued banner request whose load checks for a collapsible place (BannerLoader): the ad unit
 * and whether the banner is adaptive, as its parent holds them.
 */
public final class TaggedStringFlag extends AdRequest_Builder {
    public TaggedStringFlag(String adUnitId, boolean adaptive) {
        super(adUnitId, adaptive);
    }
}
