package unnamed;

/**
 * The background progress window's progress: app cur of total, its label and a message.
 */
public final class ToastMessage implements BusEvent {
    public final int cur;
    public final int total;
    public final String label;
    public final String message;

    public ToastMessage(int cur, int total, String label, String message) {
        this.cur = cur;
        this.total = total;
        this.label = label;
        this.message = message;
    }
}
