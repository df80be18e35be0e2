package unnamed;

/**
 * The limits of the default (interstitial) ad, read under this class's lock as RewardedAdWnd's are
 * for the rewarded ad. Nothing in the tree sets them or holds their defaults, so they are 0: with
 * no shows allowed, no interstitial is shown.
 */
public final class DefaultAdWnd {
    public static int maxShows;
    public static int minSessionCount;
    public static long showIntervalMillis;

    private DefaultAdWnd() {
    }
}
