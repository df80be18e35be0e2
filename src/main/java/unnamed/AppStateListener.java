package unnamed;

/**
 * Told about the auto access (accessibility) state: access granted, revoked or restored, and the
 * state of an auto access session, given by its key. A listener overrides the calls it cares
 * about; the others do nothing.
 */
public interface AppStateListener {
    default void onAccessGranted() {
    }

    default void onAccessRevoked() {
    }

    default void onAccessRestored() {
    }

    default void onAppStateChanged(int state, String key) {
    }
}
