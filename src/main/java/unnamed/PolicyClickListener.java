package unnamed;

import android.content.Context;

import androidx.preference.Preference;

/**
 * The settings screen's "privacy_policy" click (NotyPrefHandler). What it opens is nowhere in the
 * tree: the click is not handled.
 */
public final class PolicyClickListener implements Preference.OnPreferenceClickListener {
    public final Context context;

    public PolicyClickListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The privacy-policy page's opening is nowhere in the tree.
        return false;
    }
}
