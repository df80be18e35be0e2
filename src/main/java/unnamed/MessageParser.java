package unnamed;

/** A parser of one generated message type. */
public interface MessageParser {
}
