package unnamed;

/** Told when the whole app moves to the background or back to the foreground. */
public interface AppLifecycleListener {
    void onMovedToBackground(ActivityEvent e);

    void onMovedToForeground(ActivityEvent e);
}
