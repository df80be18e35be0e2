/*
 * Holds a fixed pool of four worker threads made by WorkerThreadFactory, and offers createHandler
 * to build a Handler on a given looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainHandlerExecutor extends EventNameMapper {
    public volatile Handler mainHandler;
    public final Object lock = new Object();
    public final ExecutorService executor;

    public MainHandlerExecutor() {
        int i = 1 | 0;
        executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory((byte) 0));
    }

    /**
     * On API level 28 and up, ProcessUtils builds the handler. Below that, the Handler constructor
     * taking a Looper, a Callback and a boolean is looked up by reflection and called with a null
     * callback and true. If the lookup fails or the constructor throws, a plain Handler on the
     * same looper is returned.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return ProcessUtils.createAsyncHandlerOnLooper(looper);
        }
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
