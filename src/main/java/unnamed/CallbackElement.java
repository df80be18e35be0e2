package unnamed;

/**
 * A modifier element that hands a node's input events to callbacks: onEvent after the children
 * had them, onPreEvent before (either may be null). A callback answering true consumes the event.
 */
public final class CallbackElement implements ElementModifier {
    public final UnaryFunction onEvent;
    public final UnaryFunction onPreEvent;

    public CallbackElement(UnaryFunction onEvent, UnaryFunction onPreEvent) {
        this.onEvent = onEvent;
        this.onPreEvent = onPreEvent;
    }

    /** Gives event to onPreEvent; true when it consumed it. */
    public boolean dispatchPreEvent(Object event) {
        return onPreEvent != null && Boolean.TRUE.equals(onPreEvent.invoke(event));
    }

    /** Gives event to onEvent; true when it consumed it. */
    public boolean dispatchEvent(Object event) {
        return onEvent != null && Boolean.TRUE.equals(onEvent.invoke(event));
    }
}
