package unnamed;

import android.content.Context;

/**
 * Sends key with a value to a crash reporter; true when it was taken.
 */
public interface EventSender {
    boolean send(Context context, String key, long value);
}
