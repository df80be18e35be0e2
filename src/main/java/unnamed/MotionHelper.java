/*
 * Base for view motion helpers. It captures the view, a path interpolator with control points
 * (0.1, 0.1) and (0, 1), and three durations. The durations are read from theme attributes through
 * ComposerFactory and fall back to 300, 150 and 100.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

public abstract class MotionHelper {
    public final int enterDuration;
    public final PathInterpolator interpolator;
    public final int mediumDuration;
    public final int shortDuration;
    public final View view;
    public androidx.activity.BackEventCompat callback;

    public MotionHelper(View view) {
        this.view = view;
        this.interpolator = new PathInterpolator(0.1f, 0.1f, 0.0f, 1.0f);
        Context context = view.getContext();
        this.enterDuration = ComposerFactory.getIntAttribute(context, 2130969669, 300);
        this.mediumDuration = ComposerFactory.getIntAttribute(context, 2130969674, 150);
        this.shortDuration = ComposerFactory.getIntAttribute(context, 2130969673, 100);
    }
}
