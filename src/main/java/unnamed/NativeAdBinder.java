/*
 * Binds one native ad and one set of colors onto a NativeAdView whose tag holds its
 * NativeAdLayoutViews. invoke first sizes the media container from the stored dp values. It then
 * reapplies colors only when they differ from those cached in the holder. Finally it rebinds
 * content only when the holder's ad differs by reference from this one. Rebinding detaches the
 * previous ad, fills or hides each text, rating, image and media view, registers the visible ones
 * as clickable with the ad, and records the ad in AdsUtils.viewMap and in the holder.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class NativeAdBinder implements Action {
    public final boolean fixedSize;
    public final float heightDp;
    public final float widthDp;
    public final AdColors colors;
    public final y00 nativeAd;

    public NativeAdBinder(boolean z, float f2, float f3, AdColors adColors, y00 nativeAd) {
        this.fixedSize = z;
        this.heightDp = f2;
        this.widthDp = f3;
        this.colors = adColors;
        this.nativeAd = nativeAd;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (NativeAdView) obj;
        WeakHashMap weakHashMap = AdsUtils.viewMap;
        // The tag must be a NativeAdLayoutViews: a missing tag fails at the first field access,
        // and a tag of another type fails at the cast.
        NativeAdLayoutViews nativeAdViewHolder2 = (NativeAdLayoutViews) view.getTag();
        Context context = view.getContext();
        View view2 = nativeAdViewHolder2.container;
        TextView textView = nativeAdViewHolder2.advertiserView;
        TextView textView2 = nativeAdViewHolder2.priceView;
        TextView textView3 = nativeAdViewHolder2.callToActionView;
        TextView textView4 = nativeAdViewHolder2.bodyView;
        TextView textView5 = nativeAdViewHolder2.headlineView;
        RatingBar ratingBar = nativeAdViewHolder2.ratingBar;
        AppCompatButton appCompatButton = nativeAdViewHolder2.actionButton;
        View view3 = nativeAdViewHolder2.adChoicesContainer;
        int iDpToPx = AdsUtils.dpToPx(context, this.heightDp);
        // Width stays -1, the MATCH_PARENT value, unless fixedSize asks for widthDp converted to
        // pixels.
        int iDpToPx2 = -1;
        if (this.fixedSize) {
            iDpToPx2 = AdsUtils.dpToPx(context, this.widthDp);
        }
        ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
        // Parameters are only rewritten when a dimension changed, which avoids a relayout on each
        // unchanged bind; when there are no parameters, nothing is set.
        if (layoutParams != null && (layoutParams.height != iDpToPx || layoutParams.width != iDpToPx2)) {
            layoutParams.width = iDpToPx2;
            layoutParams.height = iDpToPx;
            view3.setLayoutParams(layoutParams);
        }
        if (view2 != null) {
            // The container's minimum height follows the media container only while that container
            // is visible (0); when it is hidden, a 250 px height becomes 0.
            if (view3.getVisibility() != 0) {
                iDpToPx = 0;
            }
            if (view2.getMinimumHeight() != iDpToPx) {
                view2.setMinimumHeight(iDpToPx);
            }
        }
        AdColors adColors = this.colors;
        long j2 = adColors.ctaColor;
        // The holder's adChoices field caches the last applied AdColors, so views are only
        // recolored when isEqual reports a change.
        if (!BooleanChecks.isEqual(nativeAdViewHolder2.adChoices, adColors)) {
            nativeAdViewHolder2.adChoices = adColors;
            int i = ColorFactory.toColorInt(adColors.accent);
            int i2 = ColorFactory.toColorInt(j2);
            int i3 = ColorFactory.toColorInt(adColors.secondaryText);
            int i4 = ColorFactory.toColorInt(adColors.primaryText);
            int i5 = ColorFactory.toColorInt(adColors.background);
            int i6 = ColorFactory.toColorInt(adColors.track);
            // The button's ripple color comes from PackedRect.blend with 0.16f and the
            // call-to-action color.
            int i7 = ColorFactory.toColorInt(PackedRect.blend(0.16f, j2));
            textView5.setTextColor(i4);
            textView4.setTextColor(i4);
            view3.setBackgroundColor(i5);
            // The call-to-action text view uses secondaryText, while headline, body, price and
            // advertiser use primaryText.
            textView3.setTextColor(i3);
            textView2.setTextColor(i4);
            textView.setTextColor(i4);
            ratingBar.setProgressTintList(ColorStateList.valueOf(i));
            ratingBar.setSecondaryProgressTintList(ColorStateList.valueOf(i));
            ratingBar.setProgressBackgroundTintList(ColorStateList.valueOf(i6));
            appCompatButton.setTextColor(i2);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Shape 0 is a rectangle; its corner radius is taken from the holder's layoutId field,
            // its fill is the accent color, and the ripple has no mask.
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(nativeAdViewHolder2.layoutId);
            gradientDrawable.setColor(i);
            appCompatButton.setBackground(new RippleDrawable(ColorStateList.valueOf(i7), gradientDrawable, null));
        }
        y00 nativeAd = nativeAdViewHolder2.adManager;
        y00 nativeAd2 = this.nativeAd;
        // Content is rebound only for a different ad instance; a repeat call with the same ad only
        // resizes and recolors.
        if (nativeAd != nativeAd2) {
            View view4 = nativeAdViewHolder2.container;
            ImageView imageView = nativeAdViewHolder2.closeView;
            ImageView imageView2 = nativeAdViewHolder2.iconView;
            ImageView imageView3 = nativeAdViewHolder2.imageView;
            MediaView mediaView = nativeAdViewHolder2.mediaView;
            if (nativeAd != null) {
                WeakReference weakReference = (WeakReference) weakHashMap.get(nativeAd);
                // The previous ad's map entry is removed only if it still points at this view, so
                // an entry that now points to another view survives.
                if ((weakReference != null ? (NativeAdView) weakReference.get() : null) == view) {
                    weakHashMap.remove(nativeAd);
                }
                nativeAd.setActive(false);
                mediaView.removeAllViews();
            }
            // The new ad is deactivated and the media view is cleared before any of its content is
            // loaded.
            nativeAd2.setActive(false);
            mediaView.removeAllViews();
            Context context2 = view.getContext();
            // Body text and icon are always hidden here, and both are also made non-clickable
            // below.
            textView4.setVisibility(8);
            imageView2.setVisibility(8);
            String headline = nativeAd2.getHeadline(context2);
            if (headline == null || headline.length() == 0) {
                textView5.setVisibility(8);
            } else {
                textView5.setText(headline);
                textView5.setVisibility(0);
            }
            // The still image is used only when the ad has both an image and an icon; with video
            // as well, it stays under the media view at 0.2 alpha.
            boolean z = nativeAd2.hasImage() && nativeAd2.hasIcon();
            boolean zHasVideo = nativeAd2.hasVideo();
            if (z || zHasVideo) {
                view3.setVisibility(0);
                if (view4 != null) {
                    ViewGroup.LayoutParams layoutParams2 = view3.getLayoutParams();
                    // The minimum height matches the media container's current layout height, or 0
                    // when it has no layout parameters.
                    view4.setMinimumHeight(layoutParams2 != null ? layoutParams2.height : 0);
                }
                if (z) {
                    imageView3.setVisibility(0);
                    imageView3.setAlpha(zHasVideo ? 0.2f : 1.0f);
                    nativeAd2.loadImage(imageView3);
                } else {
                    imageView3.setImageDrawable(null);
                    imageView3.setVisibility(8);
                }
                if (zHasVideo) {
                    mediaView.setVisibility(0);
                    nativeAd2.loadMedia(mediaView);
                } else {
                    mediaView.setVisibility(8);
                }
            } else {
                imageView3.setImageDrawable(null);
                view3.setVisibility(8);
                mediaView.setVisibility(8);
                if (view4 != null) {
                    view4.setMinimumHeight(0);
                }
            }
            // Clearing the drawable first makes the visibility check reflect only what
            // loadCloseIcon set.
            imageView.setImageDrawable(null);
            nativeAd2.loadCloseIcon(imageView);
            imageView.setVisibility(imageView.getDrawable() != null ? 0 : 8);
            textView3.setText(nativeAd2.getCallToAction());
            Double starRating = nativeAd2.getStarRating();
            if (starRating == null || starRating.doubleValue() <= 0.0d) {
                ratingBar.setVisibility(8);
            } else {
                ratingBar.setRating((float) starRating.doubleValue());
                ratingBar.setVisibility(0);
            }
            String price = nativeAd2.getPrice();
            if (price == null || price.length() == 0) {
                textView2.setVisibility(8);
            } else {
                textView2.setText(price);
                textView2.setVisibility(0);
            }
            // The store row is shown when either the rating or the price is visible.
            nativeAdViewHolder2.storeContainer.setVisibility((ratingBar.getVisibility() == 0 || textView2.getVisibility() == 0) ? 0 : 8);
            String advertiser = nativeAd2.getAdvertiser();
            if (advertiser == null || advertiser.length() == 0) {
                textView.setVisibility(8);
            } else {
                textView.setText(advertiser);
                textView.setVisibility(0);
            }
            String buttonText = nativeAd2.getButtonText();
            if (buttonText == null || buttonText.length() == 0) {
                appCompatButton.setVisibility(8);
            } else {
                appCompatButton.setText(buttonText);
                appCompatButton.setVisibility(0);
            }
            // Clickable views are collected in order: the close icon if shown, the call-to-action
            // text always, then advertiser, button, headline, rating and price when visible, and
            // last the media view or the image.
            ArrayList arrayList = new ArrayList(12);
            if (imageView.getVisibility() == 0) {
                arrayList.add(imageView);
            }
            arrayList.add(textView3);
            if (textView.getVisibility() == 0) {
                arrayList.add(textView);
            }
            if (appCompatButton.getVisibility() == 0) {
                arrayList.add(appCompatButton);
            }
            if (textView5.getVisibility() == 0) {
                arrayList.add(textView5);
            }
            if (ratingBar.getVisibility() == 0) {
                arrayList.add(ratingBar);
            }
            if (textView2.getVisibility() == 0) {
                arrayList.add(textView2);
            }
            // At most one of the media view and the image is registered, and video takes
            // precedence.
            if (zHasVideo && mediaView.getVisibility() == 0) {
                arrayList.add(mediaView);
            } else if (z && imageView3.getVisibility() == 0) {
                arrayList.add(imageView3);
            }
            textView4.setClickable(false);
            imageView2.setClickable(false);
            nativeAd2.registerViews(view, arrayList);
            // The map holds only a weak reference to the view, and the holder remembers the ad so
            // the next call with it skips rebinding.
            weakHashMap.put(nativeAd2, new WeakReference(view));
            nativeAdViewHolder2.adManager = nativeAd2;
        }
        return gof.INSTANCE;
    }
}
