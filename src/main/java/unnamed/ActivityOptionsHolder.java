package unnamed;

import android.app.ActivityOptions;

/**
 * Holds the ActivityOptions made for starting an activity (see CommonUtils3.makeTransitionOptions).
 */
public final class ActivityOptionsHolder {
    public final ActivityOptions activityOptions;

    public ActivityOptionsHolder(ActivityOptions activityOptions) {
        this.activityOptions = activityOptions;
    }
}
