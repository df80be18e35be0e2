package unnamed;

import androidx.preference.Preference;

/**
 * One of the settings screen's click handlers (R8-merged, by kind) NotyPrefHandler sets on its preferences: kind 0 "import"; 1 "move_apps_ignored_import"; 2 "view_on_market"; 3 "move_app_noty_addl_settings_v26".
 */
public final class ImportClickListener implements Preference.OnPreferenceClickListener {
    public final NotyPrefHandler handler;
    public final int kind;

    public ImportClickListener(NotyPrefHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                // The "import" click's body is nowhere in the tree: not handled.
                return false;
            case 1:
                // The "move_apps_ignored_import" click's body is nowhere in the tree: not handled.
                return false;
            case 2:
                // The "view_on_market" click's body is nowhere in the tree: not handled.
                return false;
            case 3:
                // The "move_app_noty_addl_settings_v26" click's body is nowhere in the tree: not handled.
                return false;
            default:
                return false;
        }
    }
}
