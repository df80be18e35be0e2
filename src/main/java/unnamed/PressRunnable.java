/*
 * Runnable posted for a ForwardingListener; id 0 asks the view's parent not to intercept touches,
 * and any other id ends the pending press and may hand the touch stream over to forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class PressRunnable implements Runnable
{
    public final ForwardingListener host;
    public final int id;
    
    public PressRunnable(final ForwardingListener host, final int id) {
        this.id = id;
        this.host = host;
    }
    
    @Override
    public final void run() {
        switch (this.id) {
            default: {
                final ForwardingListener host = this.host;
                host.cancelPendingPress();
                final View view = host.view;
                if (view.isEnabled() && !view.isLongClickable()) {
                    // When forwarding can begin, the parent is told not to intercept, the view
                    // gets a synthetic event with action 3 at the current time, and
                    // host.forwarding is set.
                    if (host.canForward()) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(obtain);
                        // Obtained events come from a shared pool, so the synthetic event is
                        // recycled once the view has handled it.
                        obtain.recycle();
                        host.forwarding = true;
                    }
                }
                return;
            }
            case 0: {
                final ViewParent parent = this.host.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
        }
    }
}
