/*
 * Passes the compat insets and the platform WindowInsets straight to InsetsImpl and adds nothing
 * of its own.
 */
package unnamed;

import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsWrapper extends InsetsImpl {

    public WindowInsetsWrapper(WindowInsetsCompat info, WindowInsets insets) {
        super(info, insets);
    }

}
