package unnamed;

/** Told how a task it waits on ended: it finished, or failed. */
public interface ProgressListener {
    void onFinished();

    void onFailure(Exception exception);
}
