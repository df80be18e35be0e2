package unnamed;

/**
 * Posted on the event bus when the user cancels the running batch task from its progress window;
 * the batch windows then drop the packages still pending.
 */
public final class CancelEvent {
}
