/*
 * Bundles the views of one inflated native-ad layout, plus the layout resource id they came from,
 * so that code filling in an ad can reach every slot through a single object. All view references
 * and the id are fixed at construction, and only the binder and the loaded ad stay mutable, to be
 * attached later.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;

public final class NativeAdLayoutViews {
    public final int layoutId;
    /**
     * The constructor does not set this field, so it stays null until assigned from outside, as
     * does nativeAd.
     */
    public AdViewBinder viewBinder;
    public final FrameLayout adChoicesContainer;
    public final TextView advertiserView;
    public final AppCompatButton actionButton;
    public final TextView callToActionView;
    public final ImageView closeView;
    public final LinearLayout container;
    public final TextView bodyView;
    public final TextView headlineView;
    public LoadedNativeAd nativeAd;
    public final MediaView mediaView;
    public final ImageView imageView;
    public final ImageView iconView;
    public final LinearLayout storeContainer;
    public final TextView priceView;
    public final RatingBar ratingBar;

    /**
     * Arguments are positional and follow a different order from the field declarations, so
     * callers must pass views in exactly this sequence; swapping two views of the same type, such
     * as headlineView and bodyView, still compiles but binds the wrong slot.
     */
    public NativeAdLayoutViews(LinearLayout container, TextView headlineView, TextView bodyView,
                        ImageView iconView, FrameLayout adChoicesContainer, ImageView imageView,
                        MediaView mediaView, ImageView closeView, TextView callToActionView,
                        LinearLayout storeContainer, RatingBar ratingBar, TextView priceView,
                        TextView advertiserView, AppCompatButton actionButton, int layoutId) {
        this.container = container;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.adChoicesContainer = adChoicesContainer;
        this.imageView = imageView;
        this.mediaView = mediaView;
        this.closeView = closeView;
        this.callToActionView = callToActionView;
        this.storeContainer = storeContainer;
        this.ratingBar = ratingBar;
        this.priceView = priceView;
        this.advertiserView = advertiserView;
        this.actionButton = actionButton;
        this.layoutId = layoutId;
    }
}
