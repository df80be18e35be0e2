/*
 * Hosts one native ad inside a FrameLayout. Populate inflates a theme-chosen layout into a fresh
 * NativeAdView, binds the ad's image, video, icon, headline and call to action, registers the
 * clickable views and applies colours from style. The listener, style, adHolder and nativeAd
 * fields are set from outside, but nativeAd is owned here: replacing or destroying it detaches and
 * destroys the old one. Destroy releases the loader and the ad and drops the listener, while
 * Resume and Pause do nothing.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.lorsaza.gphone.base.NativeAds.NativeAdIconView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class NativeAdContainer extends FrameLayout implements NativeAdHost, AdLifecycleView {
    public NativeAdListener listener;
    public NativeAdStyle style;
    public NativeAdLoader adHolder;
    public NativeAd nativeAd;

    public NativeAdContainer(Context context) {
        super(context);
    }

    /**
     * A null ad counts as a load failure. The loader's pending response goes to
     * listener.onLoadFailed only when the listener, adHolder and that response are all present;
     * otherwise the call returns with the view unchanged.
     */
    @Override
    public final void Populate(int position, View ad, NativeAd nativeAd) {
        NativeAdStyle style = this.style;
        if (nativeAd == null) {
            NativeAdListener listener = this.listener;
            if (listener != null) {
                AdLoaderBase adHolder = this.adHolder;
                if (adHolder != null) {
                    LoadResult response = adHolder.pendingResponse;
                    if (response != null) {
                        listener.onLoadFailed(response);
                        return;
                    }
                }
            }
            return;
        }
        Context context = this.getContext();
        NativeAd previousAd = this.nativeAd;
        // Populating again with the same ad object keeps it alive; only a different previous ad is
        // detached and destroyed.
        if (previousAd != null && previousAd != nativeAd) {
            previousAd.setDetached(true);
            previousAd.Destroy();
        }
        this.nativeAd = nativeAd;
        nativeAd.setDetached(false);
        // Clears the old NativeAdView so the container holds at most one ad view.
        removeAllViews();

        NativeAdView nativeAdView = new NativeAdView(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // reads the styleable table before the theme lookup
        int[] styleable = Styleables.themeAttrs;
        int attr = 2130969381;
        // The boolean theme attribute picks between two layouts; when the theme does not set it,
        // the second one is used.
        boolean bool = ThemeUtils.getBoolean(context.getTheme(), attr, false);
        int layoutId = bool ? 2131492897 : 2131492902;
        inflater.inflate(layoutId, nativeAdView, true);

        // Views fetched with the throwing lookup must exist in both layouts; title, body, dark
        // frame and video frame may be absent and are null-checked below.
        ViewGroup mediaFrame = ViewFinder.findViewByIdOrThrow(nativeAdView, R.id.media_frame);
        TextView titleView = ViewFinder.findViewByIdOrNull(nativeAdView, R.id.title);
        View darkFrame = ViewFinder.findViewByIdOrNull(nativeAdView, R.id.dark_frame);
        Button callToActionView = ViewFinder.findViewByIdOrThrow(nativeAdView, R.id.action);
        NativeAdIconView iconView = ViewFinder.findViewByIdOrThrow(nativeAdView, R.id.icon);
        TextView bodyView = ViewFinder.findViewByIdOrNull(nativeAdView, R.id.body);
        TextView advertiserView = ViewFinder.findViewByIdOrThrow(nativeAdView, R.id.advertiser);
        ImageView mediaHoriLogo = ViewFinder.findViewByIdOrThrow(nativeAdView, R.id.media_hori_logo);
        ImageView bannerView = ViewFinder.findViewByIdOrThrow(nativeAdView, R.id.image);
        ViewGroup videoView = ViewFinder.findViewByIdOrNull(nativeAdView, R.id.video_frame);
        boolean hasImage = nativeAd.hasMedia() && nativeAd.hasImage();
        if (hasImage) {
            nativeAd.bindImageView(bannerView);
            bannerView.setAlpha(1.0f);
        }
        if (videoView != null) {
            if (nativeAd.hasVideo()) {
                videoView.setVisibility(View.VISIBLE);
                nativeAd.bindVideoView(videoView);
                // When a video is shown, the banner stays bound but is dimmed to 0.2 alpha.
                bannerView.setAlpha(0.2f);
            }
            else {
                videoView.setVisibility(View.GONE);
            }
        }
        advertiserView.setVisibility(View.GONE);
        mediaHoriLogo.setVisibility(View.GONE);
        nativeAd.bindIconView(iconView);
        if (titleView != null) {
            titleView.setText(nativeAd.getHeadline());
        }
        String callToActionValue = nativeAd.getCallToAction();
        // The call-to-action text is upper-cased in the device locale; a null value puts null text
        // on the button.
        String callToActionText = (callToActionValue == null) ?null :callToActionValue.
                toUpperCase(Locale.getDefault());
        callToActionView.setText(callToActionText);

        List<View> clickables = new ArrayList<>();
        clickables.add(iconView);
        if (titleView != null) clickables.add(titleView);
        clickables.add(callToActionView);
        if (bodyView != null) clickables.add(bodyView);
        // At most one media view becomes clickable: a visible video frame wins, and the banner
        // counts only when an image was bound and there is no visible video frame.
        if ((videoView != null) && (videoView.getVisibility() == View.VISIBLE)) {
            clickables.add(videoView);
        }
        else if (hasImage && (bannerView.getVisibility() == View.VISIBLE)) {
            clickables.add(bannerView);
        }
        // The advertiser view and horizontal logo, hidden above, are also kept out of clicks.
        advertiserView.setClickable(false);
        mediaHoriLogo.setClickable(false);
        nativeAd.registerViews(nativeAdView, clickables);
        if (style != null) {
            boolean isDark = style.isDark;
            int titleBg = isDark ? 2131230797
                    : 2131230796;
            mediaFrame.setBackgroundColor(style.adBackground);
            // The overlay colour is the opposite of the style: translucent white for dark styles
            // and translucent black for light ones, both with alpha 0xC0.
            if (darkFrame != null) darkFrame.setBackgroundColor(isDark ?0xC0FFFFFF :0xC0000000);
            if (titleView != null) {
                titleView.setTextColor(style.adHeadline);
                titleView.setBackground(CoroutineHelper.getDrawable(context, titleBg));
            }
            advertiserView.setTextColor(style.adAdvertiser);
            if (bodyView != null) bodyView.setTextColor(style.adBody);
            callToActionView.setTextColor(style.adCta);
            // The background tint is applied only when the inflated button is an AppCompatButton.
            if (callToActionView instanceof AppCompatButton) {
                ((AppCompatButton) callToActionView).setBackgroundTintList(ColorStateList.
                        valueOf(style.adCtaBg));
            }
        }

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);

        addView(nativeAdView, lp);
        NativeAdListener listener = this.listener;
        // onAdShown fires only on the non-null path, after the ad view has been added.
        if (listener != null) listener.onAdShown();
    }

    @Override
    public final void Destroy() {
        // The listener is cleared first, so a later Populate cannot report to it.
        this.listener = null;
        if (adHolder != null) {
            adHolder.destroy();
            adHolder = null;
        }
        if (nativeAd != null) {
            nativeAd.setDetached(true);
            nativeAd.Destroy();
            nativeAd = null;
        }
    }

    @Override
    public final void Resume() {
    }

    @Override
    public final void Pause() {
    }
}
