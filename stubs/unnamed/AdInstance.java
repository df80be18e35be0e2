package unnamed;

/**
 * Stand-in for the ads SDK's loaded banner ad (a library that no registry serves). No ad ever loads
 * here, so no instance is made; the app's load callback only sets its event callback.
 */
public interface AdInstance {
    void setAdEventCallback(Object callback);
}
