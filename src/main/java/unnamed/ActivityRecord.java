package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * Registered on the application (CoreApplication.helper): a session opens when a window of the
 * app starts while none is open; TrimMemoryTask closes it when the app leaves the screen. It
 * counts the started windows (BaseApplication.foregroundCount).
 */
public final class ActivityRecord implements Application.ActivityLifecycleCallbacks {
    public final CoreApplication app;
    public Activity activity;

    public ActivityRecord(CoreApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.activity = activity;
        if (app instanceof BaseApplication) {
            ((BaseApplication) app).foregroundCount++;
        }
        if (!app.sessionOpen) {
            app.sessionOpen = true;
            app.startTime = SystemClock.elapsedRealtime();
            app.sessionCount++;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    /**
     * Applies a changed look (theme, system colours, contrast) by recreating the window on top.
     * The flag is passed as false by the settings window and is not read.
     */
    public void update(CoreApplication app, boolean flag) {
        if (this.activity != null) {
            this.activity.recreate();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (app instanceof BaseApplication && ((BaseApplication) app).foregroundCount > 0) {
            ((BaseApplication) app).foregroundCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
