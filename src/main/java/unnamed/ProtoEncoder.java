package unnamed;

/**
 * An Encoder for one message type; encode writes the message's fields to the context it is given.
 */
public interface ProtoEncoder extends Encoder {
}
