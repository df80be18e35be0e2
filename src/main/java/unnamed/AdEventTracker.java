/*
 * Measures how long ad units stay exposed and reports the durations as analytics events. The begin
 * and end calls only check the unit id and post an ExposureRunnable to the scheduler.
 * flushExposures turns the start times held in pendingExposures into one "_xu" event per unit,
 * plus one overall "_xa" event measured from lastExposureTime. Both logging methods drop an
 * exposure when there is no active activity or when it lasted under one second. Each flush
 * restarts every pending time at the flush timestamp, so the same interval is not reported twice.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;

public final class AdEventTracker extends AdTrackerBase{

    public final LongHashMap exposureStartTimes;
    public final LongHashMap pendingExposures;
    public long lastExposureTime;

    public AdEventTracker(AppContext appContext) {
        super(appContext);
        exposureStartTimes = new LongHashMap(0);
        pendingExposures = new LongHashMap(0);
    }

    /**
     * A null or empty id is logged as an error and dropped. Otherwise the work is deferred to the
     * scheduler with kind 0, while endAdUnitExposure posts the same runnable with kind 1.
     */
    public final void beginAdUnitExposure(long eventTime, String id) {
        AppContext appContext = (AppContext) this.context;
        if (id == null || id.length() == 0) {
            MeasurementLogger logger = appContext.logger;
            AppContext.checkNotNull(logger);
            logger.errors.log("Ad unit id must be a non-empty string");
        } else {
            MeasurementScheduler scheduler = appContext.scheduler;
            AppContext.checkNotNull(scheduler);
            scheduler.post(new ExposureRunnable(this, id, eventTime, (byte)0));
        }

    }

    public final void endAdUnitExposure(long eventTime, String id) {
        AppContext appContext = (AppContext) this.context;
        if (id == null || id.length() == 0) {
            MeasurementLogger logger = appContext.logger;
            AppContext.checkNotNull(logger);
            logger.errors.log("Ad unit id must be a non-empty string");
        } else {
            MeasurementScheduler scheduler = appContext.scheduler;
            AppContext.checkNotNull(scheduler);
            scheduler.post(new ExposureRunnable(this, id, eventTime, (byte)1));
        }

    }

    /**
     * Exposures shorter than 1000 ms are only logged as warnings: 999 ms is dropped and 1000 ms is
     * sent. A sent exposure is logged as "_xa" under origin "am", with the duration in "_xt" and
     * the activity details added by BundleSender.
     */
    public final void logAdExposure(long durationMs, ActivityInfo2 activity) {
        AppContext appContext = (AppContext) this.context;
        if (activity == null) {
            MeasurementLogger logger = appContext.logger;
            AppContext.checkNotNull(logger);
            logger.warnings.log("Not logging ad exposure. No active activity");
        } else if (durationMs < 1000L) {
            MeasurementLogger logger = appContext.logger;
            AppContext.checkNotNull(logger);
            logger.warnings.logDuration(durationMs, "Not logging ad exposure. Less than 1000 ms. exposure");
        } else {

            Bundle bundle = new Bundle();
            bundle.putLong("_xt", durationMs);
            BundleSender.putActivityInfo(activity, bundle, true);
            EventLogger analytics = appContext.analytics;
            AppContext.checkInitialized(analytics);
            analytics.logEvent("am", "_xa", bundle);

        }

    }


    /**
     * Each pending unit's duration is the flush time minus its stored start. For example, a start
     * of 5000 and a timestamp of 8200 log 3200 ms.
     */
    public final void flushExposures(long timestamp) {
        ConfigHolder2 configHolder2 = ((AppContext) this.context).config;
        AppContext.checkInitialized(configHolder2);
        ActivityInfo2 activityInfo = configHolder2.getActivityInfo(false);
        Iterable<String> iterable = pendingExposures.keySet();
        Iterator<String> iterator = iterable.iterator();
        while (iterator.hasNext()){
            String string = iterator.next();
            // The key comes from the map's own key set, so the lookup finds a stored start time to
            // unbox.
            long xt = timestamp - (Long) pendingExposures.get(string);
            logAdUnitExposure(string, xt, activityInfo);
        }
        // The overall exposure is reported only while at least one unit is pending, and it is
        // measured from the last reset rather than from any single unit.
        if (!pendingExposures.isEmpty()) {
            long xt = timestamp - lastExposureTime;
            logAdExposure(xt,activityInfo);
        }
        // Without this reset, the next flush would measure again from the old start times and
        // count this interval a second time.
        resetExposureTimes(timestamp);
    }

    /**
     * Uses the same activity and 1000 ms rules as logAdExposure, but adds the unit id under "_ai"
     * and logs "_xu".
     */
    public final void logAdUnitExposure(String key, long value, ActivityInfo2 flag) {
        AppContext appContext = (AppContext) this.context;
        if (flag == null) {
            MeasurementLogger logger = appContext.logger;
            AppContext.checkNotNull(logger);
            logger.warnings.log("Not logging ad unit exposure. No active activity");
        } else if (value < 1000L) {
            MeasurementLogger logger = appContext.logger;
            AppContext.checkNotNull(logger);
            logger.warnings.logDuration(value,
                    "Not logging ad unit exposure. Less than 1000 ms. exposure");
        } else {

            Bundle bundle = new Bundle();
            bundle.putString("_ai", key);
            bundle.putLong("_xt", value);
            BundleSender.putActivityInfo(flag, bundle, true);
            EventLogger analytics = appContext.analytics;
            AppContext.checkInitialized(analytics);
            analytics.logEvent("am", "_xu", bundle);
        }
    }

    /**
     * Moves every pending start time to the given moment. lastExposureTime changes only when
     * something is pending, so an empty map leaves it as it was.
     */
    public final void resetExposureTimes(long defaultValue) {
        Iterable<String> keys = this.pendingExposures.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            this.pendingExposures.put(key, defaultValue);
        }
        if (!this.pendingExposures.isEmpty()) {
            this.lastExposureTime = defaultValue;
        }
    }

}
