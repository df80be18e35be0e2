package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

/**
 * The windows' screen tracker, under the name the older windows use; the analytics it feeds is
 * AnalyticsManager's (consent, screen views, activity tracking). CoreApplication registers the one
 * instance for every window's lifecycle, so each started and stopped window is tracked.
 */
public final class AnalyticsTracker implements Application.ActivityLifecycleCallbacks {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public static AnalyticsTracker instance() {
        return INSTANCE;
    }

    public static boolean isConsentGiven() {
        return AnalyticsManager.isEnabled();
    }

    public static void setConsentGiven(android.content.Context context, boolean given) {
        AnalyticsManager.setCollectionEnabled(context, given);
    }

    /**
     * Sends the window's screen view once it is resumed.
     */
    public static void trackScreen(LifecycleOwner window, String screenName) {
        AnalyticsManager.sendScreenView(window, screenName);
    }

    public static void trackPage(LifecycleOwner window, String screenName) {
        trackScreen(window, screenName);
    }

    public static void activityStart(Activity activity) {
        AnalyticsManager.trackActivity(activity);
    }

    public static void activityStop() {
        AnalyticsManager.trackActivityStop();
    }

    public static void onActivityStart(Activity activity) {
        activityStart(activity);
    }

    public static void onActivityStop() {
        activityStop();
    }

    public static void start(Activity activity) {
        activityStart(activity);
    }

    public static void stop() {
        activityStop();
    }

    public static void startSession(Activity activity) {
        activityStart(activity);
    }

    public static void stopSession() {
        AnalyticsManager.endSession();
    }

    public static void trackClick(Activity activity) {
        AnalyticsManager.logPurchaseClick(activity);
    }

    /**
     * A native ad's click, from the fragment that shows the ad list: no analytics service in this
     * build records it.
     */
    public static void track(Object fragment) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityStart(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityStop();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
