package unnamed;

import androidx.appcompat.app.ActionBar;

/**
 * Action bar titles of the app windows.
 */
public final class AppInfoLauncher {
    private AppInfoLauncher() {
    }

    /**
     * The window's current action bar title (its mode) with the number of listed apps, as
     * "Title (count)".
     */
    public static CharSequence buildTitle(BaseActivity activity, int count) {
        final ActionBar actionBar = activity.getSupportActionBar();
        CharSequence title = actionBar != null ? actionBar.getTitle() : null;
        if (title == null) {
            title = activity.getTitle();
        }
        return String.format(Strings.getLocale(), "%s (%d)", title, count);
    }
}
