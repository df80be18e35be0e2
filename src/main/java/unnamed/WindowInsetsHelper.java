/*
 * Drives status bar appearance and bar visibility for one window. It uses both the decor view's
 * legacy system UI flags and the WindowInsetsController fetched from the window at construction.
 * Keyboard hiding and focus requests go through the host wrapper's impl, cast to MultiTypeHandler.
 * Light status bar state is written to both mechanisms, but isReady reads it from the decor flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * Wrapper implementation for newer android using {@link WindowInsetsController}.
 */
public class WindowInsetsHelper extends SdkUtils {
    public final Window window;
    public final WindowInsetsController insetsController;
    public final HostWrapper callbacks;

    public WindowInsetsHelper(Window window, HostWrapper callback) {
        super();
        // The window must be non-null here, because its controller is fetched once and kept.
        insetsController = window.getInsetsController();
        this.callbacks = callback;
        this.window = window;
    }

    /**
     * Clears only the given bits and keeps the rest; for example, flags 0x2010 with flag 0x2000
     * become 0x0010.
     */
    public final void clearSystemUiFlag(int flag) {
        View decor = window.getDecorView();
        int uiOptions;
        uiOptions = decor.getSystemUiVisibility();
        uiOptions &= (~flag);
        decor.setSystemUiVisibility(uiOptions);
    }

    /**
     * The decor-view branch sets the legacy light-status-bar flag. The insets controller then sets
     * the same appearance, with the light-status-bar bit as its mask.
     */
    @Override
    public void setActive(boolean visible) {
        if (null != window) {
            View decor;
            if (visible) {
                decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() |
                                                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                clearSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        if (visible) {
            insetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        } else {
            // Appearance 0 under the light status bar mask clears only that bit.
            insetsController.setSystemBarsAppearance(0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
    }

    @Override
    public final void setLevel(int types) {
        // The IME type hides the keyboard through the host and is masked out of the hide call. For
        // example, ime plus status bars hides only the status bars there.
        if ((types & WindowInsets.Type.ime()) != 0) {
            ((MultiTypeHandler) callbacks.impl).hideKeyboard();
        }
        insetsController.hide(types & (~WindowInsets.Type.ime()));
    }

    @Override
    public void reset() {
        if (null != window) {
            window.getDecorView().setTag(356039078,
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            // Plain immersive is removed before sticky immersive is added, so only the sticky form
            // stays set.
            clearSystemUiFlag(View.SYSTEM_UI_FLAG_IMMERSIVE);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() |
                                                       View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            insetsController.setSystemBarsBehavior(
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    @Override
    public boolean isReady() {
        if (null != window) {
            boolean readyL;
            readyL = (0 != (window.getDecorView().getSystemUiVisibility() &
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
            return readyL;
        } else {
            // A zero mask changes no appearance bits before the read.
            insetsController.setSystemBarsAppearance(0, 0);
            return (0 != (insetsController.getSystemBarsAppearance() &
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS));
        }
    }

    /**
     * Focus is requested on the host's view, then show is called with a zero type mask.
     */
    @Override
    public final void dispose() {
        ((MultiTypeHandler) callbacks.impl).requestViewFocus();
        insetsController.show(0);
    }
}
