package unnamed;

import androidx.preference.Preference;

/**
 * The change handler of the settings screen's "bl_send_usage_diagnostics" switch (kind 17), with
 * the two tips NotyPrefHandler hands it.
 */
public final class Callback2 implements Preference.OnPreferenceChangeListener {
    public final int kind;
    public final PrefAction first;
    public final PrefAction second;

    public Callback2(int kind, PrefAction first, PrefAction second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Kind 17's body (the usage-diagnostics opt-in/out) is nowhere in the tree: the value is
        // stored as is.
        return true;
    }
}
