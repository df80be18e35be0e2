package com.lorsaza.gphone.app2sd.dnd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Iterator;

/**
 * A layout that arranges a drag source and optional drag targets. The drag
 * targets must provide DragListener-like interface.
 */
public class SupportDragArea extends FrameLayout {
	private final static String TAG = SupportDragArea.class.getSimpleName();
	public final static String ACTION_DRAG_START = SupportDragArea.class
			.getName() + ".ActionDragStart";
	public final static String ACTION_DRAG_ENDED = SupportDragArea.class
			.getName() + ".ActionDragEnded";

	private boolean dragActive;
	private float touchX;
	private float touchY;
	private HashMap dragTargets;
	private boolean touchDown;
	private Bundle dragData;
	private Object dragSource;
	private DragCallback dragCallback;
	
	private void resetState() {
		this.dragTargets = new HashMap();
		this.touchDown = false;
		this.dragActive = false;
		this.touchX = 0.0f;
		this.touchY = 0.0f;
		this.setWillNotDraw(false);
	}

	public SupportDragArea(Context context) {
		super(context);
		this.resetState();
	}

	public SupportDragArea(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.resetState();
	}

	public SupportDragArea(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.resetState();
	}

	/**
	 * With no finger down the drag is started and ended at once, so listeners still get a matched
	 * start and end. The callback is kept only for a real drag.
	 */
	public final void startDrag(Object dragSource, Bundle data, DragCallback callback) {
		this.dragSource = dragSource;
		this.beginDrag(data);
		if (this.touchDown) {	// avoid unexpected long click's auto select
			this.dragCallback = callback;
			this.updateDrag();
		} else {
			this.endDrag();
		}
	}

	public final void registerTarget(View view, DragListener listener) {
		// Keyed by listener, so registering the same listener again replaces its view. HashMap
		// order means listeners are not called in registration order.
		this.dragTargets.put(listener, new DragTarget(listener, view));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 'Intercept' the touch-related events if we are dragging
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (this.dragActive) {
				if (action == MotionEvent.ACTION_UP) {
					this.touchX = ev.getX();
					this.touchY = ev.getY();
					// The drop must come before endDrag, which clears dragSource.
					this.dropDrag();
				}
				this.endDrag();
			}
			this.touchDown = false;
			break;
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			this.touchX = ev.getX();
			this.touchY = ev.getY();
			this.touchDown = true;
			break;
		}
		// Returning dragActive makes this layout take all further touch events from its children
		// once a drag is running. Coordinates are tracked even when idle so a new drag starts at
		// the last touch.
		return this.dragActive;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (this.dragActive) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (ev.getAction() == MotionEvent.ACTION_UP) {
					this.touchX = ev.getX();
					this.touchY = ev.getY();
					this.dropDrag();
				}
				this.endDrag();
				break;
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				this.touchX = ev.getX();
				this.touchY = ev.getY();
				this.updateDrag();
				return true;
			}
		}
		return false;
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (this.dragActive) {
			// Draw the drag shadow
			if(null != this.dragCallback) {
				Point shadow_sz = new Point();
				Point touch_loc = new Point();
				this.dragCallback.measureShadow(shadow_sz, touch_loc);
				canvas.save();
				// The shadow is drawn after the children so it appears on top. It is shifted so
				// the callback's touch point sits under the finger, e.g. touch_loc (20,10) at
				// touch (100,200) puts its origin at (80,190).
				canvas.translate(-touch_loc.x + this.touchX, -touch_loc.y
						+ this.touchY);
				this.dragCallback.drawShadow(canvas);
				canvas.restore();
			}
		}
	}

	private void beginDrag(Bundle data) {
		if (this.dragActive) {
			// Ending the previous drag first ensures listeners see an end before the next start.
			this.endDrag(); // Force an end drag first
		}

		// Send the DRAG_STARTED action (1) to all the DragListeners
		this.dragData = data;
		DragEvent e = new DragEvent(this.dragData, 1, 0, 0);
		Iterator i = this.dragTargets.values().iterator();
		while (i.hasNext()) {
			DragTarget t = (DragTarget) i.next();
			t.listener.onDrag(t.view, e, this.dragSource);
		}

		this.dragActive = true;
		// notify the app that a drag started
		Context ctx = getContext();
		Intent intent = new Intent(ACTION_DRAG_START);
		intent.setPackage(ctx.getPackageName());
		ctx.sendBroadcast(intent);
	}

	private void endDrag() {
		// Send the DRAG_ENDED action (4) to all the DragListeners
		DragEvent e = new DragEvent(this.dragData, 4, 0, 0);
		Iterator i = this.dragTargets.values().iterator();
		while (i.hasNext()) {
			DragTarget t = (DragTarget) i.next();
			t.listener.onDrag(t.view, e, this.dragSource);
		}

		this.dragActive = false;
		this.invalidate();
		this.dragSource = null;
		// notify the app that the drag ended
		Context ctx = getContext();
		Intent intent = new Intent(ACTION_DRAG_ENDED);
		intent.setPackage(ctx.getPackageName());
		ctx.sendBroadcast(intent);
	}

	private void updateDrag() {
		// Determine which views the drop is currently over
		Iterator i = this.dragTargets.values().iterator();
		while (i.hasNext()) {
			DragTarget t = (DragTarget) i.next();
			boolean pointInTarget = isPointInTarget(t, (int) touchX, (int) touchY);
			int msg = t.onMove(pointInTarget);
			// An onMove result of 0 means no event is sent.
			if (msg != 0) {
				DragEvent e = new DragEvent(this.dragData, msg, (int) touchX, (int) touchY);
				t.listener.onDrag(t.view, e, this.dragSource);
			}
		}
		this.invalidate();
	}

	private void dropDrag() {
		Iterator i = this.dragTargets.values().iterator();
		while (i.hasNext()) {
			DragTarget t = (DragTarget) i.next();
			boolean pointInTarget = isPointInTarget(t, (int) touchX, (int) touchY);
			int msg = t.onRelease(pointInTarget);
			// 3: drop
			if (msg == 3) {
				DragEvent e = new DragEvent(this.dragData, msg, (int) touchX, (int) touchY);
				t.listener.onDrag(t.view, e, this.dragSource);
			}
		}
		this.invalidate();
	}

	private boolean isPointInTarget(DragTarget t, int x, int y) {
		Rect r = new Rect(0, 0, t.view.getWidth(), t.view.getHeight());
		// Converts the target's bounds into this layout's coordinates, which touchX and touchY
		// use. The right and bottom edges are excluded.
		this.offsetDescendantRectToMyCoords(t.view, r);
		return r.contains(x, y);
	}
}
