package unnamed;

/**
 * A consent form shown at the start: callback is the start step's continuation (ValueHolder2 kind
 * 12) that ConsentFormCallback's default kind tells, when the form is dismissed, whether it went
 * without error.
 */
public final class ConsentRequest {
    public final Object callback;

    public ConsentRequest(Object callback) {
        this.callback = callback;
    }
}
