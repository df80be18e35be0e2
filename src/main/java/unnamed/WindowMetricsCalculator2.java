/*
 * Computes window bounds and metrics from WindowManager's current and maximum window metrics,
 * pairing the bounds with a scale factor. computeMaximumMetrics and computeCurrentMetrics fetch
 * their bounds through FieldInfo.getInstance() and their scale from the given scaleProvider.
 * computeWindowMetrics instead reads the bounds directly and takes its scale from display density.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

public final class WindowMetricsCalculator2 implements WindowMetricsCalculator, CloseSuppressor {
    /**
     * These are two separate instances with no state, so both behave the same.
     */
    public static final WindowMetricsCalculator2 contextInstance = new WindowMetricsCalculator2();

    public static final WindowMetricsCalculator2 activityInstance = new WindowMetricsCalculator2();

    public WindowMetricsCalculator2() {
    }

    @Override
    public Rect computeCurrentBounds(final Activity activity) {
        // Current bounds give the activity's window as it is sized now, for example in split
        // screen. Maximum bounds give the largest size the window could take.
        return activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
    }

    @Override
    public Rect computeMaximumBounds(final Context context) {
        return context.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds();
    }

    @Override
    public WindowMetrics computeMaximumMetrics(final Context context, final ScaleProvider scaleProvider) {
        WindowMetricsCalculator.Companion.getClass();
        Rect maximumBounds = FieldInfo.getInstance().computeMaximumBounds(context);
        Bounds bounds = new Bounds(maximumBounds);
        float scale = scaleProvider.getScale(context);
        return new WindowMetrics(bounds, scale);
    }

    @Override
    public WindowMetrics computeWindowMetrics(final Context context, final ScaleProvider scaleProvider) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // Density is the display's dp-to-pixel factor, for example 2.0 on an xhdpi screen, so
        // scaleProvider plays no part here.
        float scale = context.getResources().getDisplayMetrics().density;
        return new WindowMetrics(windowManager.getCurrentWindowMetrics().getBounds(), scale);
    }

    @Override
    public WindowMetrics computeCurrentMetrics(final Activity activity, final ScaleProvider scaleProvider) {
        WindowMetricsCalculator.Companion.getClass();
        Rect currentBounds = FieldInfo.getInstance().computeCurrentBounds(activity);
        Bounds bounds = new Bounds(currentBounds);
        float scale = scaleProvider.getScale(activity);
        return new WindowMetrics(bounds, scale);
    }
}
