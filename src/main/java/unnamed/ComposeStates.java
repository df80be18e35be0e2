package unnamed;

/**
 * The app's log under another name: the same lines as Logger2.
 */
public abstract class ComposeStates extends Logger2 {
}
