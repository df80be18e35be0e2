package unnamed;

import android.os.Message;

/**
 * Handles the main-thread messages that stop, finish or exit an activity; the token of the
 * activity is carried in the message object.
 */
public interface MenuHandler {
    void handleStopMessage(Message message);

    void handleTokenMessage(Message message);

    void handleFinishMessage(Message message);

    void handleExitMessage(Message message);
}
