package unnamed;

/**
 * A banner ad placed in a container view (AdMobView is the one the app uses).
 */
public interface AdView {
}
