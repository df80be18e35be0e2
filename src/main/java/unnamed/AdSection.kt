package unnamed

import android.util.Log
import android.view.View

/*
 * The app-details page's ad section (AppInfoWnd: `AdLoader(this, adContainer, AdLoadCallback(this, 1))`).
 * AdLoader and AdLoadCallback are the ads roles' interfaces elsewhere; these are their constructed
 * forms. No ads SDK is in this build, so no ad is loaded: the container stays hidden and the
 * callback is told that no ad came.
 */

/** The ad section's load callback (owner, kind): it hears that no ad was loaded. */
class NoAdCallback(val owner: Any?, val kind: Int) {
    fun onAdFailedToLoad() {
        Log.i("AdSection", "no ad loaded (no ads SDK in this build), kind $kind")
    }
}

fun AdLoadCallback(owner: Any?, kind: Int): NoAdCallback = NoAdCallback(owner, kind)

/** Loads no ad into container: hides it and reports the empty load to callback. */
fun AdLoader(owner: Any?, container: View, callback: NoAdCallback) {
    container.visibility = View.GONE
    callback.onAdFailedToLoad()
}
