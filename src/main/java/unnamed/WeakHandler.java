/*
 * Handler that reaches its owner only through a weak reference and runs in one of three modes
 * chosen by the constructor. Mode 1 drives a WeakCountDownTimer by rescheduling itself on the main
 * looper. Mode 2 serves a fragment activity or ad window and can start activities from messages.
 * Mode 0 relays dialog button clicks and dismissals. release removes queued work and drops the
 * reference, after which getActivity returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    /**
     * Fixed per constructor and read on every dispatch, so one instance never changes behaviour.
     */
    public final int mode;
    /**
     * Weak so that a queued message does not keep the timer, activity or dialog alive; get may
     * return null once the target is collected.
     */
    public WeakReference ref;

    /**
     * Uses the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates it.
     */
    public WeakHandler() {
        this.mode = 0;
    }

    public WeakHandler(final WeakCountDownTimer timer) {
        super(Looper.getMainLooper());
        this.mode = 1;
        this.ref = new WeakReference(timer);
    }

    public WeakHandler(final androidx.fragment.app.FragmentActivity host, final boolean createLifecycleTracker) {
        super(Looper.getMainLooper());
        this.mode = 2;
        this.ref = new WeakReference(host);
        // The LifecycleBinder is created with this handler, but no reference to it is kept here.
        if (createLifecycleTracker) {
            new LifecycleBinder(host, this);
        }
    }

    public WeakHandler(final BaseAdWindow baseAdWindow) {
        super(Looper.getMainLooper());
        this.mode = 2;
        this.ref = new WeakReference<>(baseAdWindow);
    }

    @Override
    public void dispatchMessage(final Message message) {
        switch ( this.mode) {
            case 2:
                final Runnable callback = message.getCallback();
                // In mode 2, callbacks of these two types are run directly, with MessageCallback
                // receiving msg.obj, and handleMessage is skipped. Other messages take the normal
                // Handler path.
                if (callback instanceof MessageCallback) {
                    ((MessageCallback) callback).dispatch(message.obj);
                    return;
                }
                if (callback instanceof Task2) {
                    ((Task2) callback).execute();
                    return;
                }
                super.dispatchMessage(message);
                return;
            default:
                super.dispatchMessage(message);
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        switch ( mode) {
            case 2:
                switch (msg.what) {
                    default:
                        // what values up to 1048575, negative ones included, go to
                        // onHandleMessage. Larger values that have bit 1048576 set and an Intent
                        // in obj start an activity for result, with arg1 as the request code.
                        // Anything else, or a missing activity, is dropped.
                        if (msg.what <= 1048575) {
                            onHandleMessage(msg);
                            break;
                        } else if ((1048576 & msg.what) == 1048576) {
                            Activity activity = getActivity();
                            if (activity != null && (msg.obj instanceof Intent)) {
                                activity.startActivityForResult((Intent) msg.obj, msg.arg1);
                                break;
                            }
                        }
                        break;
                }
                return;
            case 1:
                WeakCountDownTimer timer = (WeakCountDownTimer) this.ref.get();
                if (timer != null) {
                    // Holding the timer's lock while checking cancelled and rescheduling makes
                    // this step atomic with respect to other code synchronized on the timer.
                    synchronized (timer) {
                        if (!timer.cancelled) {
                            long remaining = timer.stopTime - SystemClock.elapsedRealtime();
                            if (remaining <= 0L) {
                                timer.onFinish();
                            } else if (remaining < timer.interval) {
                                this.sendMessageDelayed(this.obtainMessage(1), remaining);
                            } else {
                                long tickStart = SystemClock.elapsedRealtime();
                                timer.onTick();

                                // Skip any intervals already missed while onTick ran
                                long delay;
                                // Example: with an interval of 1000 ms and an onTick that took
                                // 2500 ms, the delay goes from -1500 to -500 to 500, so the next
                                // tick lands back on the interval grid.
                                for (delay = tickStart + timer.interval - SystemClock.elapsedRealtime(); delay < 0L; delay += timer.interval) {
                                }

                                this.sendMessageDelayed(this.obtainMessage(1), delay);
                            }
                        }
                    }
                }
                return;
            default:
                switch (msg.what) {
                    case -2:
                    case -1:
                    // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
                    // BUTTON_NEUTRAL. obj must be the click listener, and the dialog comes from
                    // ref.
                    case -3:
                        ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) this.ref.get(), msg.what);
                        break;
                    // what 1 dismisses the dialog passed in obj.
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                }
        }
    }

    /**
     * Hook for subclasses that does nothing by default and receives only mode 2 messages whose
     * what is at most 1048575.
     */
    public void onHandleMessage(Message message) {
    }


    /**
     * Returns the referenced Activity, or a Fragment's host activity. Returns null when the
     * reference was released or collected, or when it holds another type.
     */
    public Activity getActivity() {
        if (this.ref != null) {
            Object target = this.ref.get();
            if (target != null) {
                if (target instanceof Activity) {
                    return (Activity) target;
                }

                if (target instanceof androidx.fragment.app.Fragment) {
                    return ((androidx.fragment.app.Fragment) target).getActivity();
                }
            }
        }

        return null;
    }

    /**
     * Passing null removes every pending callback and message; a second call is harmless because
     * ref is checked for null.
     */
    public void release() {
        this.removeCallbacksAndMessages((Object) null);
        if (this.ref == null) {
            return;
        }
        this.ref.clear();
        this.ref = null;
    }
}
