package unnamed;

import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.lorsaza.gphone.app2sd.vpon.VponCustomAd;
import com.vpon.ads.VponAdListener;

/**
 * Passes the events of VponCustomAd's interstitial on to the mediation's interstitial listener;
 * a closed interstitial is dropped, as it is shown once.
 */
public final class InterstitialAdListener extends VponAdListener {
    public final VponCustomAd ad;
    public final CustomEventInterstitialListener listener;

    public InterstitialAdListener(VponCustomAd ad, CustomEventInterstitialListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onReceivedAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        VponCustomAd.clearInterstitialAd(ad);
        listener.onFailedToReceiveAd();
    }

    @Override
    public void onAdOpened() {
        listener.onPresentScreen();
    }

    @Override
    public void onAdClosed() {
        VponCustomAd.clearInterstitialAd(ad);
        listener.onDismissScreen();
    }

    @Override
    public void onAdLeftApplication() {
        listener.onLeaveApplication();
    }
}
