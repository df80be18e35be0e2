/*
 * Applies progress to a view through valueAt: a MotionLayout is updated directly, and any other
 * view through a public setProgress(float) method found by reflection.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProgressApplier extends ProgressBinder {
    public boolean reflectionUnsupported;

    @Override
    public final void applyProgress(View view, float rawProgress) {
        if (view instanceof MotionLayout) {
            ((MotionLayout) view).setProgress(valueAt(rawProgress));
            return;
        }
        // Once set, the flag is never cleared, so after one view class lacks setProgress,
        // reflective calls are skipped for all later views, even of other classes.
        if (reflectionUnsupported) return;
        Method setProgress;
        try {
            setProgress = view.getClass().getMethod("setProgress", Float.TYPE);
        } catch (NoSuchMethodException ignored) {
            reflectionUnsupported = true;
            setProgress = null;
        }
        if (setProgress != null) {
            try {
                // Access or invocation errors are swallowed, and the view's progress is simply
                // left unchanged.
                setProgress.invoke(view, valueAt(rawProgress));
            } catch (IllegalAccessException | InvocationTargetException ignored) {
            }
        }
    }
}
