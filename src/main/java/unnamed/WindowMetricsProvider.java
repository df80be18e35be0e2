/*
 * Builds WindowMetrics, made of bounds and a density, for an activity, a UI context or a plain
 * context. Activity and context bounds come from WindowMetricsCalculator, with the density taken
 * from the ScaleProvider passed in. The UI variant reads both values from the WindowManager's
 * current window metrics and ignores the provider. getScale also reads the density from the
 * WindowManager, so this class can serve as its own ScaleProvider.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

public final class WindowMetricsProvider implements ScaleProvider, CloseSuppressor {
    public static final WindowMetricsProvider DEFAULT = new WindowMetricsProvider();

    /**
     * A second stateless instance; it behaves the same as DEFAULT.
     */
    public static final WindowMetricsProvider ALTERNATE = new WindowMetricsProvider();

    @Override
    public WindowMetrics computeActivityWindowMetrics(Activity activity,
            ScaleProvider scaleProvider) {
        WindowSupport.INSTANCE.getClass();
        Rect bounds = WindowMetricsCalculator.getInstance().activityBounds(activity);
        return new WindowMetrics(new Bounds(bounds), scaleProvider.getScale(activity));
    }

    @Override
    public float getScale(Context context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }

    @Override
    public WindowMetrics computeUiWindowMetrics(Context context,
            ScaleProvider scaleProvider) {
        // A context that is not a UI context falls back to the application context's
        // WindowManager.
        WindowManager windowManager = context.isUiContext() ? context.getSystemService(WindowManager.class) : context.getApplicationContext().getSystemService(WindowManager.class);
        return new WindowMetrics(windowManager.getCurrentWindowMetrics().getBounds(), windowManager.getCurrentWindowMetrics().getDensity());
    }

    @Override
    public WindowMetrics computeContextWindowMetrics(Context context,
            ScaleProvider scaleProvider) {
        WindowSupport.INSTANCE.getClass();
        Rect bounds = WindowMetricsCalculator.getInstance().contextBounds(context);
        return new WindowMetrics(new Bounds(bounds), scaleProvider.getScale(context));
    }
}
