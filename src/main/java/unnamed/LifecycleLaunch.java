package unnamed;

public abstract class LifecycleLaunch {
    public static final SelectionSet dispatcher = SelectionSetFactory.create();

    public static final void launchIfInitialized(androidx.fragment.app.hld owner, InterstitialAdManager interstitialAdManager, Gate gate, boolean z, boolean z2) {
        if (!((LifecycleRegistry) owner.getLifecycle()).state.isAtLeast(LifecycleState.INITIALIZED)) {
            return;
        }
        AdSizeFactory.launch(LifecycleScope.of(owner), Dispatchers2.LAUNCH_CONTEXT, 0, new LaunchBlock(owner, gate, z, z2, interstitialAdManager, null, 0), 2);
    }
}
