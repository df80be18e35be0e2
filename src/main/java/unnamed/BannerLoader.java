/*
 * Adds either a regular banner view or a supplied native banner view to a container, centred, and
 * starts its ad load. loadBanner chooses the path from adType and stores the container and keyword
 * sets in shared fields. It also sets bannerView and the inherited currentView so that at most one
 * of them refers to the active view. loadNextFromQueue takes the front item of pendingQueue and
 * turns its type into the matching loadBanner arguments. Every throwable raised while building or
 * loading is dropped, so a failed load simply leaves no ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorsaza.gphone.base.NativeAds.NativeBanner.blAdMobNativeBannerAdView;

import java.util.UUID;

public final class BannerLoader extends BannerSlot {
    public int requestCount = 0;
    public AdBannerView bannerView;
    public ViewGroup container;
    public String[][] keywords;
    /**
     * Items are consumed from the front, one per loadNextFromQueue call.
     */
    public final RequestQueue pendingQueue = new RequestQueue(2);

    /**
     * adType 1 with a non-null native view takes the native path. adType 0 takes the regular path.
     * Any other combination only records container and keywords. The collapsible extras are built
     * only on the regular path.
     */
    public final void loadBanner(Context context, ViewGroup container, String adUnitId,
                    int adType, boolean forceBanner, boolean checkSize,
                    blAdMobNativeBannerAdView nativeBannerView, int adSize2,
                    int adSize3, String[][] keywords) {
        this.container = container;
        this.keywords = keywords;

        Bundle extras = new Bundle();

        // Case 1: Native banner ad (adType=1)
        if (adType == 1 && nativeBannerView != null) {
            try {
                currentView = nativeBannerView;
                bannerView = null;
                // The native view is added hidden, so it takes no layout space until something
                // else shows it.
                nativeBannerView.setVisibility(View.GONE);

                // An adSize2 of -1 makes the view match the parent's width; loadNextFromQueue
                // always passes -1 for queued native items.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    adSize2 == -1 ? ViewGroup.LayoutParams.MATCH_PARENT
                                  : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                container.addView(nativeBannerView, lp);

                nativeBannerView.LoadAd(context, adUnitId, adSize2, adSize3,
                    new AdLoaderListener(context, this));
            } catch (Throwable t) { }
            // This returns even after a swallowed error, so the native path never falls through to
            // the regular one.
            return;
        }

        // Case 2: Regular banner (adType=0)
        try {
            if (adType == 0) {
                AdBannerView bv = new AdBannerView(context);
                bannerView = bv;
                // Clearing currentView keeps only the regular banner referenced.
                currentView = null;

                BannerSize adSize = BannerSize.DEFAULT_SIZE;
                if (forceBanner) {
                    // Compute banner size from the screen width
                    Point usable = new Point();
                    DeviceUtils.getUsableSizeDp(context, usable);
                    BannerSize base = BannerSize.DEFAULT_SIZE;
                    // The adaptive size is derived from the usable screen width in dp.
                    adSize = AdSizeFactory.getAdaptiveSize(context, usable.x, 0);
                    // The height is capped at 100. For example, an adaptive 360x120 becomes
                    // 360x100, while 360x90 is kept.
                    if (adSize.height >= 100) {
                        adSize = new BannerSize(adSize.width, 100);
                    }

                    // Collapsible banner detection (only when checkSize=true)
                    int side = 0; // 0=none, 1=top, 2=bottom
                    if (checkSize) {
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            View tabWidget = ActivityUtils.findTabWidget(activity);
                            if (tabWidget != null) {
                                int[] tabLoc = new int[2];
                                tabWidget.getLocationInWindow(tabLoc);
                                int tabTop = tabLoc[1];
                                int tabBottom = tabTop + tabWidget.getHeight();

                                int[] bannerLoc = new int[2];
                                container.getLocationInWindow(bannerLoc);
                                int bannerTop = bannerLoc[1];
                                int bannerHeight = container.getHeight();

                                // The banner's top must lie within the tab widget's vertical span
                                // and at least bannerHeight minus 16dp above its bottom. For
                                // example, with the tab at 1000–1200 px, a banner height of 60 px
                                // and 16dp = 48 px, the top may be 1000 to 1188.
                                if (tabWidget.getHeight() > 0 && bannerHeight > 0
                                    && bannerTop >= tabTop
                                    && bannerTop <= tabBottom - (bannerHeight - DeviceUtils.dpToPxRounded(16))) {
                                    // top 2/5 → side=1 (top), bottom 2/5 → side=2 (bottom)
                                    int threshold = tabWidget.getHeight() * 2 / 5;
                                    if (bannerTop <= tabTop + threshold) {
                                        side = 1;
                                    } else if (bannerTop >= tabBottom - threshold) {
                                        side = 2;
                                    }
                                }
                            }
                        }
                    }

                    if (side != 0) {
                        // Each collapsible request gets a fresh random UUID as its request id.
                        extras.putString("collapsible", side == 1 ? "top" : "bottom");
                        extras.putString("collapsible_request_id",
                            UUID.randomUUID().toString());
                    }
                }

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                container.addView(bv, lp);

                // Build request
                AdUnitRequest adReq = new AdUnitRequest(adUnitId, adSize);
                if (keywords != null) {
                    // Pick a random keyword set
                    int idx = (int) (Math.random() * keywords.length);
                    String[] kws = keywords[idx];
                    for (int i = 0; i < kws.length; i++) {
                        String keyword = kws[i];
                        adReq.keywords.add(keyword);
                    }
                }
                // Extras are attached only when the collapsible keys were set above.
                if (!extras.isEmpty()) {
                    adReq.addExtras(extras);
                }

                bv.loadAd(adReq.buildRequest(),
                    new AdLoaderListener(context, this));
            }
        } catch (Throwable t) { }
    }

    /**
     * This returns false only when the queue is empty. Otherwise it returns true after removing an
     * item, even if that item matches neither branch and nothing is loaded.
     */
    public final boolean loadNextFromQueue(Context context, ViewGroup container,
                               String[][] keywords) {
        AdRequest_Builder flag = pendingQueue.items.size() == 0 ? null
            : (AdRequest_Builder) pendingQueue.items.remove(0);
        if (flag == null) return false;

        // Both item types load a regular banner with adaptive mapped to forceBanner; only
        // TaggedStringFlag turns on the collapsible placement check.
        if (flag instanceof NamedFlag || flag instanceof TaggedStringFlag) {
            loadBanner(context, container, flag.adUnitId, 0, flag.adaptive,
                flag instanceof TaggedStringFlag, null, 0, 0, keywords);
        } else if (flag instanceof AdMobNativeBannerItem) {
            AdMobNativeBannerItem item = (AdMobNativeBannerItem) flag;
            // A native item loads at full width, with its position passed as adSize3.
            loadBanner(context, container, item.adUnitId, 1, item.adaptive, false,
                item.adView, -1, item.position, keywords);
        }
        return true;
    }
}
