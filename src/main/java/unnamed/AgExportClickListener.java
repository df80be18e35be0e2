package unnamed;

import androidx.preference.Preference;

/**
 * One of the settings screen's click handlers (R8-merged, by kind) NotyPrefHandler sets on its preferences: kind 0 "ag_export"; 1 "clear_cache_ignored_apps"; 2 "report_bug"; 3 "noty_large_cache_addl_settings_v26".
 */
public final class AgExportClickListener implements Preference.OnPreferenceClickListener {
    public final NotyPrefHandler handler;
    public final int kind;

    public AgExportClickListener(NotyPrefHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                // The "ag_export" click's body is nowhere in the tree: not handled.
                return false;
            case 1:
                // The "clear_cache_ignored_apps" click's body is nowhere in the tree: not handled.
                return false;
            case 2:
                // The "report_bug" click's body is nowhere in the tree: not handled.
                return false;
            case 3:
                // The "noty_large_cache_addl_settings_v26" click's body is nowhere in the tree: not handled.
                return false;
            default:
                return false;
        }
    }
}
