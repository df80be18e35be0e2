package unnamed;

import androidx.preference.Preference;

/**
 * One of the settings screen's click and change handlers (R8-merged, by kind) NotyPrefHandler sets on its preferences: kind 0 "export"; 1 "io_path"; 2 "view_type"; 3 "notify_ringtone".
 */
public final class ExportClickListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public final NotyPrefHandler handler;
    public final int kind;

    public ExportClickListener(NotyPrefHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                // The "export" click's body is nowhere in the tree: not handled.
                return false;
            case 1:
                // The "io_path" click's body is nowhere in the tree: not handled.
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (kind) {
            case 2:
                // The "view_type" change's body is nowhere in the tree: the value is stored as is.
                return true;
            case 3:
                // The "notify_ringtone" change's body is nowhere in the tree: the value is stored as is.
                return true;
            default:
                return true;
        }
    }
}
