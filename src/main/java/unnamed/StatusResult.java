package unnamed;

/**
 * The result of a status request; responseCode is 0 unless set.
 */
public class StatusResult {
    public int responseCode;

    public StatusResult() {
    }
}
