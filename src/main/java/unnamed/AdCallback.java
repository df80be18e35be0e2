package unnamed;

/**
 * Callback of an ad load: the loaded ad, a failed load, or the end of a shown ad.
 */
public interface AdCallback extends AdViewPopulator {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(AdError error);

    void onComplete();

    /** An ad loader's result for this callback: the loaded ad, or none (the failed load). */
    @Override
    default void Populate(int position, android.view.View view, NativeAd ad) {
        if (ad != null) {
            onAdLoaded(ad);
        } else {
            onAdFailedToLoad(null);
        }
    }
}
