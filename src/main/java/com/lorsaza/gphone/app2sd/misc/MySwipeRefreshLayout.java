/*
 * A SwipeRefreshLayout whose touch handling swallows any exception thrown by the base class and
 * reports the event as not handled by returning false.
 */
package com.lorsaza.gphone.app2sd.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MySwipeRefreshLayout extends SwipeRefreshLayout {
    public MySwipeRefreshLayout(final Context context) {
        super(context, null);
    }

    public MySwipeRefreshLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev) {
        try {
            // Any exception from the base handler is dropped, and the event counts as not
            // consumed.
            return super.onTouchEvent(ev);
        } catch (final Exception ignored) {
        }
        return false;
    }
}
