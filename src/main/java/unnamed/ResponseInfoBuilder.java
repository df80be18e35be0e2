package unnamed;

/**
 * Builder state of a billing ResponseInfo: its status code and debug message.
 */
public final class ResponseInfoBuilder {
    public int status;
    public String debugMessage;
}
