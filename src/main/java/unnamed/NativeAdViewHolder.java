/*
 * Holds one native ad row in a list. createView inflates the row into the parent and keeps the
 * adapter, bind caches the row's views, bindAd fills them and registers click listeners, recycle
 * and unbind undo that. A click opens the ad or the more-apps screen, then removes the row from
 * the adapter.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.misc.NativeAd.NativeAdDlgWnd;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

import java.util.Locale;

public final class  NativeAdViewHolder  implements AdHolder,
                                              View.OnClickListener,
                                              AdViewHolderContract {

  public final ViewGroup    parent;
  public ViewGroup          container;
  public ImageView          iconView;
  public TextView           headlineView;
  public TextView           ctaView;
  public NativeAdAdapter    adapter;
  /**
   * Set by bindAd and reset to -1 by recycle; onClick ignores clicks while it is negative.
   */
  public int                position;

  public NativeAdViewHolder(ViewGroup parent) {
    super();
    this.parent = parent;
  }

  @Override
  public final boolean isBound() {
    // True between bind and unbind, since only unbind clears container.
    return container != null;
  }

  @Override
  public final void bind(ViewGroup v) {
    container = v;
    iconView = (ImageView) ViewFinder.findViewById(v, R.id.app_icon);
    headlineView = (TextView) ViewFinder.findViewById(v, R.id.headline);
    ctaView = (TextView) ViewFinder.findViewById(v, R.id.cta);
  }

  @Override
  public final void unbind() {
    if (container != null) {
      container.setVisibility(View.GONE);
      container = null;
    }
    iconView = null;
    headlineView = null;
    ctaView = null;
  }

  @Override
  public final void bindAd(int position, NativeAd nativeAd, BindParams bindParams) {
    // Requires bind first: container is used without a null check and would throw here.
    container.setVisibility(View.VISIBLE);

    if (iconView != null) {
      nativeAd.loadIcon(iconView);
    }

    if (headlineView != null) {
      headlineView.setText(nativeAd.getHeadline());
    }

    if (ctaView != null) {
      String text = nativeAd.getCallToAction();
      // A null or empty call to action hides the button instead of showing a blank one.
      if (TextUtils.isEmpty(text)) {
        ctaView.setVisibility(View.GONE);
      } else {
        ctaView.setVisibility(View.VISIBLE);
        // Shown in upper case for the default locale, so Install becomes INSTALL.
        ctaView.setText(text.toUpperCase(Locale.getDefault()));
      }
    }

    this.position = position;
    // The holder is the listener for both the whole row and the button, so either tap runs
    // onClick.
    container.setOnClickListener(this);
    if (ctaView != null) {
      ctaView.setOnClickListener(this);
    }
  }

  @Override
  public final ViewGroup createView(HolderParent adapter, LayoutInflater li, BindParams bindParams) {
    // Clears the parent first so inflating with attach set to true leaves only one row inside it.
    parent.removeAllViews();
    // Throws ClassCastException if the given parent is not a NativeAdAdapter.
    this.adapter = (NativeAdAdapter)adapter;
    li.inflate(R.layout.itinerary_row_ad2, parent, true);
    return (ViewGroup) ViewFinder.findViewById(parent, R.id.ad_layout);
  }

  @Override
  public final void recycle(NativeAd nativeAd) {
    // Detaching listeners and resetting position stops a tap on a recycled row from acting on a
    // stale item.
    position = -1;
    if (container != null) {
      container.setOnClickListener(null);
    }
    if (ctaView != null) {
      ctaView.setOnClickListener(null);
    }
  }

  @Override
  public final void onClick(View v) {
    if (adapter == null) {
      return;
    }

    androidx.fragment.app.adf fragment = adapter.fragment;
    boolean started = false;
    int position = this.position;
    // Position is -1 after recycle, so nothing is removed for such a click.
    if (position >= 0) {
      ViewGroup layout = this.container;
      AdItemArray items = adapter.items;
      NativeAd nativeAd = (NativeAd) ArrayLookup.get(items, position);
      // native ad
      if (nativeAd != null && !(nativeAd instanceof ShortcutItem)) {
        // The icon view is passed to the dialog launch; it may be null if the layout has no
        // app_icon.
        View iconView = ViewFinder.findViewById(layout, R.id.app_icon);
        started = NativeAdDlgWnd.launch(fragment, nativeAd, iconView != null ? iconView : null);
        AnalyticsTracker.getInstance().track(fragment);
      } else {
        // Entries that are missing or ShortcutItem open the more-apps screen instead of the ad
        // dialog.
        String compKey = PrefsWnd.componentKey;
        AppPrefs.openMoreApps(fragment);
      }
      // release
      items.put(position, null);
      // The slot is cleared in both the item array and the cache before removal, so neither keeps
      // the consumed ad.
      adapter.cache.put(position, null);
      // remove
      adapter.remove(position);
      // If the dialog did not start, the list is redrawn now so the remaining rows shift into
      // place.
      if (!started) {
        // update others
        adapter.notifyDataSetChanged();
      }
    }
  }

}
