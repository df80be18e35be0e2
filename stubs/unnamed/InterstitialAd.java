package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ads SDK's interstitial ad (a library that no registry serves); the first commit
 * calls it SessionInfo, the name the sessions library's class has elsewhere in the tree. No ad ever
 * loads here, so no instance is made; the app's callers keep a loaded one, set its mode and show it.
 */
public interface InterstitialAd {
    void setImmersiveMode(boolean immersive);

    void show(Activity activity);
}
