/*
 * Interface over an AsyncHandler that implementers supply through getHandler. Its default methods
 * post a task now or after a delay, remove a task, or send a delayed task tagged with a token
 * object.
 */
package unnamed;

import android.os.Build;
import android.os.Message;

import androidx.core.os.HandlerCompat;

public interface HandlerProvider {
    // The app's main-thread poster (delayed PiP hides and the like).
    HandlerProvider handler = new BaseOption(false);

    default boolean sendMessageDelayed(ObjectCallback task, Object obj, long j) {
        AsyncHandler handler = getHandler();
        // From API 28, HandlerCompat.postDelayed attaches the token. Earlier versions build a
        // Message whose callback is the task and whose obj is the token, so removal by token still
        // works.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerCompat.postDelayed(handler, task, obj, j);
        }
        Message obtain = Message.obtain(handler, task);
        obtain.obj = obj;
        return handler.sendMessageDelayed(obtain, j);
    }

    AsyncHandler getHandler();

    default boolean postDelayed(Task2 task2, long j) {
        return getHandler().postDelayed(task2, j);
    }

    default void removeCallbacks(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }

    default void post(Task2 task2) {
        // A zero delay still queues the task behind messages already due, instead of running it
        // inline.
        postDelayed(task2, 0L);
    }
}
