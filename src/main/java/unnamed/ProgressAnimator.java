/*
 * Drives a looping fraction animation from 0 to 1 through the ANIMATION_FRACTION property,
 * resetting each ProgressItem in host to the first indicator color and half the track gap. The
 * animator is built lazily by ensureAnimator and reused; onSave and onDestroy both reset the
 * items, with onDestroy also starting the animator, while onPause cancels it.
 */
package unnamed;

import android.animation.ObjectAnimator;

import java.util.ArrayList;

public final class ProgressAnimator extends PreferenceController
{
    public final ItemPool pool;
    public final IndicatorConfig config;
    public float fraction;
    public boolean running;
    public int state;
    public ObjectAnimator animator;
    public static final FloatProperty ANIMATION_FRACTION;
    
    static {
        ANIMATION_FRACTION = new FloatProperty(Float.class, "animationFraction", 10);
    }
    
    public ProgressAnimator(final IndicatorConfig config) {
        super(3);
        this.state = 1;
        this.config = config;
        this.pool = new ItemPool(1);
    }
    
    @Override
    public final void bindItem(final ViewDrawableUpdater drawableUpdater) {
    }
    
    @Override
    public final void onAttach() {
    }
    
    @Override
    public final void onDestroy() {
        this.ensureAnimator();
        this.resetItems();
        this.animator.start();
    }
    
    public final void resetItems() {
        this.running = true;
        this.state = 1;
        // host is treated as an ArrayList of ProgressItem.
        final ArrayList list = (ArrayList)this.host;
        for (int size = list.size(), i = 0; i < size; ++i) {
            final ProgressItem item = (ProgressItem)list.get(i);
            item.color = this.config.indicatorColors[0];
            item.offset = this.config.trackGapSize / 2;
        }
    }
    
    @Override
    public final void onHide() {
    }
    
    @Override
    public final void onPause() {
        if (this.animator != null) {
            this.animator.cancel();
        }
    }
    
    @Override
    public final void onSave() {
        this.ensureAnimator();
        // The duration is set again here so a changed animationSpeed takes effect; a speed of 1.5
        // gives (long)499.5, that is 499 ms.
        this.animator.setDuration((long)(this.config.animationSpeed * 333.0f));
        this.resetItems();
    }
    
    public final void ensureAnimator() {
        if (this.animator == null) {
            (this.animator = ObjectAnimator.ofFloat(this, ProgressAnimator.ANIMATION_FRACTION, new float[] { 0.0f, 1.0f })).setDuration((long)(this.config.animationSpeed * 333.0f));
            // A null interpolator makes the fraction advance linearly.
            this.animator.setInterpolator(null);
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new ProgressListener(9, this));
        }
    }
}
