package unnamed;

/**
 * Told when a task fails.
 */
public interface FailureListener extends com.google.android.gms.tasks.OnFailureListener {
    @Override
    void onFailure(Exception e);
}
