package unnamed;

/**
 * Posted on the event bus when an auto-access progress window closes.
 */
public final class ActionEvent {
    public static final ActionEvent INSTANCE = new ActionEvent();

    private ActionEvent() {
    }
}
