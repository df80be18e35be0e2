package unnamed;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import com.google.android.gms.measurement.internal.zzt;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drives upload bookkeeping and scheduling for app records, user attributes and queued event
 * bundles. The methods here check that they run on the worker thread before they touch the
 * database or the scheduler.
 */
public final class BundleUploader implements ServiceLocator {
    public static volatile BundleUploader instance;
    public boolean caseFlag;
    public int counter;
    public UploadPrefs prefs;
    public DelayedTask delayedTask;
    public long savedTimestamp;
    public boolean uploadInProgress;
    public long uploadSuspendedAt;
    public FileChannel lockChannel;
    public UploadScheduler uploadScheduler;
    public ArrayList stopCallbacks;
    public FileLock fileLock;
    public Extension extension;
    public EventDatabase database;
    public String currentAppId;
    public NetworkMonitor networkMonitorOverride;
    public boolean serviceStarted;
    public boolean fetchInProgress;
    public AuxService auxService;
    public final AtomicBoolean onceFlag = new AtomicBoolean(false);
    public long baseTimestamp = -4611686018427387904L;
    public final MultiCallbackHolder helper = new MultiCallbackHolder(this, (byte) 21);
    public final AppContext appServices;
    public final ErrorLogger errorLogger;
    public final EventUtils eventUtils;
    public final NetworkMonitor networkMonitor;
    public final StateTracker stateTracker;
    public final ConfigStore configStore;
    public final HashMap appRecordsByName;
    public final HashMap appCache;

    /**
     * Creates or updates the stored AppRecord for metadata's app id and returns it. It must run on
     * the worker thread after start, and the app id must be non-empty. The record is written only
     * if a field changed or the device-id branch forces a save.
     */
    public final AppRecord ensureAppRecord(zzt metadata) {
        getWorkerThread().checkOnWorkerThread();
        checkStarted();
        Preconditions.checkNotNull(metadata);
        boolean rotationEnabled = metadata.毊;
        String appId = metadata.鑱;
        Preconditions.checkNotEmpty(appId);
        String holderValue = metadata.欈;
        // The field must be non-null here. An empty value leaves any cached holder for this app id
        // in place.
        if (!holderValue.isEmpty()) {
            AppValueHolder holder = new AppValueHolder(this, holderValue);
            appCache.put(appId, holder);
        }
        EventDatabase db = database;
        checkInitialized(db);
        AppRecord record = db.getAppRecord(appId);
        // Stored consent for the app is merged with the consent carried in the metadata. All id
        // decisions below use the merged result.
        ConsentSettings consent = getConsentSettings(appId).merge(ConsentSettings.parse(100, metadata.曮));
        String deviceId = prefs.getDeviceId(metadata, consent);
        boolean saveFlag = true;
        ConsentType adStorage = ConsentType.AD_STORAGE;
        ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
        boolean unchanged = false;
        boolean forceSave;
        // Breaking out of idsReset skips the reset below, so forceSave keeps the value set in the
        // device-id branch. Every other path falls through to forceSave = false.
        idsReset: {
            idsKept: {
                // A new record gets an instance id and a device id only for the consent types that
                // are granted.
                if (record == null) {
                    record = new AppRecord(appServices, appId);
                    if (consent.isGranted(analyticsStorage)) {
                        record.setInstanceId(getInstanceIdFor(consent));
                    }
                    if (consent.isGranted(adStorage)) {
                        record.setDeviceId(deviceId);
                    }
                } else {
                    AppContext context = record.appContext;
                    if (consent.isGranted(adStorage) && deviceId != null) {
                        WorkerThread thread = context.workerThread;
                        AppContext.requireInitialized(thread);
                        thread.checkOnWorkerThread();
                        if (!deviceId.equals(record.deviceId)) {
                            WorkerThread thread2 = context.workerThread;
                            AppContext.requireInitialized(thread2);
                            thread2.checkOnWorkerThread();
                            // Taken before the overwrite. A first device id assigned to a record
                            // with none never triggers the instance-id replacement.
                            boolean previousEmpty = TextUtils.isEmpty(record.deviceId);
                            record.setDeviceId(deviceId);
                            // The device id changed: the instance id is replaced as well
                            if (rotationEnabled && !"00000000-0000-0000-0000-000000000000".equals(prefs.getAdIdPair(metadata, consent).first) && !previousEmpty) {
                                // Without analytics consent the instance id is kept, but forceSave
                                // makes sure the new device id is still written.
                                if (consent.isGranted(analyticsStorage)) {
                                    record.setInstanceId(getInstanceIdFor(consent));
                                    forceSave = false;
                                } else {
                                    forceSave = true;
                                }
                                EventDatabase db2 = database;
                                checkInitialized(db2);
                                // If an "_id" attribute exists and "_lair" has none yet, "_lair"
                                // is stored once with the current time and value 1. An existing
                                // "_lair" is never overwritten here.
                                if (db2.getUserAttribute(appId, "_id") != null) {
                                    EventDatabase db3 = database;
                                    checkInitialized(db3);
                                    if (db3.getUserAttribute(appId, "_lair") == null) {
                                        getClock().getClass();
                                        long currentTimeMillis = System.currentTimeMillis();
                                        UserAttribute attribute = new UserAttribute(appId, "auto", "_lair", currentTimeMillis, 1L);
                                        EventDatabase db4 = database;
                                        checkInitialized(db4);
                                        db4.saveUserAttribute(attribute);
                                    }
                                }
                                break idsReset;
                            }
                            // The device id changed but no replacement applies, so only a missing
                            // instance id is filled in.
                            if (TextUtils.isEmpty(record.getInstanceId()) && consent.isGranted(analyticsStorage)) {
                                record.setInstanceId(getInstanceIdFor(consent));
                            }
                            break idsKept;
                        }
                    }
                    // Reached when the device id is unchanged or null, or ad storage is not
                    // granted. Existing ids are kept.
                    if (TextUtils.isEmpty(record.getInstanceId()) && consent.isGranted(analyticsStorage)) {
                        record.setInstanceId(getInstanceIdFor(consent));
                    }
                }
            }
            forceSave = false;
        }
        AppContext context = record.appContext;
        record.setAppVersion(metadata.覾);
        String storeName = metadata.鐬;
        if (!TextUtils.isEmpty(storeName)) {
            record.setAppStore(storeName);
        }
        long versionCode = metadata.蘳;
        if (versionCode != 0L) {
            record.setVersionCode(versionCode);
        }
        String configId = metadata.顩;
        if (!TextUtils.isEmpty(configId)) {
            record.setConfigId(configId);
        }
        record.setSdkVersion(metadata.鱢);
        String tokenId = metadata.鑇;
        if (tokenId != null) {
            record.setTokenId(tokenId);
        }
        record.setCertHash(metadata.鼳);
        record.setMeasurementEnabled(metadata.鸒);
        String adsAppId = metadata.鷨;
        if (!TextUtils.isEmpty(adsAppId)) {
            record.setAdsAppId(adsAppId);
        }
        WorkerThread thread = context.workerThread;
        AppContext.requireInitialized(thread);
        thread.checkOnWorkerThread();
        // Each direct field write ORs a change into record.dirty, preceded by the worker-thread
        // check the setters would do. Dropping the OR would let a change go unsaved.
        record.dirty |= record.rotationEnabled != rotationEnabled;
        record.rotationEnabled = rotationEnabled;
        Boolean enabledOverride = metadata.糶;
        WorkerThread thread2 = context.workerThread;
        AppContext.requireInitialized(thread2);
        thread2.checkOnWorkerThread();
        record.dirty |= !Objects.equals(record.enabledOverride, enabledOverride);
        record.enabledOverride = enabledOverride;
        record.setTargetSdk(metadata.襫);
        String linkedAppId = metadata.黂;
        WorkerThread thread3 = context.workerThread;
        AppContext.requireInitialized(thread3);
        thread3.checkOnWorkerThread();
        record.dirty |= !Objects.equals(record.linkedAppId, linkedAppId);
        record.linkedAppId = linkedAppId;
        FlagSupplier flagSupplier = FlagSupplier.INSTANCE;
        FlagValues flagValues = (FlagValues) flagSupplier.holder.value;
        // Allowed events are copied when the first flag is on and cleared when only the second is
        // on. Otherwise they stay as stored.
        if (getSettings().isEnabled(null, Flags.APPLY_ALLOWED_EVENTS)) {
            record.setAllowedEvents(metadata.蠦);
        } else {
            FlagValues flagValues1 = (FlagValues) flagSupplier.holder.value;
            if (getSettings().isEnabled(null, Flags.CLEAR_ALLOWED_EVENTS)) {
                record.setAllowedEvents(null);
            }
        }
        boolean secondaryEnabled = metadata.case_;
        WorkerThread thread4 = context.workerThread;
        AppContext.requireInitialized(thread4);
        thread4.checkOnWorkerThread();
        record.dirty |= record.secondaryEnabled != secondaryEnabled;
        record.secondaryEnabled = secondaryEnabled;
        String storageConsent = metadata.蠨;
        WorkerThread thread5 = context.workerThread;
        AppContext.requireInitialized(thread5);
        thread5.checkOnWorkerThread();
        record.dirty |= record.storageConsent != storageConsent;
        record.storageConsent = storageConsent;
        FeatureGate.INSTANCE.get();
        if (getSettings().isEnabled(null, Flags.COPY_SETTINGS_SOURCE)) {
            int settingsSource = metadata.彏;
            WorkerThread thread6 = context.workerThread;
            AppContext.requireInitialized(thread6);
            thread6.checkOnWorkerThread();
            record.dirty |= record.settingsSource != settingsSource;
            record.settingsSource = settingsSource;
        }
        record.setSettingsVersion(metadata.籙);
        String sdkConsent = metadata.攭;
        WorkerThread thread6 = context.workerThread;
        AppContext.requireInitialized(thread6);
        thread6.checkOnWorkerThread();
        record.dirty |= record.sdkConsent != sdkConsent;
        record.sdkConsent = sdkConsent;
        int sdkConsentSource = metadata.鼸;
        WorkerThread thread7 = context.workerThread;
        AppContext.requireInitialized(thread7);
        thread7.checkOnWorkerThread();
        record.dirty |= record.sdkConsentSource != sdkConsentSource ? true : unchanged;
        record.sdkConsentSource = sdkConsentSource;
        if ((Boolean) Flags.COPY_COLLECTION_SETTINGS.get(null)) {
            record.setCollectionFlags(metadata.鱎);
            record.setCollectionMode(metadata.飆);
            record.setCollectionValue(metadata.灩);
        }
        // Unchanged and not forced returns without a write. Whenever a write happens, saveFlag
        // ends up equal to forceSave: a forced save with no other change keeps it true.
        if (!record.isDirty()) {
            if (!forceSave) {
                return record;
            }
        } else {
            saveFlag = forceSave;
        }
        EventDatabase db2 = database;
        checkInitialized(db2);
        db2.saveAppRecord(record, saveFlag);
        return record;
    }

    /**
     * Runs and clears the stop callbacks only when no fetch, no upload and no caseFlag is active.
     * Clearing the list means each callback runs once. A null list does nothing.
     */
    public final void stopServicesIfIdle() {
        getWorkerThread().checkOnWorkerThread();
        if (!fetchInProgress && !caseFlag && !uploadInProgress) {
            getLogger().verbose.log("Stopping uploading service(s)");
            ArrayList list = stopCallbacks;
            if (list == null) {
                return;
            }
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object o = list.get(i);
                i++;
                ((Runnable) o).run();
            }
            List callbacks = stopCallbacks;
            Preconditions.checkNotNull(callbacks);
            callbacks.clear();
            return;
        }
        getLogger().verbose.log("Not stopping services. fetch, network, upload", fetchInProgress, caseFlag, uploadInProgress);
    }

    /**
     * Adds engagementMs to the stored "_se" (session-scoped) or "_lte" (lifetime) total and
     * mirrors it into the bundle. A stored 5000 plus 1200 gives 6200. The stored value must be a
     * Long.
     */
    public final void updateEngagementProperty(EventBundleBuilder bundle, long engagementMs, boolean sessionScoped) {
        String name = true != sessionScoped ? "_lte" : "_se";
        EventDatabase db = database;
        checkInitialized(db);
        UserAttribute existing = db.getUserAttribute(bundle.getAppId(), name);
        UserAttribute updated;
        if (existing != null) {
            Object value = existing.value;
            String appId = bundle.getAppId();
            getClock().getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Long total = (Long) value + engagementMs;
            updated = new UserAttribute(appId, "auto", name, currentTimeMillis, total);
        } else {
            String appId = bundle.getAppId();
            getClock().getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Long total = engagementMs;
            updated = new UserAttribute(appId, "auto", name, currentTimeMillis, total);
        }
        MessageBuilder builder = UserProperty.newBuilder();
        builder.copyOnWrite();
        ((UserProperty) builder.instance).setName(name);
        getClock().getClass();
        long currentTimeMillis = System.currentTimeMillis();
        builder.copyOnWrite();
        ((UserProperty) builder.instance).setSetTimestamp(currentTimeMillis);
        Object value;
        Object loggedValue = value = updated.value;
        long longValue = (Long) value;
        builder.copyOnWrite();
        ((UserProperty) builder.instance).setIntValue(longValue);
        UserProperty property = (UserProperty) builder.build();
        // Replaces an existing property of the same name in the bundle, or else appends one, so
        // the bundle never holds two.
        int index = EventUtils.indexOfUserProperty(name, bundle);
        if (index >= 0) {
            bundle.copyOnWrite();
            ((EventBundle) bundle.instance).setUserProperty(index, property);
        } else {
            bundle.copyOnWrite();
            ((EventBundle) bundle.instance).addUserProperty(property);
        }
        // With zero or negative engagement the bundle still gets the property, but nothing is
        // written to the database.
        if (engagementMs > 0L) {
            EventDatabase db2 = database;
            checkInitialized(db2);
            db2.saveUserAttribute(updated);
            String scope = true != sessionScoped ? "lifetime" : "session-scoped";
            getLogger().verbose.log("Updated engagement user property. scope, value", scope, loggedValue);
        }
    }

    public final AuxService getAuxService() {
        AuxService service = auxService;
        checkInitialized(service);
        return service;
    }

    /**
     * Works out the next upload time. It then schedules a job when online, waits for connectivity
     * when offline, or cancels everything when there is nothing to send.
     */
    public final void scheduleUpload() {
        getWorkerThread().checkOnWorkerThread();
        checkStarted();
        // Uploads stay suspended for one hour after a suspension
        if (uploadSuspendedAt > 0L) {
            getClock().getClass();
            // The absolute difference also covers a stored time ahead of now. Suspended at
            // 1,000,000 and now 2,800,000 leaves 1,800,000 ms.
            long remaining = 3600000L - Math.abs(SystemClock.elapsedRealtime() - uploadSuspendedAt);
            if (remaining > 0L) {
                getLogger().verbose.logValue(remaining, "Upload has been suspended. Will update scheduling later in approximately ms");
                getConnectivityReceiver().unregister();
                UploadScheduler scheduler = uploadScheduler;
                checkInitialized(scheduler);
                scheduler.cancel();
                return;
            }
            // Once the hour is over the suspension is cleared, so later calls skip this check.
            uploadSuspendedAt = 0L;
        }
        if (appServices.isUploadPossible() && hasDataToUpload()) {
            getClock().getClass();
            long currentTimeMillis = System.currentTimeMillis();
            getSettings();
            long uploadInterval = Math.max(0L, ((Long) Flags.UPLOAD_INTERVAL.get(null)).longValue());
            EventDatabase db = database;
            checkInitialized(db);
            int hasRealtime;
            // Realtime data in either raw events or queued bundles selects the realtime interval
            // instead of the standard one.
            if (db.queryLong("select count(1) > 0 from raw_events where realtime = 1", null) == 0L) {
                EventDatabase db2 = database;
                checkInitialized(db2);
                if (db2.queryLong("select count(1) > 0 from queue where has_realtime = 1", null) == 0L) {
                    hasRealtime = 0;
                } else {
                    hasRealtime = 1;
                }
            } else {
                hasRealtime = 1;
            }
            long interval;
            if (hasRealtime != 0) {
                // A non-empty debug app property other than ".none." selects the debug realtime
                // interval.
                String debugApp = getSettings().getSystemProperty("debug.firebase.analytics.app");
                if (!TextUtils.isEmpty(debugApp) && !".none.".equals(debugApp)) {
                    getSettings();
                    interval = Math.max(0L, ((Long) Flags.DEBUG_REALTIME_INTERVAL.get(null)).longValue());
                } else {
                    getSettings();
                    interval = Math.max(0L, ((Long) Flags.REALTIME_INTERVAL.get(null)).longValue());
                }
            } else {
                getSettings();
                interval = Math.max(0L, ((Long) Flags.STANDARD_INTERVAL.get(null)).longValue());
            }
            long lastUpload = prefs.uploadTime.get();
            long lastFailure = prefs.failedUploadTime.get();
            EventDatabase db2 = database;
            checkInitialized(db2);
            long lastQueued = db2.queryLongOrDefault(0L, "select max(bundle_end_timestamp) from queue", null);
            EventDatabase db3 = database;
            checkInitialized(db3);
            long lastEvent = Math.max(lastQueued, db3.queryLongOrDefault(0L, "select max(timestamp) from raw_events", null));
            EventUtils utils = eventUtils;
            long nextUpload;
            computed: {
                noUpload: {
                    // With no queued or raw events at all, nextUpload stays 0 and everything is
                    // cancelled.
                    if (lastEvent != 0L) {
                        // now - |t - now| turns a time in the future into an equal distance in the
                        // past. With now 100000, 103000 becomes 97000. A stored 0 stays 0.
                        long eventTime = currentTimeMillis - Math.abs(lastEvent - currentTimeMillis);
                        long uploadTime = currentTimeMillis - Math.abs(lastUpload - currentTimeMillis);
                        long failureTime = currentTimeMillis - Math.abs(lastFailure - currentTimeMillis);
                        nextUpload = uploadInterval + eventTime;
                        long lastAttempt = Math.max(uploadTime, failureTime);
                        if (hasRealtime != 0 && lastAttempt > 0L) {
                            // For realtime data with a previous attempt, the earlier of the last
                            // event and the last attempt plus the interval takes over.
                            nextUpload = Math.min(eventTime, lastAttempt) + interval;
                        }
                        checkInitialized(utils);
                        // While the interval since the last attempt has not passed, the upload
                        // waits until that attempt plus the interval.
                        if (!utils.isElapsed(lastAttempt, interval)) {
                            nextUpload = lastAttempt + interval;
                        }
                        // Exponential backoff after a failed upload; no upload once the retries are used up
                        if (failureTime != 0L && failureTime >= eventTime) {
                            int retry = 0;
                            while (true) {
                                getSettings();
                                // Retries are capped to the range 0..20, which also keeps 1L <<
                                // retry far from overflow. If the count runs out before passing
                                // failureTime, no upload is scheduled. A limit of 0 means none
                                // after any failure that is newer than the last event.
                                if (retry >= Math.min(20, Math.max(0, ((Integer) Flags.MAX_RETRIES.get(null)).intValue()))) {
                                    break noUpload;
                                }
                                getSettings();
                                // Delays double per retry. With base 60000, start 100000 and
                                // failure 250000, the time goes to 160000 and then 280000, which
                                // passes the failure and stops.
                                nextUpload += Math.max(0L, ((Long) Flags.RETRY_BASE_DELAY.get(null)).longValue()) * (1L << retry);
                                if (nextUpload > failureTime) {
                                    break;
                                }
                                retry++;
                            }
                        }
                        break computed;
                    }
                }
                nextUpload = 0L;
            }
            // Zero means no upload. The receiver and any pending job are cleared so nothing fires.
            if (nextUpload == 0L) {
                getLogger().verbose.log("Next upload time is 0");
                getConnectivityReceiver().unregister();
                UploadScheduler scheduler = uploadScheduler;
                checkInitialized(scheduler);
                scheduler.cancel();
                return;
            }
            NetworkMonitor monitor = networkMonitor;
            checkInitialized(monitor);
            if (monitor.isConnected()) {
                long backoffStart = prefs.backoffTime.get();
                getSettings();
                long backoffInterval = Math.max(0L, ((Long) Flags.NETWORK_BACKOFF_INTERVAL.get(null)).longValue());
                checkInitialized(utils);
                // While the network backoff has not elapsed, the upload is pushed to at least
                // backoffStart plus backoffInterval.
                long scheduledTime = !utils.isElapsed(backoffStart, backoffInterval) ? Math.max(nextUpload, backoffStart + backoffInterval) : nextUpload;
                getConnectivityReceiver().unregister();
                getClock().getClass();
                long delay = scheduledTime - System.currentTimeMillis();
                // When the upload is already due, the minimum delay is used and uploadTime is set
                // to now.
                if (delay <= 0L) {
                    getSettings();
                    delay = Math.max(0L, ((Long) Flags.MIN_UPLOAD_DELAY.get(null)).longValue());
                    PersistedLong uploadTime = prefs.uploadTime;
                    getClock().getClass();
                    uploadTime.set(System.currentTimeMillis());
                }
                getLogger().verbose.logValue(delay, "Upload scheduled in approximately ms");
                UploadScheduler scheduler = uploadScheduler;
                checkInitialized(scheduler);
                BundleUploader owner = scheduler.uploader;
                scheduler.ensureInitialized();
                AppContext appContext = (AppContext) scheduler.appContextRef;
                appContext.getClass();
                Logger logger = appContext.logger;
                Context context = appContext.context;
                // A missing receiver or service is only logged, and scheduling continues.
                if (!ManifestUtils.isReceiverEnabled(context)) {
                    AppContext.requireInitialized(logger);
                    logger.error.log("Receiver not registered/enabled");
                }
                if (!ManifestUtils.isServiceEnabled(context)) {
                    AppContext.requireInitialized(logger);
                    logger.error.log("Service not registered/enabled");
                }
                // Any pending job or alarm is cancelled first, so only one upload stays scheduled.
                scheduler.cancel();
                AppContext.requireInitialized(logger);
                logger.verbose.logValue(delay, "Scheduling upload, millis");
                appContext.clock.getClass();
                SystemClock.elapsedRealtime();
                // Short delays are covered by an in-process task as well
                if (delay < Settings.getAlarmThreshold()) {
                    DelayedTask task = scheduler.alarmTask;
                    if (task == null) {
                        task = new DelayedTask(scheduler, owner.appServices, (byte) 3);
                        scheduler.alarmTask = task;
                    }
                    // An alarm task that is already pending is left as is and not rescheduled.
                    if (!task.isScheduled()) {
                        DelayedTask task2 = scheduler.alarmTask;
                        if (task2 == null) {
                            task2 = new DelayedTask(scheduler, owner.appServices, (byte) 3);
                            scheduler.alarmTask = task2;
                        }
                        task2.schedule(delay);
                    }
                }
                ComponentName name = new ComponentName(context,
                        "com.google.android.gms.measurement.AppMeasurementJobService");
                int jobId = scheduler.getJobId();
                PersistableBundle bundle = new PersistableBundle();
                ((BaseBundle) bundle).putString("action", "com.google.android.gms.measurement.UPLOAD");
                // The job may run from delay up to twice delay. A delay of 30000 gives a deadline
                // of 60000, and a delay of 0 gives both 0.
                JobInfo info = new JobInfo.Builder(jobId, name).setMinimumLatency(delay).setOverrideDeadline(delay << 1)
                        .setExtras(bundle).build();
                Method method = JobSchedulerHelper.scheduleAsPackageMethod;
                JobScheduler systemService = (JobScheduler) context.getSystemService("jobscheduler");
                systemService.getClass();
                Method scheduleAsPackage = JobSchedulerHelper.scheduleAsPackageMethod;
                // The per-package call is used only when the reflected method exists and the
                // permission is granted. Otherwise plain schedule is used.
                if (scheduleAsPackage != null && context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS") == 0) {
                    Method myUserId = JobSchedulerHelper.myUserIdMethod;
                    int userId;
                    // The user id falls back to 0 when the method is absent, returns null or
                    // cannot be invoked.
                    if (myUserId != null) {
                        try {
                            Integer integer = (Integer) myUserId.invoke(UserHandle.class, null);
                            if (integer != null) {
                                userId = integer;
                            } else {
                                userId = 0;
                            }
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            Log.isLoggable("JobSchedulerCompat", 6);
                            userId = 0;
                        }
                    } else {
                        userId = 0;
                    }
                    try {
                        Integer integer = (Integer) scheduleAsPackage.invoke(systemService, info, "com.google.android.gms",
                                userId, "UploadAlarm");
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // If the reflective call fails, the job is still scheduled through the
                        // plain API.
                        systemService.schedule(info);
                    }
                    return;
                }
                systemService.schedule(info);
                return;
            }
            getLogger().verbose.log("No network");
            // Offline: the connectivity receiver is registered at most once, guarded by its
            // registered flag, and the pending job is cancelled.
            ConnectivityReceiver receiver = getConnectivityReceiver();
            BundleUploader owner = receiver.uploader;
            owner.checkStarted();
            owner.getWorkerThread().checkOnWorkerThread();
            if (!receiver.registered) {
                owner.appServices.context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                NetworkMonitor monitor2 = owner.networkMonitor;
                checkInitialized(monitor2);
                receiver.connected = monitor2.isConnected();
                owner.getLogger().verbose.logValue(receiver.connected, "Registering connectivity change receiver. Network connected");
                receiver.registered = true;
            }
            UploadScheduler scheduler = uploadScheduler;
            checkInitialized(scheduler);
            scheduler.cancel();
            return;
        }
        // Upload is impossible or there is no data, so the receiver and scheduler are cleared.
        getLogger().verbose.log("Nothing to upload or uploading impossible");
        getConnectivityReceiver().unregister();
        UploadScheduler scheduler = uploadScheduler;
        checkInitialized(scheduler);
        scheduler.cancel();
    }
}
