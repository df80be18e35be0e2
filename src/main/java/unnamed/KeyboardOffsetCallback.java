/*
 * Keeps a view visually in place while the on-screen keyboard animates, then eases it back.
 * onTransitionStart records the view's screen Y, and each onProgress translates the view by the
 * distance it has moved since then. onApplyInsets interpolates that offset toward zero by an IME
 * transition's progress, and onTransitionEnd clears the translation.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class KeyboardOffsetCallback extends ValueHolder {
    public final int[] screenLocation;
    public final View targetView;
    public int initialY;
    public int currentOffsetY;

    @Override
    public final EventSink onProgress(final ViewTransition transition, final EventSink event) {
        final int[] tmp = this.screenLocation;
        this.targetView.getLocationOnScreen(tmp);
        final int location = tmp[1];
        // Example: a view that started at Y 800 and is now at 500 gets an offset of 300, which
        // pushes it back down. initialY is 0 until onTransitionStart runs.
        currentOffsetY = initialY - location;
        targetView.setTranslationY(currentOffsetY);
        return event;
    }

    @Override
    public final void onTransitionEnd(ViewTransition transition) {
        targetView.setTranslationY(0f);
    }

    @Override
    public final InsetsCompat onApplyInsets(final InsetsCompat insets, final List transitions) {
        final Iterator iterator = transitions.iterator();
        while(iterator.hasNext()) {
            final ViewTransition target = (ViewTransition)iterator.next();
            // 8 is the IME inset type
            if((target.target.getFlags() & 8) != 0) {
                final int initial = this.currentOffsetY;
                final float progress = target.target.getProgress();
                final float offset = MathUtils.lerp(progress, initial, 0);
                targetView.setTranslationY(offset);
                // Only the first IME transition in the list is used.
                break;
            }
        }
        return insets;
    }

    @Override
    public final void onTransitionStart(ViewTransition transition) {
        final int[] location = this.screenLocation;
        targetView.getLocationOnScreen(location);
        initialY = location[1];
    }

    public KeyboardOffsetCallback(View targetView) {
        super(4);
        this.targetView = targetView;
        this.screenLocation = new int[2];
    }
}
