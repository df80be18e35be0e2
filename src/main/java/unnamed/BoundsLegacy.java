package unnamed;

import android.app.Activity;

import androidx.window.core.Bounds;
import androidx.window.layout.util.DensityCompatHelper;
import androidx.window.layout.util.WindowMetricsCompatHelper;
import androidx.window.layout.util.WindowMetricsCompatHelperBaseImpl;

/**
 * Computes an activity's current window bounds the way API levels below 30 allow (from the
 * display and the window's decor); BoundsApi30 and BoundsApi34 use the platform's window metrics.
 */
public class BoundsLegacy {
    public static final BoundsLegacy INSTANCE = new BoundsLegacy();

    BoundsLegacy() {
    }

    WindowMetricsCompatHelper helper() {
        return WindowMetricsCompatHelperBaseImpl.INSTANCE;
    }

    public final Bounds computeWindowBounds(Activity activity, DensityCompatHelper densitySource) {
        return new Bounds(helper().currentWindowMetrics(activity, densitySource).getBounds());
    }
}
