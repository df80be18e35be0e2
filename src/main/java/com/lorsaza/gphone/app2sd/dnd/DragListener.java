package com.lorsaza.gphone.app2sd.dnd;

import android.view.View;

/**
 * A drop target registered with {@link SupportDragArea#registerTarget}: it is told of every step
 * of a drag, with the view it was registered for and the object being dragged.
 */
public interface DragListener {
	void onDrag(View view, DragEvent event, Object dragSource);
}
