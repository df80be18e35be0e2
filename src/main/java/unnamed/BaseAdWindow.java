/*
 * Base activity window that supplies an AdUtils ad manager and sets the status bar color before
 * the superclass onCreate runs. It also turns on up navigation when the toolbar is set, and
 * replaces the window title while AppState's enabled flag is set. The static helpers take the
 * window as a parameter, so other windows can reuse them.
 */
package unnamed;

import com.google.android.material.resources.MaterialAttributes;
import android.os.Bundle;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.Random;

public abstract class BaseAdWindow extends blBaseGgFrgWnd {
    public static int resolveStatusBarColor(androidx.fragment.app.FragmentActivity activity) {
        // Uses the window's own action-mode color only when the activity is a blBaseGgFrgWnd and
        // the theme boolean resolves true; the default of true applies if the attribute is
        // missing. Otherwise it falls back to DefaultStatusBarColor.
        return activity instanceof blBaseGgFrgWnd && MaterialAttributes.resolveBoolean(activity, 2130968598, true)
                ? ((blBaseGgFrgWnd) activity).SetStatusBarBackgroundColorForActionMode()
                : DefaultStatusBarColor.getStatusBarColor(activity);
    }

    public static void applyProTitle(blBaseGgFrgWnd wnd) {
        if (AppState.instance.enabled.get()) {
            CharSequence title = wnd.getTitle();
            Random random = BaseApplication.random;
            BaseApplication appInfo = BaseApplication.instance;
            // The title is replaced only when it is exactly the app name or the app name plus "
            // (PRO)", so any other title a screen sets is left alone.
            if (appInfo != null
                    && title != null
                    && (title.equals(appInfo.appName) || title.equals(appInfo.appName + " (PRO)"))) {
                wnd.setTitle(appInfo.getDisplayTitle());
            }
        }
    }

    public static void applyStatusBarColor(blBaseGgFrgWnd wnd) {
        if (MaterialAttributes.resolveBoolean(wnd, 2130968598, true)) {
            wnd.SetStatusBarBackgroundColor();
        } else {
            DefaultStatusBarColor.getStatusBarColor(wnd);
        }
    }

    @Override
    public AdManager CreateAdManager() {
        return new AdUtils();
    }

    @Override
    public final void SetSupportActionBar(int toolbarId) {
        this.SetSupportActionBar(toolbarId, false, 0);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any failure while coloring is logged and swallowed, so super.onCreate still runs.
        try {
            applyStatusBarColor(this);
        } catch (Throwable e) {
            BaseApplication app = BaseApplication.instance;
            ActivityChecker.logException("MyBaseWnd.onCreate()", e);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        // Starts any postponed enter transition so that it does not stay pending while the window
        // is paused.
        this.startPostponedEnterTransition();
        super.onPause();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Runs after fragments resume, so a title set during fragment resume is what gets checked.
        applyProTitle(this);
    }

    public void requestAd(String placement) {
        AdManager adManager = this.GetAdManager();
        // The cast expects the manager that CreateAdManager returns, which is an AdUtils.
        if (adManager != null) {
            ((AdUtils) adManager).loadAd(this, placement);
        }
    }
}
