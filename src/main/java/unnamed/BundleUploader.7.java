package unnamed;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import com.google.android.gms.measurement.internal.zzay;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zznm;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzt;
import java.io.IOException;
import java.io.Serializable;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BundleUploader implements ServiceLocator {
   public static volatile BundleUploader instance;
   public ConnectivityReceiver configSnapshot;
   public boolean initialized;
   public EventDatabase database;
   public boolean caseFlag;
   public long lastAuditTime = -4611686018427387904L;
   public ConsentManager consentHelper;
   public final AppContext appServices;
   public final EventUtils eventUtils;
   public final MultiCallbackHolder helper = new MultiCallbackHolder(this, (byte)21);
   public FileLock fileLock;
   public int appIdState;
   public ArrayList pendingBatches;
   public long lastBatchTime2;
   public String currentAppId;
   public boolean batchInProgress;
   public final HashMap appSettingsMap;
   public final HashMap appRecordsByName;
   public final Blocklist consentStore;
   public final HashMap appCache;
   public final AtomicBoolean started = new AtomicBoolean(false);
   public final ConfigService appMetadata;
   public final ServiceHelper appConfig;
   public long lastBatchTime;
   public long lastInsertTime;
   public ConsentTracker consentCallback;

   public final void recordScheduledCounts(
      int bundlesScheduled, int eventsScheduled, String appId, String origin
   ) {
      this.getPreferences().checkOnWorkerThread();
      // Nothing is recorded when no bundles were scheduled, even if the event count is positive.
      if (bundlesScheduled <= 0) {
         return;
      }
      AppConfig settings = this.getSettings();
      // The flag picks which store receives the counts. The event count is added only when it is
      // positive.
      if (settings.isEnabled(null, FeatureFlags2.COUNTS_VIA_SERVICE_HELPER)) {
         this.appConfig.incrementCount(appId, "bundles_count_scheduled_for_upload", origin, bundlesScheduled);
         if (eventsScheduled > 0) {
            this.appConfig.incrementCount(appId, "events_count_scheduled_for_upload", origin, eventsScheduled);
         }

         return;
      }

      EventDatabase db = this.database;
      checkInitialized(db);
      db.incrementCount(appId, "bundles_count_scheduled_for_upload", origin, (long)bundlesScheduled, 0L);
      if (eventsScheduled > 0) {
         db = this.database;
         checkInitialized(db);
         db.incrementCount(appId, "events_count_scheduled_for_upload", origin, (long)eventsScheduled, 0L);
      }
   }

   public final void onAppUpdated(zzt app, long currentTimeMillis) {
      EventDatabase db = this.database;
      checkInitialized(db);
      String packageName = app.鑱;
      Preconditions.checkNotNull(packageName);
      AppRecord appRecord = db.getAppRecord(packageName);
      if (appRecord != null) {
         // The return value is unused, and the call is kept for its creation check.
         this.getMetricsHelper();
         String newGmpAppId = app.覾;
         String storedGmpAppId = appRecord.getGmpAppId();
         // The wipe happens only when both ids are non-empty and differ. If either is missing, the
         // cached data is kept.
         if (!TextUtils.isEmpty(newGmpAppId) && !TextUtils.isEmpty(storedGmpAppId)) {
            Preconditions.checkNotNull(newGmpAppId);
            if (!newGmpAppId.equals(storedGmpAppId)) {
               this.getBroadcasts().warn.logArg(Logger4.wrapAppId(appRecord.getAppId()),
                  "New GMP App Id passed in. Removing cached database data. appId");
               EventDatabase cleanupDb = this.database;
               checkInitialized(cleanupDb);
               AppContext context = (AppContext)cleanupDb.context;
               String[] whereArgs = new String[1];
               String staleAppId = appRecord.getAppId();
               whereArgs[0] = staleAppId;
               cleanupDb.checkReady();
               cleanupDb.checkOnWorkerThread();
               Preconditions.checkNotEmpty(staleAppId);
               try {
                  SQLiteDatabase sqlite = cleanupDb.getWritableDatabase();
                  // The result is the total number of rows removed for the app across every table
                  // listed.
                  int deleted = sqlite.delete("events", "app_id=?", whereArgs)
                     + sqlite.delete("user_attributes", "app_id=?", whereArgs)
                     + sqlite.delete("conditional_properties", "app_id=?", whereArgs)
                     + sqlite.delete("apps", "app_id=?", whereArgs)
                     + sqlite.delete("raw_events", "app_id=?", whereArgs)
                     + sqlite.delete("raw_events_metadata", "app_id=?", whereArgs)
                     + sqlite.delete("event_filters", "app_id=?", whereArgs)
                     + sqlite.delete("property_filters", "app_id=?", whereArgs)
                     + sqlite.delete("audience_filter_values", "app_id=?", whereArgs)
                     + sqlite.delete("consent_settings", "app_id=?", whereArgs)
                     + sqlite.delete("default_event_params", "app_id=?", whereArgs)
                     + sqlite.delete("trigger_uris", "app_id=?", whereArgs)
                     + sqlite.delete("diagnostic_signals", "app_id=?", whereArgs);
                  if (deleted > 0) {
                     Logger4 logger = context.logger;
                     AppContext.checkComponent(logger);
                     logger.verbose.logTwoArgs("Deleted application data. app, records", staleAppId, deleted);
                  }
               } catch (SQLiteException e) {
                  Logger4 logger = context.logger;
                  AppContext.checkComponent(logger);
                  logger.error.logTwoArgs("Error deleting application data. appId, error",
                     Logger4.wrapAppId(staleAppId), e);
               }
               // After a wipe, and even after a failed one, the version-change check is skipped.
               appRecord = null;
            }
         }
      }

      if (appRecord == null) {
         return;
      }
      long installationTime = appRecord.getAppVersionInt();
      // A stored integer version of -2147483648 marks "no integer version". Otherwise a change is
      // detected when the stored value differs from the incoming one.
      boolean couldNotGetInstallVersion =
         installationTime == -2147483648L || appRecord.getAppVersionInt() == app.鱢;
      boolean appVersionChanged = !couldNotGetInstallVersion;

      String storedVersion = appRecord.getAppVersion();
      // When there is no integer version, the stored version string is compared instead. A null
      // stored string never counts as a change.
      boolean hasVersionChanged = appRecord.getAppVersionInt() == -2147483648L
         && storedVersion != null
         && !storedVersion.equals(app.顩);
      // Either kind of change emits an "_au" event that carries the previously stored version
      // under "_pv".
      if (appVersionChanged || hasVersionChanged) {
         Bundle eventParams = new Bundle();
         eventParams.putString("_pv", storedVersion);
         zzba auEvent = new zzba("_au", new zzay(eventParams), "auto", currentTimeMillis, 0L);
         processEvent2(auEvent, app);
      }
   }

   public final BundleSender getMetricsHelper() {
      AppContext users = this.appServices;
      Preconditions.checkNotNull(users);
      BundleSender bundleSender = users.bundleSender;
      AppContext.checkCreated(bundleSender);
      return bundleSender;
   }

   public final boolean isEventAbsent(String appId, String eventName) {
      EventDatabase db = this.database;
      checkInitialized(db);
      EventRecord eventRecord = db.getEventRecord("events", appId, eventName);
      // A record whose count is below 1 is treated the same as a missing one.
      return eventRecord == null || eventRecord.count < 1L;
   }

   public final ConsentSettings getConsentSettings2(String packageName) {
      ConsentSettings defaultSettings = ConsentSettings.DEFAULT;
      this.getPreferences().checkOnWorkerThread();
      this.verifyInitialized();
      // Lookup order is memory cache, then database, then the default.
      ConsentSettings consentSettings = (ConsentSettings)this.appSettingsMap.get(packageName);
      if (consentSettings == null) {
         EventDatabase db = this.database;
         checkInitialized(db);
         consentSettings = db.loadConsentSettings(packageName);
         if (consentSettings == null) {
            consentSettings = defaultSettings;
         }

         this.getPreferences().checkOnWorkerThread();
         this.verifyInitialized();
         // Even the default is cached and written back, so later lookups skip the database.
         this.appSettingsMap.put(packageName, consentSettings);
         db = this.database;
         checkInitialized(db);
         db.storeConsentSettings(packageName, consentSettings);
      }

      return consentSettings;
   }

   public final void removeUserProperty(String userPropertyId, zzt app) {
      this.getPreferences().checkOnWorkerThread();
      this.verifyInitialized();
      boolean appIdPresent = hasAppId(app);
      String packageName = app.鑱;
      if (!appIdPresent) {
         return;
      }
      // When this flag is off, the app record is only prepared and nothing is removed.
      if (!app.鸒) {
         this.prepareAppRecord(app);
         return;
      }

      Boolean consentSetting = getConsentSetting(app);
      // For "_npa" with a consent setting, the property is reset from that setting (true gives 1,
      // false gives 0) instead of being deleted.
      if ("_npa".equals(userPropertyId) && consentSetting != null) {
         this.getBroadcasts().info.log("Falling back to manifest metadata value for ad personalization");
         this.getNavigator().getClass();
         long now = System.currentTimeMillis();
         Long npaValue = true != consentSetting.booleanValue() ? 0L : 1L;
         this.setUserProperty(new zzok(now, npaValue, "_npa", "auto"), app);
         return;
      }

      LogChannel channel = this.getBroadcasts().info;
      AppContext context = this.appServices;
      channel.logArg(context.nameFormatter.formatUserProperty(userPropertyId), "Removing user property");
      EventDatabase db = this.database;
      checkInitialized(db);
      db.beginTransaction();
      try {
         this.prepareAppRecord(app);
         // Removing "_id" also deletes "_lair" inside the same transaction.
         if ("_id".equals(userPropertyId)) {
            db = this.database;
            checkInitialized(db);
            Preconditions.checkNotNull(packageName);
            db.deleteUserAttribute(packageName, "_lair");
         }

         db = this.database;
         checkInitialized(db);
         Preconditions.checkNotNull(packageName);
         db.deleteUserAttribute(packageName, userPropertyId);
         db = this.database;
         checkInitialized(db);
         // Success is marked only after every delete. The endTransaction in the finally block
         // rolls back if any step throws.
         db.setTransactionSuccessful();
         this.getBroadcasts().info.logArg(context.nameFormatter.formatUserProperty(userPropertyId), "User property removed");
      } finally {
         db = this.database;
         checkInitialized(db);
         db.endTransaction();
      }
   }

   public final long getCurrentDay() {
      this.getNavigator().getClass();
      long currTimeMs = System.currentTimeMillis();
      ConsentManager consentManager = this.consentHelper;
      consentManager.checkReady();
      consentManager.checkOnWorkerThread();
      RetryTimer retryTimer = consentManager.randomOffset;

      long timeSinceLastScheduleRun = retryTimer.get();
      if (timeSinceLastScheduleRun == 0L) {
         BundleSender sender = ((AppContext)consentManager.context).bundleSender;
         AppContext.checkCreated(sender);
         // The offset lies between 1 and 86,400,000 ms, which is at most one day. It is never 0,
         // so 0 keeps meaning "not yet chosen", and the value is drawn once and then persisted.
         timeSinceLastScheduleRun = sender.getRandom().nextInt(86400000) + 1L;
         retryTimer.set(timeSinceLastScheduleRun);
      }

      // Converts shifted milliseconds into a whole day number using integer division. For example,
      // 172,800,000 + 43,200,000 = 216,000,000, and dividing by 86,400,000 gives day 2.
      return (currTimeMs + timeSinceLastScheduleRun) / 1000L / 60L / 60L / 24L;
   }

   public final void processEvent2(zzba event, zzt appInfo) {
      String appId = appInfo.鑱;
      Preconditions.checkNotEmpty(appId);
      EventBundle2 eventBundle = EventBundle2.fromEvent(event);
      Bundle params = eventBundle.params;
      BundleSender sender = this.getMetricsHelper();
      EventDatabase db = this.database;
      checkInitialized(db);
      AppContext context = (AppContext)db.context;
      db.checkOnWorkerThread();
      db.checkReady();

      // Load the stored default event parameters of this app, if any
      Bundle defaultParams = null;
      Cursor cursor = null;
      try {
         cursor = db.getWritableDatabase()
            .rawQuery("select parameters from default_event_params where app_id=?", new String[]{appId});
         if (!cursor.moveToFirst()) {
            Logger4 logger = context.logger;
            AppContext.checkComponent(logger);
            logger.verbose.log("Default event parameters not found");
         } else {
            byte[] blob = cursor.getBlob(0);
            EventMessage defaults = null;
            try {
               defaults = (EventMessage)((Event2)EventUtils.mergeFrom(EventMessage.newBuilder(), blob)).build();
            } catch (IOException e) {
               Logger4 logger = context.logger;
               AppContext.checkComponent(logger);
               logger.error.logTwoArgs("Failed to retrieve default event parameters. appId", Logger4.wrapAppId(appId), e);
            }
            if (defaults != null) {
               db.getUtils();
               defaultParams = EventUtils.toBundle(defaults.getParamsList());
            }
         }
      } catch (SQLiteException e) {
         Logger4 logger = context.logger;
         AppContext.checkComponent(logger);
         logger.error.logArg(e, "Error selecting default event parameters");
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      sender.mergeDefaults(params, defaultParams);
      BundleSender limitSender = this.getMetricsHelper();
      AppConfig settings = this.getSettings();
      limitSender.applyParamLimit(eventBundle,
         Math.max(Math.min(settings.getInt(appId, FeatureFlags2.EVENT_PARAM_LIMIT), 100), 25));
      zzba updatedEvent = eventBundle.toEvent();
      // A "_cmp" event from "referrer API v2" with a non-empty gclid also stores it as the
      // "_lgclid" user property, stamped with the event time. This is skipped when the flag is
      // enabled.
      if (!this.getSettings().isEnabled(null, FeatureFlags2.SKIP_CMP_GCLID) && "_cmp".equals(updatedEvent.鑱)) {
         zzay eventParams = updatedEvent.覾;
         if ("referrer API v2".equals(eventParams.鑱.getString("_cis"))) {
            String gclid = eventParams.鑱.getString("gclid");
            if (!TextUtils.isEmpty(gclid)) {
               zzok gclidProperty = new zzok(updatedEvent.鑇, gclid, "_lgclid", "auto");
               this.setUserProperty(gclidProperty, appInfo);
            }
         }
      }

      this.processEvent(updatedEvent, appInfo);
   }

   public final void uploadQueuedData(String appId) {
      this.getPreferences().checkOnWorkerThread();
      this.verifyInitialized();
      // This stays true only for the duration of the call. The finally block clears it and stops
      // upload services on every branch, including the early ones.
      this.batchInProgress = true;

      try {
         AppContext context = this.appServices;
         Boolean usesService = context.getServiceConfig().usesService;
         // When the service decision is still pending, this only warns. No reschedule happens.
         if (usesService == null) {
            this.getBroadcasts().warn.log("Upload data called on the client side before use of service was decided");
         } else if (usesService) {
            this.getBroadcasts().error.log("Upload called in the client side when service should be used");
         } else if (this.lastInsertTime > 0L) {
            this.rescheduleUpload();
         } else {
            ConfigService network = this.appMetadata;
            checkInitialized(network);
            if (!network.isNetworkConnected()) {
               this.getBroadcasts().verbose.log("Network not connected, ignoring upload request");
               this.rescheduleUpload();
            } else {
               EventDatabase db = this.database;
               checkInitialized(db);
               if (!db.hasQueuedBatches(appId)) {
                  this.getBroadcasts().verbose.logArg(appId, "[sgtm] Upload queue has no batches for appId");
               } else {
                  EventDatabase queueDb = this.database;
                  checkInitialized(queueDb);
                  Preconditions.checkNotEmpty(appId);
                  queueDb.checkOnWorkerThread();
                  queueDb.checkReady();
                  // Fetches at most one queued batch per call, so one upload is made per
                  // invocation.
                  List batches = queueDb.getQueuedBatches(appId, zznm.蘩(ClientType.GOOGLE_SIGNAL), 1);
                  TraceRecord batch;
                  if (batches.isEmpty()) {
                     batch = null;
                  } else {
                     batch = (TraceRecord)batches.get(0);
                  }
                  if (batch != null) {
                     EventBundle payload = batch.bundle;
                     this.getBroadcasts().verbose.logThreeArgs("[sgtm] Uploading data from upload queue. appId, type, url",
                        appId, batch.type, batch.url);
                     byte[] data = payload.toByteArray();
                     // Level 2 is Log.VERBOSE. The costly text description is built only when
                     // verbose logging is on.
                     if (Log.isLoggable(this.getBroadcasts().getTag(), 2)) {
                        EventUtils utils = this.eventUtils;
                        checkInitialized(utils);
                        String description = utils.describe(payload);
                        this.getBroadcasts().verbose
                           .logThreeArgs("[sgtm] Uploading data from upload queue. appId, uncompressed size, data",
                              appId, data.length, description);
                     }

                     EventRecord2 request = new EventRecord2(batch.url, batch.headers, batch.type, null);
                     // The flag is set before the upload starts and the callback is handed over.
                     this.caseFlag = true;
                     ConfigService uploader = this.appMetadata;
                     checkInitialized(uploader);
                     LongCounter callback = new LongCounter((byte)22, this, appId, batch, false);
                     uploader.upload(appId, request, payload, callback);
                  }
               }
            }
         }
      } finally {
         this.batchInProgress = false;
         this.stopUploadServices();
      }
   }

   public final void updatePurchaseMicros(Event2 eventBuilder, String paramName, String appId) {
      // The list is a copy used only to find the index, so this relies on it having the same order
      // as the builder's parameters.
      ArrayList params = new ArrayList(eventBuilder.getParams());
      int index = 0;

      while (true) {
         if (index >= params.size()) {
            index = -1;
            break;
         }

         if (paramName.equals(((EventParam)params.get(index)).getName())) {
            break;
         }

         index++;
      }

      if (index == -1) {
         return;
      }

      // Purchase values are converted to micros. For example, 9.99 becomes 9,990,000. A double
      // value of exactly 0 falls back to the long value, so 5 stored as a long becomes 5,000,000.
      double micros = eventBuilder.getParam(index).getDoubleValue() * 1.0E6;
      if (micros == 0.0) {
         micros = eventBuilder.getParam(index).getLongValue() * 1.0E6;
      }

      // The bounds are about ±2^63, the range of a long. Anything outside them is logged as lost
      // data and the original parameter stays as it was, instead of letting Math.round saturate.
      if (micros <= 9.223372036854776E18 && micros >= -9.223372036854776E18) {
         // The converted parameter is removed and appended again, so it moves to the end of the
         // parameter list.
         eventBuilder.removeParam(index);
         ParamBuilder paramBuilder = EventParam.newBuilder();
         paramBuilder.setName(paramName);
         paramBuilder.setLongValue(Math.round(micros));
         eventBuilder.addParam((EventParam)paramBuilder.build());
      } else {
         String message = StringFormatter.concat("Data lost. Purchase ", paramName, " is too big. appId");
         this.getBroadcasts().warn.logTwoArgs(message, Logger4.wrapAppId(appId), micros);
      }
   }

   public final void setStorageConsent(zzt app) {
      this.getPreferences().checkOnWorkerThread();
      this.verifyInitialized();
      String packageName = app.鑱;
      Preconditions.checkNotEmpty(packageName);
      ConsentSettings compositeConsents = ConsentSettings.create(app.讞, app.曮);
      // The result is discarded. The call only loads and caches the current settings before they
      // are overwritten below.
      this.getConsentSettings2(packageName);
      this.getBroadcasts().verbose.logTwoArgs("Setting storage consent for package", packageName, compositeConsents);
      this.getPreferences().checkOnWorkerThread();
      this.verifyInitialized();
      this.appSettingsMap.put(packageName, compositeConsents);
      EventDatabase db = this.database;
      checkInitialized(db);
      db.storeConsentSettings(packageName, compositeConsents);
   }

   public final void getUploadedBatches(String appId, BatchBuilder batchBuilder) {
      this.getPreferences().checkOnWorkerThread();
      this.verifyInitialized();
      Blocklist blocklist = this.consentStore;
      checkInitialized(blocklist);
      blocklist.checkOnWorkerThread();
      blocklist.loadConfig(appId);
      List uploadedBatches = (List)blocklist.configLists.get(appId);
      // When no list exists for the app, the builder is left untouched.
      if (uploadedBatches != null) {
         batchBuilder.ensureMutable();
         ((BatchProto)batchBuilder.message).addAllEntries((List)uploadedBatches);
      }
   }

   public final boolean hasPendingEvents() {
      this.getPreferences().checkOnWorkerThread();
      this.verifyInitialized();
      EventDatabase db = this.database;
      checkInitialized(db);
      // Any raw event row is enough. Otherwise a pending app id also counts as pending work.
      if (db.queryLong("select count(1) > 0 from raw_events", null) != 0L) {
         return true;
      }

      db = this.database;
      checkInitialized(db);
      return !TextUtils.isEmpty(db.getPendingAppId());
   }

   /**
    * Only "gad_" parameters with a non-null value are kept, and each value is converted to its
    * string form. For a repeated name, the last value wins.
    */
   public final HashMap extractGadParams(EventMessage eventProto) {
      HashMap gadParams = new HashMap<>();
      this.getHasher();
      HashMap values = new HashMap<>();
      for (EventParam param : (List<EventParam>)eventProto.getParamsList()) {
         if (param.getName().startsWith("gad_")) {
            Serializable value = EventUtils.getValue(param);
            if (value != null) {
               values.put(param.getName(), value);
            }
         }
      }

      for (Map.Entry entry : (Set<Map.Entry>)values.entrySet()) {
         gadParams.put((String)entry.getKey(), String.valueOf(entry.getValue()));
      }

      return gadParams;
   }

   public final void updateAppFlags(String packageName, boolean gmpAppId, Long setupScreenId, Long testFlightModeEnabled) {
      EventDatabase db = this.database;
      checkInitialized(db);
      AppRecord appRecord = db.getAppRecord(packageName);
      if (appRecord == null) {
         return;
      }

      AppContext context = appRecord.context;
      Scheduler scheduler = context.scheduler;
      AppContext.checkComponent(scheduler);
      scheduler.checkOnWorkerThread();
      // The flags accumulate with OR, so a change to any one of the three fields marks the record
      // for writing.
      appRecord.dirty |= appRecord.flagSetting != gmpAppId;
      appRecord.flagSetting = gmpAppId;
      scheduler = context.scheduler;
      AppContext.checkComponent(scheduler);
      scheduler.checkOnWorkerThread();
      appRecord.dirty |= !Objects.equals(appRecord.firstLongSetting, setupScreenId);
      appRecord.firstLongSetting = setupScreenId;
      scheduler = context.scheduler;
      AppContext.checkComponent(scheduler);
      scheduler.checkOnWorkerThread();
      appRecord.dirty |= !Objects.equals(appRecord.secondLongSetting, testFlightModeEnabled);
      appRecord.secondLongSetting = testFlightModeEnabled;
      // The record is written only when something actually changed.
      if (appRecord.isDirty()) {
         db = this.database;
         checkInitialized(db);
         db.updateAppRecord(appRecord, false);
      }
   }

   /**
    * Returns 1 when ad personalization is not granted and 0 when it is. A missing config always
    * returns 1 with the failsafe source.
    */
   public final int getAdPersonalizationConsent(ConsentTracker tracker, String string) {
      Blocklist blocklist = this.consentStore;
      ConsentSettings2 consentSettings = blocklist.getConsentConfig(string);
      ConsentType consentType = ConsentType.AD_PERSONALIZATION;
      if (consentSettings == null) {
         tracker.setSource(consentType, ConsentSource.FAILSAFE);
         return 1;
      }

      EventDatabase db = this.database;
      checkInitialized(db);
      AppRecord appRecord = db.getAppRecord(string);
      // A remote enforced state is used only when the app's stored consent decodes to POLICY and
      // the state is initialized. Otherwise the remote default decides.
      if (appRecord != null
         && (ConsentState)TaggedHolder.decode(appRecord.getRawConsent()).value == ConsentState.POLICY) {
         ConsentState state = blocklist.getConsentState(string, consentType);
         if (state != ConsentState.UNINITIALIZED) {
            tracker.setSource(consentType, ConsentSource.REMOTE_ENFORCED_DEFAULT);
            return state == ConsentState.GRANTED ? 0 : 1;
         }
      }

      tracker.setSource(consentType, ConsentSource.REMOTE_DEFAULT);
      return !blocklist.isConsentGranted(string, consentType) ? 1 : 0;
   }

   public final ConnectivityReceiver getNetworkReceiver() {
      ConnectivityReceiver receiver = this.configSnapshot;
      if (receiver != null) {
         return receiver;
      }

      // A missing receiver is reported as a failure instead of being created here.
      CoroutineError.fail("Network broadcast receiver not created");
      return null;
   }

   public final Bundle buildSessionBundle(zzba event, String appId) {
      Bundle params = new Bundle();
      // Bundle.getLong returns 0 when "_sid" is absent.
      params.putLong("_sid", event.覾.鑱.getLong("_sid"));
      EventDatabase db = this.database;
      checkInitialized(db);
      UserAttribute sessionNumber = db.getUserAttribute(appId, "_sno");
      if (sessionNumber != null) {
         Object value = sessionNumber.value;
         // "_sno" is added only when the stored value is a Long, and any other type is skipped.
         if (value instanceof Long) {
            params.putLong("_sno", (Long)value);
         }
      }

      return params;
   }
}
