package unnamed;

/**
 * The remote config's set-up state (AppUtilsKt.initRemoteConfig): whether set-up has run, and the
 * client it runs on (a RemoteConfigClient), null while there is none.
 */
public final class RemoteConfigState {
    /** The app's one remote config state. */
    public static final RemoteConfigState state = new RemoteConfigState();

    public volatile boolean initialized;
    public volatile Object client;
}
