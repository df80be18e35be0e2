package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * What the settings screen binds to its activity's lifecycle (NotyPrefHandler, through a
 * LifecycleBinding): the activity, the screen's preferences and the callback to run.
 */
public final class PreferenceBinder {
    public final FragmentActivity activity;
    public final PreferenceHelper preferences;
    public final ActionCallback callback;

    public PreferenceBinder(FragmentActivity activity, PreferenceHelper preferences, ActionCallback callback) {
        this.activity = activity;
        this.preferences = preferences;
        this.callback = callback;
    }
}
