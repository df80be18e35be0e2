package unnamed;

import android.os.CountDownTimer;

/**
 * A countdown on the thread that creates it: onTick every interval until the time is up, then
 * onFinish. stop() ends it without onFinish.
 */
public abstract class TickTimer {
    private final CountDownTimer timer;

    public TickTimer(long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                TickTimer.this.onTick();
            }

            @Override
            public void onFinish() {
                TickTimer.this.onFinish();
            }
        };
    }

    public final void start() {
        timer.start();
    }

    public final void stop() {
        timer.cancel();
    }

    public abstract void onTick();

    public abstract void onFinish();
}
