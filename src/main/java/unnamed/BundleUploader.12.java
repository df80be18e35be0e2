package unnamed;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import com.google.android.gms.measurement.internal.zznm;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Uploads queued event bundles, records their results in the database, and computes AD_USER_DATA
 * consent results.
 */
public final class BundleUploader implements ServiceLocator {

    public final AtomicBoolean started = new AtomicBoolean(false);

    public long lastInsertTime; // is a timestamp
    public ConsentTracker consentCallback;
    public long lastBatchTime;
    public EventDatabase database;
    public final EventUtils eventUtils;

    public boolean initialized;

    public final AppContext appServices;
    public final AppMetadata appMetadata;
    public final Blocklist consentStore;
    public static volatile BundleUploader instance;

    public boolean uploadInProgress;
    public ArrayList pendingBundles;
    public ArrayList deferredTasks;
    public PersistedConfig consentHelper;
    public ArrayList pendingItems;
    public long nextUploadTime;
    public final HashMap stateMap;

    public final AppConfig getSettings() {
        AppContext services = appServices;
        Checks.checkNotNull(services);
        return services.config;
    }

    /**
     * Returns false, after removing params and adding an error event, when value is not numeric,
     * when value lacks a valid currency, or when an _iap event has no value.
     */
    public final boolean validateValueAndCurrency(EventBuilder eventBuilder) {
        // Get event params into a mutable list
        ArrayList arrayList = new ArrayList(eventBuilder.getParams());
        int valueIndex = -1;
        int currencyIndex = -1;
        // If a name repeats, its last occurrence sets the index. Indices refer to this snapshot,
        // and only one param is removed from the builder.
        for (int i = 0; i < arrayList.size(); i++) {
            if ("value".equals(((EventParam) arrayList.get(i)).getName())) {
                valueIndex = i;
            } else if ("currency".equals(((EventParam) arrayList.get(i)).getName())) {
                currencyIndex = i;
            }
        }

        if (valueIndex != -1) {
            // If event value is not a number, remove and report an error
            if (!((EventParam) arrayList.get(valueIndex)).hasLongValue()) {
                if (!((EventParam) arrayList.get(valueIndex)).hasDoubleValue()) {
                    getBroadcasts().warn.log("Value must be specified with a numeric type.");
                    eventBuilder.removeParamAt(valueIndex);

                    // Remove the _c param
                    removeParam(eventBuilder, "_c");
                    addErrorEvent(eventBuilder, 18, "value");
                    return false;
                }
            }

            checkCurrency:
            {
                if (currencyIndex != -1) {
                    // A valid currency is a 3-letter code
                    String currency = ((EventParam) arrayList.get(currencyIndex)).getStringValue();
                    // Length counts UTF-16 units, so a letter outside the basic plane uses two of
                    // the three.
                    if (currency.length() == 3) {
                        int codePointAt;
                        for (int i = 0; i < currency.length(); i += Character.charCount(codePointAt)) {
                            codePointAt = currency.codePointAt(i);
                            if (!Character.isLetter(codePointAt)) {
                                // Leaving the labeled block falls through to the discard path
                                // below.
                                break checkCurrency;
                            }
                        }
                        // This is the only way an event with a value param passes.
                        return true;
                    }
                }
            }

            // The value param was provided without a valid currency code
            getBroadcasts().warn.log("Value parameter discarded. You must also supply a 3-letter ISO_4217 currency code in the currency parameter.");
            eventBuilder.removeParamAt(valueIndex);

            // Remove the _c param
            removeParam(eventBuilder, "_c");
            addErrorEvent(eventBuilder, 19, "currency");
            return false;
        } else if ("_iap".equals(eventBuilder.getName())) {
            // iap event without value, remove and report an error
            // Remove the _c param
            removeParam(eventBuilder, "_c");
            addErrorEvent(eventBuilder, 18, "value");
            return false;
        }
        return true;
    }

    /**
     * Computes the AD_USER_DATA consent result for an app.
     *
     * @param packageName     app whose remote config is read
     * @param consentResult   incoming consent result
     * @param consentSettings current consent state per consent type
     * @param consentTracker  records how the consent was decided
     * @return ConsentResult
     */
    public final ConsentResult computeConsentStatus(final String packageName, final ConsentResult consentResult, final ConsentSettings consentSettings, final ConsentTracker consentTracker) {
        int consentNumber;
        ConsentType adUserData = ConsentType.AD_USER_DATA;

        Blocklist consentStore = this.consentStore;

        checkInitialized(consentStore);

        RemoteConsentConfig consentSettingsList = consentStore.getRemoteConfig(packageName);
        RemoteConsentConfig consentSettingsList1;

        // Without remote config, apply failsafe consent status
        if (consentSettingsList == null) {
            if (consentResult.getState() == ConsentState.DENIED) {
                consentNumber = consentResult.consentCode;
                consentTracker.setConsentCode(adUserData, consentNumber);
            } else {
                // 90 is used as the code whenever the incoming state is neither granted nor
                // denied.
                consentNumber = 90;
                consentTracker.setConsentSource(adUserData, ConsentSource.FAILSAFE);
            }

            // Without remote config the result is never reported, whatever the incoming state.
            return new ConsentResult(false, consentNumber, true, "-");
        }

        boolean isFollowForcedAdsData = true;
        ConsentState consentState = consentResult.getState();

        if (consentState == ConsentState.GRANTED || consentState == ConsentState.DENIED) {
            consentNumber = consentResult.consentCode;
            consentTracker.setConsentCode(adUserData, consentNumber);
        } else {
            consentNumber = 90;
            // The assignment inside the condition replaces consentState with the remote default.
            // If that default is UNINITIALIZED, the else branch recomputes it.
            if (consentState == ConsentState.POLICY && (consentState = consentStore.getDefaultState(packageName, adUserData)) != ConsentState.UNINITIALIZED) {
                consentTracker.setConsentSource(adUserData, ConsentSource.REMOTE_ENFORCED_DEFAULT);
            } else {
                consentStore.checkOnWorkerThread();

                consentStore.load(packageName);

                consentSettingsList1 = consentStore.getRemoteConfig(packageName);

                // Look up the consent type that AD_USER_DATA is mapped to
                ConsentType adStorageFirst = null;
                if (consentSettingsList1 != null) {
                    // The first mapping whose source is AD_USER_DATA wins, and later mappings are
                    // ignored.
                    Iterator iterator = consentSettingsList1.getMappings().iterator();
                    while (iterator.hasNext()) {
                        ConsentMapping consentMapping = (ConsentMapping) iterator.next();
                        if (adUserData == Blocklist.toConsentType(consentMapping.getFrom())) {
                            adStorageFirst = Blocklist.toConsentType(consentMapping.getTo());
                            break;
                        }
                    }
                }

                // Current AD_STORAGE state, UNINITIALIZED when absent
                EnumMap states = consentSettings.states;
                ConsentState adStorageSecond = (ConsentState) states.get(ConsentType.AD_STORAGE);
                if (adStorageSecond == null) {
                    adStorageSecond = ConsentState.UNINITIALIZED;
                }
                boolean isAdStorageDecided;

                if (adStorageSecond != ConsentState.GRANTED && adStorageSecond != ConsentState.DENIED) {
                    isAdStorageDecided = false;
                } else {
                    isAdStorageDecided = true;
                }

                // Delegation applies only when AD_USER_DATA maps to AD_STORAGE and AD_STORAGE is
                // already granted or denied. Otherwise the remote default decides between GRANTED
                // and DENIED.
                if (adStorageFirst == ConsentType.AD_STORAGE && isAdStorageDecided) {
                    consentTracker.setConsentSource(adUserData, ConsentSource.REMOTE_DELEGATION);
                    consentState = adStorageSecond;
                } else {
                    consentTracker.setConsentSource(adUserData, ConsentSource.REMOTE_DEFAULT);
                    boolean hasForcedConsent = consentStore.isDefaultGranted(packageName, adUserData);
                    consentState = hasForcedConsent ? ConsentState.GRANTED : ConsentState.DENIED;
                }
            }
        }

        consentStore.checkOnWorkerThread();
        consentStore.load(packageName);

        consentSettingsList1 = consentStore.getRemoteConfig(packageName);
        if (consentSettingsList1 != null) {
            // Following is turned off only when the override is present and its value is false.
            if (consentSettingsList1.hasOverride() && !consentSettingsList1.overrideValue()) {
                isFollowForcedAdsData = false;
            }
        }

        checkInitialized(consentStore);

        consentStore.checkOnWorkerThread();
        consentStore.load(packageName);
        // The TreeSet sorts and removes duplicates, so the joined string is stable. For example,
        // entries "b", "a", "b" join to "ab".
        TreeSet forcedConsents = new TreeSet();

        consentSettingsList1 = consentStore.getRemoteConfig(packageName);

        if (consentSettingsList1 != null) {
            Iterator iterator = consentSettingsList1.getEntries().iterator();
            while (iterator.hasNext()) {
                forcedConsents.add(((ConsentEntry) iterator.next()).getName());
            }
        }

        // Consent is reported only when it isn't denied and remote entries exist
        if (consentState == ConsentState.DENIED || forcedConsents.isEmpty()) {
            return new ConsentResult(false, consentNumber, isFollowForcedAdsData, "-");
        } else {
            // When the override turns following off, an empty string is returned instead of "-".
            return new ConsentResult(true, consentNumber, isFollowForcedAdsData, isFollowForcedAdsData ? TextUtils.join("", forcedConsents) : "");
        }
    }

    public final void setPendingBundles(final ArrayList bundleList) {
        // An empty list is rejected. A non-null pendingBundles means an upload is still in
        // progress, so the new list is dropped.
        Checks.checkArgument(!bundleList.isEmpty());
        if (pendingBundles != null) {
            getBroadcasts().error.log("Set uploading progress before finishing the previous upload");
            return;
        }
        // The list is copied, so later changes to the caller's list don't affect it.
        pendingBundles = new ArrayList(bundleList);
    }

    /**
     * Whatever the outcome, the finally block clears uploadInProgress and stops the upload
     * services.
     */
    public final void onUploadResult(
        final boolean uploadAttempted,
        final int responseStatus,
        final IOException networkError,
        final byte[] responseBody,
        final String packageName,
        final List uploadedBatches,
        final Map conditionalPixels) {
        RetryTimer consentRetryTimer;

        AppMetadata appMetadata = this.appMetadata;

        getPreferences().checkOnWorkerThread();
        ensureInitialized();

        try {
            // A missing response body is treated as empty
            byte[] body = responseBody == null ? new byte[0] : responseBody;

            EventUtils eventUtils = this.eventUtils;
            checkInitialized(eventUtils);
            eventUtils.processResponse(conditionalPixels);

            ArrayList pendingBundles = this.pendingBundles;
            Checks.checkNotNull(pendingBundles);
            // The field is cleared before any processing. A later setPendingBundles is then
            // accepted even if this result throws.
            this.pendingBundles = null;

            // Without an upload attempt the batches count as handled; an attempt
            // needs a 200 or 204 response and no network error
            boolean networkSuccess = !uploadAttempted
                    || ((responseStatus == 200 || responseStatus == 204) && networkError == null);
            if (networkSuccess) {
                getBroadcasts().verbose.logPair("Network upload successful with code, uploadAttempted", responseStatus, uploadAttempted);

                try {
                    if (uploadAttempted) {
                        consentRetryTimer = consentHelper.lastUploadTime;
                        getNavigator().getClass();
                        consentRetryTimer.set(System.currentTimeMillis());
                    }

                    // A success always resets the failed-upload time to 0.
                    consentHelper.lastFailedUploadTime.set(0L);
                    scheduleUpload();

                    if (uploadAttempted) {
                        getBroadcasts().verbose.logPair("Successful upload. Got network response. code, size", responseStatus, body.length);
                    } else {
                        getBroadcasts().verbose.log("Purged empty bundles");
                    }

                    EventDatabase database = this.database;
                    checkInitialized(database);
                    // Inserts and queue deletes commit together. Any SQLiteException escapes
                    // before setTransactionSuccessful, so the whole batch rolls back and is caught
                    // at the database-error handler below.
                    database.beginTransaction();
                    try {
                        Map map = new HashMap();
                        // Store non-sGTM batches first, keeping the row ids of pending signal batches
                        Iterator iterator = uploadedBatches.iterator();
                        while (iterator.hasNext()) {
                            Pair batchPair = (Pair) iterator.next();
                            BatchProto uploadedBundle = (BatchProto) batchPair.first;
                            UploadRequest eventData = (UploadRequest) batchPair.second;
                            ClientType clientType = eventData.clientType;

                            if (clientType != ClientType.SGTM_CLIENT) {
                                String eventName = eventData.destination;
                                Map headers = eventData.headers;
                                if (headers == null) headers = Collections.EMPTY_MAP;

                                long rowId = database.insertUploadBatch(packageName, uploadedBundle, eventName, headers, clientType, null);
                                // Only pending-signal batches with an inserted row and a non-empty
                                // batch id are remembered.
                                if (clientType == ClientType.GOOGLE_SIGNAL_PENDING && rowId != -1L && !uploadedBundle.getBatchId().isEmpty()) {
                                    map.put(uploadedBundle.getBatchId(), rowId);
                                }
                            }
                        }

                        // This second pass must follow the first, because each sgtm batch is
                        // linked to the signal row id stored by batch id above. With no match, the
                        // link is null.
                        iterator = uploadedBatches.iterator();
                        while (iterator.hasNext()) {
                            Pair batchPair = (Pair) iterator.next();
                            BatchProto uploadedBundle = (BatchProto) batchPair.first;
                            UploadRequest eventData = (UploadRequest) batchPair.second;
                            ClientType clientType = eventData.clientType;

                            if (clientType == ClientType.SGTM_CLIENT) {
                                Long signalRowId = (Long) map.get(uploadedBundle.getBatchId());
                                String eventName = eventData.destination;
                                Map headers = eventData.headers;
                                if (headers == null) headers = Collections.EMPTY_MAP;

                                long insertedId = database.insertUploadBatch(packageName, uploadedBundle, eventName, headers, eventData.clientType, signalRowId);

                                // Counts are recorded only when both flags are on and the insert
                                // succeeded.
                                if (getSettings().isEnabled(null, FeatureFlags.sgtmUploadEnabled) &&
                                    getSettings().isEnabled(null, FeatureFlags.sgtmCountsEnabled) && insertedId != -1L) {
                                    String clientName = "sgtm_client";
                                    int evtCount = uploadedBundle.getEventCount();
                                    getEventUtils();
                                    int evtPayloadSize = 0;
                                    Iterator eventIterator = uploadedBundle.getEvents().iterator();
                                    while (eventIterator.hasNext()) {
                                        evtPayloadSize += ((EventProto) eventIterator.next()).getSize();
                                    }
                                    recordScheduledCounts(evtCount, evtPayloadSize, packageName, clientName);
                                }
                            }
                        }
                        // This check only logs and leaves the queue unchanged.
                        List list = database.getUploadBatches(packageName, zznm.蘩(new ClientType[]{ClientType.SGTM_CLIENT}), 1);
                        if (!list.isEmpty()) {
                            long creationTime2 = ((TraceRecord) list.get(0)).creationTime;
                            getNavigator().getClass();
                            // For example, with now at 1,000,000 ms and a timeout of 600,000, the
                            // threshold is 400,000, so a batch created at 300,000 is logged.
                            long threshold = System.currentTimeMillis() - (Long) FeatureFlags.sgtmQueueTimeout.get(null);

                            if (creationTime2 < threshold) {
                                getBroadcasts().info.logPair("[sgtm] client batches are queued too long. appId, creationTime", packageName, creationTime2);
                            }
                        }
                        for (int index = 0; index < pendingBundles.size(); index++) {
                            Long l = (Long) pendingBundles.get(index);
                            try {
                                long rowId = l;
                                database.checkOnWorkerThread();
                                database.checkWritable();
                                SQLiteDatabase sqlDatabase = database.getWritableDatabase();
                                try {
                                    // Exactly one row must go per id. A missing row (0 deleted) is
                                    // turned into an exception, so it follows the same rules as a
                                    // real database error.
                                    if (sqlDatabase.delete("queue", "rowid=?", new String[]{String.valueOf(rowId)}) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    AppLogger logger = ((AppContext) database.services).logger;
                                    AppContext.checkComponent(logger);
                                    logger.error.logValue(e, "Failed to delete a bundle in a queue table");
                                    throw e;
                                }
                            } catch (SQLiteException e) {
                                // Deferred rows may fail to delete
                                if (deferredTasks == null || !deferredTasks.contains(l)) {
                                    throw e;
                                }
                            }
                        }

                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // deferredTasks is cleared only when the transaction ended without an
                    // exception.
                    deferredTasks = null;

                    checkInitialized(appMetadata);
                    // Keep uploading while data for this app is queued
                    if (appMetadata.isReady() && database.hasQueuedBundles(packageName)) {
                        uploadQueuedData(packageName);
                    } else {
                        checkInitialized(appMetadata);
                        // With nothing left to send, nextUploadTime is reset before rescheduling.
                        if (!appMetadata.isReady() || !hasPendingEvents()) {
                            nextUploadTime = -1L;
                            scheduleUpload();
                        } else {
                            uploadData();
                        }
                    }
                    // lastInsertTime is 0 after success. After a database error it holds
                    // elapsedRealtime, which is monotonic, unlike the wall-clock times stored in
                    // the retry timers.
                    lastInsertTime = 0L;
                } catch (SQLiteException e2) {
                    getBroadcasts().error.logValue(e2, "Database error while trying to delete uploaded bundles");
                    getNavigator().getClass();
                    lastInsertTime = SystemClock.elapsedRealtime();
                    getBroadcasts().verbose.logValue(lastInsertTime, "Disable upload, time");
                }
            } else {
                // The failure body is cut to at most 32 UTF-16 units for the log.
                String str2 = responseBody != null ? new String(responseBody, StandardCharsets.UTF_8) : "";
                if (str2.length() > 32) {
                    str2 = str2.substring(0, Math.min(32, str2.length()));
                }

                getBroadcasts().warn.logTriple("Network upload failed. Will retry later. code, error", responseStatus, networkError, str2);
                consentRetryTimer = consentHelper.lastFailedUploadTime;
                getNavigator().getClass();
                consentRetryTimer.set(System.currentTimeMillis());
                // 503, 429
                if (responseStatus == 503 || responseStatus == 429) {
                    // A busy server's time is recorded in addition to the general failure time.
                    RetryTimer consentUserInput = consentHelper.lastServerBusyTime;
                    getNavigator().getClass();
                    consentUserInput.set(System.currentTimeMillis());
                }

                EventDatabase centralProxy = this.database;
                checkInitialized(centralProxy);
                // Every row of the failed batch has its retry count updated, and the rows stay
                // queued.
                centralProxy.updateRetryCount(pendingBundles);

                scheduleUpload();
            }
        } finally {
            uploadInProgress = false;
            stopUploadServices();
        }
    }
}
