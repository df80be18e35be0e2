/*
 * Forwards each frame of a ValueAnimator to one of five targets, chosen by the byte given to the
 * constructor. The target is stored untyped and cast inside onAnimationUpdate according to that
 * byte, so the two must match, or the first frame throws ClassCastException. Cases 0, 1, 2 and the
 * default read the animated value as a Float, while case 3 ignores it.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte variant;
    public final Object target;

    public AnimationUpdateListener(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte b = this.variant;
        Object obj = this.target;
        switch (b) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                DrawableHolder drawableHolder = bottomSheetBehavior.鱢;
                if (drawableHolder != null) {
                    drawableHolder.setValue(floatValue);
                    return;
                }
                return;
            case 1:
                // Scales the animated fraction to an alpha from 0 to 255. For example, 0.5 gives
                // 127.5, which the int cast truncates to 127. Both drawables get the same alpha,
                // and the view is invalidated so it redraws.
                int floatValue2 = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                ImageTintHolder imageTintHolder = (ImageTintHolder) obj;
                imageTintHolder.background.setAlpha(floatValue2);
                imageTintHolder.overlay.setAlpha(floatValue2);
                imageTintHolder.view.invalidate();
                return;
            case 2:
                ((ProgressHandler) obj).setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 3:
                // Ignores the animated value and pushes the model's current value to the callback,
                // but only when a callback is set.
                IndicatorHolder indicatorHolder = (IndicatorHolder) obj;
                CallbackHolder callbackHolder = indicatorHolder.callback;
                if (callbackHolder != null) {
                    callbackHolder.onChanged(indicatorHolder.model.getValue());
                    return;
                }
                return;
            // Any byte other than 0 to 3 lands here and treats the target as a TextInputLayout.
            default:
                ((TextInputLayout) obj).齶.纍(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
