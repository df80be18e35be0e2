package unnamed;

/** Tells which message classes it describes and gives their message info. */
public interface MessageInfoSource {
    boolean isSupported(Class cls);

    MessageInfoData messageInfoFor(Class cls);
}
