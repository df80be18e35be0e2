package unnamed;

import androidx.preference.Preference;

/**
 * One of the settings screen's click handlers (R8-merged, by kind) NotyPrefHandler sets on its preferences: kind 0 "io_group"; 1 "move_apps_ignored_export"; 2 "share"; 3 "noty_sys_settings_v26".
 */
public final class NotyClickListener implements Preference.OnPreferenceClickListener {
    public final NotyPrefHandler handler;
    public final int kind;

    public NotyClickListener(NotyPrefHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                // The "io_group" click's body is nowhere in the tree: not handled.
                return false;
            case 1:
                // The "move_apps_ignored_export" click's body is nowhere in the tree: not handled.
                return false;
            case 2:
                // The "share" click's body is nowhere in the tree: not handled.
                return false;
            case 3:
                // The "noty_sys_settings_v26" click's body is nowhere in the tree: not handled.
                return false;
            default:
                return false;
        }
    }
}
