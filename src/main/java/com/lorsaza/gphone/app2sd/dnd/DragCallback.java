package com.lorsaza.gphone.app2sd.dnd;

import android.graphics.Canvas;
import android.graphics.Point;

/**
 * The drag source's side of a drag in a {@link SupportDragArea}: it sizes and draws the shadow that
 * follows the finger.
 */
public interface DragCallback {
	/**
	 * Fills in the shadow's size and the point inside the shadow that sits under the finger.
	 */
	void measureShadow(Point shadowSize, Point touchPoint);

	/** Draws the shadow with its origin at (0,0). */
	void drawShadow(Canvas canvas);
}
