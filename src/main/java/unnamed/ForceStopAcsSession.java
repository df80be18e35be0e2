package unnamed;

/**
 * The force-stop window's session (BatchForceStopAppsWnd.createAcsSession): the rewarded offer
 * that a window which needs a licence attaches for its fast mode. Its key is its ad unit's key,
 * the one the window compares in onAppStateChanged.
 */
public final class ForceStopAcsSession extends AdFactory implements AcsSession {
    @Override
    public ManagerOwner createAdManager() {
        return new AdFrequencyGate((byte) 1);
    }

    @Override
    public String getKey() {
        return consentManager.buildKey();
    }
}
