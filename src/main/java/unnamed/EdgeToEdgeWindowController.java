/*
 * Changes the window's system-bar settings when drawing of system-bar backgrounds is turned on or
 * off. Turning it on clears one window flag, adds another and sets system UI flag 16; turning it
 * off only clears flag 16.
 */
package unnamed;

import android.view.Window;

public final class EdgeToEdgeWindowController extends InsetsControllerLegacy {
    public EdgeToEdgeWindowController(Window window, FlexibleWrapper view) {
        super(window, view);
    }

    @Override // unnamed.InsetsControllerLegacy
    public final void setDrawsSystemBarBackgrounds(boolean z) {
        Window window = this.window;
        if (z) {
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlag(16);
            return;
        }
        unsetSystemUiFlag(16);
    }
}
