/*
 * Pairs a native banner ad view with an int position, and passes a fixed ad unit id string and
 * false to the AdRequest_Builder constructor.
 */
package unnamed;

import com.lorsaza.gphone.base.NativeAds.NativeBanner.blAdMobNativeBannerAdView;

public final class AdMobNativeBannerItem extends AdRequest_Builder {
   public final blAdMobNativeBannerAdView adView;
   public final int position;

   public AdMobNativeBannerItem(blAdMobNativeBannerAdView adView, int position) {
      super("YOUR_NATIVE_BANNER_AD_UNIT_ID", false);
      this.adView = adView;
      this.position = position;
   }
}
