/*
 * Reacts to layout passes on a view by posting a TaskRunnable of kind 3 with the carousel layout
 * manager whenever the view's size changes.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
             int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Pure moves with unchanged width and height are ignored. Posting runs the task as a later
        // message on the UI thread instead of during the current layout.
        if (right - left == oldRight - oldLeft &&
                bottom - top == oldBottom - oldTop) {
            return;
        }
        v.post(new TaskRunnable(3, layoutManager));
    }
}
