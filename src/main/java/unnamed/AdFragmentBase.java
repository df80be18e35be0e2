/*
 * Base window that supplies a new AdManager, sets up the support action bar with an up button,
 * picks the status bar colour from a boolean theme attribute, and swaps in a display title when
 * AppState's flag is set. onCreate styles the status bar before the superclass runs, and
 * onResumeFragments rechecks the title on each resume.
 */
package unnamed;

import com.google.android.material.resources.MaterialAttributes;
import android.os.Bundle;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public abstract class AdFragmentBase extends blBaseGgFrgWnd {

    @Override
    public AdManager CreateAdManager() {
        return new AdManager();
    }

    @Override
    public final void SetSupportActionBar(int toolbarId) {
        // Delegates with false and 0, then enables the up button only when an action bar exists.
        SetSupportActionBar(toolbarId, false, 0);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static int resolveStatusBarColor(androidx.fragment.app.FragmentActivity fragment) {
        if (fragment instanceof blBaseGgFrgWnd) {
            // The attribute counts as true when the theme does not define it.
            if (MaterialAttributes.resolveBoolean(fragment, 2130968598, true)) {
                return ((blBaseGgFrgWnd) fragment).SetStatusBarBackgroundColorForActionMode();
            }
        }
        return DefaultStatusBarColor.getStatusBarColor(fragment);
    }

    public static void applyStatusBarStyle(blBaseGgFrgWnd fragment) {
        if (MaterialAttributes.resolveBoolean(fragment, 2130968598, true)) {
            fragment.SetStatusBarBackgroundColor();
        } else {
            DefaultStatusBarColor.getStatusBarColor(fragment);
        }
    }

    public static void applyProTitle(blBaseGgFrgWnd fragment) {
        if (AppState.instance.enabled.get()) {
            CharSequence title = fragment.getTitle();
            BaseApplication h = BaseApplication.instance;
            // Only the default name is replaced: with appName "Notes", the titles "Notes" and
            // "Notes (PRO)" change, but a custom title stays.
            if (null != h && (null != title) && (title.equals(h.appName) || title.equals(h.appName + " (PRO)"))) {
                fragment.setTitle(h.getDisplayTitle());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A styling failure is logged rather than thrown, so super.onCreate still runs.
        try {
            applyStatusBarStyle(this);
        } catch (Throwable t) {
            ActivityChecker.logException("MyBaseWnd.onCreate()", t);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        startPostponedEnterTransition();
        super.onPause();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        applyProTitle(AdFragmentBase.this);
    }

    public void logAdEvent(String event) {
        final AdManager am = GetAdManager();
        // Without an ad manager the event is dropped.
        if (null != am) {
            am.logEvent(AdFragmentBase.this, event);
        }
    }
}
