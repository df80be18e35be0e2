package unnamed;

/** Runs when a job is cancelled, with the cause; handlesOnce says whether it may run only once. */
public abstract class AbstractCancelHandler {
    public abstract boolean handlesOnce();

    public abstract void invoke(Throwable cause);
}
