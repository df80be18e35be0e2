package unnamed;

import android.view.MotionEvent;

/**
 * A list or grid whose fast-scroll touches FastScrollerHelper handles: it hands the helper its
 * own (superclass) intercept and touch handling, so the helper can run them while the scroll
 * track is hidden.
 */
public interface FastScrollHost {
    boolean superInterceptTouchEvent(MotionEvent ev);

    boolean superTouchEvent(MotionEvent ev);
}
