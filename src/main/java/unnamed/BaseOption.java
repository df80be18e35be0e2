package unnamed;

import android.os.Looper;

/**
 * Hands out one handler on the main looper; the flag says whether its messages are asynchronous.
 */
public class BaseOption implements HandlerProvider {
    public final boolean async;
    private AsyncHandler handler;

    public BaseOption(boolean async) {
        this.async = async;
    }

    @Override
    public synchronized AsyncHandler getHandler() {
        if (this.handler == null) {
            this.handler = new AsyncHandler(Looper.getMainLooper(), this.async);
        }
        return this.handler;
    }
}
