package unnamed;

/**
 * The batch move window's session (BatchMoveAppsWnd.createAcsSession): the rewarded offer that a
 * window which needs a licence attaches for its fast mode, as the force-stop window's. Its key is
 * its ad unit's key, the one the window compares in onAppStateChanged.
 */
public final class MoveAppFragment extends AdFactory implements AcsSession {
    @Override
    public ManagerOwner createAdManager() {
        return new AdFrequencyGate((byte) 1);
    }

    @Override
    public String getKey() {
        return consentManager.buildKey();
    }
}
