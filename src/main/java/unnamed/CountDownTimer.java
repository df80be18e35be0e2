/*
 * Base for a countdown whose subclasses supply onTick and onFinish. start either finishes at once
 * or records a deadline and posts message 1 to its own MainHandler. cancel sets the cancelled flag
 * and removes pending message 1.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

public abstract class CountDownTimer {
    public long nextTickTime;
    public boolean cancelled = false;
    public final long millisInFuture;
    public final long interval;

    public final MainHandler handler;

    public CountDownTimer(long millisInFuture, long interval) {
        this.interval = interval;
        this.millisInFuture = millisInFuture;
        this.handler = new MainHandler(this);
    }

    public abstract void onTick();

    public abstract void onFinish();

    public final synchronized void start() {
        this.cancelled = false;
        // A zero or negative duration calls onFinish synchronously and posts nothing.
        if (this.millisInFuture <= 0L) {
            this.onFinish();
        } else {
            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
            // the deadline survives clock adjustments.
            this.nextTickTime = SystemClock.elapsedRealtime() + this.millisInFuture;
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(1));
        }
    }

    public final void cancel() {
        synchronized (this) {
            this.cancelled = true;
            this.handler.removeMessages(1);
        }
    }
}
