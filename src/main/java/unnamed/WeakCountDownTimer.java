package unnamed;

/**
 * A countdown driven by a WeakHandler (its mode 1): until stopTime (elapsed-realtime ms) it ticks
 * every interval ms, then finishes once; cancelled stops it.
 */
public abstract class WeakCountDownTimer {
    public long stopTime;
    public long interval;
    public boolean cancelled;

    public abstract void onTick();

    public abstract void onFinish();
}
