/*
 * Measures how long a screen is exposed and logs a user engagement event carrying that duration in
 * milliseconds. sessionStartTime marks the start of the current exposure and lastEventTime the
 * last sent event; both begin at SystemClock.elapsedRealtime, so the timestamps passed to
 * recordEngagement need the same time base for the differences to make sense. Each recorded
 * engagement resets the exposure start and reschedules the engagement timer.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class ScreenEngagementTracker extends AdTrackerBase {
    public final EngagementTimerTask engagementTimer;
    public long sessionStartTime;
    public long lastEventTime;

    public ScreenEngagementTracker(AppContext appContext) {
        super(appContext);
        engagementTimer = new EngagementTimerTask(this, (AppContext) this.owner, (byte) 1);
        DebouncedAction timeSource = ((AppContext) this.owner).clock;
        timeSource.getClass();
        long now = SystemClock.elapsedRealtime();
        sessionStartTime = now;
        lastEventTime = now;
    }

    public final boolean recordEngagement(boolean forceSend, boolean skipEvent, long timestamp) {
        ensureInitialized();
        AppContext eventDebouncer = (AppContext) this.owner;
        // This stores wall-clock time via System.currentTimeMillis, a different clock from the
        // elapsed-time arithmetic below.
        if (eventDebouncer.isEnabled()) {
            SessionHolder sessionHolder = eventDebouncer.sessionHolder;
            AppContext.checkInitialized(sessionHolder);
            RetryTimer preferenceCache = sessionHolder.timestamp;
            eventDebouncer.clock.getClass();
            preferenceCache.set(System.currentTimeMillis());
        }
        long exposure = timestamp - sessionStartTime;
        // Example: start 10000, timestamp 10600 gives 600 ms; without forceSend it returns false,
        // leaving sessionStartTime unchanged, so the next call measures from the same start.
        if (!forceSend && exposure < 1000) {
            Logger4 logger = eventDebouncer.logger;
            AppContext.checkLoggerReady(logger);
            logger.verbose.log(exposure, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        // With skipEvent the duration is the exposure since session start and lastEventTime stays
        // put; otherwise it is the time since the last event, for example 12000 minus 5000 gives
        // 7000, and lastEventTime advances.
        long engagement = skipEvent ? exposure : timestamp - lastEventTime;
        if (!skipEvent) {
            lastEventTime = timestamp;
        }
        Logger4 logger = eventDebouncer.logger;
        AppContext.checkLoggerReady(logger);
        logger.verbose.log(engagement, "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", engagement);
        boolean unrestricted = !eventDebouncer.settings.isRestricted();
        ConfigHolder2 configHolder = eventDebouncer.screenService;
        AppContext.checkComponentReady(configHolder);
        BundleSender.addScreenInfo(configHolder.getScreen(unrestricted), bundle, true);
        // The bundle is built even when skipEvent is set, but the _e event is logged only when it
        // is not.
        if (!skipEvent) {
            AnalyticsLogger analyticsLogger = eventDebouncer.analyticsLogger;
            AppContext.checkComponentReady(analyticsLogger);
            analyticsLogger.logEvent("auto", "_e", bundle);
        }
        sessionStartTime = timestamp;
        // Cancelling first keeps at most one pending engagement timer per tracker.
        engagementTimer.cancel();
        engagementTimer.schedule((Long) FeatureFlags2.ENGAGEMENT_INTERVAL.get(null));
        return true;
    }
}
