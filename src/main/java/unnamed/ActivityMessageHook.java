package unnamed;

import android.os.Message;

/**
 * Finishes the activity that a main-thread message names.
 */
public interface ActivityMessageHook {
    void onMessage(Message msg);

    void onPageMessage(Message msg);

    void onTokenMessage(Message msg);

    void onExtraMessage(Message msg);
}
