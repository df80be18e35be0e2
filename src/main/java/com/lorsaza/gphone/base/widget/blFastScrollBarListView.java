/*
 * A ListView that hands each intercept and touch event to a FastScrollerHelper wrapping this view
 * before the stock ListView code sees it; only events the helper declines reach ListView. The
 * super methods let FastScrollHost callers reach that stock handling without passing through the
 * helper.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import unnamed.FastScrollHost;
import unnamed.FastScrollerHelper;

public class blFastScrollBarListView extends ListView implements FastScrollHost {

	public final FastScrollerHelper touchHelper = new FastScrollerHelper(this);

	public blFastScrollBarListView(Context context) {
		super(context);
	}

	public blFastScrollBarListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public blFastScrollBarListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public blFastScrollBarListView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public final boolean onInterceptTouchEvent(final MotionEvent ev) {
		final FastScrollerHelper rp = touchHelper;
		if (rp.startDragFromTouch(ev)) {
			return rp.scrollbarDragged;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public final boolean superInterceptTouchEvent(final MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent ev) {
		final FastScrollerHelper rp = touchHelper;
		// Touch events use the helper's legacy start check, and when it applies, its
		// scrollbarTouched flag becomes the result.
		if (rp.startDragFromTouchLegacy(ev)) {
			return rp.scrollbarTouched;
		}

		try {
			return super.onTouchEvent(ev);
		} catch (final Exception e) {
			return false;
		}
	}

	@Override
	public final boolean superTouchEvent(final MotionEvent ev) {
		// Same guard as onTouchEvent: an exception from ListView becomes a false return.
		try {
			return super.onTouchEvent(ev);
		} catch (final Exception e) {
			return false;
		}
	}
}
