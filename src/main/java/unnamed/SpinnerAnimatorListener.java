package unnamed;

import android.animation.Animator;

/**
 * Each turn of a ProgressSpinnerDrawable: the ring keeps where it ended as its new start and takes
 * the next color; after the short closing turn that start() runs, the full spin starts over.
 */
public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
    public final ProgressSpinnerDrawable drawable;
    public final ArcProgressDrawer ring;

    public SpinnerAnimatorListener(ProgressSpinnerDrawable drawable, ArcProgressDrawer ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        drawable.rotationOffset = 0f;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        drawable.applyAnimatedValues(1f, ring, true);
        ring.startAngle = ring.rotation;
        ring.progress = ring.offset;
        ring.sweepAngle = ring.progressAngle;
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
        if (drawable.restarting) {
            drawable.restarting = false;
            animation.cancel();
            animation.setDuration(1332);
            animation.start();
            ring.indeterminate = false;
        } else {
            drawable.rotationOffset += 1f;
        }
    }
}
