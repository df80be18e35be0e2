package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.Window;

/**
 * The insets controller from API 30: the keyboard is shown through the window's own
 * WindowInsetsController.
 */
public class InsetsControllerApi30 extends InsetsControllerApi26 {
    public InsetsControllerApi30(Window window, SoftKeyboardController keyboard) {
        super(window, keyboard);
    }

    @Override
    public void showKeyboard() {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        } else {
            super.showKeyboard();
        }
    }
}
