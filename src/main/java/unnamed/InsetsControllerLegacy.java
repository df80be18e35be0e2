package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * Insets controller of a window below API 26, and the base of the later ones: system bars are shown
 * and hidden through the decor view's system UI flags, the soft keyboard through the keyboard
 * controller the wrapper holds. Types are WindowInsetsCompat type bits: 1 status bars, 2 navigation
 * bars, 8 ime.
 */
public class InsetsControllerLegacy {
    public final Window window;
    public final FlexibleWrapper keyboard;

    public InsetsControllerLegacy(Window window, FlexibleWrapper keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }

    public void show(int types) {
        if ((types & 1) != 0) {
            unsetSystemUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if ((types & 2) != 0) {
            unsetSystemUiFlag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if ((types & 8) != 0) {
            ((SoftwareKeyboardControllerCompat) keyboard.target).show();
        }
    }

    public void hide(int types) {
        if ((types & 1) != 0) {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        if ((types & 2) != 0) {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if ((types & 8) != 0) {
            ((SoftwareKeyboardControllerCompat) keyboard.target).hide();
        }
    }

    /** Shows the soft keyboard. */
    public final void show() {
        show(8);
    }

    /** Shows the soft keyboard. */
    public final void showKeyboard() {
        show(8);
    }

    /** Dark navigation bar icons need API 26; below it this does nothing. */
    public void setDrawsSystemBarBackgrounds(boolean z) {
    }

    public final void setSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    public final void unsetSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
