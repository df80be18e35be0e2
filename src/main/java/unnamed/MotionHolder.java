package unnamed;

import android.view.animation.Interpolator;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;

/**
 * A section of the dashboard (Android 8 and later, tag "dro") whose motion layout a
 * ViewScrollTracker drives from the scroll position, through progressInterpolator. The tree
 * holds no layout or scene for it, so it shows no view and motionLayout stays unset.
 */
public final class MotionHolder extends Fragment {
    public MotionLayout motionLayout;
    public Interpolator progressInterpolator;
}
