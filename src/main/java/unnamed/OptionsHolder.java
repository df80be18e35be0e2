package unnamed;

import android.app.ActivityOptions;

/**
 * Holds the ActivityOptions (a launch animation) an activity is started with.
 */
public final class OptionsHolder {
    public final ActivityOptions activityOptions;

    public OptionsHolder(ActivityOptions activityOptions) {
        this.activityOptions = activityOptions;
    }
}
