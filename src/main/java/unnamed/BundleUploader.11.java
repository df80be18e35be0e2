package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Turns an app's raw events into queued upload bundles.
 */
public final class BundleUploader implements ServiceLocator {
    public static volatile BundleUploader instance;
    public SessionState currentSession;
    public ConsentManager consentHelper;
    public long appMetadataCache;
    public MetricsHelper metricsHelper;
    public AppMetadataStore appStoreHolder;
    public AppStore appStore;
    public long bundleCounter = -4611686018427387904L;
    public final HashMap processedApps = new HashMap<>();
    public final MultiCallbackHolder helper = new MultiCallbackHolder(this, (byte) 21);
    public final AppContext appServices;
    public long lastBatchTime;
    public final AppConfig appSettings;
    public final EventUtils eventUtils;
    public final AppMetadataStore appMetadata;
    public final ServiceHelper serviceHelper;
    public final HashMap appSettingsMap;

    /**
     * Builds one upload bundle from the app's pending raw events, stores it in the queue table and
     * deletes the consumed raw rows, all inside one transaction. Returns false only when no events
     * were loaded, and in that case nothing is deleted. A failed compress or insert is only
     * logged: the raw rows are still deleted and the method still returns true.
     */
    public final boolean buildAndStoreBundle(final long currentTimeMs, String appId) {
        final EventDatabase eventDatabase = this.getEventStore();

        eventDatabase.beginTransaction();

        try {
            // Create bundle context to hold the batch builder and events
            final BundleContext context = new BundleContext(this);

            final boolean hasAppId = !TextUtils.isEmpty(appId);
            final AppConfig config = this.appSettings;

            // sGTM clients load their raw events without the usual upload delay
            boolean isSgtmClient;
            // The realtime sGTM path needs a non-empty appId and both flags. ensureLoaded runs
            // before getConfig reads the client type.
            if (hasAppId && this.getSettings().isFeatureEnabled(appId, FeatureFlags.SGTM_ENABLED)
                    && this.getSettings().isFeatureEnabled(appId, FeatureFlags.SGTM_REALTIME)) {
                config.ensureLoaded();
                isSgtmClient = config.getConfig(appId).clientType == ClientType.SGTM_CLIENT;
            } else {
                isSgtmClient = false;
            }

            // sGTM clients pass -1 in place of lastBatchTime.
            this.getEventStore().loadBatch(
                    appId,
                    currentTimeMs,
                    isSgtmClient ? -1L : this.lastBatchTime,
                    context
            );

            // Check if we have any events to process
            if (context.events == null || context.events.isEmpty()) {
                // With nothing loaded, the transaction is ended without deleting any raw rows.
                this.getEventStore().endTransaction();
                return false;
            }

            // Initialize batch building
            final BatchBuilder batchBuilder = (BatchBuilder) context.request.toBuilder();
            // Every direct write to a builder's instance is preceded by reset(). Keep that pairing
            // when adding writes.
            batchBuilder.reset();
            ((BatchProto) batchBuilder.instance).clearFlags();

            // When set, _e/_vs pairs are merged after all events have been added
            final boolean hasLegacyPairs = this.getSettings().isFeatureEnabled(
                    null,
                    FeatureFlags.LEGACY_PAIRS
            );

            // The two pending builders and their indices pair each _e with a _vs. The indices
            // count positions in batchBuilder (totalEvents), not in context.events, because
            // blocked events are skipped before they are added.
            EventBuilder pendingScreenView = null;
            EventBuilder pendingEngagement = null;
            int screenViewIndex = -1;
            int totalEvents = 0;
            int engagementIndex = -1;
            boolean purchaseSeen = false;
            boolean hasRealtimeEvent = false;

            // Process each event in the batch
            for (int index = 0; index < context.events.size(); ++index) {
                EventBuilder eventBuilder = (EventBuilder) ((EventMessage) context.events.get(index)).toBuilder();

                // Drop the event if it is blocklisted
                if (this.getConfigStore().isBlocked(context.request.getAppId(), eventBuilder.getName())) {
                    // The dropped-event counter is bumped only when both TRACE and
                    // RECORD_DROPPED_EVENTS are enabled.
                    if (this.getSettings().isFeatureEnabled(context.request.getAppId(), FeatureFlags.TRACE)
                            && this.getSettings().isFeatureEnabled(context.request.getAppId(), FeatureFlags.RECORD_DROPPED_EVENTS)) {
                        this.getEventStore().incrementCounter(context.request.getAppId(), "event_dropped_count", "blocklisted", 1L,
                                0L);
                    }
                    this.getBroadcasts().warnChannel.logWithTwoArgs(
                            "Dropping blocked raw event. appId",
                            MeasurementLogger.format(context.request.getAppId()),
                            this.appServices.nameFormatter.formatEventName(eventBuilder.getName())
                    );
                    // An error event with code 11 is logged unless either blacklist setting is
                    // "1". A blocked _err never produces another _err.
                    if (!"1".equals(this.getConfigStore()
                            .getSetting(context.request.getAppId(), "measurement.upload.blacklist_internal"))
                            && !"1".equals(this.getConfigStore()
                            .getSetting(context.request.getAppId(), "measurement.upload.blacklist_public"))
                            && !"_err".equals(eventBuilder.getName())) {
                        this.getBundleSender();
                        BundleSender.logErrorEvent(this.helper, context.request.getAppId(), 11, "_ev", eventBuilder.getName(), 0);
                    }
                    continue;
                }

                // Tag purchases with the customer type
                String eventName = eventBuilder.getName();
                // These four names are matched before in_app_purchase is renamed to _iap below, so
                // all of them receive _ct. Only the first purchase in a batch can be "new". Every
                // later one is "returning".
                if (eventName.equals("purchase") || eventName.equals("_iap")
                        || eventName.equals("ecommerce_purchase") || eventName.equals("in_app_purchase")) {
                    ParamBuilder customerTypeBuilder = EventParam.newBuilder();
                    customerTypeBuilder.setName("_ct");
                    String customerType;
                    if (!purchaseSeen) {
                        String purchaseAppId = context.request.getAppId();
                        // "new" requires isFirstOccurrence to hold for all three names.
                        if (isFirstOccurrence(purchaseAppId, "purchase") && isFirstOccurrence(purchaseAppId, "_iap")
                                && isFirstOccurrence(purchaseAppId, "ecommerce_purchase")) {
                            customerType = "new";
                        } else {
                            customerType = "returning";
                        }
                    } else {
                        customerType = "returning";
                    }
                    customerTypeBuilder.setStringValue(customerType);
                    eventBuilder.addParam((EventParam) customerTypeBuilder.build());
                    purchaseSeen = true;
                }

                if (eventBuilder.getName().equals(NameMapper.lookup("_ai", EventNames.SHORT_NAMES, EventNames.FULL_NAMES))) {
                    eventBuilder.setName("_ai");
                    this.getBroadcasts().debugChannel.log("Renaming ad_impression to _ai");
                    // Level 5 is Log.WARN. The AdMob duplication scan runs only when warnings are
                    // loggable for the tag.
                    if (Log.isLoggable(this.getBroadcasts().getTag(), 5)) {
                        for (int paramIndex = 0; paramIndex < eventBuilder.getParamCount(); paramIndex++) {
                            if ("ad_platform".equals(eventBuilder.getParam(paramIndex).getKey())
                                    && !eventBuilder.getParam(paramIndex).getStringValue().isEmpty()
                                    && "admob".equalsIgnoreCase(eventBuilder.getParam(paramIndex).getStringValue())) {
                                this.getBroadcasts().noticeChannel
                                        .log("AdMob ad impression logged from app. Potentially duplicative.");
                            }
                        }
                    }
                }

                if (eventBuilder.getName().equals("in_app_purchase")) {
                    eventBuilder.setName("_iap");
                    this.getBroadcasts().debugChannel.log("Renaming in_app_purchase to _iap");
                }

                // For _iap, this config result is replaced by trackConversion's return value.
                boolean isConversion = this.getConfigStore().isConversion(context.request.getAppId(), eventBuilder.getName());

                if ("_iap".equals(eventBuilder.getName())) {
                    isConversion = trackConversion(eventBuilder);
                    this.getHasher();
                    EventParam originParam = EventUtils.findParam("_o", (EventMessage) eventBuilder.build());
                    // Amounts are adjusted only when _o is present and is not "auto".
                    if (originParam != null && !"auto".equals(originParam.getStringValue())) {
                        String purchaseAppId = context.request.getAppId();
                        if ("_iap".equals(eventBuilder.getName())) {
                            adjustAmountParam(eventBuilder, "value", purchaseAppId);
                            adjustAmountParam(eventBuilder, "price", purchaseAppId);
                        }
                    }
                    if ("_iap".equals(eventBuilder.getName())) {
                        ArrayList params = new ArrayList<>(eventBuilder.getParamList());
                        boolean hasQuantity = false;
                        for (int paramIndex = 0; paramIndex < params.size(); paramIndex++) {
                            if ("quantity".equals(((EventParam) params.get(paramIndex)).getKey())) {
                                hasQuantity = true;
                                break;
                            }
                        }
                        // Purchases without a quantity count as a single item
                        if (!hasQuantity) {
                            ParamBuilder quantityBuilder = EventParam.newBuilder();
                            quantityBuilder.setName("quantity");
                            quantityBuilder.setLongValue(1L);
                            eventBuilder.addParam((EventParam) quantityBuilder.build());
                        }
                    }
                }

                // Conversions and _ui events get the _c and _r markers
                boolean shouldMark = isConversion;
                // _ui events are marked even when they are not conversions. They receive _r but
                // not _c.
                if (!shouldMark) {
                    this.getHasher();
                    String markedName = eventBuilder.getName();
                    Checks.checkNotEmpty(markedName);
                    shouldMark = markedName.equals("_ui");
                }

                if (shouldMark) {
                    boolean hasConversionParam = false;
                    boolean hasRealtimeParam = false;

                    // Any existing _c or _r is forced to 1 in place at the same index. Setting the
                    // flags here stops the blocks below from adding a duplicate.
                    for (int counter = 0; counter < eventBuilder.getParamCount(); ++counter) {
                        if ("_c".equals(eventBuilder.getParam(counter).getKey())) {
                            ParamBuilder fixedConversion = (ParamBuilder) eventBuilder.getParam(counter).toBuilder();
                            fixedConversion.setLongValue(1L);
                            EventParam retrieved = (EventParam) fixedConversion.build();
                            eventBuilder.reset();
                            ((EventMessage) eventBuilder.instance).setParam(counter, retrieved);
                            hasConversionParam = true;
                        } else if ("_r".equals(eventBuilder.getParam(counter).getKey())) {
                            ParamBuilder fixedRealtime = (ParamBuilder) eventBuilder.getParam(counter).toBuilder();
                            fixedRealtime.setLongValue(1L);
                            EventParam retrieved = (EventParam) fixedRealtime.build();
                            eventBuilder.reset();
                            ((EventMessage) eventBuilder.instance).setParam(counter, retrieved);
                            hasRealtimeParam = true;
                        }
                    }

                    // Add conversion flag if needed
                    if (!hasConversionParam && isConversion) {
                        this.getBroadcasts().debugChannel.logWithArg(
                                this.appServices.nameFormatter.formatEventName(eventBuilder.getName()),
                                "Marking event as conversion"
                        );
                        final ParamBuilder conversionParamBuilder = EventParam.newBuilder();
                        conversionParamBuilder.setName("_c");
                        conversionParamBuilder.setLongValue(1L);
                        eventBuilder.addParamBuilder(conversionParamBuilder);
                    }

                    // Add realtime flag if needed
                    if (!hasRealtimeParam) {
                        this.getBroadcasts().debugChannel.logWithArg(
                                this.appServices.nameFormatter.formatEventName(eventBuilder.getName()),
                                "Marking event as real-time"
                        );
                        final ParamBuilder realtimeParamBuilder = EventParam.newBuilder();
                        realtimeParamBuilder.setName("_r");
                        realtimeParamBuilder.setLongValue(1L);
                        eventBuilder.addParamBuilder(realtimeParamBuilder);
                    }

                    // Check realtime event limits
                    if (this.getEventStore()
                            .countEvents(
                                    this.getCurrentDay(),
                                    context.request.getAppId(),
                                    1L, false, false,
                                    false, false, true, false
                            )
                            .count
                            > this.getSettings().getMaxCount(
                            context.request.getAppId(),
                            FeatureFlags.MAX_EVENTS
                    )) {
                        // If today's count is strictly greater than MAX_EVENTS, the _r just added
                        // is removed. Otherwise hasRealtimeEvent makes the stored bundle realtime.
                        removeParam(eventBuilder, "_r");
                    } else {
                        hasRealtimeEvent = true;
                    }

                    // Check conversion limits
                    if (BundleSender.isConversionEvent(eventBuilder.getName()) && isConversion
                            && this.getEventStore().countEvents(
                            this.getCurrentDay(),
                            context.request.getAppId(),
                            1L, false, false, true,
                            false, false, false
                    ).total > this.getSettings().getMaxCount(
                            context.request.getAppId(),
                            FeatureFlags.CONVERSION_LIMIT
                    )) {
                        this.getBroadcasts().warnChannel.logWithArg(
                                MeasurementLogger.format(context.request.getAppId()),
                                "Too many conversions. Not logging as conversion. appId"
                        );
                        // Over the conversion limit, the _c marker is removed when the event
                        // already has an _err. Otherwise it becomes _err with value 10 at the same
                        // index, so the event carries at most one _err. If no _c is found, this is
                        // only logged.
                        ParamBuilder existingConversionParam = null;
                        boolean hasError = false;
                        int conversionParamIndex = -1;

                        // Look for conversion params
                        for (int counter = 0; counter < eventBuilder.getParamCount(); ++counter) {
                            EventParam param = eventBuilder.getParam(counter);
                            if ("_c".equals(param.getKey())) {
                                existingConversionParam = (ParamBuilder) param.toBuilder();
                                conversionParamIndex = counter;
                            } else if ("_err".equals(param.getKey())) {
                                hasError = true;
                            }
                        }

                        // Drop the conversion marker, or turn it into an error marker
                        if (hasError && existingConversionParam != null) {
                            eventBuilder.removeParam(conversionParamIndex);
                        } else if (existingConversionParam != null) {
                            ParamBuilder errorParamBuilder = (ParamBuilder) existingConversionParam.clone();
                            errorParamBuilder.setName("_err");
                            errorParamBuilder.setLongValue(10L);
                            EventParam transferred = (EventParam) errorParamBuilder.build();
                            eventBuilder.reset();
                            ((EventMessage) eventBuilder.instance).setParam(conversionParamIndex, transferred);
                        } else {
                            this.getBroadcasts().errorChannel.logWithArg(
                                    MeasurementLogger.format(context.request.getAppId()),
                                    "Did not find conversion parameter. appId"
                            );
                        }
                    }
                }

                if (isConversion) {
                    trackConversion(eventBuilder);
                }

                // Merge a user engagement event with a nearby screen view
                if ("_e".equals(eventBuilder.getName())) {
                    if (!hasLegacyPairs) {
                        this.getHasher();

                        if (EventUtils.findParam("_fr", (EventMessage) eventBuilder.build()) == null) {
                            if (pendingScreenView != null
                                    && Math.abs(pendingScreenView.getTimestamp() - eventBuilder.getTimestamp()) <= 1000L) {
                                final EventBuilder mergedBuilder = (EventBuilder) pendingScreenView.clone();
                                if (canMergeEvents(eventBuilder, mergedBuilder)) {
                                    batchBuilder.replaceEvent(screenViewIndex, mergedBuilder);
                                    pendingScreenView = null;
                                    pendingEngagement = null;
                                } else {
                                    pendingEngagement = eventBuilder;
                                    engagementIndex = totalEvents;
                                }
                            } else {
                                pendingEngagement = eventBuilder;
                                engagementIndex = totalEvents;
                            }
                        }
                    }
                } else if ("_vs".equals(eventBuilder.getName())) {
                    // This mirrors the _e case. A _vs without _et merges into a clone of the
                    // pending _e when they are within 1000 ms, and that clone replaces the _e at
                    // engagementIndex.
                    if (!hasLegacyPairs) {
                        this.getHasher();

                        if (EventUtils.findParam("_et", (EventMessage) eventBuilder.build()) == null) {
                            if (pendingEngagement != null
                                    && Math.abs(pendingEngagement.getTimestamp() - eventBuilder.getTimestamp()) <= 1000L) {
                                final EventBuilder mergedEngagement = (EventBuilder) pendingEngagement.clone();
                                if (canMergeEvents(mergedEngagement, eventBuilder)) {
                                    batchBuilder.replaceEvent(engagementIndex, mergedEngagement);
                                    pendingScreenView = null;
                                    pendingEngagement = null;
                                } else {
                                    pendingScreenView = eventBuilder;
                                    screenViewIndex = totalEvents;
                                }
                            } else {
                                pendingScreenView = eventBuilder;
                                screenViewIndex = totalEvents;
                            }
                        }
                    }
                } else if ("_f".equals(eventBuilder.getName()) || "_v".equals(eventBuilder.getName())) {
                    // Only the first _elt moves into the elapsed-time field. The break matters
                    // because removeParam shifts later params.
                    if ("_f".equals(eventBuilder.getName()) || "_v".equals(eventBuilder.getName())) {
                        for (int counter = 0; counter < eventBuilder.getParamCount(); ++counter) {
                            final EventParam param = eventBuilder.getParam(counter);
                            if ("_elt".equals(param.getKey())) {
                                eventBuilder.setElapsedTime(param.getLong());
                                eventBuilder.removeParam(counter);
                                break;
                            }
                        }
                    }
                }

                // Timestamped, non-synthetic events get a session id when getSessionId returns
                // non-zero. When it returns zero and TRACE is on, the key is recorded instead. In
                // both cases the session key is then cleared to 0.
                if (eventBuilder.hasTimestamp() && !eventBuilder.isSynthetic()) {
                    final long sessionId = this.getHasher()
                            .getSessionId(((EventMessage) eventBuilder.instance).getSessionKey());
                    if (sessionId != 0L) {
                        eventBuilder.setSessionId(sessionId);
                    } else if (this.getSettings()
                            .isFeatureEnabled(null, FeatureFlags.TRACE)) {
                        this.getHasher().recordSession(
                                ((EventMessage) eventBuilder.instance).getSessionKey(),
                                context.request.getAppId()
                        );
                    }
                    eventBuilder.reset();
                    ((EventMessage) eventBuilder.instance).setSessionKey(0L);
                }

                // Round-trip the parameters through a bundle to validate them
                if (eventBuilder.getParamCount() != 0) {
                    // Params are rebuilt from the bundle after checkParamLength has worked on it.
                    // Keys with null values are dropped, and the new order follows bundle.keySet()
                    // rather than the original order.
                    this.getHasher();
                    final Bundle bundle = EventUtils.toBundle(eventBuilder.getParamList());

                    for (int paramIndex = 0; paramIndex < eventBuilder.getParamCount(); ++paramIndex) {
                        final EventParam param = eventBuilder.getParam(paramIndex);

                        // Each non-empty items list is checked per item into its own Bundle and
                        // stored as a Parcelable array. An empty items list goes through neither
                        // branch and keeps whatever toBundle produced.
                        if (param.getKey().equals("items") && !param.getParamList().isEmpty()) {
                            final String itemAppId = context.request.getAppId();
                            List itemList = param.getParamList();
                            final Bundle[] itemBundles = new Bundle[itemList.size()];

                            for (int itemIndex = 0; itemIndex < itemList.size(); ++itemIndex) {
                                final EventParam item = (EventParam) itemList.get(itemIndex);
                                this.getHasher();
                                final Bundle itemBundle = EventUtils.toBundle(item.getParamList());

                                Iterator itemParams = item.getParamList().iterator();
                                while (itemParams.hasNext()) {
                                    EventParam itemParam = (EventParam) itemParams.next();
                                    checkParamLength(
                                            eventBuilder.getName(),
                                            (ParamBuilder) itemParam.toBuilder(),
                                            itemBundle,
                                            itemAppId
                                    );
                                }

                                itemBundles[itemIndex] = itemBundle;
                            }

                            bundle.putParcelableArray("items", itemBundles);
                        } else if (!param.getKey().equals("items")) {
                            checkParamLength(
                                    eventBuilder.getName(),
                                    (ParamBuilder) param.toBuilder(),
                                    bundle,
                                    context.request.getAppId()
                            );
                        }
                    }

                    eventBuilder.reset();
                    ((EventMessage) eventBuilder.instance).clearParams();

                    // Convert bundle back to params
                    final EventUtils utils = this.getHasher();
                    final ArrayList bundleParamsList = new ArrayList();

                    for (final String paramKey : bundle.keySet()) {
                        final ParamBuilder newParamBuilder = EventParam.newBuilder();
                        newParamBuilder.setName(paramKey);
                        final Object paramValue = bundle.get(paramKey);
                        if (paramValue != null) {
                            utils.addValue(newParamBuilder, paramValue);
                            bundleParamsList.add((EventParam) newParamBuilder.build());
                        }
                    }

                    for (Object newParam : bundleParamsList) {
                        eventBuilder.addParam((EventParam) newParam);
                    }
                }

                // Add the processed event to the batch
                context.events.set(index, (EventMessage) eventBuilder.build());
                // context.events keeps the processed copy, and processEventBundles later receives
                // it through context.
                batchBuilder.addEvent(eventBuilder);
                ++totalEvents;
            }

            // Merge _e/_vs pairs now that all events are in the batch
            if (hasLegacyPairs) {
                // With legacy pairs on, the first loop never touched the pending variables, so
                // they are still null here. The same 1000 ms pairing then runs over batch
                // positions after all events have been added.
                for (int eventIndex = 0; eventIndex < totalEvents; ++eventIndex) {
                    String pairedEventName = batchBuilder.getEvent(eventIndex).getName();

                    if ("_e".equals(pairedEventName) || "_vs".equals(pairedEventName)) {
                        final EventBuilder groupedEventBuilder = (EventBuilder) batchBuilder.getEvent(eventIndex).toBuilder();

                        if ("_e".equals(groupedEventBuilder.getName())) {
                            this.getHasher();
                            if (EventUtils.findParam("_fr", (EventMessage) groupedEventBuilder.build()) == null) {
                                if (pendingScreenView != null
                                        && Math.abs(pendingScreenView.getTimestamp() - groupedEventBuilder.getTimestamp()) <= 1000L) {
                                    final EventBuilder clonedGroupBuilder = (EventBuilder) pendingScreenView.clone();
                                    if (canMergeEvents(groupedEventBuilder, clonedGroupBuilder)) {
                                        batchBuilder.replaceEvent(screenViewIndex, clonedGroupBuilder);
                                        pendingScreenView = null;
                                        pendingEngagement = null;
                                    } else {
                                        engagementIndex = eventIndex;
                                        pendingEngagement = groupedEventBuilder;
                                    }
                                } else {
                                    engagementIndex = eventIndex;
                                    pendingEngagement = groupedEventBuilder;
                                }
                            }
                        } else if ("_vs".equals(groupedEventBuilder.getName())) {
                            this.getHasher();
                            if (EventUtils.findParam("_et", (EventMessage) groupedEventBuilder.build()) == null) {
                                if (pendingEngagement != null
                                        && Math.abs(pendingEngagement.getTimestamp() - groupedEventBuilder.getTimestamp()) <= 1000L) {
                                    final EventBuilder clonedGroupBuilder = (EventBuilder) pendingEngagement.clone();
                                    if (canMergeEvents(clonedGroupBuilder, groupedEventBuilder)) {
                                        batchBuilder.replaceEvent(engagementIndex, clonedGroupBuilder);
                                        pendingScreenView = null;
                                        pendingEngagement = null;
                                    } else {
                                        screenViewIndex = eventIndex;
                                        pendingScreenView = groupedEventBuilder;
                                    }
                                } else {
                                    screenViewIndex = eventIndex;
                                    pendingScreenView = groupedEventBuilder;
                                }
                            }
                        }

                        // The current event is written back at its own index whether or not it
                        // merged. A successful merge only rewrites the earlier partner's slot.
                        batchBuilder.setEvent(eventIndex, (EventMessage) groupedEventBuilder.build());
                    }
                }
            }

            long totalEngagementTime = 0L;

            // Drop _e events marked with _fr and sum up the engagement time
            for (int eventIndex = 0; eventIndex < totalEvents; ++eventIndex) {
                // This pass drops every _e carrying _fr, including ones left after a merge. Both
                // counters are decremented so the event that shifts into this slot is checked
                // next. Only long _et values above zero are summed. For example, _et values of
                // 300, 0 and 1200 give 1500.
                final EventMessage currentEventMessage = batchBuilder.getEvent(eventIndex);

                if ("_e".equals(currentEventMessage.getName())) {
                    this.getHasher();
                    if (EventUtils.findParam("_fr", currentEventMessage) != null) {
                        batchBuilder.removeEventAt(eventIndex);
                        --totalEvents;
                        --eventIndex;
                        continue;
                    }
                }

                this.getHasher();
                final EventParam engTimeParam = EventUtils.findParam("_et", currentEventMessage);
                if (engTimeParam != null) {
                    Long engTimeVal;
                    if (engTimeParam.hasLong()) {
                        engTimeVal = engTimeParam.getLong();
                    } else {
                        engTimeVal = null;
                    }

                    if (engTimeVal != null && engTimeVal > 0L) {
                        totalEngagementTime += engTimeVal;
                    }
                }
            }

            // Engagement time is applied once here with false. It is applied again with true only
            // if the batch carries _sid.
            this.updateEngagementTime(batchBuilder, totalEngagementTime, false);

            // A single _s event is enough to mark the session. Later ones are ignored.
            for (EventMessage sessionEvent : (List<EventMessage>) batchBuilder.getEventList()) {
                if ("_s".equals(sessionEvent.getName())) {
                    this.getEventStore().markSession(batchBuilder.getAppIdKey(), "_se");
                    break;
                }
            }

            // Process the engagement time if sessionId exists
            if (EventUtils.indexOfParam("_sid", batchBuilder) >= 0) {
                this.updateEngagementTime(batchBuilder, totalEngagementTime, true);
            } else {
                // Without _sid, a leftover _se flag is removed and the case is logged.
                int seIndex = EventUtils.indexOfParam("_se", batchBuilder);

                if (seIndex >= 0) {
                    batchBuilder.reset();
                    ((BatchProto) batchBuilder.instance).removeFlag(seIndex);
                    this.getBroadcasts().errorChannel.logWithArg(
                            MeasurementLogger.format(context.request.getAppId()),
                            "Session engagement user property is in the bundle without session ID. appId"
                    );
                }
            }

            // Fix consent fields
            String appId2 = context.request.getAppId();
            this.getUploadQueue().ensureOpen();
            this.checkInitialized();

            // Consent fixing and ad_campaign_info both need the app record. A missing record is
            // only logged, and bundling continues.
            AppRecord appRecord = this.getEventStore().getAppRecord(appId2);
            if (appRecord == null) {
                this.getBroadcasts().errorChannel.logWithArg(
                        MeasurementLogger.format(appId2),
                        "Cannot fix consent fields without appInfo. appId"
                );
            } else {
                this.updateConsentSettings(appRecord, batchBuilder);
            }

            // Populate ad_campaign_info
            String appId3 = context.request.getAppId();
            this.getUploadQueue().ensureOpen();
            this.checkInitialized();

            AppRecord appRecord1 = this.getEventStore().getAppRecord(appId3);
            if (appRecord1 == null) {
                this.getBroadcasts().warnChannel.logWithArg(
                        MeasurementLogger.format(appId3),
                        "Cannot populate ad_campaign_info without appInfo. appId"
                );
            } else {
                this.processReferrerAttribution(appRecord1, batchBuilder);
            }

            // Fix user properties
            this.getUploadedBatches(context.request.getAppId(), batchBuilder);

            // Set inclusive min and max timestamps
            batchBuilder.reset();
            ((BatchProto) batchBuilder.instance).setMinTime(Long.MAX_VALUE);

            batchBuilder.reset();
            ((BatchProto) batchBuilder.instance).setMaxTime(Long.MIN_VALUE);

            // Min starts at Long.MAX_VALUE and max at Long.MIN_VALUE, so the first event sets
            // both. For events at 1000, 1500 and 1200, min is 1000 and max is 1500. With no events
            // the sentinels stay, but storing is then skipped because the count is 0.
            for (int eventIndex = 0; eventIndex < batchBuilder.getCount(); ++eventIndex) {
                final EventMessage currentEvent = batchBuilder.getEvent(eventIndex);

                if (currentEvent.getTime() < ((BatchProto) batchBuilder.instance).getMinTime()) {
                    long time = currentEvent.getTime();
                    batchBuilder.reset();
                    ((BatchProto) batchBuilder.instance).setMinTime(time);
                }

                if (currentEvent.getTime() > ((BatchProto) batchBuilder.instance).getMaxTime()) {
                    long time = currentEvent.getTime();
                    batchBuilder.reset();
                    ((BatchProto) batchBuilder.instance).setMaxTime(time);
                }
            }

            // Sorting happens after min and max are found. Neither value depends on event order.
            batchBuilder.sortEvents();

            final ConsentSettings defaultConsents = ConsentSettings.DEFAULT;
            // Consents for this bundle are the resolved settings merged with the request's source.
            final ConsentSettings manifestConsents = this
                    .resolveConsentSettings(context.request.getAppId())
                    .merge(ConsentSettings.fromValues(100, context.request.getSource()));
            // The stored consents are read before setConsentSettings overwrites them below.
            // Reading them afterwards would make the analytics-storage transition check compare
            // the new value with itself.
            final ConsentSettings consents = this.getEventStore().getConsentSettings(context.request.getAppId());

            this.getEventStore().setConsentSettings(context.request.getAppId(), manifestConsents);

            final ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
            // Analytics storage going from granted to denied resets analytics state. Going from
            // denied to granted marks it. If it is unchanged, neither call runs.
            if (!manifestConsents.isGranted(analyticsStorage) && consents.isGranted(analyticsStorage)) {
                this.getEventStore().resetAnalytics(context.request.getAppId());
            } else if (manifestConsents.isGranted(analyticsStorage) && !consents.isGranted(analyticsStorage)) {
                this.getEventStore().markAnalytics(context.request.getAppId());
            }

            // If ad storage is denied, ad flags, ad ids and ad data are stripped before the batch
            // is rebuilt.
            if (!manifestConsents.isGranted(ConsentType.AD_STORAGE)) {
                batchBuilder.reset();
                ((BatchProto) batchBuilder.instance).clearAdFlags();
                batchBuilder.reset();
                ((BatchProto) batchBuilder.instance).clearAdIds();
                batchBuilder.reset();
                ((BatchProto) batchBuilder.instance).clearAdData();
            }

            // If analytics storage is denied, the analytics id and state are cleared, and
            // buildBatch receives true as its last argument.
            if (!manifestConsents.isGranted(analyticsStorage)) {
                batchBuilder.reset();
                ((BatchProto) batchBuilder.instance).clearAnalyticsId();
                batchBuilder.reset();
                ((BatchProto) batchBuilder.instance).clearAnalyticsState();
            }

            batchBuilder.reset();
            ((BatchProto) batchBuilder.instance).clearExtras();
            batchBuilder.setEvents(
                    this.getAppStore().buildBatch(
                            batchBuilder.getAppIdKey(),
                            batchBuilder.getEventList(),
                            Collections.unmodifiableList(((BatchProto) batchBuilder.instance).getFlags()),
                            ((BatchProto) batchBuilder.instance).getMinTime(),
                            ((BatchProto) batchBuilder.instance).getMaxTime(),
                            !manifestConsents.isGranted(analyticsStorage)
                    )
            );

            if (this.getSettings().hasAppFlag(context.request.getAppId())) {
                this.processEventBundles(batchBuilder, context);
            }

            // Add app stats to bundle
            String bundleAppId = context.request.getAppId();
            AppRecord appRecord2 = this.getEventStore().getAppRecord(bundleAppId);

            if (appRecord2 == null) {
                this.getBroadcasts().errorChannel.logWithArg(
                        MeasurementLogger.format(context.request.getAppId()),
                        "Bundling raw events w/o app info. appId"
                );
            } else {
                AppContext recordContext = appRecord2.appContext;
                // App stats are written only for a non-empty batch with an app record. The record
                // is saved with updateAppRecord at the end of this block.
                if (batchBuilder.getCount() > 0) {
                    UploadQueue queue = recordContext.uploadQueue;
                    AppContext.ensureInitialized(queue);
                    queue.ensureOpen();
                    final long firstTime = appRecord2.firstTime;
                    if (firstTime != 0L) {
                        batchBuilder.setFirstTime(firstTime);
                    } else {
                        batchBuilder.clearFirstTime();
                    }

                    UploadQueue lastTimeQueue = recordContext.uploadQueue;
                    AppContext.ensureInitialized(lastTimeQueue);
                    lastTimeQueue.ensureOpen();
                    // Fall back to the first time when no last time is known
                    long latestTime = appRecord2.lastTime;
                    // A zero time means unset. For example, firstTime 5000 with lastTime 0 sends
                    // lastTime 5000. If both are 0, both fields are cleared.
                    if (latestTime == 0L) {
                        latestTime = firstTime;
                    }
                    if (latestTime != 0L) {
                        batchBuilder.setLastTime(latestTime);
                    } else {
                        batchBuilder.clearLastTime();
                    }

                    appRecord2.setCount(batchBuilder.getCount());
                    UploadQueue primaryQueue = recordContext.uploadQueue;
                    AppContext.ensureInitialized(primaryQueue);
                    primaryQueue.ensureOpen();
                    // Both counters are stored as long on the record and narrowed to int for the
                    // bundle.
                    int primaryCounter = (int) appRecord2.primaryCounter;
                    batchBuilder.reset();
                    ((BatchProto) batchBuilder.instance).setPrimaryCounter(primaryCounter);
                    UploadQueue secondaryQueue = recordContext.uploadQueue;
                    AppContext.ensureInitialized(secondaryQueue);
                    secondaryQueue.ensureOpen();
                    batchBuilder.setSecondaryCounter((int) appRecord2.secondaryCounter);
                    // The record's bundle start and end come from the batch's min and max times
                    // computed above.
                    appRecord2.setBundleStartTime(((BatchProto) batchBuilder.instance).getMinTime());
                    appRecord2.setBundleEndTime(((BatchProto) batchBuilder.instance).getMaxTime());
                    String appKey = appRecord2.getSourceName();
                    if (appKey != null) {
                        batchBuilder.setSource(appKey);
                    } else {
                        batchBuilder.clearSource();
                    }

                    this.getEventStore().updateAppRecord(appRecord2, false);
                }
            }

            // Store the bundle in the upload queue
            storeBundle:
            if (batchBuilder.getCount() > 0) {
                if (this.getSettings().isFeatureEnabled(context.request.getAppId(), FeatureFlags.TRACE)) {
                    this.applyEventFlags(batchBuilder);
                }

                ConfigEntry measurementConfig = this.getConfigStore().findConfig(context.request.getAppId());
                // The version comes from a valid measurement config. Otherwise it is -1 when the
                // request lists no config versions. Otherwise it stays unset and a warning is
                // logged.
                if (measurementConfig != null && measurementConfig.isValid()) {
                    long version = measurementConfig.getVersion();
                    batchBuilder.reset();
                    ((BatchProto) batchBuilder.instance).setVersion(version);
                } else if (context.request.getConfigVersionList().isEmpty()) {
                    batchBuilder.reset();
                    ((BatchProto) batchBuilder.instance).setVersion(-1L);
                } else {
                    this.getBroadcasts().warnChannel.logWithArg(
                            MeasurementLogger.format(context.request.getAppId()),
                            "Did not find measurement config or missing version info. appId"
                    );
                }

                boolean hasRealtimeData;
                // The bundle is realtime if any event kept _r. Failing that, the app config
                // decides.
                if (!hasRealtimeEvent) {
                    hasRealtimeData = config.isRealtime(bundleAppId);
                    if (hasRealtimeData) {
                        this.getBroadcasts().debugChannel.logWithArg(
                                MeasurementLogger.format(bundleAppId),
                                "Marking bundle as sGTM realtime. appId"
                        );
                    }
                } else {
                    hasRealtimeData = true;
                }

                this.getBroadcasts().debugChannel.logWithThreeArgs(
                        "Bundling raw events. appId, hasRealtimeData, totalEvents",
                        bundleAppId,
                        hasRealtimeData,
                        batchBuilder.getCount()
                );

                EventDatabase queueDatabase = this.getEventStore();
                AppContext storeContext = (AppContext) queueDatabase.appContext;
                BatchProto bundleProto = (BatchProto) batchBuilder.build();
                queueDatabase.lock();
                queueDatabase.checkLocked();
                Checks.checkNotEmpty(bundleProto.getAppId());
                // This throws inside the transaction. The finally block still runs clearPending.
                if (!bundleProto.isInitialized()) {
                    throw new IllegalStateException();
                }
                queueDatabase.checkOpen();

                storeContext.getClock();
                long currentTimeMillis = System.currentTimeMillis();

                long bundleEndTime = bundleProto.getMaxTime();
                FlagValue maxUploadSpan = FeatureFlags.MAX_UPLOAD_SPAN;
                // With now N and span S, a bundle whose max time lies outside N−S to N+S is only
                // warned about and is still stored.
                if (bundleEndTime < currentTimeMillis - (Long) maxUploadSpan.get(null)
                        || bundleProto.getMaxTime() > (Long) maxUploadSpan.get(null) + currentTimeMillis) {
                    storeContext.getBroadcasts().warnChannel.logWithThreeArgs(
                            "Storing bundle outside of the max uploading time span. appId, now, timestamp",
                            MeasurementLogger.format(bundleProto.getAppId()),
                            currentTimeMillis,
                            bundleProto.getMaxTime()
                    );
                }

                byte[] bundleBytes = bundleProto.toByteArray();

                byte[] compressedData;
                try {
                    compressedData = queueDatabase.owner.getHasher().compress(bundleBytes);
                } catch (IOException exception) {
                    ((AppContext) queueDatabase.appContext).getBroadcasts().errorChannel.logWithTwoArgs(
                            "Data loss. Failed to serialize bundle. appId",
                            MeasurementLogger.format(bundleProto.getAppId()),
                            exception
                    );
                    // Leaving the labelled block skips the insert. Raw rows below are still
                    // deleted.
                    break storeBundle;
                }

                storeContext.getBroadcasts().debugChannel.logWithArg(
                        compressedData.length,
                        "Saving bundle, size"
                );
                final ContentValues values = new ContentValues();
                values.put("app_id", bundleProto.getAppId());
                values.put("bundle_end_timestamp", Long.valueOf(bundleProto.getMaxTime()));
                values.put("data", compressedData);
                values.put("has_realtime", Integer.valueOf(hasRealtimeData ? 1 : 0));
                values.put("events_count", Integer.valueOf(bundleProto.getEventsCount()));
                // retry_count is written only when the bundle carries one.
                if (bundleProto.hasRetryCount()) {
                    values.put("retry_count", Integer.valueOf(bundleProto.getRetryCount()));
                }

                try {
                    // SQLiteDatabase.insert returns -1 on failure rather than throwing. Both
                    // failure forms are only logged.
                    if (queueDatabase.getWritable().insert("queue", null, values) == -1L) {
                        storeContext.getBroadcasts().errorChannel.logWithArg(
                                MeasurementLogger.format(bundleProto.getAppId()),
                                "Failed to insert bundle (got -1). appId"
                        );
                    }
                } catch (SQLiteException insertException) {
                    ((AppContext) queueDatabase.appContext).getBroadcasts().errorChannel.logWithTwoArgs(
                            "Error storing bundle. appId",
                            MeasurementLogger.format(bundleProto.getAppId()),
                            insertException
                    );
                }
            }

            // Remove the old events
            EventDatabase eventDatabase2 = this.getEventStore();
            // rowIds must be non-null. For example, rowIds 4, 9 and 12 build "rowid in (4,9,12)".
            ArrayList rowIds = context.rowIds;
            Checks.checkNotNull(rowIds);
            eventDatabase2.lock();
            eventDatabase2.checkLocked();
            StringBuilder stringBuilderToDelete = new StringBuilder();
            stringBuilderToDelete.append("rowid");
            stringBuilderToDelete.append(" in (");

            for (int eventIndex = 0; eventIndex < rowIds.size(); ++eventIndex) {
                if (eventIndex != 0) {
                    stringBuilderToDelete.append(',');
                }

                final long rowId = (Long) rowIds.get(eventIndex);
                stringBuilderToDelete.append(rowId);
            }

            stringBuilderToDelete.append(')');
            int deleteCount = eventDatabase2.getWritable().delete("raw_events", stringBuilderToDelete.toString(), null);

            // A count mismatch is logged and does not abort the transaction.
            if (deleteCount != rowIds.size()) {
                ((AppContext) eventDatabase2.appContext).getBroadcasts()
                        .errorChannel.logWithTwoArgs(
                                "Deleted fewer rows from raw events table than expected",
                                deleteCount,
                                rowIds.size()
                        );
            }

            EventDatabase eventDatabase3 = this.getEventStore();
            SQLiteDatabase sqliteDatabase = eventDatabase3.getWritable();

            try {
                // Metadata rows that no remaining raw event of this app references are removed.
                // The app id is bound to both placeholders.
                sqliteDatabase.execSQL(
                        "delete from raw_events_metadata where app_id=? and metadata_fingerprint not in (select distinct metadata_fingerprint from raw_events where app_id=?)",
                        new String[]{bundleAppId, bundleAppId}
                );
            } catch (SQLiteException sqliteException) {
                ((AppContext) eventDatabase3
                        .appContext).getBroadcasts().errorChannel.logWithTwoArgs(
                        "Failed to remove unused event metadata. appId",
                        MeasurementLogger.format(bundleAppId),
                        sqliteException
                );
            }

            // This is reached only on the normal path. clearPending in the finally block runs on
            // every exit, including exceptions.
            this.getEventStore().endTransaction();
            return true;
        } finally {
            this.getEventStore().clearPending();
        }
    }

}
