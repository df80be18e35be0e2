package unnamed;

/**
 * An auto access session a batch window started; its key names it in the state changes the
 * window hears (AppStateListener.onAppStateChanged).
 */
public interface AcsSession {
    String getKey();
}
