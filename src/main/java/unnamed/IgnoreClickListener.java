package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

/**
 * One of the settings screen's click handlers (R8-merged, by kind) NotyPrefHandler sets on its preferences: kind 0 "move_app_ignored_apps"; 1 "clear_cache_ignored_import"; 2 "purchased_lic"; 3 "about".
 */
public final class IgnoreClickListener implements Preference.OnPreferenceClickListener {
    public final NotyPrefHandler handler;
    public final int kind;

    public IgnoreClickListener(NotyPrefHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                // The "move_app_ignored_apps" click's body is nowhere in the tree: not handled.
                return false;
            case 1:
                // The "clear_cache_ignored_import" click's body is nowhere in the tree: not handled.
                return false;
            case 2:
                // The "purchased_lic" click's body is nowhere in the tree: not handled.
                return false;
            case 3:
                // "about"
                final FragmentActivity about = handler.requireHost();
                about.startActivity(AboutPolicy.createAboutIntent(about, 0));
                return true;
            default:
                return false;
        }
    }
}
