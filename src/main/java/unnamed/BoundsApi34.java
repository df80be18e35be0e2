package unnamed;

import androidx.window.layout.util.WindowMetricsCompatHelper;
import androidx.window.layout.util.WindowMetricsCompatHelperApi34Impl;

/**
 * Window bounds from the platform's current window metrics, with the metrics' own density
 * (API 34 and up).
 */
public final class BoundsApi34 extends BoundsLegacy {
    public static final BoundsApi34 INSTANCE = new BoundsApi34();

    private BoundsApi34() {
    }

    @Override
    WindowMetricsCompatHelper helper() {
        return WindowMetricsCompatHelperApi34Impl.INSTANCE;
    }
}
