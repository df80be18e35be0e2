/*
 * Adapts Google mediation custom-event requests to Vpon's ad SDK, serving both banners and
 * interstitials from one object. Each request copies targeting data and size into Vpon's request
 * and size types, then builds a Vpon ad, attaches a listener that wraps the Google listener, and
 * starts loading. At most one banner and one interstitial are held, and a new request destroys the
 * previous one first. The listeners reach these ads through the static accessors, destroy releases
 * both, and showInterstitial only displays an ad the SDK reports as ready.
 */
package com.lorsaza.gphone.app2sd.vpon;

import android.app.Activity;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.vpon.ads.VponAdRequest;
import com.vpon.ads.VponAdSize;
import com.vpon.ads.VponBanner;
import com.vpon.ads.VponInterstitialAd;
import com.vpon.ads.VponPlatform;

import java.util.Date;
import java.util.Set;

// BannerAdListener is this package's Vpon banner listener (unnamed.BannerAdListener is the ads SDK's)
import unnamed.InterstitialAdListener;

/** Google custom advertisement event. */
public class VponCustomAd implements CustomEventBanner, CustomEventInterstitial {
    /**
     * Current banner; null before the first banner request and after destroy.
     */
    private VponBanner
                banner = null;
    /**
     * Current interstitial; null before the first interstitial request, after destroy, or after
     * clearInterstitialAd.
     */
    private VponInterstitialAd
                interstitialAd = null;

    /** Constructor. */
    public VponCustomAd() {
    }

    /** Gives the ad listeners access to the current banner. */
    public static VponBanner getBanner(VponCustomAd ad) {
        return ad.banner;
    }

    /** Gives the ad listeners access to the current interstitial ad. */
    public static VponInterstitialAd getInterstitialAd(VponCustomAd ad) {
        return ad.interstitialAd;
    }

    /** Drops the current interstitial ad; always returns null. */
    public static VponInterstitialAd clearInterstitialAd(VponCustomAd ad) {
        ad.interstitialAd = null;
        return null;
    }

    @Override
    public void destroy() {
        // Each ad is destroyed and then nulled, so a second destroy call, or a later request,
        // skips the already released ad.
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void requestBannerAd(final CustomEventBannerListener listener,
                                final Activity activity,
                                String label,
                                final String adUnitId,
                                final AdSize adSize,
                                final MediationAdRequest mediationAdRequest,
                                Object cusEvtExtras) {
        // Releases the previous banner before replacing the field, so only one Vpon banner stays
        // alive per adapter.
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
        // Each targeting value is copied only when non-null, so absent mediation data leaves the
        // Vpon default untouched.
        final VponAdRequest adRequst = new VponAdRequest();
        Date date = mediationAdRequest.getBirthday();
        if (date != null)
            adRequst.setBirthday(date);
        Integer age = mediationAdRequest.getAgeInYears();
        if (age != null)
            adRequst.setAge(age);
        Set<String> set = mediationAdRequest.getKeywords();
        if (set != null)
            adRequst.setKeywords(set);
        // A null gender sets nothing; any gender other than FEMALE or MALE becomes UNKNOWN.
        AdRequest.Gender gender = mediationAdRequest.getGender();
        if (gender != null) {
            if (gender.equals(AdRequest.Gender.FEMALE))
                adRequst.setGender(VponAdRequest.Gender.FEMALE);
            else if (gender.equals(AdRequest.Gender.MALE))
                adRequst.setGender(VponAdRequest.Gender.MALE);
            else
                adRequst.setGender(VponAdRequest.Gender.UNKNOWN);
        }
        VponAdSize sz;
        // Standard Google sizes map one-to-one; anything unmatched falls through to the flag
        // checks below.
        if (adSize.equals(AdSize.BANNER))
            sz = VponAdSize.BANNER;
        else if (adSize.equals(AdSize.IAB_BANNER))
            sz = VponAdSize.IAB_BANNER;
        else if (adSize.equals(AdSize.IAB_LEADERBOARD))
            sz = VponAdSize.IAB_LEADERBOARD;
        else if (adSize.equals(AdSize.IAB_MRECT))
            sz = VponAdSize.IAB_MRECT;
        else if (adSize.equals(AdSize.IAB_WIDE_SKYSCRAPER))
            sz = VponAdSize.IAB_WIDE_SKYSCRAPER;
        else if (adSize.equals(AdSize.SMART_BANNER))
            sz = VponAdSize.SMART_BANNER;
        else {
            // Auto-height keeps the requested width with -2 as height, so a 320-wide auto-height
            // size becomes (320, -2); full-width uses -1 as width with the requested height.
            boolean fixH = adSize.isAutoHeight();
            boolean fixW = adSize.isFullWidth();
            // Both flags together, or a size that is neither flagged nor custom, fall back to
            // SMART_BANNER; a custom 300x50 size maps to (300, 50).
            if (fixH && fixW)
                sz = VponAdSize.SMART_BANNER;
            else if (fixH)
                sz = new VponAdSize(adSize.getWidth(), -2);
            else if (fixW)
                sz = new VponAdSize(-1, adSize.getHeight());
            else if (adSize.isCustomAdSize())
                sz = new VponAdSize(adSize.getWidth(), adSize.getHeight());
            else
                sz = VponAdSize.SMART_BANNER;
        }
        // Every banner and interstitial here is created for VponPlatform.TW.
        VponPlatform pl = VponPlatform.TW;
        banner = new VponBanner(activity, adUnitId, sz, pl);
        // The listener receives this adapter so it can reach the banner through getBanner.
        banner.setAdListener(new BannerAdListener(this, listener));
        banner.loadAd(adRequst);
    }

    @Override
    public void requestInterstitialAd(final CustomEventInterstitialListener listener,
                                final Activity activity,
                                String label,
                                final String adUnitId,
                                final MediationAdRequest mediationAdRequest,
                                Object cusEvtExtras) {
        // The same replace-before-create rule as for banners keeps one interstitial alive at a
        // time.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        VponPlatform pl = VponPlatform.TW;
        interstitialAd = new VponInterstitialAd(activity, adUnitId, pl);
        interstitialAd.setAdListener(new InterstitialAdListener(this, listener));
        // Interstitials load with an empty VponAdRequest, so mediation targeting data is not
        // passed on.
        interstitialAd.loadAd(new VponAdRequest());
    }

    @Override
    public void showInterstitial() {
        // Calls made before a request, or before loading completes, do nothing.
        if (interstitialAd != null && interstitialAd.isReady())
            interstitialAd.show();
    }
}
