package unnamed;

public final class TurboClearCacheTask extends FeatureTask {

  public static final int TYPE = 0;

  public TurboClearCacheTask() {}

  @Override
  public final RewardedVideoManager createCondition() {
    return new IndexedCondition(1);
  }

  @Override
  public final String getKey() {
    return "turbo_clear_cache";
  }
}
