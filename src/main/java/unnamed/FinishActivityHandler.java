package unnamed;

import android.os.Message;

/**
 * Finishes the activity that a main-thread message names.
 */
public interface FinishActivityHandler {
    void handleFinishActivityLate(Message msg);

    void handleFinishActivity(Message msg);

    void handleTokenMessage(Message msg);

    void handleFinishActivityAlt(Message msg);
}
