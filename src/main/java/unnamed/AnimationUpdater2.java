package unnamed;

// hs2 (the default kind's view) is held nowhere
//import ads_mobile_sdk.hs2;

import android.animation.ValueAnimator;
import android.view.View;

import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * kind decides both the type target is cast to and how each animation frame is applied to it.
 */
public final class AnimationUpdater2 implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                String str = AppOptsWnd.KEY_PKG;
                ActivityResultUtil.applyColor((AppOptsWnd) obj, (Integer) valueAnimator.getAnimatedValue());
                return;
            case 1:
                // kind 1: nothing constructs it; DurationHolder and ViewStates are held nowhere
//                DurationHolder durationHolder = (DurationHolder) obj;
                // 1000L makes the product a long, so a large animated value cannot overflow int.
                // For example, 3 becomes 3000.
//                durationHolder.setDuration(((Integer) valueAnimator.getAnimatedValue()).intValue() * 1000L);
//                View layoutView = durationHolder.layout;
//                WeakHashMap weakHashMap = ViewStates.tags;
//                layoutView.postInvalidateOnAnimation();
                return;
            case 2:
                // kind 2: nothing constructs it; the slider's obfuscated class and its Thumb are held nowhere
//                com.google.android.material.slider.bap slider = (com.google.android.material.slider.bap) obj;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
//                ArrayList arrayList = slider.鑆;
//                int size = arrayList.size();
                // Every thumb receives the same frame value. Only easedProgress goes through the
                // easing curve.
//                for (int i2 = 0; i2 < size; i2++) {
//                    Thumb thumb = (Thumb) arrayList.get(i2);
//                    thumb.scale = floatValue;
//                    thumb.progress = floatValue;
//                    thumb.easedProgress = Easing.interpolate(0.0f, 1.0f, 0.19f, 1.0f, floatValue);
//                    thumb.invalidateSelf();
//                }
//                slider.postInvalidateOnAnimation();
                return;
            case 3:
                // kind 3: nothing constructs it; ListDrawable is held nowhere
//                ListDrawable listDrawable = (ListDrawable) obj;
                // The fraction is read from the drawable's own animator, not from the animator
                // passed in.
//                listDrawable.state.progress = listDrawable.interpolator.getInterpolation(listDrawable.animator.getAnimatedFraction());
                return;
            case 4:
                // kind 4: nothing constructs it; ScrimView and Easing.mapRange are held nowhere
//                ((ScrimView) obj).setScrimColor(ColorMath.blendAlpha(-1728053248, Easing.mapRange(valueAnimator.getAnimatedFraction(), 153, 0)));
                return;
            case 5:
                // kind 5: nothing constructs it; FaderBase/Fader are held nowhere
//                FaderBase fader = (Fader) obj;
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
//                fader.view.setAlpha(floatValue2);
                return;
            case 6:
                // kind 6: nothing constructs it; Fade is held nowhere
//                Fade fade = (Fade) obj;
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // A 0–1 value is scaled to Drawable's 0–255 alpha, truncating. For example, 0.5
                // gives 127.
//                fade.drawable.setAlpha((int) (floatValue3 * 255.0f));
//                fade.progress = floatValue3;
                return;
            case 7:
                // kind 7: nothing in the build constructs it; ViewHolder2 is out of the build and ResultAdapter has no target
//                ((View) ((ViewHolder2) ((ResultAdapter) obj).target).itemView.getParent()).invalidate();
                return;
            default:
                // the default kind: nothing constructs it; hs2 is held nowhere
//                hs2 hs2Var = (hs2) obj;
                float floatValue4 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // requestLayout follows setX so the new position is laid out.
//                hs2Var.setX(floatValue4);
//                hs2Var.requestLayout();
                return;
        }
    }

    /**
     * Fixed to kind 7: each frame invalidates the parent of the adapter target's item view.
     */
    public AnimationUpdater2(ResultAdapter resultAdapter, View view) {
        this.kind = (byte) 7;
        this.target = resultAdapter;
    }

    public AnimationUpdater2(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }
}
