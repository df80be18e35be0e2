package unnamed;

import android.app.Activity;

/**
 * The auto access state of a batch window: resumed while auto access may drive the batch (the
 * window sets it when the clear-cache mode is picked); finished once the window is going away, so
 * no batch is started any more.
 */
public final class AcsController {
    public final Activity window;
    public boolean resumed = true;

    private AcsController(Activity window) {
        this.window = window;
    }

    public static AcsController create(Activity window) {
        return new AcsController(window);
    }

    public boolean isFinished() {
        return window.isFinishing() || window.isDestroyed();
    }
}
