/*
 * Extends SeekBar so that a TintHelper, tied to this view and initialised from the layout
 * attributes, keeps its own drawable in step with the view. The overrides pass drawable-state
 * changes, state jumps and drawing on to that drawable after the base SeekBar has handled them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

// This module is for tinting seek bar.
public final class TintedSeekBar extends SeekBar {
    public final TintHelper mTintHelper;

    public TintedSeekBar(Context context, AttributeSet attrs) {
        // The same default style attribute goes to super and to the helper's init, so both resolve
        // attributes from the same defaults.
        super(context, attrs, 2130969855);
        ViewBinder.bind(getContext(), this);
        // The helper takes this view, so it can only be built after the superclass constructor has
        // run.
        this.mTintHelper = new TintHelper(this);
        this.mTintHelper.init(attrs, 2130969855);
    }

    @Override // android.widget.ProgressBar, android.view.View
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        TintHelper tintHelper = this.mTintHelper;
        View view = tintHelper.view;
        Drawable drawable = tintHelper.drawable;
        // Drawable.setState returns true only when the state actually changed, so the view is
        // invalidated only then.
        if (drawable != null && drawable.isStateful() && drawable.setState(view.getDrawableState())) {
            view.invalidateDrawable(drawable);
        }
    }

    @Override // android.view.View
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.mTintHelper.drawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override // android.widget.ProgressBar, android.view.View
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The helper draws after the base seek bar, so its drawable appears on top.
        this.mTintHelper.draw(canvas);
    }
}
