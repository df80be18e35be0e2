package unnamed;

/**
 * Stand-in for the ads SDK's banner load listener (the SDK is not served; no banner ever loads).
 */
public interface BannerAdListener {
}
