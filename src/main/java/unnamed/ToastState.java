package unnamed;

/** The progress toast's state shared by its windows: set while a hide is asked, cleared by a show. */
public final class ToastState {
    public static volatile boolean suppressed;

    private ToastState() {
    }
}
