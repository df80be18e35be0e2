package unnamed;

import androidx.activity.BackEventCompat;

/**
 * Receives the stages of a predictive back gesture: its start, its progress, the back itself, or
 * its cancellation.
 */
public interface BackEventData {
    void start(BackEventCompat backEvent);

    void progress(BackEventCompat backEvent);

    void invoke();

    void cancel();
}
