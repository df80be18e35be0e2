package unnamed;

/** Receives the end of an ad load request: the loaded ad, or the result of a load that brought none. */
public interface AdLoadCallback {
    void onResult(NativeAd ad);

    void onAdLoaded(AdLoadError response);
}
