/*
 * Animator update listener that, on each frame, blends a color from the app bar layout's 籙 value
 * and the default tint's default color, then applies the result as a single-color tint to the
 * target holder. When the layout's 讞 is set and its stored 耰 color equals the configured target
 * color, 讞 gets the same blended color. The layout's 曮 and 蠦 collections are read at the start of
 * each frame and checked after the tinting.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class AppBarTintUpdater implements ValueAnimator.AnimatorUpdateListener {
  public final AppBarLayout appBarLayout;
  public final ColorStateList defaultTint;
  public final DrawableHolder tintTarget;
  public final Integer targetColor;

  @Override
  public final void onAnimationUpdate(final ValueAnimator animator) {
    AppBarLayout layout = this.appBarLayout;
    AbstractCollection collection = layout.曮;
    ArrayList listeners = layout.蠦;
    // getAnimatedValue is cast to Float, so the listener must sit on an animator that produces
    // floats, or the cast throws ClassCastException.
    int animatedColor = ColorMixer.blend((Float)animator.getAnimatedValue(), layout.籙, this.defaultTint.getDefaultColor());
    ColorStateList tint = ColorStateList.valueOf(animatedColor);
    DrawableHolder target = this.tintTarget;
    target.setTintColor(tint);
    if (layout.讞 != null) {
      Integer originalColor = layout.耰;
      // A null 耰 skips this step, and a null targetColor never matches because equals(null) is
      // false.
      if (originalColor != null && originalColor.equals(this.targetColor)) {
        layout.讞.setTint(animatedColor);
      }
    }

    if (!listeners.isEmpty()) {
      int size = listeners.size();
      int index = 0;
      while (index < size) {
        Object listener = listeners.get(index);
        index++;
        if (listener != null) {
          Failures.throwUnexpected();
          return;
        }

        if (target.config.tint != null) {
          throw null;
        }
      }
    }

    if (!collection.isEmpty()) {
      Iterator iterator = collection.iterator();
      if (iterator.hasNext()) {
        throw StringFormatter.failOn(iterator);
      }
    }

  }

  public AppBarTintUpdater(final AppBarLayout layout, final ColorStateList defaultTint, final DrawableHolder tintTarget, final Integer targetColor) {
    this.appBarLayout = layout;
    this.defaultTint = defaultTint;
    this.tintTarget = tintTarget;
    this.targetColor = targetColor;
  }
}
