package unnamed;

import android.view.View;

import androidx.constraintlayout.core.motion.utils.SplineSet;

/**
 * A spline over animation progress that is applied to a view: valueAt reads the spline at t,
 * applyProgress sets the view's property from it.
 */
public abstract class ProgressBinder extends SplineSet {

    public abstract void applyProgress(View view, float t);

    public final float valueAt(float t) {
        return get(t);
    }
}
