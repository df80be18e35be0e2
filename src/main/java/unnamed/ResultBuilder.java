package unnamed;

/**
 * Builder state of a billing result: its response code and debug message.
 */
public final class ResultBuilder {
    public int responseCode;
    public String debugMessage;

    /**
     * The int only gives this constructor its signature; nothing is stored from it.
     */
    public ResultBuilder(int unused) {
    }
}
