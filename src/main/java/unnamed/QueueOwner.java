package unnamed;

/** What a SyncQueue is made for. */
public class QueueOwner {
}
