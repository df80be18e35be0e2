/*
 * Fills one ad slot in a panel. The loader built in the constructor reports back through the
 * callback methods, and each of them routes into Populate with slot 0. Populate inflates the slot
 * layouts into the container, binds and shows the native ad, and can slide the container into
 * view. A null ad or a nonzero slot clears the slot and hides it instead. The host is held weakly
 * and checked first, so an ad that arrives after the window is gone is destroyed, not shown.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.wnd.FreeAllCacheWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class CacheSlotPopulator implements AdCallback {
  public final WeakReference fragmentRef;
  public final LayoutInflater inflater;
  public AdLoader2 dispatcher;
  public NativeAd currentHolder;
  public ViewGroup container;
  public boolean shouldAnimate;
  public AdViewBinder binder;
  /** The listener the panel's loaded ad reports to; dropped with the panel. */
  public AdCallback adListener;
  /** The panel's filled ad slots; emptied with the panel. */
  public final ArrayList slots = new ArrayList();

  @Override
  public final void Populate(final int slotId, final View item, final NativeAd holder) {
    // When the host window is invalid, the incoming ad is destroyed and currentHolder keeps its
    // previous value.
    if (blBaseGgFrgWnd.IsWndInvalid((FragmentActivity)this.fragmentRef.get())) {
      if (holder != null) {
        holder.Destroy();
      }
      return;
    }

    boolean animate = this.shouldAnimate;
    if (holder != null && slotId == 0) {
      this.binder.getClass();
      holder.setExpanded(false);
      boolean hasMedia = holder.hasMedia();
      // Media counts only when the ad has media that is already ready; for example, media present
      // but not yet ready gives false.
      boolean showMedia = hasMedia && !holder.isMediaReady() ? false : hasMedia;
      ViewGroup group = this.container;
      LayoutInflater layoutInflater = this.inflater;
      layoutInflater.inflate(2131492918, group, true);
      ViewGroup slot = (ViewGroup)AppUiUtils.findViewByIdOrThrow(this.container, 2131296341);
      // Pick the layout variant depending on media and icon availability
      layoutInflater.inflate(!showMedia && !holder.hasIcon() ? 2131492917 : 2131492913, slot, true);
      this.binder.bind(slot);
      this.container.setVisibility(View.VISIBLE);
      this.binder.show(0, holder, null);
      if (animate && this.container != null) {
        // Type 1 measures relative to the container's own size, so it slides down from one full
        // height above to its place over 1.5 seconds, slowing as it lands.
        Animation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, -1.0F, 1, 0.0F);
        animation.setDuration(1500L);
        animation.setInterpolator(new DecelerateInterpolator());
        this.container.startAnimation(animation);
      }
    } else {
      if (animate) {
        View view = this.container;
        if (view != null) {
          view.clearAnimation();
        }
      }

      // This runs for any case except a non-null ad in slot 0, and it collapses the container.
      this.binder.clear();
      this.container.setVisibility(View.GONE);
    }

    this.currentHolder = holder;
  }

  /** A loader's loaded ad fills slot 0; a failed load hides the slot. */
  @Override
  public final void onAdLoaded(Object ad) {
    Populate(0, null, ad instanceof NativeAd ? (NativeAd)ad : null);
  }

  @Override
  public final void onAdFailedToLoad(AdError error) {
    Populate(0, null, null);
  }

  @Override
  public final void onComplete() {
  }

  public CacheSlotPopulator(final FreeAllCacheWnd host, final View container) {
    this.fragmentRef = new WeakReference<>(host);
    this.inflater = LayoutInflater.from(host);
    // When ads are disabled, container, binder and dispatcher stay null and no loader is created.
    if (AdManager.isEnabled()) {
      this.container = (ViewGroup)container;
      this.shouldAnimate = true;
      this.binder = new AdViewBinder();
      this.dispatcher = new AdLoader2(host, 0, this, (byte)1);
    }

  }
}
