package unnamed;

/**
 * Stand-in for the ads SDK's show callback of a full-screen ad (a library that no registry
 * serves). No ad ever loads here, so none is shown and no event is ever called; the app's callers
 * only hand one over.
 */
public interface AdShowCallback {
}
