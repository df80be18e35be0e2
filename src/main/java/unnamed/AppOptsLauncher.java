package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

/**
 * Opens the options window of one app (AppOptsWnd) from a list; mode tells the window which list
 * opened it. The optional anchor view is where the window grows from.
 */
public final class AppOptsLauncher {
    /**
     * The window is named by its class name, so this launcher does not wait on the window's code.
     */
    public static final String WND_CLASS = "com.lorsaza.gphone.app2sd.wnd.AppOptsWnd";
    /**
     * The window's own extras (its KEY_PKG, KEY_CALLER and EXTRA_TRANSITION).
     */
    public static final String EXTRA_PACKAGE = WND_CLASS + ".p";
    public static final String EXTRA_MODE = WND_CLASS + ".c";
    public static final String EXTRA_TRANSITION = WND_CLASS + ".set";

    private AppOptsLauncher() {
    }

    public static void open(Fragment fragment, String pkg, int mode, View anchor) {
        Activity activity = fragment.getActivity();
        if (activity == null || pkg == null) {
            return;
        }
        Intent intent = new Intent().setClassName(activity, WND_CLASS);
        intent.putExtra(EXTRA_PACKAGE, pkg);
        intent.putExtra(EXTRA_MODE, mode);
        if (anchor != null) {
            intent.putExtra(EXTRA_TRANSITION, true);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(anchor, 0, 0,
                    anchor.getWidth(), anchor.getHeight());
            fragment.startActivity(intent, options.toBundle());
        } else {
            fragment.startActivity(intent);
        }
    }
}
