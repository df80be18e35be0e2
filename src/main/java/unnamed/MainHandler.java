package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A main-thread handler. For a CountDownTimer it runs the ticks: message 1 ticks the timer and
 * schedules the next tick, until the end time, when it finishes the timer.
 */
public final class MainHandler extends Handler {
    public final CountDownTimer timer;

    public MainHandler(CountDownTimer timer) {
        super(Looper.getMainLooper());
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        CountDownTimer timer = this.timer;
        if (timer == null) {
            return;
        }
        synchronized (timer) {
            if (timer.cancelled) {
                return;
            }
            long millisLeft = timer.nextTickTime - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                timer.onFinish();
                return;
            }
            long tickStart = SystemClock.elapsedRealtime();
            timer.onTick();
            long tickDuration = SystemClock.elapsedRealtime() - tickStart;
            long delay;
            if (millisLeft < timer.interval) {
                // The last tick comes at the end time, less what this tick took.
                delay = Math.max(0L, millisLeft - tickDuration);
            } else {
                // The next tick keeps the interval; a tick longer than it skips to the next slot.
                delay = timer.interval - tickDuration;
                while (delay < 0) {
                    delay += timer.interval;
                }
            }
            sendMessageDelayed(obtainMessage(1), delay);
        }
    }
}
