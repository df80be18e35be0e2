/*
 * Ties a MotionLayout's progress to where an anchor view sits within its scrolling ancestor. The
 * constructor listens for the anchor's attach and detach. On attach it registers for scroll and
 * global-layout events on the view tree, and every callback calls updateTranslation. That method
 * finds the scroll parent on its first run, measures the anchor against it and sets the progress
 * from a clamped fraction, feeding the last computed offset into the next call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.view.ScrollingView;

public final class ViewScrollTracker implements View.OnAttachStateChangeListener,
        ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnDrawListener {

    public final View anchorView;
    public final MotionHolder motionHolder;

    /**
     * Set on the first updateTranslation so the ancestor search runs only once. If the search
     * finds nothing, scrollParent stays null and every later update returns at once.
     */
    public boolean parentResolved;

    /**
     * Scratch rectangle that each bounds call overwrites, so each value must be read before the
     * next call.
     */
    public final Rect visibleRect = new Rect();
    public final ScrollInterpolator interpolator = new ScrollInterpolator((byte) 0);
    public ViewGroup scrollParent;
    public ViewTreeObserver observer;
    /**
     * Starts as the anchor's translation, then holds the last computed negative offset, which
     * shifts the next fraction.
     */
    public float lastTranslationY;

    public ViewScrollTracker(View anchor, MotionHolder holder) {
        anchorView = anchor;
        motionHolder = holder;
        lastTranslationY = anchor.getTranslationY();
        anchor.addOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        ViewTreeObserver vto = v.getViewTreeObserver();
        // Kept so that detach removes listeners from the same observer they were added to.
        observer = vto;
        if (vto != null) {
            if (vto.isAlive()) {
                vto.addOnScrollChangedListener(this);
            }

            final ViewTreeObserver current = observer;
            if (current.isAlive()) {
                current.addOnGlobalLayoutListener(this);
            }
        }

        updateTranslation();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        ViewTreeObserver theObserver = observer;
        if (theObserver != null) {
            // A dead observer cannot take removals, so the view's current observer is used
            // instead.
            if (!theObserver.isAlive()) {
                theObserver = v.getViewTreeObserver();
            }

            if (theObserver != null && theObserver.isAlive()) {
                theObserver.removeOnScrollChangedListener(this);
            }

            ListenerUtils.removeListener(v, observer, this);
        }
    }

    @Override
    public final void onScrollChanged() {
        updateTranslation();
    }

    @Override
    public final void onGlobalLayout() {
        updateTranslation();
    }

    @Override
    public final void onDraw() {
        updateTranslation();
    }

    /**
     * Finds the scrolling parent of {@link #anchorView} once, then drives the motion progress
     * from the anchor's position inside {@link #scrollParent}.
     */
    public final void updateTranslation(){
        if (!parentResolved) {
            parentResolved = true;

            ViewParent parent = anchorView.getParent();
            while (parent != null){
                // Horizontal scroll views are passed over, since only vertical positions feed the
                // fraction.
                if ((parent instanceof ScrollingView || parent instanceof ScrollView || parent instanceof AdapterView)
                        && !(parent instanceof HorizontalScrollView)) {
                    scrollParent = (ViewGroup) parent;
                    break;
                }

                ViewParent next = parent.getParent();
                // If no scrolling ancestor is found, the topmost view group parent reached is used.
                if (!(next instanceof ViewGroup)){
                    scrollParent = parent instanceof ViewGroup ? (ViewGroup)parent : null;
                    break;
                }

                parent = next;
            }
        }

        if (scrollParent == null){
            return;
        }

        final ViewGroup parentView = scrollParent;
        Rect visibleRect = this.visibleRect;
        View anchorView = this.anchorView;

        AppUiUtils.getVisibleBounds(visibleRect, anchorView);
        final int anchorH = visibleRect.top;
        final int anchorBottom = visibleRect.bottom;
        // An anchor whose visible top is zero or less gives no update.
        if (anchorH <= 0){
            return;
        }

        AppUiUtils.getVisibleBounds(visibleRect, parentView);
        final int parentTop = visibleRect.top;
        // The update continues only when the parent's visible top lies below the anchor's top.
        if (parentTop <= anchorH){
            return;
        }

        AppUiUtils.computeRelativeBounds(parentView, anchorView, visibleRect);
        final int relativeTop = visibleRect.top;
        // Example: relative top 150, last offset 0 and parent top 300 give 0.5. Results are
        // clamped to the range 0 to 1.
        final float fraction = Math.max(0f, Math.min(1f, (relativeTop - lastTranslationY) / parentTop));
        // If the interpolator returned 0.5 and the anchor's visible bottom were 400, the stored
        // offset would be -100.
        final float currentTranslationY = -(interpolator.getInterpolation(fraction) * (anchorBottom / 2.0F));
        this.lastTranslationY = currentTranslationY;

        MotionHolder holder = motionHolder;
        MotionLayout layout = holder.motionLayout;
        // The raw fraction passes through the holder's own interpolator before it becomes the
        // progress.
        layout.setProgress(holder.progressInterpolator.getInterpolation(fraction));
    }
}
