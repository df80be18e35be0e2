package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * Insets controller of a window from API 30: the window's WindowInsetsController shows and hides
 * the bars (its type bits are the same as WindowInsetsCompat's) and sets their appearance; the
 * keyboard still goes through the wrapper's keyboard controller.
 */
public class InsetsControllerV30 extends InsetsControllerLegacy {
    public final WindowInsetsController insetsController;

    public InsetsControllerV30(Window window, FlexibleWrapper keyboard) {
        super(window, keyboard);
        this.insetsController = window.getInsetsController();
    }

    @Override
    public void show(int types) {
        if ((types & 8) != 0) {
            ((SoftwareKeyboardControllerCompat) keyboard.target).show();
        }
        insetsController.show(types & ~8);
    }

    @Override
    public void hide(int types) {
        if ((types & 8) != 0) {
            ((SoftwareKeyboardControllerCompat) keyboard.target).hide();
        }
        insetsController.hide(types & ~8);
    }

    public void setSwipeBehavior() {
        insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public void setLightStatusBar(boolean darkIcons) {
        int bit = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        insetsController.setSystemBarsAppearance(darkIcons ? bit : 0, bit);
    }

    public void setLightNavigationBar(boolean darkIcons) {
        int bit = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        insetsController.setSystemBarsAppearance(darkIcons ? bit : 0, bit);
    }

    public boolean isLightNavigationBar() {
        return (insetsController.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS) != 0;
    }
}
