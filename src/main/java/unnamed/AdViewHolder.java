package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.lorsaza.gphone.base.gab.widget.blAutoResizeTextView;

/**
 * The dashboard menu's ad card: its icon and title views, the loader that fills them and the
 * loaded ad (released by the fragment with the views). A loaded ad shows its icon and, after the
 * card's label, its title; a failed load leaves the card as it is.
 */
public final class AdViewHolder implements AdCallback {
    public ImageView iconView;
    public blAutoResizeTextView titleView;
    public AdLoader2 adLoader;
    public NativeAd ad;

    @Override
    public final void onAdLoaded(Object loaded) {
        if (!(loaded instanceof NativeAd)) {
            return;
        }
        if (ad != null && ad != loaded) {
            ad.Destroy();
        }
        ad = (NativeAd) loaded;
        if (iconView != null) {
            ad.loadIcon(iconView);
        }
        if (titleView != null) {
            final Context context = titleView.getContext();
            titleView.setText(context.getString(2131886195) + "-" + ad.getTitle(context));
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
    }

    @Override
    public final void onComplete() {
    }
}
