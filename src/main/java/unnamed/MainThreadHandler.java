/*
 * Handler whose message handling is chosen by the byte previous set at construction. Mode 0 serves
 * a queue of pending intents kept in TrimMessageStatisticsHolder.instance: a what above 100 sends
 * and drops that queued intent, and once the queue is empty a what=1 message is scheduled 500 ms
 * later to release the wake lock. Mode 1 delivers a LoadTask's result to its PackageSizeLoader and
 * counts down the task's latch. Every other mode uses Handler's default handling.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public class MainThreadHandler extends Handler {
    /**
     * Every switch branch only calls Looper.getMainLooper() and discards the result, so every
     * value of _previous behaves the same here.
     */
    public MainThreadHandler(Looper _instance, byte _previous) {
        super(_instance);
        this.previous = _previous;
        switch (_previous) {
            case 3:
                Looper.getMainLooper();
                break;
            case 4:
                Looper.getMainLooper();
                break;
            case 5:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    public MainThreadHandler(Looper _instance, byte _previous, boolean _flag) {
        super(_instance);
        this.previous = _previous;
    }

    public MainThreadHandler(Looper l, Handler.Callback cb, byte _previous) {
        super(l, cb);
        this.previous = _previous;
    }

    public final byte previous;

    @Override
    public void handleMessage(Message m) {
        switch (previous) {
            case 0: {
                int what = m.what;
                TrimMessageStatistics instance = TrimMessageStatisticsHolder.instance;
                // ids above 100 identify queued pending intents
                if (what <= 100) {
                    // A what from 2 to 100 does nothing. A what of 1 releases the wake lock held
                    // in algParameter, under the instance lock.
                    if (what == 1) {
                        synchronized (instance) {
                            WakeLockHolder holder = (WakeLockHolder) instance.algParameter;
                            if (holder != null) {
                                holder.releaseWakeLock();
                            }
                        }
                    }
                } else {
                    // Lookup, removal and send all happen under the instance lock, so the size
                    // check that follows sees this removal. A canceled intent is dropped silently.
                    synchronized (instance) {
                        PendingIntent intent = (PendingIntent) ComposeCache.get((ObjectList) instance.baseKey, what);
                        instance.remove(what);
                        if (intent != null) {
                            try {
                                intent.send();
                            } catch (PendingIntent.CanceledException e) {
                            }
                        }
                        if (((ObjectList) instance.baseKey).size() == 0) {
                            // Entering the same monitor again is allowed because Java locks are
                            // reentrant. The release is delayed by 500 ms and sent as a what=1
                            // message to the handler stored in the instance, where the branch
                            // above handles it.
                            synchronized (instance) {
                                if ((WakeLockHolder) instance.algParameter != null) {
                                    MainThreadHandler handler = (MainThreadHandler) instance.handler;
                                    Message delayed = Message.obtain();
                                    delayed.what = 1;
                                    HandlerUtils.sendMessageDelayed(handler, delayed, 500L);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                OutputStreamWrapper result = (OutputStreamWrapper) m.obj;
                int what = m.what;
                // A what of 2 reads the task but does nothing with it; only a what of 1 delivers a
                // result.
                if (what != 1) {
                    if (what == 2) {
                        LoadTask progressTask = result.task;
                    }
                } else {
                    LoadTask task = result.task;
                    Object data = result.data[0];
                    // A removed task still reports completion to its owner. The latch is counted
                    // down in finally, so a waiting thread is released even if the callback
                    // throws.
                    if (task.removed.get()) {
                        CountDownLatch latch = task.latch;
                        try {
                            task.owner.onTaskComplete(task, data);
                        } finally {
                            latch.countDown();
                        }
                    } else {
                        try {
                            PackageSizeLoader sl = task.owner;
                            // For a task that was not removed: a task other than the loader's
                            // cacheTask is completed normally. The current cacheTask either posts
                            // an EventAction when totalSent is set, or clears cacheTask and
                            // delivers the data.
                            if (sl.cacheTask != task) {
                                sl.onTaskComplete(task, data);
                            } else if (sl.totalSent) {
                                Boolean value = (Boolean) data;
                                sl.IS_MindSpace = true;
                                UiThreadExecutor.post(new EventAction(sl, (byte) 1));
                            } else {
                                sl.displayOverrides = false;
                                SystemClock.uptimeMillis();
                                sl.cacheTask = null;
                                sl.deliverResult(data);
                            }
                        } finally {
                            task.latch.countDown();
                        }
                    }
                    // Status 3 is set on both paths, after the latch has already been counted
                    // down.
                    task.status = 3;
                }
                return;
            }
            default:
                super.handleMessage(m);
                return;
        }
    }
}
