/*
 * Shows an app-open ad when the app comes back to the foreground after a long absence. Going to
 * the background stamps pausedAt on the controller. Coming back checks that timestamp against a
 * two-minute threshold: for example, a return after 150000 ms passes because it is over 120000. In
 * every case pausedAt is then cleared.
 */
package unnamed;

import android.app.Activity;

public final class AppOpenAdTrigger implements AppLifecycleListener {

    public final CoreApplication app;
    public final AppOpenAdController smartController;

    public AppOpenAdTrigger(CoreApplication m, AppOpenAdController controller) {
        this.app = m;
        this.smartController = controller;
    }

    @Override
    public final void onMovedToBackground(ActivityEvent e) {
        smartController.pausedAt = System.currentTimeMillis();
    }

    @Override
    public final void onMovedToForeground(ActivityEvent e) {
        final Activity currentActivity;
        ActivityRecord record = app.helper;
        if (record != null) {
            // The current activity comes from the application's helper record. With no record, no
            // ad can be shown.
            currentActivity = record.activity;
        } else {
            currentActivity = null;
        }

        final AppOpenAdController controller = smartController;
        // show the ad only after the app was away for more than two minutes
        if (null != currentActivity && controller.pausedAt != 0L && System.currentTimeMillis() - controller.pausedAt > 2 * 60 * 1000) {

            // The ad is shown only when none is already on screen, one is loaded, and the
            // controller accepts this activity.
            if (!controller.isAdShowing() && controller.isAdLoaded() && controller.canShowOn(currentActivity)) {
                controller.show(currentActivity);
            }
        }

        // Clearing the stamp means a foreground event without a prior background event sees 0 and
        // never shows an ad.
        controller.pausedAt = 0L;
    }
}
