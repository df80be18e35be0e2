/*
 * Animator update listener serving two cases chosen by kind, with toolbar and target cast to
 * different types in each. Kind 0 pushes the animator's float value as progress into the
 * DrawableHolder target and, when the AppBarLayout's 讞 drawable is also a DrawableHolder, into
 * that too. Any other kind asks a ListDrawable to redraw for the frame only while its
 * DrawableAnimator is running, its alpha is non-zero and the drawable is visible.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class ToolbarAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;
    public final Object toolbar;

    public ToolbarAnimListener(Object toolbar, Object target, byte kind) {
        this.kind = kind;
        this.toolbar = toolbar;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object toolbar2 = this.toolbar;
        Object target2 = this.target;
        switch (this.kind) {
            case (byte) 0:
                AppBarLayout appBarLayout = (AppBarLayout) toolbar2;
                DrawableHolder drawableHolder = (DrawableHolder) target2;
                int i = AppBarLayout.蠨;
                // For kind 0 the animator must produce Float values, as ValueAnimator.ofFloat
                // does; any other type makes this cast throw ClassCastException.
                float progress = (Float) valueAnimator.getAnimatedValue();
                drawableHolder.setProgress(progress);
                Drawable drawable = appBarLayout.讞;
                if (drawable instanceof DrawableHolder) {
                    ((DrawableHolder) drawable).setProgress(progress);
                }
                Iterator it = appBarLayout.蠦.iterator();
                if (!it.hasNext()) {
                    Iterator it2 = appBarLayout.曮.iterator();
                    if (!it2.hasNext()) {
                        return;
                    }
                    throw StringFormatter.unsupported(it2);
                }
                throw StringFormatter.unsupported(it);
            default:
                ListDrawable graphicDrawable = (ListDrawable) toolbar2;
                DrawableAnimator drawableAnimator = (DrawableAnimator) target2;
                // A redraw is requested only when all three conditions hold; a stopped, fully
                // transparent or hidden drawable lets the frame pass without invalidateSelf.
                if (drawableAnimator.isRunning(true) && drawableAnimator.alpha != 0 && graphicDrawable.isVisible()) {
                    graphicDrawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
