package com.lorsaza.gphone.app2sd.dnd;

import android.view.View;

/**
 * A registered drop target and whether the finger is over it, which turns the finger's moves
 * into entered, location and exited events and its release into a drop.
 */
public final class DragTarget {
	public final DragListener listener;
	public final View view;
	private boolean inside;

	public DragTarget(DragListener listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	/** The event for a move: 0 (none) while the finger stays outside. */
	public final int onMove(boolean pointInTarget) {
		final boolean wasInside = inside;
		inside = pointInTarget;
		if (pointInTarget) {
			return wasInside ? DragEvent.ACTION_DRAG_LOCATION : DragEvent.ACTION_DRAG_ENTERED;
		}
		return wasInside ? DragEvent.ACTION_DRAG_EXITED : 0;
	}

	/** The event for the finger's release: a drop over the target, else 0. */
	public final int onRelease(boolean pointInTarget) {
		inside = false;
		return pointInTarget ? DragEvent.ACTION_DROP : 0;
	}
}
