package unnamed;

import android.app.Activity;
import android.content.Context;

/** Computes the current and the maximum window metrics of an activity or context. */
public interface WindowMetricsCalculator {
    WindowMetrics2 computeForActivity(Activity activity, ScaleProvider scaleProvider);

    WindowMetrics2 computeCurrent(Context context, ScaleProvider scaleProvider);

    WindowMetrics2 computeMaximum(Context context, ScaleProvider scaleProvider);
}
