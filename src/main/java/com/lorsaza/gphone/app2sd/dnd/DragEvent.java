package com.lorsaza.gphone.app2sd.dnd;

import android.os.Bundle;

/**
 * One step of a drag in a {@link SupportDragArea}. The action codes are those of the platform's
 * drag events; x and y are in the drag area's coordinates (0 for start and end).
 */
public final class DragEvent {
	public static final int ACTION_DRAG_STARTED = 1;
	public static final int ACTION_DRAG_LOCATION = 2;
	public static final int ACTION_DROP = 3;
	public static final int ACTION_DRAG_ENDED = 4;
	public static final int ACTION_DRAG_ENTERED = 5;
	public static final int ACTION_DRAG_EXITED = 6;

	public final Bundle data;
	public final int action;
	public final int x;
	public final int y;

	public DragEvent(Bundle data, int action, int x, int y) {
		this.data = data;
		this.action = action;
		this.x = x;
		this.y = y;
	}
}
