package unnamed;

import android.view.WindowInsets;

public class WindowInsetsWrapper extends InsetsImpl {

    public WindowInsetsWrapper(InsetsCompat info, WindowInsets insets) {
        super(info, insets);
    }

}
