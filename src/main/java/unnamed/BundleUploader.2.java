package unnamed;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzay;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzt;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles conditional user properties, the consent bundle for an app and the upload pass. Every
 * public method here first checks that it is on the worker thread and that this object is
 * initialized.
 */
public final class BundleUploader implements ServiceLocator {
    public static volatile BundleUploader instance;
    public final ServiceHelper appConfig;
    public final Blocklist consentStore;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final HashMap cache = new HashMap();
    public final MultiCallbackHolder helper = new MultiCallbackHolder(this, (byte) 21);
    // Highest row id seen in raw_events, or -1 when it has to be queried again
    public long lastBatchTime;
    /**
     * When this is above zero, uploadData only schedules an upload and does not send anything
     * itself.
     */
    public long lastInsertTime;
    public boolean initialized;
    public boolean batchInProgress;
    public int appIdState;
    public UploadJobScheduler jobScheduler;
    public UploadFactory appStoreHolder;
    public ArrayList pendingBundles;
    public ArrayList deferredTasks;
    public EventDatabase database;
    public ConsentManager consentHelper;
    public final AppContext appServices;
    public final AppMetadata appMetadata;
    public final HashMap appRecordsByName;
    public final HashMap appSettingsMap;
    public final HashMap appCache;

    public final Blocklist getConsentStore() {
        Blocklist helper = consentStore;
        checkInitialized(helper);
        return helper;
    }

    /**
     * Results are cached per package, including what parse returns for a missing row. After the
     * first lookup, consent_settings is not read again for that package while the entry stays in
     * appSettingsMap.
     */
    public final ConsentResult getConsentSettings(String packageName) {
        ConsentResult settings;
        getPreferences().checkOnWorkerThread();
        verifyInitialized();

        HashMap cache = appSettingsMap;
        settings = (ConsentResult) cache.get(packageName);
        if (settings == null) {
            EventDatabase db = database;
            checkInitialized(db);
            Checks.checkNotNull(packageName);
            db.verifyThread();
            db.verifyReady();

            String storedSettings = db.queryString(
                    "select dma_consent_settings from consent_settings where app_id=? limit 1;",
                    new String[]{packageName});

            ConsentResult parsed = ConsentResult.parse(storedSettings);

            cache.put(packageName, parsed);
            settings = parsed;
        }
        return settings;
    }

    /**
     * The arguments are checked before the thread and init checks, so bad input fails even off the
     * worker thread. If appMetadata.鸒 is false, only prepareAppRecord runs and nothing is stored.
     */
    public final void setConditionalUserProperty(zzah condProp, zzt appMetadata) {
        UserAttribute userAttribute;
        Checks.checkNotEmpty(condProp.鑱);
        Checks.checkNotNull(condProp.覾);
        Checks.checkNotNull(condProp.顩);
        Checks.checkNotEmpty(condProp.顩.覾);

        getPreferences().checkOnWorkerThread();
        verifyInitialized();

        if (!hasAppId(appMetadata)) return;
        if (!appMetadata.鸒) {
            prepareAppRecord(appMetadata);
            return;
        }

        zzah conditionalUserProperty = new zzah(condProp);
        // 蘳 starts false and is set true only by the two branches below. A property that matches
        // neither branch is stored as a conditional row with no user attribute.
        conditionalUserProperty.蘳 = false;

        EventDatabase db = database;
        checkInitialized(db);
        db.beginTransaction();

        try {
            // Look up the stored conditional property with the same name
            EventDatabase database = this.database;
            checkInitialized(database);
            String appIdentifier = conditionalUserProperty.鑱;
            Checks.checkNotNull(appIdentifier);
            String propertyName = conditionalUserProperty.顩.覾;
            zzah existingProperty = database.getConditionalProperty(appIdentifier, propertyName);

            if (existingProperty != null) {
                if (!existingProperty.覾.equals(conditionalUserProperty.覾)) {
                    getBroadcasts().warn.logWithThreeArgs(
                            "Updating a conditional user property with different origin. name, origin, origin (from DB)",
                            appServices.nameFormatter.formatUserProperty(conditionalUserProperty.顩.覾),
                            conditionalUserProperty.覾,
                            existingProperty.覾);
                }
            }

            boolean needTriggeredEvent = false;

            // A stored property whose 蘳 is already true keeps its stored fields. Only the value
            // and the 覾 of the new zzok are taken from the request.
            if (existingProperty != null && existingProperty.蘳) {
                // Keep the stored property's settings, only the value comes from the new one
                conditionalUserProperty.覾 = existingProperty.覾;
                conditionalUserProperty.鑇 = existingProperty.鑇;
                conditionalUserProperty.鸒 = existingProperty.鸒;
                conditionalUserProperty.鼳 = existingProperty.鼳;
                conditionalUserProperty.灗 = existingProperty.灗;

                conditionalUserProperty.蘳 = true;

                zzok newUserProperty = conditionalUserProperty.顩;
                conditionalUserProperty.顩 = new zzok(
                        existingProperty.顩.顩,
                        newUserProperty.鱭(),
                        newUserProperty.覾,
                        existingProperty.顩.鼳);

            } else if (TextUtils.isEmpty(conditionalUserProperty.鼳)) {
                zzok newUserProperty = conditionalUserProperty.顩;
                conditionalUserProperty.顩 = new zzok(
                        conditionalUserProperty.鑇,
                        newUserProperty.鱭(),
                        newUserProperty.覾,
                        conditionalUserProperty.顩.鼳);

                conditionalUserProperty.蘳 = true;

                needTriggeredEvent = true;
            }

            // Store the property's value as a user attribute
            if (conditionalUserProperty.蘳) {
                zzok newUserProperty = conditionalUserProperty.顩;
                Object propertyValue = newUserProperty.鱭();
                String aiId = conditionalUserProperty.鑱;

                Checks.checkNotNull(aiId);
                Checks.checkNotNull(propertyValue);
                userAttribute = new UserAttribute(
                        aiId,
                        conditionalUserProperty.覾,
                        newUserProperty.覾,
                        newUserProperty.顩,
                        propertyValue);

                Object userAttrValue = userAttribute.value;
                String propName = userAttribute.name;

                EventDatabase database2 = this.database;
                checkInitialized(database2);

                // If the user attribute is rejected, the conditional row is still saved below. The
                // two outcomes are logged separately.
                if (database2.saveUserAttribute(userAttribute)) {
                    getBroadcasts().verbose.logWithThreeArgs("User property updated immediately",
                            conditionalUserProperty.鑱,
                            appServices.nameFormatter.formatUserProperty(propName),
                            userAttrValue);
                } else {
                    getBroadcasts().error.logWithThreeArgs("(2)Too many active user properties, ignoring",
                            Logger4.formatId(conditionalUserProperty.鑱),
                            appServices.nameFormatter.formatUserProperty(propName),
                            userAttrValue);
                }

                if (needTriggeredEvent) {
                    zzba triggeredEvent = conditionalUserProperty.灗;
                    if (triggeredEvent != null) {
                        long triggeredTimestamp = conditionalUserProperty.鑇;
                        zzba fixedEvent = new zzba(triggeredEvent, triggeredTimestamp, 0L);
                        // This is logged while the transaction is still open, before
                        // setTransactionSuccessful.
                        logEvent(fixedEvent, appMetadata);
                    }
                }
            }

            EventDatabase database3 = this.database;
            checkInitialized(database3);

            if (database3.saveConditionalProperty(conditionalUserProperty)) {
                getBroadcasts().verbose.logWithThreeArgs("Conditional property added",
                        conditionalUserProperty.鑱,
                        appServices.nameFormatter.formatUserProperty(conditionalUserProperty.顩.覾),
                        conditionalUserProperty.顩.鱭());
            } else {
                getBroadcasts().error.logWithThreeArgs("Too many conditional properties, ignoring",
                        Logger4.formatId(conditionalUserProperty.鑱),
                        appServices.nameFormatter.formatUserProperty(conditionalUserProperty.顩.覾),
                        conditionalUserProperty.顩.鱭());
            }

            EventDatabase database4 = this.database;
            checkInitialized(database4);
            // This line is reached only when nothing above has thrown. Otherwise endTransaction in
            // the finally block ends the transaction without marking it successful.
            database4.setTransactionSuccessful();

        } finally {
            EventDatabase database = this.database;
            checkInitialized(database);
            database.endTransaction();
        }
    }

    /**
     * Returns null when the consent store has no config for appId.
     */
    public final Bundle getConsentBundle(String appId) {
        String status;
        String denied2;
        getPreferences().checkOnWorkerThread();
        verifyInitialized();

        Blocklist consentStore = this.consentStore;
        checkInitialized(consentStore);

        if (consentStore.findAppConfig(appId) == null) {
            return null;
        }

        Bundle result = new Bundle();
        ConsentSnapshot consentSettings = loadConsent(appId);

        Bundle denied2Bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) consentSettings.states.entrySet()) {
            ConsentType key = (ConsentType) entry.getKey();
            ConsentState value = (ConsentState) entry.getValue();

            // Only ordinals 2 and 3 are written. Any other state leaves its key out of the bundle.
            switch (value.ordinal()) {
                case 2:
                    denied2 = "denied";
                    break;
                case 3:
                    denied2 = "granted";
                    break;
                default:
                    denied2 = null;
                    break;
            }

            if (denied2 != null) {
                denied2Bundle.putString(key.key, denied2);
            }
        }
        // The stored states go in first, and the resolved states are added over them at 294. For a
        // key stored as "granted" but resolved as "denied", the bundle ends up with "denied".
        result.putAll(denied2Bundle);

        ConsentResult consentResult = getConsentSettings(appId);
        ConsentTracker tracker = new ConsentTracker((byte) 14);

        ConsentResult resolved = computeConsentStatus(appId, consentResult, consentSettings, tracker);

        Bundle resultBundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) resolved.resolvedStates.entrySet()) {
            ConsentType key = (ConsentType) entry.getKey();
            ConsentState value = (ConsentState) entry.getValue();

            switch (value.ordinal()) {
                case 2:
                    status = "denied";
                    break;
                case 3:
                    status = "granted";
                    break;
                default:
                    status = null;
                    break;
            }

            if (status != null) {
                resultBundle.putString(key.key, status);
            }
        }

        // is_dma_region and cps_display_str are added only when the resolved result carries them.
        Boolean isDmaRegion = resolved.isDmaRegion;
        if (isDmaRegion != null) {
            resultBundle.putString("is_dma_region", isDmaRegion.toString());
        }

        String cpsDisplayStr = resolved.cpsDisplay;
        if (cpsDisplayStr != null) {
            resultBundle.putString("cps_display_str", cpsDisplayStr);
        }
        result.putAll(resultBundle);

        EventDatabase database = this.database;
        checkInitialized(database);
        UserAttribute npaAttr = database.getUserAttribute(appId, "_npa");

        // A value of 1 means non-personalized ads
        int npaInt;
        // A stored _npa attribute takes precedence over the computed consent. Only a Long equal to
        // 1 counts as 1, because Long.equals is false for other boxed types. An Integer 1
        // therefore reads as 0, and the result is "granted".
        if (npaAttr != null) {
            boolean val = npaAttr.value.equals(Long.valueOf(1L));

            if (val) {
                npaInt = 1;
            } else {
                npaInt = 0;
            }
        } else {
            ConsentTracker npaTracker = new ConsentTracker((byte) 14);
            npaInt = getAdPersonalizationConsent(npaTracker, appId);
        }

        // 1 maps to "denied". Every other value maps to "granted".
        result.putString("ad_personalization", npaInt != 1 ? "granted" : "denied");
        return result;
    }

    /**
     * The precondition rules match setConditionalUserProperty, except condProp.覾 is not checked
     * here.
     */
    public final void clearConditionalUserProperty(zzah condProp, zzt appMetadata) {
        Checks.checkNotEmpty(condProp.鑱);
        Checks.checkNotNull(condProp.顩);
        Checks.checkNotEmpty(condProp.顩.覾);

        getPreferences().checkOnWorkerThread();
        verifyInitialized();

        if (!hasAppId(appMetadata)) return;
        if (!appMetadata.鸒) {
            prepareAppRecord(appMetadata);
            return;
        }

        EventDatabase database = this.database;
        checkInitialized(database);
        database.beginTransaction();

        try {
            // Runs inside the transaction, so its writes commit or roll back together with the
            // delete.
            prepareAppRecord(appMetadata);

            String appIdentifier = condProp.鑱;
            Checks.checkNotNull(appIdentifier);

            EventDatabase database2 = this.database;
            checkInitialized(database2);
            zzah storedCondProp = database2.getConditionalProperty(appIdentifier, condProp.顩.覾);

            if (storedCondProp != null) {
                getBroadcasts().verbose.logWithTwoArgs("Removing conditional user property",
                        condProp.鑱, appServices.nameFormatter.formatUserProperty(condProp.顩.覾));

                EventDatabase database3 = this.database;
                checkInitialized(database3);
                database3.deleteConditionalProperty(appIdentifier, condProp.顩.覾);

                // The user attribute is removed only if the stored row had 蘳 set. A row stored
                // with 蘳 false never created one.
                if (storedCondProp.蘳) {
                    // The stored property was set, so its user attribute goes too
                    EventDatabase database4 = this.database;
                    checkInitialized(database4);
                    database4.deleteUserAttribute(appIdentifier, condProp.顩.覾);
                }

                zzba clearedEvent = condProp.鐬;
                if (clearedEvent != null) {
                    zzay eventParams = clearedEvent.覾;
                    Bundle eventBundle = eventParams != null ? eventParams.纍() : null;
                    MessageReporter reporter = getSettings().getBoolean(null, FeatureFlags2.useServiceHelper) ? appConfig : MessageReporter.DEFAULT_FACTORY;

                    MessageCodec helper = getMetricsHelper();
                    String command = clearedEvent.鑱;
                    long timestamp = clearedEvent.鑇;
                    boolean isWakeup = clearedEvent.蘳;

                    // The replayed event takes its 覾 from the stored row, not from the request.
                    zzba replayedEvent = helper.createEvent(appIdentifier, command, eventBundle, storedCondProp.覾,
                            timestamp, isWakeup, true, reporter);

                    Checks.checkNotNull(replayedEvent);
                    logEvent(replayedEvent, appMetadata);
                }
            } else {
                // A missing property is only logged. The transaction is still committed.
                getBroadcasts().warn.logWithTwoArgs("Conditional user property doesn't exist",
                        Logger4.formatId(condProp.鑱), appServices.nameFormatter.formatUserProperty(condProp.顩.覾));
            }

            EventDatabase database5 = this.database;
            checkInitialized(database5);
            database5.setTransactionSuccessful();

        } finally {
            EventDatabase database6 = this.database;
            checkInitialized(database6);
            database6.endTransaction();
        }
    }

    /**
     * Sets batchInProgress for the whole pass. The finally block clears it and calls
     * stopUploadServices on every return path, early returns included.
     */
    public final void uploadData() {
        getPreferences().checkOnWorkerThread();
        verifyInitialized();

        batchInProgress = true;
        try {
            AppContext appContext = appServices;
            // getClass() throws a NullPointerException here when appContext is null.
            appContext.getClass();
            Boolean isEnabled = appContext.getClientState().usesService;

            // null means the service decision has not been made yet. true means uploading belongs
            // to the service side, so this side does nothing.
            if (isEnabled == null) {
                getBroadcasts().warn.log("Upload data called on the client side before use of service was decided");
                return;
            }

            if (isEnabled) {
                getBroadcasts().error.log("Upload called in the client side when service should be used");
                return;
            }

            if (lastInsertTime > 0L) {
                scheduleUpload();
                return;
            }

            getPreferences().checkOnWorkerThread();

            // A non-null pendingBundles means an upload is already in flight, so a second request
            // is dropped.
            if (pendingBundles != null) {
                getBroadcasts().debug.log("Uploading requested multiple times");
                return;
            }

            AppMetadata metadata = this.appMetadata;
            checkInitialized(metadata);

            // Without a network connection, the upload is rescheduled instead of dropped.
            if (!metadata.isNetworkConnected()) {
                getBroadcasts().debug.log("Network not connected, ignoring upload request");
                scheduleUpload();
                return;
            }

            getNavigator().getClass();
            long innerTime = System.currentTimeMillis();

            AppConfig configHelper = getSettings();
            ConfigEntry deadlineFlag = FeatureFlags2.uploadBatchCount;
            int flagValue = configHelper.getInt(null, deadlineFlag);

            getSettings();
            ConfigEntry expirationFlag = FeatureFlags2.configExpiration;

            Object expiration = expirationFlag.get(null);
            // This is the cutoff for config age. For example, with now at 100,000,000 ms and a
            // configExpiration of 86,400,000 ms, the cutoff is 13,600,000 ms.
            long bundleExpirationTime = innerTime - (Long) expiration;

            // At most flagValue bundles are built, and the loop stops at the first failure. A
            // flagValue of zero or less builds none.
            for (int i = 0; i < flagValue; i++) {
                if (!buildAndStoreBundle(bundleExpirationTime, null)) {
                    break;
                }
            }

            getPreferences().checkOnWorkerThread();
            scheduleSgtmBatch();

            ConsentManager consentManager = consentHelper;
            long lastAttempt = consentManager.lastUploadTime.read();
            if (lastAttempt != 0L) {
                // Math.abs keeps the logged elapsed time positive even if the clock has moved
                // backwards since the last attempt.
                getBroadcasts().verbose.logWithArg(Math.abs(innerTime - lastAttempt),
                        "Uploading events. Elapsed time since last upload attempt (ms)");
            }

            EventDatabase db = database;
            checkInitialized(db);
            String appIdentifier = db.nextAppIdToUpload();

            // With no app ready to upload, the pass spends its turn refreshing one stale config
            // and then returns without uploading.
            if (TextUtils.isEmpty(appIdentifier)) {
                // Reset so the next pass that does upload reads the highest rowid again.
                lastBatchTime = -1L;

                EventDatabase rawEventsDb = database;
                checkInitialized(rawEventsDb);

                getSettings();

                ConfigEntry expFlag2 = FeatureFlags2.configExpiration;
                Object expValue2 = expFlag2.get(null);

                long timeOffset = innerTime - (Long) expValue2;

                rawEventsDb.verifyThread();
                rawEventsDb.verifyReady();

                Cursor cursor = null;
                String expiredAppId = null;
                try {
                    // Picks one app that has raw events and a config fetched before the cutoff,
                    // ordered by failed_config_fetch_time ascending.
                    String rawQuery = "select app_id from apps where app_id in (select distinct app_id from raw_events) and config_fetched_time < ? order by failed_config_fetch_time limit 1;";
                    String[] queryArgs = new String[]{String.valueOf(timeOffset)};
                    cursor = rawEventsDb.getSqlDatabase().rawQuery(rawQuery, queryArgs);

                    if (cursor.moveToFirst()) {
                        expiredAppId = cursor.getString(0);
                    } else {
                        Logger4 log = ((AppContext) rawEventsDb.context).logger;
                        AppContext.requireInitialized(log);
                        log.debug.log("No expired configs for apps with pending events");
                    }
                } catch (SQLiteException ex) {
                    Logger4 log = ((AppContext) rawEventsDb.context).logger;
                    AppContext.requireInitialized(log);
                    log.error.logWithArg(ex, "Error selecting expired configs");
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                if (TextUtils.isEmpty(expiredAppId)) {
                    return;
                }

                EventDatabase eventsDb = database;
                checkInitialized(eventsDb);
                AppRecord expiredRecord = eventsDb.getAppRecord(expiredAppId);

                if (expiredRecord != null) {
                    refreshAppConfig(expiredRecord);
                }
                return;

            } else {
                // App has events to upload
                if (lastBatchTime == -1L) {
                    // Query largest row id from raw_events
                    EventDatabase eventsDb2 = database;
                    checkInitialized(eventsDb2);

                    // Stays -1 if raw_events is empty or the query fails. The next pass then
                    // queries again.
                    long lastRowId = -1L;
                    Cursor cursor = null;
                    try {
                        String query = "select rowid from raw_events order by rowid desc limit 1;";
                        cursor = eventsDb2.getSqlDatabase().rawQuery(query, null);

                        if (cursor.moveToFirst()) {
                            lastRowId = cursor.getLong(0);
                        }
                    } catch (SQLiteException e) {
                        Logger4 log = ((AppContext) eventsDb2.context).logger;
                        AppContext.requireInitialized(log);
                        log.error.logWithArg(e, "Error querying raw events");
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    lastBatchTime = lastRowId;
                }

                uploadQueuedBundles(innerTime, appIdentifier);
            }

        } finally {
            batchInProgress = false;
            stopUploadServices();
        }
    }

}
