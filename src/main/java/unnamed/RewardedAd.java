/*
 * Starts a rewarded ad load for a request and declares what a loaded ad offers: an event callback,
 * immersive mode and showing on an Activity. The load gets a launcher from the component and hands
 * it a ym2 built from the request, the REWARDED format and the callback.
 */
package unnamed;

import ads_mobile_sdk.bg1;
import ads_mobile_sdk.cc0;
import ads_mobile_sdk.dn2;
import ads_mobile_sdk.kr0;
import ads_mobile_sdk.la1;
import ads_mobile_sdk.mh2;
import ads_mobile_sdk.p90;
import ads_mobile_sdk.tl2;
import ads_mobile_sdk.ym2;

import android.app.Activity;

public interface RewardedAd extends AdResponseHandle {
	static void loadRewardedAd(AdRequest request, HostWrapper callback) {
		dn2.d.getClass();
		if (!kr0.b) {
			bg1 component = kr0.a;
			la1 launcher = (la1) ((p90) component.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).K2.get();
			// kr0.b is read again after the launcher lookup, so a stop flagged in between throws
			// the stopped-SDK error instead of launching the load.
			if (!kr0.b) {
				// The load block goes to the launcher as is (the first commit casts it to the SDK's suspend block, SuspendBlock).
				launcher.a(new ym2((mh2) new cc0(((p90) component.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).c, request, request, tl2.REWARDED, Boolean.FALSE, Boolean.FALSE).i.get(), callback, null));
				return;
			} else {
				ProtoSerializationAdapter.throwIllegalState("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
				return;
			}
		}
		ProtoSerializationAdapter.throwIllegalState("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
	}

	void setAdEventCallback(CompositeListener compositeListener);

	void setImmersiveMode(boolean z);

	void show(Activity activity, AdShowCallback adShowCallback);
}
