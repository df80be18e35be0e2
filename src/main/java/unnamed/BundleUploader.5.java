package unnamed;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import com.google.android.gms.measurement.internal.zzay;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zznm;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzt;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Coordinates user-property writes, first-open and update events, and sGTM batch scheduling for
 * each app id. Most methods assert that they run on the scheduler's worker thread and that started
 * is set, so callers must be on that thread after startup.
 */
public final class BundleUploader implements ServiceLocator {
    /**
     * Volatile, so a value written by one thread is visible to others without extra locking.
     */
    public static volatile BundleUploader instance;
    public int appIdState;
    public EngagementTimerTask appStore;
    public long lastBatchTime;
    public boolean batchInProgress;
    public long lastInsertTime;
    public FileChannel fileChannel;
    public UploadJobScheduler jobScheduler;
    public FileLock fileLock;
    public InstallReferrerReporter installReferrerReporter;
    public EventDatabase database;
    public boolean initialized;
    public boolean serviceStarted;
    /**
     * Read by checkInitialized. While it is false, the guarded methods fail before touching the
     * database.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final MultiCallbackHolder helper = new MultiCallbackHolder(this, (byte) 21);
    public final AppContext appServices;
    public long lastUploadTime;
    public final EventUtils eventUtils;
    public final Blocklist consentStore;
    public final HashMap appRecordsByName;
    public final HashMap appSettingsMap;
    public final HashMap appCache;

    public final EventUtils getHasher() {
        EventUtils hasher = this.eventUtils;
        ensureInitialized(hasher);
        return hasher;
    }

    /**
     * Validates the name, then the value, then sanitizes the value. Invalid input is reported
     * through helper with "_ev", the truncated name and a length, and is never thrown. A "_sid"
     * property first writes "_sno" with the next session number, then stores itself inside a
     * transaction.
     */
    public final void setUserProperty(zzok property, zzt appInfo) {
        this.getScheduler().checkOnWorkerThread();
        this.checkInitialized();
        boolean hasAppId = hasAppId(appInfo);
        String appId = appInfo.鑱;
        // Without an app id nothing is stored and nothing is reported.
        if (!hasAppId) {
            return;
        }
        // When this flag is false, only the app record is prepared and the property is discarded.
        if (!appInfo.鸒) {
            this.prepareAppRecord(appInfo);
            return;
        }
        BundleSender metrics = this.getMetricsHelper();
        String name = property.覾;
        int nameError = metrics.validateUserPropertyName(name);
        MultiCallbackHolder helper = this.helper;
        if (nameError != 0) {
            this.getMetricsHelper();
            this.getSettings();
            // The report carries the name cut with limit 24 but the full original length, or 0 for
            // a null name.
            String truncated = BundleSender.truncate(24, name, true);
            int length = name != null ? name.length() : 0;
            this.getMetricsHelper();
            BundleSender.reportError(helper, appInfo.鑱, nameError, "_ev", truncated, length);
            return;
        }
        int valueError = this.getMetricsHelper().validateUserPropertyValue(property.鱭(), name);
        if (valueError != 0) {
            this.getMetricsHelper();
            this.getSettings();
            String truncated = BundleSender.truncate(24, name, true);
            Object value = property.鱭();
            // Only text values report a length; numbers and other types report 0.
            int length = 0;
            if (value != null) {
                boolean isStringOrSeq = value instanceof String || value instanceof CharSequence;
                if (isStringOrSeq) {
                    length = value.toString().length();
                }
            }
            this.getMetricsHelper();
            BundleSender.reportError(helper, appInfo.鑱, valueError, "_ev", truncated, length);
            return;
        }
        Object sanitizedValue = this.getMetricsHelper().sanitizeValue(property.鱭(), name);
        // A null after sanitizing drops the property silently, with no error report.
        if (sanitizedValue == null) {
            return;
        }
        if ("_sid".equals(name)) {
            // A new session id also advances the session number
            long sessionTimestamp = property.顩;
            String sessionOrigin = property.鼳;
            Preconditions.checkNotNull(appId);
            EventDatabase database = this.database;
            ensureInitialized(database);
            UserAttribute sessionNumberAttr = database.getUserAttribute(appId, "_sno");
            // A stored "_sno" of 4 gives a new session number of 5. With no usable "_sno" and no
            // "_s" event record, the number starts at 1.
            long lastSessionNumber = 0;
            boolean foundValidSession = false;
            if (sessionNumberAttr != null) {
                Object storedValue = sessionNumberAttr.value;
                if (storedValue instanceof Long) {
                    lastSessionNumber = (Long) storedValue;
                    foundValidSession = true;
                }
                // A stored value that is not a Long is logged and treated as missing, so the
                // number is backfilled below.
                if (!foundValidSession) {
                    this.getBroadcasts().notice.logValue(storedValue, "Retrieved last session number from database does not contain a valid (long) value");
                }
            }

            if (!foundValidSession) {
                EventDatabase database2 = this.database;
                ensureInitialized(database2);
                // Backfill uses the count of the "_s" event record. A count of 12 makes the next
                // session number 13.
                EventRecord eventRecord = database2.getEventRecord("events", appId, "_s");
                if (eventRecord != null) {
                    LogChannel infoLog = this.getBroadcasts().info;
                    lastSessionNumber = eventRecord.count;
                    infoLog.logValue(lastSessionNumber, "Backfill the session number. Last used session number");
                } else {
                    lastSessionNumber = 0;
                }
            }

            Long newSessionNumber = lastSessionNumber + 1;
            zzok sessionNumberProp = new zzok(sessionTimestamp, newSessionNumber, "_sno", sessionOrigin);
            // This recursive call runs the full path for "_sno", including its own transaction,
            // and commits before the "_sid" transaction below begins.
            this.setUserProperty(sessionNumberProp, appInfo);
        }

        Preconditions.checkNotNull(appId);
        String origin = property.鼳;
        Preconditions.checkNotNull(origin);
        long timestamp = property.顩;
        UserAttribute userAttribute = new UserAttribute(appId, origin, name, timestamp, sanitizedValue);
        LogChannel logger = this.getBroadcasts().info;
        AppContext services = this.appServices;
        NameFormatter nameFormatter = services.nameFormatter;
        String attributeName = userAttribute.name;
        logger.logFormatted("Setting user property", nameFormatter.formatUserProperty(attributeName), sanitizedValue);
        EventDatabase database3 = this.database;
        ensureInitialized(database3);
        // endTransaction is in the finally block, so the transaction is closed on every path,
        // including early exceptions.
        database3.beginTransaction();
        try {
            boolean isUserId = "_id".equals(attributeName);
            Object attributeValue = userAttribute.value;
            if (isUserId) {
                EventDatabase database4 = this.database;
                ensureInitialized(database4);
                UserAttribute existing = database4.getUserAttribute(appId, "_id");
                // "_lair" is deleted only when an existing "_id" holds a different value. A first
                // "_id", or the same value again, keeps it.
                if (existing != null && !attributeValue.equals(existing.value)) {
                    EventDatabase database5 = this.database;
                    ensureInitialized(database5);
                    database5.deleteUserAttribute(appId, "_lair");
                }
            }

            // The app record is prepared before the insert so the attribute and the record change
            // in the same transaction.
            this.prepareAppRecord(appInfo);
            EventDatabase database7 = this.database;
            ensureInitialized(database7);
            // A false result is not an exception. After commit it is logged and reported as error
            // 9, and the rest of the transaction still commits.
            boolean saved = database7.insertUserAttribute(userAttribute);
            if ("_sid".equals(name)) {
                EventUtils hasher = this.eventUtils;
                ensureInitialized(hasher);
                String localUserData = appInfo.黂;
                long hashed;
                // An empty or null string hashes to 0 instead of hashing zero bytes.
                if (TextUtils.isEmpty(localUserData)) {
                    hashed = 0;
                } else {
                    byte[] bytes = localUserData.getBytes(StandardCharsets.UTF_8);
                    hashed = hasher.hashBytes(bytes);
                }

                EventDatabase databaseRef = this.database;
                ensureInitialized(databaseRef);
                AppRecord appRecord2 = databaseRef.getAppRecord(appId);
                if (appRecord2 != null) {
                    appRecord2.setSessionId(hashed);
                    // The record is written back only when isDirty reports a change after setting
                    // the session id.
                    if (appRecord2.isDirty()) {
                        EventDatabase database8 = this.database;
                        ensureInitialized(database8);
                        database8.updateAppRecord(appRecord2, false);
                    }
                }
            }

            EventDatabase dbRef = this.database;
            ensureInitialized(dbRef);
            // Success is marked before the unsaved warning, so the app record updates commit even
            // when the property itself was rejected.
            dbRef.setTransactionSuccessful();
            if (!saved) {
                this.getBroadcasts().warning.logFormatted("Too many unique user properties are set. Ignoring user property", services.nameFormatter.formatUserProperty(attributeName), attributeValue);
                this.getMetricsHelper();
                BundleSender.reportError(helper, appId, 9, null, null, 0);
            }
        } finally {
            EventDatabase pref = this.database;
            ensureInitialized(pref);
            pref.endTransaction();
        }
    }

    /**
     * Rebuilds app metadata from the stored app record. Returns null when there is no record, when
     * the stored gmp app id is empty, or when the installed version is known not to match.
     */
    public final zzt getAppMetadata(String appId) {
        EventDatabase db = this.database;
        ensureInitialized(db);
        AppRecord appRecord = db.getAppRecord(appId);
        if (appRecord != null) {
            AppContext context = appRecord.appContext;
            if (!TextUtils.isEmpty(appRecord.getGmpAppId())) {
                // A null result means the match could not be decided, and the metadata is still
                // returned. Only an explicit false drops it.
                Boolean isMatchedVersion = this.matchesInstalledVersion(appRecord);
                if (isMatchedVersion != null && !isMatchedVersion) {
                    this.getBroadcasts().warning.logValue(Logger4.maskAppId(appId), "App version does not match; dropping. appId");
                    return null;
                }
                String appInstanceId = appRecord.getAppInstanceId();
                String gmpAppId = appRecord.getGmpAppId();
                long timeOnline = appRecord.getTimeOnline();
                // Each field read directly from the record is preceded by the worker-thread
                // assertion on the record's own scheduler.
                AppContext.verifyInitialized(context.scheduler);
                context.scheduler.checkOnWorkerThread();
                String installTime = appRecord.installTime;
                AppContext.verifyInitialized(context.scheduler);
                context.scheduler.checkOnWorkerThread();
                long firstOpenTime = appRecord.firstOpenTime;
                AppContext.verifyInitialized(context.scheduler);
                context.scheduler.checkOnWorkerThread();
                long lastOpenTime = appRecord.lastOpenTime;
                AppContext.verifyInitialized(context.scheduler);
                context.scheduler.checkOnWorkerThread();
                boolean enabled = appRecord.enabled;
                String firebaseInstanceId = appRecord.getFirebaseInstanceId();
                AppContext.verifyInitialized(context.scheduler);
                context.scheduler.checkOnWorkerThread();
                boolean isRecording = appRecord.isRecording;
                Boolean adPersonalization = appRecord.getAdPersonalization();
                long firstStartTime = appRecord.getFirstStartTime();
                AppContext.verifyInitialized(context.scheduler);
                context.scheduler.checkOnWorkerThread();
                ArrayList eventTypes = appRecord.eventTypes;
                String consentLabel = this.getConsentSettings(appId).getLabel();
                boolean matchedVersion = appRecord.isMatchedVersion();
                AppContext.verifyInitialized(context.scheduler);
                context.scheduler.checkOnWorkerThread();
                long flagsUpdate = appRecord.flagsUpdate;
                int consentStatus = this.getConsentSettings(appId).status;
                String dmaConsent = this.getDmaSettings(appId).value;
                AppContext.verifyInitialized(context.scheduler);
                context.scheduler.checkOnWorkerThread();
                int consentLevel = appRecord.consentLevel;
                AppContext.verifyInitialized(context.scheduler);
                context.scheduler.checkOnWorkerThread();
                long lastTimestamp = appRecord.lastTimestamp;
                String firebaseAppName = appRecord.getFirebaseAppName();
                String appVersion = appRecord.getAppVersion();
                int trackingType = appRecord.getTrackingType();
                AppContext.verifyInitialized(context.scheduler);
                context.scheduler.checkOnWorkerThread();
                long lastStart = appRecord.lastStart;
                AppContext.verifyInitialized(context.scheduler);
                context.scheduler.checkOnWorkerThread();
                boolean isDeleted = appRecord.isDeleted;
                AppContext.verifyInitialized(context.scheduler);
                context.scheduler.checkOnWorkerThread();
                long installedAt = appRecord.installedAt;
                // Arguments are positional, so their order must match the constructor. The literal
                // zeros, falses, nulls and empty string are fixed for metadata rebuilt from
                // storage.
                return new zzt(
                        appId,
                        appInstanceId,
                        gmpAppId,
                        timeOnline,
                        installTime,
                        firstOpenTime,
                        lastOpenTime,
                        null,
                        enabled,
                        false,
                        firebaseInstanceId,
                        0L,
                        0,
                        isRecording,
                        false,
                        adPersonalization,
                        firstStartTime,
                        eventTypes,
                        consentLabel,
                        "",
                        null,
                        matchedVersion,
                        flagsUpdate,
                        consentStatus,
                        dmaConsent,
                        consentLevel,
                        lastTimestamp,
                        firebaseAppName,
                        appVersion,
                        0L,
                        trackingType,
                        0L,
                        lastStart,
                        isDeleted,
                        installedAt
                );
            }
        }
        this.getBroadcasts().debug.logValue(appId, "No app data available; dropping");
        return null;
    }

    @Override
    public final Context getContext() {
        return this.appServices.context;
    }

    /**
     * Handles a first open or an update for the app inside one transaction. It syncs "_npa",
     * updates record timestamps, and logs "_f" or "_v" only when no earlier event of that kind
     * exists. Otherwise it logs "_cd" when that flag is set.
     */
    public final void recordFirstOpen(zzt appInfo) {
        AppContext services = this.appServices;
        this.getScheduler().checkOnWorkerThread();
        this.checkInitialized();
        Preconditions.checkNotNull(appInfo);
        boolean deferredAnalyticsCollection = appInfo.鸙;
        String appId = appInfo.鑱;
        Preconditions.checkNotEmpty(appId);
        if (!hasAppId(appInfo)) {
            return;
        }
        EventDatabase database = this.database;
        ensureInitialized(database);
        AppRecord appRecord = database.getAppRecord(appId);
        // A stored record without an instance id, while appInfo carries a non-empty value, has its
        // last upload time reset to 0 and its app id removed from consentStore entries.
        if (appRecord != null && TextUtils.isEmpty(appRecord.getAppInstanceId()) && !TextUtils.isEmpty(appInfo.覾)) {
            appRecord.setLastUploadTime(0L);
            EventDatabase database2 = this.database;
            ensureInitialized(database2);
            database2.updateAppRecord(appRecord, false);
            Blocklist store = this.consentStore;
            ensureInitialized(store);
            store.checkOnWorkerThread();
            store.entries.remove(appId);
        }
        if (!appInfo.鸒) {
            this.prepareAppRecord(appInfo);
            return;
        }
        long timestamp = appInfo.鑆;
        long elapsedTime = appInfo.ス;
        // A zero timestamp means "now". Both clocks are replaced together so they describe the
        // same moment.
        if (timestamp == 0L) {
            timestamp = System.currentTimeMillis();
            elapsedTime = SystemClock.elapsedRealtime();
        }
        int appType = appInfo.爣;
        // Types other than 0 and 1 are coerced to 0. Type 0 takes the "_f" path and type 1 takes
        // the "_v" path.
        if (appType != 0 && appType != 1) {
            this.getBroadcasts().notice.logFormatted("Incorrect app type, assuming installed app. appId, appType", Logger4.maskAppId(appId), appType);
            appType = 0;
        }
        EventDatabase database3 = this.database;
        ensureInitialized(database3);
        database3.beginTransaction();
        try {
            EventDatabase database4 = this.database;
            ensureInitialized(database4);
            UserAttribute npaAttribute = database4.getUserAttribute(appId, "_npa");
            Boolean npa = getNonPersonalizedAdsSetting(appInfo);
            // Only an automatically set value may be replaced or cleared here
            if (npaAttribute == null || "auto".equals(npaAttribute.origin)) {
                if (npa != null) {
                    zzok npaProperty = new zzok(timestamp, Long.valueOf(npa ? 1L : 0L), "_npa", "auto");
                    // The property is rewritten only when its value changes. A null setting clears
                    // an existing automatic value instead.
                    if (npaAttribute == null || !npaAttribute.value.equals(npaProperty.鑇)) {
                        this.setUserProperty(npaProperty, appInfo);
                    }
                } else if (npaAttribute != null) {
                    this.clearUserProperty("_npa", appInfo);
                }
            }
            // The feature flag decides whether record timestamps come from appInfo or from the
            // timestamp resolved above.
            if (this.getSettings().isEnabled(null, FeatureFlags2.firstOpenFromAppInfo)) {
                this.updateAppRecordTimestamp(appInfo, appInfo.鷫);
            } else {
                this.updateAppRecordTimestamp(appInfo, timestamp);
            }
            this.prepareAppRecord(appInfo);
            EventRecord previousEvent;
            boolean isUpdate;
            // The event that marks an earlier run depends on the app type: "_f" for type 0, "_v"
            // for type 1.
            if (appType == 0) {
                EventDatabase database5 = this.database;
                ensureInitialized(database5);
                previousEvent = database5.getEventRecord("events", appId, "_f");
                isUpdate = false;
            } else {
                EventDatabase database5 = this.database;
                ensureInitialized(database5);
                previousEvent = database5.getEventRecord("events", appId, "_v");
                isUpdate = true;
            }
            if (previousEvent != null) {
                if (appInfo.灗) {
                    Bundle bundle = new Bundle();
                    this.logEvent(new zzba("_cd", new zzay(bundle), "auto", timestamp, 0L), appInfo);
                }
            } else {
                // Rounded up to the next full hour
                long hourBoundary = (timestamp / 3600000L + 1L) * 3600000L;
                if (isUpdate) {
                    this.setUserProperty(new zzok(timestamp, Long.valueOf(hourBoundary), "_fvt", "auto"), appInfo);
                    this.getScheduler().checkOnWorkerThread();
                    this.checkInitialized();
                    Bundle bundle = new Bundle();
                    bundle.putLong("_c", 1L);
                    bundle.putLong("_r", 1L);
                    bundle.putLong("_et", 1L);
                    if (deferredAnalyticsCollection) {
                        bundle.putLong("_dac", 1L);
                    }
                    bundle.putLong("_elt", System.currentTimeMillis());
                    this.logEvent(new zzba("_v", new zzay(bundle), "auto", timestamp, elapsedTime), appInfo);
                } else {
                    // Sets "_fot", then attempts the install referrer binding before building the
                    // "_f" event. A failed binding only logs and does not stop the event.
                    this.setUserProperty(new zzok(timestamp, Long.valueOf(hourBoundary), "_fot", "auto"), appInfo);
                    this.getScheduler().checkOnWorkerThread();
                    InstallReferrerReporter reporter = this.installReferrerReporter;
                    Preconditions.checkNotNull(reporter);
                    AppContext reporterServices = (AppContext) reporter.services;
                    if (appId != null && !appId.isEmpty()) {
                        Scheduler scheduler = reporterServices.scheduler;
                        Logger4 reporterLogger = reporterServices.logger;
                        Context context = reporterServices.context;
                        AppContext.verifyInitialized(scheduler);
                        scheduler.checkOnWorkerThread();
                        if (!reporter.isServiceAvailable()) {
                            AppContext.verifyInitialized(reporterLogger);
                            reporterLogger.trace.log("Install Referrer Reporter is not available");
                        } else {
                            ReferrerServiceConnection connection = new ReferrerServiceConnection(reporter, appId);
                            Scheduler scheduler2 = reporterServices.scheduler;
                            AppContext.verifyInitialized(scheduler2);
                            scheduler2.checkOnWorkerThread();
                            Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                            intent.setComponent(new ComponentName("com.android.vending",
                                    "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                            PackageManager packageManager = context.getPackageManager();
                            if (packageManager == null) {
                                AppContext.verifyInitialized(reporterLogger);
                                reporterLogger.error.log("Failed to obtain Package Manager to verify binding conditions for Install Referrer");
                            } else {
                                List<ResolveInfo> resolvedServices = packageManager.queryIntentServices(intent, 0);
                                // Only the first resolved service is checked, and it must belong
                                // to com.android.vending with a non-null name.
                                if (resolvedServices != null && !resolvedServices.isEmpty()) {
                                    ServiceInfo serviceInfo = resolvedServices.get(0).serviceInfo;
                                    if (serviceInfo != null) {
                                        String packageName = serviceInfo.packageName;
                                        if (serviceInfo.name != null && "com.android.vending".equals(packageName)
                                                && reporter.isServiceAvailable()) {
                                            Intent bindIntent = new Intent(intent);
                                            try {
                                                // Binding failures surface as RuntimeException. They
                                                // are logged as a warning and do not abort the
                                                // transaction.
                                                boolean bound = ServiceBinder.getInstance()
                                                        .bind(context, context.getClass().getName(), bindIntent, connection, 1,
                                                        null);
                                                AppContext.verifyInitialized(reporterLogger);
                                                reporterLogger.info.logValue(bound ? "available" : "not available",
                                                        "Install Referrer Service is");
                                            } catch (RuntimeException e) {
                                                Logger4 errorLogger = reporterServices.logger;
                                                AppContext.verifyInitialized(errorLogger);
                                                errorLogger.warning.logValue(e.getMessage(),
                                                        "Exception occurred while binding to Install Referrer Service");
                                            }
                                        } else {
                                            AppContext.verifyInitialized(reporterLogger);
                                            reporterLogger.notice.log("Play Store version 8.3.73 or higher required for Install Referrer");
                                        }
                                    }
                                } else {
                                    AppContext.verifyInitialized(reporterLogger);
                                    reporterLogger.trace.log("Play Service for fetching Install Referrer is unavailable on device");
                                }
                            }
                        }
                    } else {
                        Logger4 reporterLogger = reporterServices.logger;
                        AppContext.verifyInitialized(reporterLogger);
                        reporterLogger.error.log("Install Referrer Reporter was called with invalid app package name");
                    }
                    this.getScheduler().checkOnWorkerThread();
                    this.checkInitialized();
                    Bundle bundle = new Bundle();
                    bundle.putLong("_c", 1L);
                    bundle.putLong("_r", 1L);
                    // These keys default to 0 so they are always present. The checks below raise
                    // them to 1 or to a count.
                    bundle.putLong("_uwa", 0L);
                    bundle.putLong("_pfo", 0L);
                    bundle.putLong("_sys", 0L);
                    bundle.putLong("_sysu", 0L);
                    bundle.putLong("_et", 1L);
                    if (deferredAnalyticsCollection) {
                        bundle.putLong("_dac", 1L);
                    }
                    Preconditions.checkNotNull(appId);
                    EventDatabase database5 = this.database;
                    ensureInitialized(database5);
                    // A negative count leaves "_pfo" at its default of 0.
                    long firstOpenCount = database5.getFirstOpenCount(appId);
                    if (services.context.getPackageManager() == null) {
                        this.getBroadcasts().warning
                                .logValue(Logger4.maskAppId(appId), "PackageManager is null, first open report might be inaccurate. appId");
                    } else {
                        PackageInfo packageInfo;
                        try {
                            packageInfo = PackageInfoHelper.of(services.context).getPackageInfo(0, appId);
                        } catch (PackageManager.NameNotFoundException e) {
                            this.getBroadcasts().warning
                                    .logFormatted("Package info is null, first open report might be inaccurate. appId",
                                    Logger4.maskAppId(appId), e);
                            packageInfo = null;
                        }
                        if (packageInfo != null) {
                            long firstInstallTime = packageInfo.firstInstallTime;
                            // A zero firstInstallTime skips "_fi" entirely.
                            if (firstInstallTime != 0L) {
                                boolean freshInstall;
                                // Equal install and update times mean a fresh install, so "_fi" is
                                // 1. Otherwise "_fi" is 0, and "_uwa" becomes 1 only when
                                // firstOpenCount is 0.
                                if (firstInstallTime != packageInfo.lastUpdateTime) {
                                    if (firstOpenCount == 0L) {
                                        bundle.putLong("_uwa", 1L);
                                    }
                                    freshInstall = false;
                                } else {
                                    freshInstall = true;
                                }
                                this.setUserProperty(new zzok(timestamp, Long.valueOf(freshInstall ? 1L : 0L), "_fi", "auto"), appInfo);
                            }
                        }
                        ApplicationInfo applicationInfo;
                        try {
                            applicationInfo = PackageInfoHelper.of(services.context).getApplicationInfo(0, appId);
                        } catch (PackageManager.NameNotFoundException e) {
                            this.getBroadcasts().warning
                                    .logFormatted("Application info is null, first open report might be inaccurate. appId",
                                    Logger4.maskAppId(appId), e);
                            applicationInfo = null;
                        }
                        if (applicationInfo != null) {
                            // FLAG_SYSTEM
                            if ((applicationInfo.flags & 1) != 0) {
                                bundle.putLong("_sys", 1L);
                            }
                            // FLAG_UPDATED_SYSTEM_APP
                            if ((applicationInfo.flags & 0x80) != 0) {
                                bundle.putLong("_sysu", 1L);
                            }
                        }
                    }
                    if (firstOpenCount >= 0L) {
                        bundle.putLong("_pfo", firstOpenCount);
                    }
                    bundle.putLong("_elt", System.currentTimeMillis());
                    this.logEvent(new zzba("_f", new zzay(bundle), "auto", timestamp, elapsedTime), appInfo);
                }
            }
            // Reached only when every step above returned normally. An exception skips this line
            // and still closes the transaction in finally.
            EventDatabase database6 = this.database;
            ensureInitialized(database6);
            database6.setTransactionSuccessful();
        } finally {
            EventDatabase database7 = this.database;
            ensureInitialized(database7);
            database7.endTransaction();
        }
    }

    /**
     * Fails through CoroutineError.fail with this message until started is true.
     */
    public final void checkInitialized() {
        if (!this.started.get()) {
            CoroutineError.fail("UploadController is not initialized");
        }
    }

    @Override
    public final Logger4 getBroadcasts() {
        AppContext container = appServices;
        Preconditions.checkNotNull(container);
        Logger4 broadcasts = container.logger;
        AppContext.verifyInitialized(broadcasts);
        return broadcasts;
    }

    /**
     * Schedules processing of the next sGTM batch on the worker thread. It does nothing while a
     * task is already running or no sGTM batch is queued.
     */
    public final void scheduleSgtmBatch() {
        this.getScheduler().checkOnWorkerThread();
        EngagementTimerTask task = this.appStore;
        AppContext services = this.appServices;
        // The task is created lazily on first use and reused afterwards.
        if (task == null) {
            task = new EngagementTimerTask(this, services, (byte) 4);
            this.appStore = task;
        }
        // Returning here keeps a second run from being scheduled while one is active.
        if (task.isRunning()) {
            return;
        }

        EventDatabase database = this.database;
        ensureInitialized(database);
        // A limit of 1 is enough because only the existence of a batch is checked.
        List sgtmBatches = database.queryBatches(null, zznm.蘩(ClientType.SGTM_CLIENT), 1);
        if (sgtmBatches.isEmpty()) {
            return;
        }

        long timeSinceLastBatch = SystemClock.elapsedRealtime() - this.lastBatchTime;
        long sgtmDelay = ((Long) FeatureFlags2.sgtmBatchDelay.get(null)).longValue();
        // The wait is the configured delay minus the time already passed since lastBatchTime,
        // never below 0. A delay of 5000 ms with 2000 ms elapsed waits 3000 ms. With 7000 ms
        // elapsed it runs at once.
        long batchDelay = Math.max(0L, sgtmDelay - timeSinceLastBatch);
        LogChannel debugLogger = this.getBroadcasts().info;
        debugLogger.logValue(batchDelay, "[sgtm] Scheduling process next sGTM batch runnable, delay in ms");
        EngagementTimerTask currentStore = this.appStore;
        if (currentStore == null) {
            currentStore = new EngagementTimerTask(this, services, (byte) 4);
            this.appStore = currentStore;
        }
        currentStore.schedule(batchDelay);
    }

    /**
     * Returns null unless analytics storage consent is granted. Otherwise it builds a random
     * 128-bit id as 32 lowercase hex digits.
     */
    public final String generateAppInstanceId(ConsentSettings consentSettings) {
        ConsentType type = ConsentType.ANALYTICS_STORAGE;
        if (consentSettings.hasConsent(type)) {
            Object[] args = new Object[1];
            byte[] randomBytes = new byte[16];
            this.getMetricsHelper().getRandom().nextBytes(randomBytes);
            Locale locale = Locale.US;
            // Signum 1 keeps the number non-negative, and "%032x" pads with leading zeros. 16
            // bytes whose first byte is 0x00 still give exactly 32 digits.
            args[0] = new BigInteger(1, randomBytes);
            return String.format(locale, "%032x", args);
        }
        return null;
    }

}
