package unnamed;

/** The event that returns a handler to its start state (AbstractEventHandler.onReset). */
public class ResetEvent implements HandlerEvent {
}
