/*
 * Drawable.ConstantState that either wraps another constant state (mode 0) or hands out one
 * SharedDrawable (mode 1), as chosen by the constructor. In mode 0, each newDrawable variant
 * builds a fresh WrappedDrawable around a drawable from the delegate, and configuration and theme
 * queries go to the delegate. In mode 1, the same SharedDrawable object is returned every time.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {

  // 0: wraps another constant state, 1: holds a shared drawable
  public final int mode;
  public final Object delegate;

  public WrappedConstantState(SharedDrawable drawable) {
    this.mode = 1;
    this.delegate = drawable;
  }

  public WrappedConstantState(Drawable.ConstantState delegate) {
    this.mode = 0;
    this.delegate = delegate;
  }

  @Override
  public final Drawable newDrawable() {
    switch (mode) {
      case 0: {
        WrappedDrawable wrapper = new WrappedDrawable(null);
        wrapper.drawable = ((Drawable.ConstantState) delegate).newDrawable();
        // Points the inner drawable's invalidate and scheduling callbacks at the wrapper's
        // callback.
        wrapper.drawable.setCallback(wrapper.callback);
        return wrapper;
      }
      default:
        // No new instance is made: every caller gets this same drawable.
        return (SharedDrawable) delegate;
    }
  }

  @Override
  public Drawable newDrawable(Resources res) {
    switch (mode) {
      case 0: {
        WrappedDrawable wrapper = new WrappedDrawable(null);
        wrapper.drawable = ((Drawable.ConstantState) delegate).newDrawable(res);
        wrapper.drawable.setCallback(wrapper.callback);
        return wrapper;
      }
      default:
        // Drawable.ConstantState's default forwards to newDrawable(), so this also returns the
        // shared drawable.
        return super.newDrawable(res);
    }
  }

  @Override
  public Drawable newDrawable(Resources res, Resources.Theme theme) {
    switch (mode) {
      case 0: {
        WrappedDrawable wrapper = new WrappedDrawable(null);
        wrapper.drawable = ((Drawable.ConstantState) delegate).newDrawable(res, theme);
        wrapper.drawable.setCallback(wrapper.callback);
        return wrapper;
      }
      default:
        return super.newDrawable(res, theme);
    }
  }

  @Override
  public final int getChangingConfigurations() {
    switch (mode) {
      case 0:
        return ((Drawable.ConstantState) delegate).getChangingConfigurations();
      default:
        return 0;
    }
  }

  @Override
  public boolean canApplyTheme() {
    switch (mode) {
      case 0:
        return ((Drawable.ConstantState) delegate).canApplyTheme();
      default:
        return super.canApplyTheme();
    }
  }
}
