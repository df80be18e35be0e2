/*
 * Mutable holder for a numeric code and a message, starting at 0 and null.
 */
package unnamed;

public final class ResultInfo {
    public int code;
    public String message;

    public ResultInfo() {
    }
}
