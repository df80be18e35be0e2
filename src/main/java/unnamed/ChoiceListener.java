package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

/**
 * One of the settings screen's click and change handlers (R8-merged, by kind) NotyPrefHandler sets on its preferences: kind 0 "ag_import"; 1 "sel_lang"; 2 "more_apps"; 3 "noty_icon_interval".
 */
public final class ChoiceListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public final NotyPrefHandler handler;
    public final int kind;

    public ChoiceListener(NotyPrefHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                // The "ag_import" click's body is nowhere in the tree: not handled.
                return false;
            case 1:
                // The "sel_lang" click's body is nowhere in the tree: not handled.
                return false;
            case 2:
                // "more_apps"
                PrefWnd.showMoreApps(handler.requireHost());
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (kind) {
            case 3:
                // The "noty_icon_interval" change's body is nowhere in the tree: the value is stored as is.
                return true;
            default:
                return true;
        }
    }
}
