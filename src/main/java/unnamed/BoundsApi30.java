package unnamed;

import androidx.window.layout.util.WindowMetricsCompatHelper;
import androidx.window.layout.util.WindowMetricsCompatHelperApi30Impl;

/**
 * Window bounds from the platform's current window metrics (API 30 to 33).
 */
public final class BoundsApi30 extends BoundsLegacy {
    public static final BoundsApi30 INSTANCE = new BoundsApi30();

    private BoundsApi30() {
    }

    @Override
    WindowMetricsCompatHelper helper() {
        return WindowMetricsCompatHelperApi30Impl.INSTANCE;
    }
}
