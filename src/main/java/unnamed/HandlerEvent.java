package unnamed;

/** An event that an event handler receives. */
public interface HandlerEvent {
}
