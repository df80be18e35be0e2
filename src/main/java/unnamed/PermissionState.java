package unnamed;

/**
 * Whether an app-list fragment is shown (BaseAppsFrg sets granted in onResume and clears it in
 * onStop).
 */
public final class PermissionState {
    public volatile boolean granted;
}
