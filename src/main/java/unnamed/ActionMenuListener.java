package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A window of app pages as its pages and drawer see it: told a list's app count
 * (AppsHostActivity), when its view is detached (its menu state is refreshed), and asked about a
 * menu action of a page fragment (true when that page is the one shown, i.e. the action is
 * handled).
 */
public interface ActionMenuListener extends AppsHostActivity {
    void onViewDetached();

    boolean onMenuAction(Fragment page);
}
