package unnamed;

import android.app.Activity;
import android.content.Context;

/** Computes the current and the maximum window metrics of an activity or context. */
public interface WindowMetricsCalculator {
    WindowMetrics computeForActivity(Activity activity, ScaleProvider scaleProvider);

    WindowMetrics computeCurrent(Context context, ScaleProvider scaleProvider);

    WindowMetrics computeMaximum(Context context, ScaleProvider scaleProvider);
}
