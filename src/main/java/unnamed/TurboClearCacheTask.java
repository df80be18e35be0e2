package unnamed;

/**
 * The clear-cache window's session (ClearCacheWnd.turboHelper): the rewarded offer that a window
 * which needs a licence attaches for its fast mode, as the force-stop and move windows' sessions.
 * Its key is the one the window compares in onAppStateChanged.
 */
public final class TurboClearCacheTask extends AdFactory implements AcsSession {

  public static final int TYPE = 0;

  public TurboClearCacheTask() {}

  @Override
  public final ManagerOwner createAdManager() {
    return new AdFrequencyGate((byte) 1);
  }

  @Override
  public final String getKey() {
    return "turbo_clear_cache";
  }
}
