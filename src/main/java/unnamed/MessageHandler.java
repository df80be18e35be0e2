package unnamed;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

/**
 * mode picks the behaviour: 0 handles alarm entries, 1 delivers task results, and any other value
 * falls back to the default Handler.
 */
public class MessageHandler extends Handler {
    public final int mode;

    public MessageHandler(Looper looper, int i) {
        super(looper);
        this.mode = i;
        Looper.getMainLooper();
    }

    public MessageHandler(Looper looper, Handler.Callback callback, int i) {
        super(looper, callback);
        this.mode = i;
    }

    public MessageHandler(Looper looper, int i, boolean z) {
        super(looper);
        this.mode = i;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                int i = message.what;
                // nothing constructs MessageHandler; mode 0 needs AlarmRegistry, AlarmEntries, LargeBitSet and HandlerHelper, held nowhere
//                AlarmEntries entries = AlarmRegistry.instance;
//                if (i > 100) {
                    // codes above 100 identify pending intents to fire
//                    synchronized (entries) {
                        // Lookup, removal and send all happen under the lock, so each code fires
                        // at most once. A cancelled intent is dropped silently.
//                        PendingIntent pendingIntent = (PendingIntent) ((SparseMap) entries.pending).get(i);
//                        entries.removeRequest(i);
//                        if (pendingIntent != null) {
//                            try {
//                                pendingIntent.send();
//                            } catch (PendingIntent.CanceledException unused) {
//                            }
//                        }
                        // Once the last pending entry is gone, a what = 1 message is posted 500 ms
                        // later. The branch below handles it by releasing the wake lock.
//                        if (((SparseMap) entries.pending).size() == 0) {
//                            synchronized (entries) {
//                                if (((LargeBitSet) entries.bitSet) != null) {
//                                    MessageHandler handler = (MessageHandler) entries.handler;
//                                    HandlerHelperCompanion companion = HandlerHelper.COMPANION;
//                                    Message delayed = Message.obtain();
//                                    delayed.what = 1;
//                                    HandlerHelper.sendDelayed(handler, delayed, 500L);
//                                }
//                            }
//                        }
//                    }
//                    return;
//                }
//                if (i == 1) {
//                    synchronized (entries) {
//                        LargeBitSet bitSet = (LargeBitSet) entries.bitSet;
//                        if (bitSet != null) {
//                            bitSet.releaseWakeLock();
//                        }
//                    }
//                    return;
//                }
                return;
            case 1:
                TaskResult result = (TaskResult) message.obj;
                // mode 1 was androidx ModernAsyncTask's result handler (AsyncTaskLoader, PackageSizeLoader's base, runs it); its TaskResult/TaskBase members are held nowhere
                int i2 = message.what;
                if (i2 == 1) {
//                    TaskBase task = result.task;
//                    Object obj = result.data[0];
                    // The latch is counted down in finally, so waiting threads are released even
                    // if the callback throws.
//                    if (task.started.get()) {
//                        CountDownLatch latch = task.latch;
//                        try {
//                            task.loader.onTaskDone(task, obj);
//                        } finally {
//                            latch.countDown();
//                        }
//                    } else {
//                        try {
//                            PackageSizeLoader loader = task.loader;
                            // A result from a task that is no longer current goes to onTaskDone. A
                            // result for the current task is dropped while a cancel is pending.
                            // Otherwise executing and currentTask are cleared before deliverResult
                            // runs.
//                            if (loader.currentTask != task) {
//                                loader.onTaskDone(task, obj);
//                            } else if (loader.cancelPending) {
//                                Boolean cancelled = (Boolean) obj;
//                            } else {
//                                loader.executing = false;
//                                SystemClock.uptimeMillis();
//                                loader.currentTask = null;
//                                loader.deliverResult(obj);
//                            }
//                        } finally {
//                            task.latch.countDown();
//                        }
//                    }
                    // State 3 is set after either branch, whatever the outcome.
//                    task.state = 3;
                } else if (i2 == 2) {
//                    TaskBase task = result.task;
                }
                return;
            default:
                super.handleMessage(message);
                return;
        }
    }
}
