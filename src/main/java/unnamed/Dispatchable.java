package unnamed;

/** A call run against a client with the callback that gets its result (TypedHolder3: a ticket-service call). */
public interface Dispatchable {
    void accept(Object client, Object callback);
}
