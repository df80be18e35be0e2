package unnamed;

public final class TurboMoveAppsFeature extends BaseFeature {
    public static final int MODE_DEFAULT = 0;

    @Override // unnamed.BaseFeature
    public final RewardedVideoManager createDefaultPolicy() {
        return new FixedPolicy(3);
    }

    @Override // unnamed.BaseFeature
    public final String getFeatureName() {
        return "turbo_move_apps";
    }
}
