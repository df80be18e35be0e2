package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.R;

/**
 * Binds a native ad into an inflated ad slot (the cache screen's panel): bind finds the slot's
 * icon, headline, body and call-to-action views, show fills them from the ad and registers them
 * for its clicks, clear lets go of the ad and the views.
 */
public final class AdViewBinder {
    public ViewGroup slot;
    public ImageView iconView;
    public TextView headlineView;
    public TextView bodyView;
    public TextView ctaView;
    public NativeAd ad;

    public final void bind(ViewGroup slot) {
        this.slot = slot;
        iconView = (ImageView) slot.findViewById(R.id.app_icon);
        headlineView = (TextView) slot.findViewById(R.id.headline);
        bodyView = (TextView) slot.findViewById(R.id.body);
        ctaView = (TextView) slot.findViewById(R.id.cta);
    }

    /** Fills the bound views from the ad at position; the views stay as they are when unbound. */
    public final void show(int position, NativeAd ad, Object params) {
        this.ad = ad;
        if (slot == null || ad == null) {
            return;
        }
        if (iconView != null) {
            ad.loadIcon(iconView);
        }
        if (headlineView != null) {
            headlineView.setText(ad.getHeadline());
        }
        if (bodyView != null) {
            bodyView.setText(ad.getBody());
        }
        java.util.ArrayList clickable = new java.util.ArrayList();
        if (ctaView != null) {
            String text = ad.getCallToAction();
            ctaView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            ctaView.setText(text);
            clickable.add(ctaView);
        }
        ad.registerViews(slot, clickable);
    }

    /** The form the dialog window calls: show. */
    public final void setup(int position, NativeAd ad, Object params) {
        show(position, ad, params);
    }

    public final void clear() {
        ad = null;
        slot = null;
        iconView = null;
        headlineView = null;
        bodyView = null;
        ctaView = null;
    }
}
