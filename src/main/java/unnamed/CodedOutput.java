package unnamed;

/** The output a message is serialized to (see AbstractMessage.writeTo and MessageDispatcher). */
public abstract class CodedOutput {
}
