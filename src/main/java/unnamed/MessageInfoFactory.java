package unnamed;

/** A message-info factory: whether it knows a message type, and the info for it. */
public interface MessageInfoFactory {
    boolean supports(Class type);

    MessageInfoData getFactory(Class type);
}
