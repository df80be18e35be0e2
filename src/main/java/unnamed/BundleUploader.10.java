package unnamed;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class BundleUploader implements MeasurementServices {
    public final AppServices appServices;
    public final ConfigStore consentStore;
    public EventStore database;
    public boolean initialized;
    public ConfigService appMetadataCache;
    public boolean started2;
    public final EventBundler helper = new EventBundler(this, (byte) 21);
    public long lastBatchTime;

    public final void processEventBundles(DiagnosticRequest bundlesRequest,
                                          BundleContext putDataRequest) {
        HashMap batchEvents = new HashMap<>();
        ArrayList processedBundles = new ArrayList<>();
        Random random = this.getMetricsHelper().getRandom();
        for (int i = 0; i < bundlesRequest.getEventCount(); i++) {
            Event2 bundle = (Event2) bundlesRequest.getEvent(i).toBuilder();
            if (!bundle.getName().equals("_ep")) {
                checkInitialized(this.consentStore);
                String appId = putDataRequest.metadata.getAppId();
                ConfigStore configStore2 =
                        this.consentStore;
                String offsetSetting = configStore2.getSetting(appId, "measurement.account.time_zone_offset_minutes");

                long offsetWithDst = 0L;

                // A missing or unparseable offset leaves it at 0, so days are counted with no
                // offset.
                if (!TextUtils.isEmpty(offsetSetting)) {
                    try {
                        offsetWithDst = Long.parseLong(offsetSetting);
                    } catch (NumberFormatException numberFormatException) {
                        AppServices appServices =
                                (AppServices) configStore2.owner;
                        DatabaseHolder logger = appServices.logger;
                        AppServices.ensureInitialized(logger);
                        String loggedAppId = DatabaseHolder.formatAppId(appId);
                        logger.warn
                                .log("Unable to parse timezone offset. appId", loggedAppId, numberFormatException);
                    }
                }
                getMetricsHelper();
                // The setting is in minutes. For example, 330 adds 19,800,000 ms to the timestamp
                // before whole days are counted.
                long offsetMillis = offsetWithDst * 60000L;
                long localTime = bundle.getTimestampMillis() + offsetMillis;
                Iterator iterator = ((EventPayload) bundle.build()).getParams().iterator();
                // This loop first scans params for _dbg, and continue skips the others. Every path
                // below ends in break, so each event passes through once.
                while (true) {
                    int pagingControl;
                    rateLookup:
                    {
                        if (iterator.hasNext()) {
                            EventParam eventParam = (EventParam) iterator.next();
                            if (!"_dbg".equals(eventParam.getParamName()))
                                continue;
                            // Debug events are never sampled
                            if (Long.valueOf(1L).equals(eventParam.getLongValue())) {
                                pagingControl = 1;
                                break rateLookup;
                            }
                        }

                        // Reached when no _dbg param equals 1. The per-app, per-event rate
                        // applies, and it defaults to 1 (keep all) when none is configured.
                        checkInitialized(this.consentStore);
                        String appId2 = putDataRequest.metadata.getAppId();
                        String eventName = bundle.getName();
                        ConfigStore configStore = this.consentStore;
                        configStore.checkReady();
                        configStore.loadConfig(appId2);
                        Map<String, Integer> map2 = (Map) configStore.eventSampleRates.get(appId2);
                        Integer configuredRate;
                        if (map2 != null && (configuredRate = (Integer) map2.get(eventName)) != null) {
                            pagingControl = configuredRate;
                        } else {
                            pagingControl = 1;
                        }
                    }
                    // A zero or negative rate keeps the event and leaves its aggregate untouched.
                    // Passing it to nextInt would throw IllegalArgumentException.
                    if (pagingControl <= 0) {
                        this.getBroadcasts().warn
                                .log("Sample rate must be positive. event, rate", bundle.getName(), pagingControl);
                        processedBundles.add((EventPayload) bundle.build());
                        bundlesRequest.setEvent(i, bundle);
                        break;
                    }
                    EventRecord batchEventData = (EventRecord) batchEvents.get(bundle.getName());
                    // Records are cached per event name for this call, so later events of the same
                    // name see earlier updates. All cached records are written back at the end.
                    if (batchEventData == null) {
                        EventStore eventStore = this.database;
                        checkInitialized(eventStore);
                        batchEventData = eventStore.loadEvent("events", putDataRequest.metadata.getAppId(), bundle.getName());
                        if (batchEventData == null) {
                            this.getBroadcasts().warn
                                    .log("Event being bundled has no eventAggregate. appId, eventName", putDataRequest.metadata.getAppId(), bundle.getName());
                            // When storage has no record, a fresh one starting at this event's
                            // timestamp is used so sampling can go on.
                            batchEventData = new EventRecord(putDataRequest.metadata.getAppId(), bundle.getName(), 1L, 1L, 1L, bundle.getTimestampMillis(), 0L, null, null, null, null);
                        }
                    }
                    getHasher();
                    EventParam pagingControlParam = EventUtils.findParam("_eid", (EventPayload) bundle.build());
                    Long sampleRate = (Long) (pagingControlParam == null ? null : EventUtils.getParamValue(pagingControlParam));
                    boolean hasSampleRate = sampleRate != null;
                    // A rate of 1 keeps every event. If the event carries _eid, any sampling state
                    // left on the aggregate is cleared.
                    if (pagingControl == 1) {
                        processedBundles.add((EventPayload) bundle.build());
                        if (hasSampleRate) {
                            if (batchEventData.sampledEventId != null || batchEventData.m_dimensions != null || batchEventData.m_metrics != null) {
                                EventRecord clearedRecord = batchEventData.withSampling(null, null, null);
                                batchEvents.put(bundle.getName(), clearedRecord);
                            }
                        }
                        bundlesRequest.setEvent(i, bundle);
                        break;
                    }
                    // There are 86,400,000 ms per day, so local times 0 to 86,399,999 all fall on
                    // day 0.
                    long daysInLocalTime = localTime / 86400000L;
                    // nextInt(rate) returns 0 to rate-1, so with a rate of 10 about one event in
                    // ten is kept and tagged _sr=10.
                    if (random.nextInt(pagingControl) == 0) {
                        getHasher();
                        Long rate = (long) pagingControl;
                        EventUtils.setParam(bundle, "_sr", rate);
                        processedBundles.add((EventPayload) bundle.build());
                        if (hasSampleRate) {
                            batchEventData = batchEventData.withSampling(null, rate, null);
                        }
                        batchEvents.put(bundle.getName(), new EventRecord(batchEventData.m_appId, batchEventData.m_eventName, batchEventData.m_count, batchEventData.m_sum, batchEventData.m_min, batchEventData.m_max, bundle.getTimestampMillis(), daysInLocalTime, batchEventData.sampledEventId, batchEventData.m_dimensions, batchEventData.m_metrics));
                    } else {
                        Long previousDayInEventRecord = batchEventData.lastBundledDay;
                        long daysInUtcTime;
                        if (previousDayInEventRecord != null) {
                            daysInUtcTime = previousDayInEventRecord;
                        } else {
                            // Without a last bundled day, the day is taken from the built
                            // instance's timestamp with the same offset.
                            getMetricsHelper();
                            daysInUtcTime = (((EventPayload) bundle.instance).getTimestamp() + offsetMillis) / 86400000L;
                        }
                        // An event that loses the random draw is still kept when its local day
                        // differs from the last bundled day. It is tagged _efs=1 and _sr, so each
                        // new day keeps at least one instance of the name.
                        if (daysInUtcTime != daysInLocalTime) {
                            getHasher();
                            EventUtils.setParam(bundle, "_efs", Long.valueOf(1L));
                            getHasher();
                            Long rate = (long) pagingControl;
                            EventUtils.setParam(bundle, "_sr", rate);
                            processedBundles.add((EventPayload) bundle.build());
                            if (hasSampleRate) {
                                batchEventData = batchEventData.withSampling(null, rate, Boolean.TRUE);
                            }
                            batchEvents.put(bundle.getName(), new EventRecord(batchEventData.m_appId, batchEventData.m_eventName, batchEventData.m_count, batchEventData.m_sum, batchEventData.m_min, batchEventData.m_max, bundle.getTimestampMillis(), daysInLocalTime, batchEventData.sampledEventId, batchEventData.m_dimensions, batchEventData.m_metrics));
                        } else if (hasSampleRate) {
                            batchEvents.put(bundle.getName(), batchEventData.withSampling(sampleRate, null, null));
                        }
                    }
                    bundlesRequest.setEvent(i, bundle);
                    break;
                }
            } else {
                // _ep events are kept only when the aggregate named by their _en param exists and
                // has no sampledEventId. They then take its recorded rate (only when above 1) and
                // its _efs flag.
                getHasher();
                EventParam batchEntry = EventUtils.findParam("_en", (EventPayload) bundle.build());
                String aggregateName = (String) (batchEntry == null ? null : EventUtils.getParamValue(batchEntry));
                EventRecord aggregateRecord = (EventRecord) batchEvents.get(aggregateName);
                if (aggregateRecord == null) {
                    EventStore database = this.database;
                    checkInitialized(database);
                    String appId = putDataRequest.metadata.getAppId();
                    StorageUtils.checkNotNull(aggregateName);
                    aggregateRecord = database.loadEvent("events", appId, aggregateName);
                    if (aggregateRecord != null) {
                        batchEvents.put(aggregateName, aggregateRecord);
                    }
                }
                if (aggregateRecord != null && aggregateRecord.sampledEventId == null) {
                    Long recordedRate = aggregateRecord.m_dimensions;
                    if (recordedRate != null && recordedRate > 1L) {
                        getHasher();
                        EventUtils.setParam(bundle, "_sr", recordedRate);
                    }
                    if (aggregateRecord.m_metrics != null && aggregateRecord.m_metrics.booleanValue()) {
                        getHasher();
                        EventUtils.setParam(bundle, "_efs", Long.valueOf(1L));
                    }
                    processedBundles.add((EventPayload) bundle.build());
                }
                bundlesRequest.setEvent(i, bundle);
            }
        }

        // Events dropped by sampling are never added to processedBundles, so a shorter list means
        // the request's events are replaced by only the kept ones, in their original order.
        if (processedBundles.size() < bundlesRequest.getEventCount()) {
            bundlesRequest.copyOnWrite();
            ((DiagnosticResult) bundlesRequest.instance).clearEvents();
            bundlesRequest.copyOnWrite();
            ((DiagnosticResult) bundlesRequest.instance).addAllEvents(processedBundles);
        }

        // Every aggregate cached during this call is saved, including those only loaded for _ep
        // lookups.
        for (Map.Entry entry : (Set<Map.Entry>) batchEvents.entrySet()) {
            EventStore database = this.database;
            checkInitialized(database);
            database.saveEvent("events", (EventRecord) entry.getValue());
        }
    }

    /**
     * Returns true when the installed package matches the client's version, false when it differs,
     * and null when the package is not found.
     */
    public final Boolean matchesInstalledVersion(AppMetadata clientInfo) {
        try {
            // Integer.MIN_VALUE as version code means the version name is compared instead.
            if (clientInfo.getAppVersionCode() != -2147483648L) {
                if (clientInfo.getAppVersionCode() == PackageManagerWrapper.of(this.appServices.context)
                        .getPackageInfo(0, clientInfo.getPackageName()).versionCode) {
                    return true;
                }
            } else {
                String installedVersionName = PackageManagerWrapper
                        .of(this.appServices.context).getPackageInfo(0, clientInfo.getPackageName())
                        .versionName;
                String appVersion = clientInfo.getAppVersion();
                if (appVersion != null && appVersion.equals(installedVersionName)) {
                    return true;
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            return null;
        }
    }

    @Override
    public final UploadQueue getPreferences() {
        StorageUtils.checkNotNull(this.appServices);
        UploadQueue uploadQueue = this.appServices.uploadQueue;
        AppServices.ensureInitialized(uploadQueue);
        return uploadQueue;
    }
}
