package unnamed;

import android.view.Window;

/**
 * The insets controller from API 35; the keyboard is shown as from API 30.
 */
public class InsetsControllerApi35 extends InsetsControllerApi30 {
    public InsetsControllerApi35(Window window, SoftKeyboardController keyboard) {
        super(window, keyboard);
    }
}
