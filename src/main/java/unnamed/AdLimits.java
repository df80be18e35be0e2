package unnamed;

/**
 * Up to which session count the start window offers the ad-free rewarded video. No ad SDK is among
 * the app's libraries, so no video can be shown and the limit is 0: the offer never comes.
 */
public final class AdLimits {
    private AdLimits() {
    }

    public static int getLimit() {
        return 0;
    }
}
