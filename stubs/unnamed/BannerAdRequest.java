package unnamed;

/**
 * Stand-in for the ads SDK's banner ad request (the SDK is not served; no request is ever sent).
 */
public interface BannerAdRequest {
}
