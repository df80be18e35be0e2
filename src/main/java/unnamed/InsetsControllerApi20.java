package unnamed;

import android.view.Window;

/**
 * A window's insets controller as the keyboard requests use it; before API 30 the keyboard is
 * shown through its SoftKeyboardController.
 */
public class InsetsControllerApi20 {
    public final Window window;
    public final SoftKeyboardController keyboard;

    public InsetsControllerApi20(Window window, SoftKeyboardController keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }

    public void showKeyboard() {
        keyboard.show();
    }
}
