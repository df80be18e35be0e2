package unnamed;

/**
 * Callback of an ad load: the loaded ad, a failed load, or the end of a shown ad.
 */
public interface AdCallback {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(AdError error);

    void onComplete();
}
