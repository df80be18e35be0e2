package unnamed;

/**
 * Posted on the app's bus while AppScanTask scans the installed apps: for each app found, app and
 * its count so far (from 1); at the end app is null and position the negated total. Events are
 * taken from the pool in poolHolder when one is free.
 */
public final class AppEvent {
    public static PoolHolder poolHolder;

    public AppItem app;
    public int position;
}
