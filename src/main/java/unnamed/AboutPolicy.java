package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.app2sd.wnd.AboutWnd;

/**
 * Opens the about window (AboutWnd) on a page type: 0 about, 1 description, 2 what's new, 4 app
 * manager, 5 move apps, 6 hide apps, 7 freeze apps, 8 archive apps, 9 free and pro, 10 licences,
 * 11 to 13 FAQ entries, 50 a package that cannot move.
 */
public final class AboutPolicy {
    /**
     * The page type extra AboutWnd reads (PageTypeInitializer).
     */
    public static final String EXTRA_PAGE_TYPE = AboutWnd.class.getName() + ".pt";

    private AboutPolicy() {
    }

    /**
     * The intent for the page; from a window it also names that window (AboutWnd.EXTRA_KEY).
     */
    public static Intent createAboutIntent(Context context, int pageType) {
        Intent intent = new Intent(context, AboutWnd.class);
        intent.putExtra(EXTRA_PAGE_TYPE, pageType);
        if (context instanceof Activity) {
            intent.putExtra(AboutWnd.EXTRA_KEY, ((Activity) context).getComponentName());
        }
        return intent;
    }

    /**
     * Opens the page for a result under requestCode.
     */
    public static void startAboutActivity(Activity activity, int pageType, int requestCode) {
        activity.startActivityForResult(createAboutIntent(activity, pageType), requestCode);
    }

    public static void show(Activity activity, int pageType, int requestCode) {
        startAboutActivity(activity, pageType, requestCode);
    }
}
