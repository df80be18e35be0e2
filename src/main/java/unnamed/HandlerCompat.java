package unnamed;

import android.os.Handler;
import android.os.Message;

/** Handler calls in the form the accessibility service makes them. */
public final class HandlerCompat {
    private HandlerCompat() {
    }

    public static boolean sendMessageDelayed(Handler handler, Message message, long delayMs) {
        return handler.sendMessageDelayed(message, delayMs);
    }
}
