package unnamed;

/** A message that is not valid. */
public class MessageError extends Exception {
    public MessageError(String message) {
        super(message);
    }
}
