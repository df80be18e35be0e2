package unnamed;

import android.view.WindowInsets;

public class WindowInsetsWrapper extends InsetsImpl {

    public WindowInsetsWrapper(InsetsCompatHolder info, WindowInsets insets) {
        super(info, insets);
    }

}
