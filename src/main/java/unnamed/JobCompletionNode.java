package unnamed;

/**
 * A handler hooked to a job's completion: the job calls handle once, when it completes or, when
 * isOnCancelling is true, as soon as it starts cancelling.
 */
public abstract class JobCompletionNode {

    public abstract void handle(Throwable cause);

    public abstract boolean isOnCancelling();
}
