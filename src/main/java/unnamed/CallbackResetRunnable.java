/*
 * Runs one of three interstitial state updates on an InterstitialHost, chosen by kind, and each
 * one ends by calling InterstitialController.loadAd().
 */
package unnamed;

public final class CallbackResetRunnable implements Runnable {
   public final int kind;
   public final InterstitialHost owner;

   public CallbackResetRunnable(InterstitialHost owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * Always uses kind 0; the listener argument is not stored.
    */
   public CallbackResetRunnable(InterstitialHost owner, DismissListener listener) {
      this.kind = 0;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      InterstitialHost owner = this.owner;
      switch (kind) {
         // Kind 0 marks the interstitial not showing and detaches the ad's event callback before
         // loading again.
         case 0:
            owner.interstitial.showing = false;
            owner.ad.setAdEventCallback(null);
            InterstitialController.loadAd();
            return;
         case 1:
            InterstitialController current = owner.interstitial;
            // The last callback is read before the state is reset, then notified with onComplete
            // only if present.
            AdCallback m_Callback = current.getLastCallback();
            current.showing = false;
            owner.ad.setAdEventCallback(null);
            if (m_Callback != null) {
               m_Callback.onComplete();
            }
            InterstitialController.loadAd();
            return;
         // Any kind other than 0 or 1 marks the interstitial as showing.
         default:
            InterstitialController controller = owner.interstitial;
            controller.showing = true;
            InterstitialController.loadAd();
            return;
      }
   }
}
