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

    /**
     * Kind 17: the switch turns the app's usage analytics on or off (AnalyticsManager logs a turn-off
     * as the user's); the value is then stored as is. What the two tips do is nowhere in the tree.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        AnalyticsManager.setCollectionEnabled(preference.getContext(), Boolean.TRUE.equals(newValue));
        return true;
    }
}
