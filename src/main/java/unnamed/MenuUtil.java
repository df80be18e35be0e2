package unnamed;

import android.annotation.SuppressLint;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Prepares an options menu before a window inflates its items into it.
 */
public final class MenuUtil {
    private MenuUtil() {
    }

    /**
     * Lets the overflow items show their icons, as the windows' menus define them.
     */
    @SuppressLint("RestrictedApi")
    public static void prepare(Menu menu) {
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }
}
