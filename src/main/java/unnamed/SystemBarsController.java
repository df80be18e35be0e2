/*
 * Sets system bar behavior and appearance through the base class's WindowInsetsController, using
 * the platform's flag values.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class SystemBarsController extends InsetsControllerV30 {

    public SystemBarsController(Window window, FlexibleWrapper flexibleWrapper) {
        super(window, flexibleWrapper);
    }

    @Override
    public final void setSwipeBehavior() {
        WindowInsetsController controller = insetsController;
        // Value 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE.
        controller.setSystemBarsBehavior(2);
    }

    @Override
    public final void setLightStatusBar(boolean darkIcons) {
        // Mask 8 (APPEARANCE_LIGHT_STATUS_BARS) limits the change to that flag and leaves the
        // other appearance bits as they are; navigation uses 16 the same way.
        insetsController.setSystemBarsAppearance(darkIcons ? 8 : 0, 8);
    }

    @Override
    public final void setLightNavigationBar(boolean darkIcons) {
        insetsController.setSystemBarsAppearance(darkIcons ? 16 : 0, 16);
    }

    @Override
    public final boolean isLightNavigationBar() {
        return (insetsController.getSystemBarsAppearance() & 16) != 0;
    }
}
