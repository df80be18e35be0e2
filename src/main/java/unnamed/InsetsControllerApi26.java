package unnamed;

import android.view.Window;

/**
 * The insets controller from API 26; the keyboard is shown as before API 26.
 */
public class InsetsControllerApi26 extends InsetsControllerApi20 {
    public InsetsControllerApi26(Window window, SoftKeyboardController keyboard) {
        super(window, keyboard);
    }
}
