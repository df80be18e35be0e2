package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A controller that allows slide scale animation of a view.
 */
public final class SlideScaleController extends MotionHelper {
    /**
     * The distance at the start side required to calculate the scale factor.
     */
    public final float scaleDistanceStart;

    /**
     * The distance at the end side required to calculate the scale factor.
     */
    public final float scaleDistanceEnd;

    /**
     * The distance at the vertical direction required to calculate the scale
     * factor.
     */
    public final float scaleDistanceVertical;

    /** The animated view (MotionHelper's view), as TranslateEndListener reads it. */
    public final View targetView;

    /**
     * Constructs a slide scale controller.
     *
     * @param view The view to do the animation.
     */
    public SlideScaleController(View view) {
        super(view);
        this.targetView = view;

        /*
         * Loads the resources.
         */
        Resources res = view.getResources();
        // The three distances are read once here, so a later resource change is not picked up by
        // this controller.
        scaleDistanceStart = res.getDimension(2131165429);
        scaleDistanceEnd = res.getDimension(2131165428);
        scaleDistanceVertical = res.getDimension(2131165430);
    }

    /**
     * Scales the view horizontally from its aligned edge and shrinks it vertically, then
     * counter-scales each child. The progress passes through the interpolator first, so the raw
     * value is the animation fraction.
     */
    public final void applyProgress(float progress, int gravity, boolean isBack) {
        /*
         * Uses interpolator to calculate progress.
         */
        progress = interpolator.getInterpolation(progress);

        /*
         * Determines alignment type.
         */
        View view = this.view;
        // Gravity is resolved against the layout direction, so START counts as left in LTR and as
        // right in RTL.
        boolean startAlign = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) &
                Gravity.LEFT) == Gravity.LEFT;

        /*
         * Determines inward or outward movement.
         */
        boolean isInward = isBack == startAlign;

        /*
         * Gets dimension of the view.
         */
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        float fViewWidth = viewWidth;
        float fViewHeight = viewHeight;
        // Before layout the size is 0, and the divisions below would give infinity or NaN.
        // Returning leaves the current transform untouched.
        if ((fViewWidth <= 0) || (fViewHeight <= 0)) {
            return;
        }

        /*
         * Calculates the expected scaling.
         */
        float scaleXStart = scaleDistanceStart / fViewWidth;
        // Each distance becomes a fraction of the view size. With scaleDistanceEnd 48 px on a 480
        // px wide view, scaleXEnd is 0.1, so full inward progress gives scaleX 1.1.
        float scaleXEnd = scaleDistanceEnd / fViewWidth;
        float scaleY = scaleDistanceVertical / fViewHeight;

        /*
         * Sets the appropriate pivot.
         */
        view.setPivotX(startAlign ? 0 : viewWidth);

        /*
         * Applies main view scale animation.
         */
        float scaleDeltaX = Interpolations.lerp(0, isInward ? scaleXEnd : -scaleXStart, progress);
        float scaleX = 1 + scaleDeltaX;
        scaleY = 1 - Interpolations.lerp(0, scaleY, progress);
        // A guard for non-finite math: setting NaN scales would leave the view in an unusable
        // state.
        if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
            return;
        }
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);

        /*
         * Applies scale animation to child views.
         */
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View childView = vg.getChildAt(i);

                /*
                 * Sets pivot.
                 */
                float pivotX;
                if (startAlign) {
                    // The pivot sits at the parent's right edge, in the child's own coordinates.
                    // This is the opposite edge from the parent's own pivot (0).
                    int childOffs = viewWidth - childView.getRight();
                    childOffs += childView.getWidth();
                    pivotX = childOffs;
                } else {
                    pivotX = -childView.getLeft();
                }
                childView.setPivotX(pivotX);
                // The child pivots at the parent's top edge, expressed in the child's coordinates.
                childView.setPivotY(-childView.getTop());

                /*
                 * Applies scale.
                 */
                float childScaleX, childScaleY;
                childScaleX = 1;
                if (isInward) {
                    // This roughly cancels the parent's horizontal growth: 1.1 × 0.9 = 0.99.
                    childScaleX = 1 - scaleDeltaX;
                }
                if (scaleY == 0) {
                    childScaleY = 1;
                } else {
                    // This makes the child's on-screen vertical scale (scaleY × childScaleY) equal
                    // its horizontal one (scaleX × childScaleX), which keeps its aspect ratio. The
                    // zero check avoids dividing by zero.
                    childScaleY = (scaleX / scaleY) * childScaleX;
                }
                if (Float.isNaN(childScaleX) || Float.isNaN(childScaleY)) {
                    continue;
                }
                childView.setScaleX(childScaleX);
                childView.setScaleY(childScaleY);
            }
        }
    }

    /**
     * Animates translationX until the view is fully past its aligned edge. The distance is the
     * scaled width plus the margin on that side, and it is negative for left alignment. The
     * duration comes from state.progress, between enterDuration and mediumDuration.
     */
    public final void slideIn(androidx.activity.BackEventCompat state, int gravity, AnimatorListenerAdapter cb,
                           ValueAnimator.AnimatorUpdateListener updateListener) {
        boolean isBack = state.getSwipeEdge() == 0;

        /*
         * Determines alignment type.
         */
        View view = this.view;
        boolean startAlign = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) &
                Gravity.LEFT) == Gravity.LEFT;

        /*
         * Determines the target translation. Ensures this view will slide
         * completely outside of the screen.
         */
        float translationX = view.getWidth() * view.getScaleX();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            translationX += startAlign ? mlp.leftMargin : mlp.rightMargin;
        }
        translationX = startAlign ? -translationX : translationX;

        /*
         * Slides out.
         */
        ObjectAnimator aniTranslate = ObjectAnimator.ofFloat(view,
                View.TRANSLATION_X, translationX);
        // The update listener is optional.
        if (null != updateListener) {
            aniTranslate.addUpdateListener(updateListener);
        }
        aniTranslate.setInterpolator(new EaseOutInterpolator(1));
        int duration = Interpolations.scaledDuration(state.getProgress(), enterDuration, mediumDuration);
        aniTranslate.setDuration(duration);
        TranslateEndListener teListener = new TranslateEndListener(this,
                isBack, gravity);
        // Listeners run in the order they are added, so teListener runs before cb.
        aniTranslate.addListener(teListener);
        aniTranslate.addListener(cb);
        aniTranslate.start();
    }

    /**
     * Clearing callback first makes a repeated call return early. With nothing pending, nothing is
     * animated.
     */
    public final void cancelAnimation() {
        /*
         * Clears the pending state.
         */
        androidx.activity.BackEventCompat state = callback;
        callback = null;
        if (null == state) {
            return;
        }

        /*
         * Animates and restore.
         */
        AnimatorSet aniSet = new AnimatorSet();
        ObjectAnimator aniScaleX, aniScaleY;
        aniScaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1);
        aniScaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1);
        aniSet.playTogether(aniScaleX, aniScaleY);

        /*
         * Animates scaling of child views.
         */
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View childView = vg.getChildAt(i);
                ObjectAnimator aniX = ObjectAnimator.ofFloat(childView,
                        View.SCALE_X, 1);
                ObjectAnimator aniY = ObjectAnimator.ofFloat(childView,
                        View.SCALE_Y, 1);
                // Animators added this way have no dependency, so they start together with the
                // rest of the set.
                aniSet.playTogether(aniX, aniY);
            }
        }

        aniSet.setDuration(shortDuration);
        aniSet.start();
    }
}
