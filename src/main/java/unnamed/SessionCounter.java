package unnamed;

/**
 * How many sessions of the app there have been (CoreApplication.sessionCount), as of the last
 * refresh.
 */
public final class SessionCounter {
    public static final SessionCounter INSTANCE = new SessionCounter();

    public int count;

    private SessionCounter() {
    }

    public final void refresh() {
        CoreApplication app = CoreApplication.instance;
        count = app != null ? app.sessionCount : 0;
    }
}
