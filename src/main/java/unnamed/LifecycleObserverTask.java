package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Sends a window's screen view when the window is resumed (AnalyticsManager.sendScreenView). No
 * analytics service runs in this build: the view goes to the app's event log, and only while
 * analytics is on.
 */
public final class LifecycleObserverTask implements DefaultLifecycleObserver {
    public final AnalyticsManager manager;
    public final String screenName;

    public LifecycleObserverTask(AnalyticsManager manager, String screenName) {
        this.manager = manager;
        this.screenName = screenName;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (AnalyticsManager.isEnabled()) {
            Bundle params = new Bundle();
            params.putString("screen_name", screenName);
            new AnalyticsEventLogger().logEvent("app", "screen_view", params);
        }
    }
}
