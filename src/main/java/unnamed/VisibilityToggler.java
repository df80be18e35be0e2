/*
 * Populate callback that keeps one native ad in the holder's ad slot. While the state is hidden,
 * it destroys any incoming ad. Otherwise it stores the new ad, destroys the one it replaces, and
 * sets the visible slot to false. When no ad arrives, it sets the visible slot to true instead.
 */
package unnamed;

import android.view.View;

public final class VisibilityToggler implements Populator {
  public final Holder holder;
  
  public final VisibilityState state;
  
  public VisibilityToggler(VisibilityState paramVisibilityState, Holder paramHolder) {
    this.state = paramVisibilityState;
    this.holder = paramHolder;
  }
  
  @Override
  public final void Populate(int paramInt, View paramView, NativeAd paramNativeAd) {
    if (this.state.hidden) {
      if (paramNativeAd != null)
        paramNativeAd.Destroy(); 
      return;
    } 
    Holder holder = this.holder;
    if (paramNativeAd != null) {
      NativeAd nativeAd = (NativeAd)((StateSlot)holder.adSlot).getValue();
      // The previous ad is destroyed only when it differs from the new one, so storing the same ad
      // again never destroys it.
      if (nativeAd != null && nativeAd != paramNativeAd)
        nativeAd.Destroy(); 
      ((StateSlot)holder.adSlot).setValue(paramNativeAd);
      ((StateSlot)holder.visible).setValue(Boolean.valueOf(false));
      return;
    } 
    ((StateSlot)holder.visible).setValue(Boolean.valueOf(true));
  }
}
