package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler. For a CountDownTimer it runs the ticks: message 1 ticks the timer and
 * schedules the next tick, until the end time, when it finishes the timer. For a window it starts
 * the activity intents posted to it as message 1048576 (arg1 is the request code), while the window
 * is its owner; its other messages go to handleOwnerMessage.
 */
public class MainHandler extends Handler {
    public final CountDownTimer timer;
    public WeakReference<Activity> owner;

    public MainHandler(CountDownTimer timer) {
        super(Looper.getMainLooper());
        this.timer = timer;
    }

    /**
     * With releaseOnDestroy, the window drops its pending messages and stops being the owner when
     * it is destroyed.
     */
    public MainHandler(Activity owner, boolean releaseOnDestroy) {
        super(Looper.getMainLooper());
        this.timer = null;
        this.owner = new WeakReference<>(owner);
        if (releaseOnDestroy && owner instanceof LifecycleOwner) {
            ((LifecycleOwner) owner).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release();
                }
            });
        }
    }

    /**
     * A window's handler that the window releases itself (release).
     */
    public MainHandler(Activity owner) {
        this(owner, false);
    }

    /**
     * The window this handler serves, or null once it is released or gone.
     */
    public final Activity getOwner() {
        return owner != null ? owner.get() : null;
    }

    /**
     * The window's own messages (every message but the posted intents) while the window is the
     * owner; a window's handler that has messages of its own handles them here.
     */
    public void handleOwnerMessage(Message msg) {
    }

    public void release() {
        removeCallbacksAndMessages(null);
        if (owner != null) {
            owner.clear();
            owner = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        CountDownTimer timer = this.timer;
        if (timer == null) {
            Activity activity = owner != null ? owner.get() : null;
            if ((msg.what & 1048576) == 1048576 && activity != null && msg.obj instanceof Intent) {
                activity.startActivityForResult((Intent) msg.obj, msg.arg1);
            } else if (activity != null) {
                handleOwnerMessage(msg);
            }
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
