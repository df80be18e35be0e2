package unnamed;

/**
 * Posted on the app's event bus when the auto access run ends early: a batch window that hears it
 * drops the packages still queued.
 */
public final class ResultEvent {
}
