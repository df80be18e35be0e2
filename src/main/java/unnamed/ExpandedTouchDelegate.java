package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch delegate that increases touch area of the delegated view by the {@code slop}.
 *
 * <p>Touch slop is expanded for the entire gesture, not just the initial
 * {@code ACTION_DOWN}. Event locations are offset relative to a target rectangle
 * before they are dispatched to the delegate view.
 */
public final class ExpandedTouchDelegate extends TouchDelegate {
    public boolean pressed;
    public final int touchSlop;
    public final Rect hitRect;
    public final Rect slopRect;
    public final Rect targetRect;
    public final View delegateView;

    /**
     * Constructs a new expanded hit {@link TouchDelegate}.
     *
     * @param bounds Defines hit region that is expanded by {@link #slopRect}.
     * @param targetBounds The target for motion events if they are within bounds.
     * @param delegateView A view that receives motion events.
     */
    public ExpandedTouchDelegate(Rect bounds, Rect targetBounds, View delegateView) {
        super(bounds, delegateView);
        ViewConfiguration cfg = ViewConfiguration.get(delegateView.getContext());
        touchSlop = cfg.getScaledTouchSlop();
        hitRect = new Rect();
        slopRect = new Rect();
        targetRect = new Rect();
        hitRect.set(bounds);
        slopRect.set(bounds);
        // A negative inset grows the rect outward: bounds (10,10)-(50,50) with slop 8 become
        // (2,2)-(58,58).
        slopRect.inset(-touchSlop, -touchSlop);
        targetRect.set(targetBounds);
        this.delegateView = delegateView;
    }

    /**
     * Manages a press(ACTION_DOWN), drag(ACTION_MOVE), and release(ACTION_UP) gesture sequence
     * within an expanded bounds of your {@code hitRect}.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        boolean sendToTarget = true;

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A gesture starts only on a down inside the unexpanded hitRect; the slop only
                // widens later events.
                if (hitRect.contains(x, y)) {
                    pressed = true;
                    sendToTarget = true;
                } else {
                    pressed = false;
                    handled = false;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                // MOVE and UP are forwarded only after a down landed in hitRect.
                handled = pressed;
                if (pressed && !slopRect.contains(x, y)) {
                    // Outside the slop area the event keeps its offset position rather than being
                    // centered, so the delegate sees it outside its own bounds.
                    sendToTarget = false;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                handled = pressed;
                // CANCEL ends the gesture but is still delivered when one was active.
                pressed = false;
                sendToTarget = true;
                break;
            }

            default: {
                handled = false;
                break;
            }
        }

        if (handled) {
            if (sendToTarget && !targetRect.contains(x, y)) {
                // Move the event to the center of the delegate view.
                event.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);
            } else {
                // Offset the event relative to the target bounds.
                event.setLocation(x - targetRect.left, y - targetRect.top);
            }
            // The result is the delegate's own answer, not simply whether the event was in range.
            handled = delegateView.dispatchTouchEvent(event);
        }
        return handled;
    }
}
