/*
 * Starts a coroutine in the activity's lifecycle scope that runs a LaunchBlock with the ad
 * manager, gate and two flags, but only when the activity's lifecycle has reached at least
 * INITIALIZED.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public abstract class LifecycleLaunch {
    public static final androidx.collection.MutableScatterSet dispatcher = new androidx.collection.MutableScatterSet(0);

    public static final void launchIfInitialized(androidx.fragment.app.FragmentActivity owner, InterstitialAdManager interstitialAdManager, Gate gate, boolean z, boolean z2) {
        // Casts the lifecycle to LifecycleRegistry, so the activity must use that implementation
        // or a ClassCastException follows.
        if (!((LifecycleRegistry) owner.getLifecycle()).getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            return;
        }
        AdSizeFactory.launch(LifecycleScope.of(owner), Dispatchers2.LAUNCH_CONTEXT, 0, new LaunchBlock(owner, gate, z, z2, interstitialAdManager, null, 0), 2);
    }
}
