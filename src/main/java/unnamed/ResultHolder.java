/*
 * Holds one EventSink, set once at construction and never reassigned.
 */
package unnamed;

public final class ResultHolder {
    public final EventSink data;

    public ResultHolder(EventSink data) {
        this.data = data;
    }
}
