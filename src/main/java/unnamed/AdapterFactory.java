/*
 * Turns an adapter class name into a wrapped adapter instance for the requested mediation mode.
 * The class is loaded and built through its no-argument constructor. RTB requests accept only an
 * RtbAdapter; other requests accept a legacy mediation adapter that matches the ad type, or a
 * MobileAdsAdapter. An accepted instance is wrapped in its own adapter type and then in
 * ads_mobile_sdk.ne, and other outcomes return one of two fixed results.
 */
package unnamed;

import ads_mobile_sdk.ag2;
import ads_mobile_sdk.dz1;
import ads_mobile_sdk.ma3;
import ads_mobile_sdk.xd3;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

public final class AdapterFactory {
    public static AppUtils createAdapter(String adapterName, boolean isRtb, boolean hasNetworkExtras, ma3 adType) {
        AppUtils classError = ads_mobile_sdk.me.a;
        AppUtils noClass = ads_mobile_sdk.le.a;

        Class<?> clazz;
        try {
            // A class that cannot be found or linked returns the value held in classError rather
            // than noClass.
            clazz = Class.forName(adapterName);
        } catch (Exception | LinkageError e) {
            return classError;
        }

        try {
            Object instance = clazz.getDeclaredConstructor().newInstance();
            if (isRtb) {
                if (instance instanceof RtbAdapter) {
                    return new ads_mobile_sdk.ne(new xd3((RtbAdapter) instance));
                }
            } else {
                if (instance instanceof LegacyMediationAdapter) {
                    LegacyMediationAdapter mediationAdapter = (LegacyMediationAdapter) instance;
                    boolean isBanner = adType == ma3.BANNER && mediationAdapter instanceof MediationBannerAdapter;
                    boolean isInterstitial = adType == ma3.INTERSTITIAL && mediationAdapter instanceof MediationInterstitialAdapter;
                    boolean isNative = adType == ma3.NATIVE && mediationAdapter instanceof MediationNativeAdapter;
                    // For example, a NATIVE request for a legacy adapter that implements only
                    // MediationBannerAdapter fails here and falls through to the MobileAdsAdapter
                    // check. Network extras force the same fall-through.
                    if ((isBanner || isInterstitial || isNative) && !hasNetworkExtras) {
                        return new ads_mobile_sdk.ne(new ag2((LegacyMediationAdapter) instance));
                    }
                }

                if (instance instanceof MobileAdsAdapter) {
                    return new ads_mobile_sdk.ne(new dz1((MobileAdsAdapter) instance));
                }
            }
        } catch (Exception | LinkageError e) {
            return noClass;
        }
        return noClass;
    }
}
