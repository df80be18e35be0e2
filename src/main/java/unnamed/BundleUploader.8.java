package unnamed;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import com.google.android.gms.measurement.internal.zzt;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class BundleUploader implements ServiceLocator {
   public static volatile BundleUploader instance;

   public long lastTimestamp;
   public EventDatabase database;
   public ErrorLogger errorLogger;
   public boolean initialized;
   /**
    * Starts at half of Long.MIN_VALUE, so the first elapsedRealtime() minus this value is about
    * 4.6e18: larger than any interval, yet still short of overflow. The first collectDiagnostics
    * call is therefore always audit-due.
    */
   public long lastAuditTime = -4611686018427387904L;
   public final HashMap cache = new HashMap<>();
   public final MultiCallbackHolder helper = new MultiCallbackHolder(this, (byte) 21);
   public final AppContext appServices;
   public final ListenerGroup changeBroadcasts;
   public final EventUtils eventUtils;
   public final AppMetadata appMetadata;
   public final Blocklist consentStore;
   public final HashMap consentSettings;
   public final HashMap appCache;

   public final void fetchRemoteConfig(final AppRecord appContext) {
      this.getPreferences().ensureWorkerThread();
      // With no app instance id there is no config path to request, so this reports a 204 result
      // with null data and makes no network call.
      if (TextUtils.isEmpty(appContext.getAppInstanceId())) {
         final String appId = appContext.getAppId();
         Preconditions.checkNotNull(appId);
         this.onConfigFetched(appId, 204, null, null, null);
      } else {
         final String appId = appContext.getAppId();
         Preconditions.checkNotNull(appId);
         this.getLogger().info.log(appId, "Fetching remote configuration");
         Blocklist blocklist = this.consentStore;
         checkInitialized(blocklist);
         ConfigEntry entry = blocklist.getEntry(appId);

         checkInitialized(blocklist);
         blocklist.ensureWorkerThread();
         String lastModified = (String)blocklist.lastModifiedMap.get(appId);

         LongHashMap headers = null;
         // Conditional headers are sent only when a config entry is already stored, and each only
         // when its stored value is non-empty. With neither value, headers stays null.
         if (entry != null) {
            if (!TextUtils.isEmpty(lastModified)) {
               headers = new LongHashMap(0);
               headers.put("If-Modified-Since", lastModified);
            }

            checkInitialized(blocklist);
            blocklist.ensureWorkerThread();
            String etag = (String)blocklist.etagMap.get(appId);
            if (!TextUtils.isEmpty(etag)) {
               if (headers == null) {
                  headers = new LongHashMap(0);
               }

               headers.put("If-None-Match", etag);
            }
         }

         // Set before the request is queued, so it is already true if URL parsing fails and
         // nothing is submitted.
         this.initialized = true;
         AppMetadata metadata = this.appMetadata;
         checkInitialized(metadata);
         ServiceHelper callback = new ServiceHelper(this);
         AppContext context = (AppContext)metadata.context;
         metadata.ensureWorkerThread();
         metadata.clearCache();
         ConfigFlags flags = metadata.settings.flags;
         Uri.Builder builder = new Uri.Builder();
         String appInstanceId = appContext.getAppInstanceId();
         // For example, instance id "abc" gives the path
         // config/app/abc?platform=android&gmp_version=192000&runtime_version=0, with scheme and
         // authority taken from flags.
         Uri.Builder pathBuilder = builder.scheme((String)FeatureFlags2.SCHEME.getValue(null)).encodedAuthority((String)FeatureFlags2.AUTHORITY.getValue(null)).path("config/app/".concat(String.valueOf(appInstanceId))).appendQueryParameter("platform", "android");
         ((AppContext)flags.value).config.initialize();
         pathBuilder.appendQueryParameter("gmp_version", String.valueOf(192000L)).appendQueryParameter("runtime_version", "0");
         String url = builder.build().toString();
         try {
            URL configUrl = new URI(url).toURL();
            ChangeFlag queue = context.queue;
            AppContext.ensureSet(queue);
            queue.submit(new ConfigRequest(metadata, appContext.getAppId(), configUrl, null, headers, callback));
         } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            Logger4 logger = context.logger;
            AppContext.ensureSet(logger);
            logger.error.logWithArgs("Failed to parse config URL. Not fetching. appId", Logger4.sanitizeAppId(appContext.getAppId()), url);
         }

      }
   }

   public final EventDatabase getDatabase() {
      EventDatabase db = this.database;
      checkInitialized(db);
      return db;
   }

   /**
    * Returns true only when the previous event's "_pc" equals this event's "_sc". A null "_pc"
    * never matches. The result is true even when no engagement time is merged.
    */
   public final boolean mergeEngagementTime(EventBuilder event, EventBuilder previousEvent) {
      Preconditions.checkArgument("_e".equals(event.getName()));
      this.getHasher();
      EventMessage message = (EventMessage)event.build();
      EventParam param = EventUtils.findParam("_sc", message);
      String screenClass;
      if (param == null) {
         screenClass = null;
      } else {
         screenClass = param.getStringValue();
      }

      this.getHasher();
      message = (EventMessage)previousEvent.build();
      param = EventUtils.findParam("_pc", message);
      String previousClass = null;
      if (param != null) {
         previousClass = param.getStringValue();
      }

      if (previousClass != null && previousClass.equals(screenClass)) {
         Preconditions.checkArgument("_e".equals(event.getName()));
         this.getHasher();
         message = (EventMessage)event.build();
         param = EventUtils.findParam("_et", message);
         // Only a positive numeric "_et" on this event is merged. For example, 300 here and 500 on
         // the previous event store 800 on the previous event, and "_fr"=1 is set on this one.
         if (param != null && param.isNumeric() && param.getLongValue() > 0L) {
            long engagementTime = param.getLongValue();
            this.getHasher();
            message = (EventMessage)previousEvent.build();
            param = EventUtils.findParam("_et", message);
            if (param != null && param.getLongValue() > 0L) {
               engagementTime += param.getLongValue();
            }

            this.getHasher();
            EventUtils.setLongParam(previousEvent, "_et", engagementTime);
            this.getHasher();
            EventUtils.setLongParam(event, "_fr", 1L);
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final AboutPolicy getNavigator() {
      AppContext services = this.appServices;
      Preconditions.checkNotNull(services);
      return services.clock;
   }

   @Override
   public final SettingsStore getSettingsStore() {
      return this.appServices.settingsStore;
   }

   public final void setDmaConsent(zzt consent) {
      this.getPreferences().ensureWorkerThread();
      this.ensureInitialized();
      String packageName = consent.鑱;
      Preconditions.checkNotEmpty(packageName);
      ConsentResult dmaConsent = ConsentResult.fromDmaSettings(consent.耰);
      this.getLogger().info.logWithArgs("Setting DMA consent for package", packageName, dmaConsent);
      this.getPreferences().ensureWorkerThread();
      this.ensureInitialized();
      // This must run before consentSettings.put below so that it captures the state before the
      // update for the change check.
      ConsentState previousState = ConsentResult.fromBundle(100, this.getConsentBundle(packageName)).toConsentState();
      this.consentSettings.put(packageName, dmaConsent);
      EventDatabase db = this.database;
      checkInitialized(db);
      Preconditions.checkNotNull(packageName);
      Preconditions.checkNotNull(dmaConsent);
      db.ensureOpen();
      db.clearExpired();
      ConsentSettings status = db.getConsentStatus(packageName);
      ConsentSettings unset = ConsentSettings.UNSET;
      if (status == unset) {
         db.setConsentStatus(packageName, unset);
      }

      ContentValues values = new ContentValues();
      values.put("app_id", packageName);
      values.put("dma_consent_settings", dmaConsent.settings);
      db.insertOrUpdateAppSettings(values);
      Bundle consentBundle = this.getConsentBundle(packageName);
      ConsentResult currentConsent = ConsentResult.fromBundle(100, consentBundle);
      ConsentState newState = currentConsent.toConsentState();
      this.getPreferences().ensureWorkerThread();
      this.ensureInitialized();
      ConsentState granted = ConsentState.GRANTED;
      ConsentState denied = ConsentState.DENIED;
      boolean nowGranted;
      boolean nowDenied;
      // A "_dcu" event is logged only when the state flips between DENIED and GRANTED. Any other
      // transition, or no change, returns without logging.
      if (previousState == denied && newState == granted) {
         nowGranted = true;
      } else {
         nowGranted = false;
      }

      if (previousState == granted && newState == denied) {
         nowDenied = true;
      } else {
         nowDenied = false;
      }

      if (!nowGranted) {
         if (!nowDenied) {
            return;
         }
      }

      this.getLogger().info.log(packageName, "Generated _dcu event for");
      Bundle params = new Bundle();
      db = this.database;
      checkInitialized(db);
      long now = this.getCurrentDay();
      // "_r"=1 is added only while today's event count for the package is below
      // MAX_EVENTS_PER_DAY. Above the cap, "_dcu" is still logged but without it.
      if (db.countEvents(now, packageName, 1L, false, false, false, false, false, false).total < this.getSettings().getIntValue(packageName, FeatureFlags2.MAX_EVENTS_PER_DAY)) {
         params.putLong("_r", 1L);
         db = this.database;
         checkInitialized(db);
         now = this.getCurrentDay();
         EventCounts counts = db.countEvents(now, packageName, 1L, false, false, false, false, false, true);
         this.getLogger().info.logWithArgs("_dcu realtime event count", packageName, counts.total);
      }

      this.helper.logEvent(packageName, "_dcu", params);
   }

   /**
    * Returns false while a stored entry for the key has not yet expired, true otherwise.
    */
   public final boolean isThrottled(final String appId, final String eventName) {
      final EventDatabase database = this.database;
      checkInitialized(database);
      AppRecord appRecord = database.getAppRecord(appId);
      final HashMap throttles = this.cache;
      // If the metrics helper allows the app's installed version, any stored throttle for the
      // event is dropped and true is returned at once.
      if (appRecord != null) {
         if (this.getMetricsHelper().isAllowed(appId, appRecord.getInstalledVersion())) {
            throttles.remove(eventName);
            return true;
         }
      }

      Throttle throttle = (Throttle)throttles.get(eventName);
      if (throttle != null) {
         throttle.flag.getNavigator().getClass();
         if (System.currentTimeMillis() < throttle.time) {
            return false;
         }
      }

      return true;
   }

   public final void collectDiagnostics(final BatchBuilder batch) {
      try {
         this.getPreferences().ensureWorkerThread();
         String appId = batch.getAppId();
         if (!TextUtils.isEmpty(appId)) {
            EventDatabase db = this.database;
            checkInitialized(db);
            AppRecord appRecord = db.getAppRecord(appId);
            if (appRecord != null) {
               this.getNavigator().getClass();
               long currentTime = System.currentTimeMillis();
               this.getNavigator().getClass();
               // The audit interval is measured on elapsedRealtime, while the per-app check below
               // uses wall-clock time against the record.
               long elapsedTime = SystemClock.elapsedRealtime();
               long interval = this.getSettings().getLongValue(appId, FeatureFlags2.UPLOAD_INTERVAL);
               boolean auditDue;
               // The same UPLOAD_INTERVAL value bounds both the global audit and the per-app
               // check.
               if (elapsedTime - this.lastAuditTime >= interval) {
                  auditDue = true;
               } else {
                  auditDue = false;
               }

               ChangeFlag flag = appRecord.meta.flag;
               AppContext.ensureSet(flag);
               flag.ensureWorkerThread();
               // inside the interval only the signals stored under an empty app id are collected
               if (currentTime - appRecord.lastSeenTime < interval) {
                  appId = "";
               }

               // When the app id was blanked and no audit is due, nothing is read and
               // lastAuditTime is left unchanged.
               if (!appId.isEmpty() || auditDue) {
                  EventDatabase signalDb = this.database;
                  checkInitialized(signalDb);
                  AppContext context = (AppContext)signalDb.value;
                  signalDb.ensureOpen();
                  signalDb.clearExpired();
                  ArrayList signals = new ArrayList<>();
                  List result = signals;

                  readSignals: {
                     SQLiteDatabase sqlite;
                     try {
                        sqlite = signalDb.openDatabase();
                     } catch (SQLiteException e) {
                        Logger4 logger = context.logger;
                        AppContext.ensureSet(logger);
                        logger.error.logWithArgs("Error opening database for diagnostic signals. appId", Logger4.sanitizeAppId(appId), e);
                        result = Collections.EMPTY_LIST;
                        break readSignals;
                     }

                     String selection;
                     String[] selectionArgs;
                     // An audit for a named app reads both its own rows and the rows stored under
                     // the empty id. If the id was blanked, only the empty-id rows are read.
                     if (auditDue && !appId.isEmpty()) {
                        selectionArgs = new String[]{appId, ""};
                        selection = "app_id IN (?, ?)";
                     } else {
                        selectionArgs = new String[]{appId};
                        selection = "app_id = ?";
                     }

                     // Reading and deleting share one transaction. On an SQLite error it ends
                     // without success, so the rows stay for a later call and the batch gets no
                     // signals.
                     sqlite.beginTransaction();
                     Cursor cursor = null;
                     try {
                        boolean withSum = context.config.isEnabled(appId, FeatureFlags2.SIGNAL_FLAG);
                        String[] columns;
                        if (withSum) {
                           columns = new String[]{"signal_name", "metadata", "count", "app_id", "sum"};
                        } else {
                           columns = new String[]{"signal_name", "metadata", "count", "app_id"};
                        }

                        // Rows are read in rowid order. The "sum" column is requested only when
                        // SIGNAL_FLAG is enabled for the app.
                        cursor = sqlite.query("diagnostic_signals", columns, selection, selectionArgs, null, null, "rowid", null);
                        if (cursor.moveToFirst()) {
                           do {
                              String signalName = cursor.getString(0);
                              String metadata;
                              if (cursor.isNull(1)) {
                                 metadata = "";
                              } else {
                                 metadata = cursor.getString(1);
                                 Preconditions.checkNotNull(metadata);
                              }

                              // A row with a null signal name is skipped but still deleted below,
                              // because the delete uses the same selection.
                              if (signalName == null) {
                                 Logger4 logger = context.logger;
                                 AppContext.ensureSet(logger);
                                 logger.error.log(Logger4.sanitizeAppId(appId), "Read null value from diagnostic signals table, ignoring it. appId");
                              } else {
                                 long count = cursor.getLong(2);
                                 String signalAppId = cursor.getString(3);
                                 ParamBuilderBase builder = EventProto.newBuilder();
                                 builder.ensureMutable();
                                 ((EventProto)builder.message).setName(signalName);
                                 builder.ensureMutable();
                                 ((EventProto)builder.message).setTimestampA(count);
                                 builder.ensureMutable();
                                 ((EventProto)builder.message).setValue(metadata);
                                 if (withSum && !cursor.isNull(4)) {
                                    long sum = cursor.getLong(4);
                                    builder.ensureMutable();
                                    ((EventProto)builder.message).setTimestampB(sum);
                                 }

                                 // Rows stored under an empty app id are marked via setFlag so
                                 // they can be told apart from the app's own signals.
                                 if (TextUtils.isEmpty(signalAppId)) {
                                    builder.ensureMutable();
                                    ((EventProto)builder.message).setFlag();
                                 }

                                 signals.add((EventProto)builder.build());
                              }
                           } while (cursor.moveToNext());

                           // Rows are deleted only after all of them have been read. An empty
                           // result just commits the empty transaction.
                           sqlite.delete("diagnostic_signals", selection, selectionArgs);
                           sqlite.setTransactionSuccessful();
                        } else {
                           sqlite.setTransactionSuccessful();
                        }
                     } catch (SQLiteException e) {
                        Logger4 logger = context.logger;
                        AppContext.ensureSet(logger);
                        logger.error.logWithArgs("Error querying or deleting diagnostic signals. appId", Logger4.sanitizeAppId(appId), e);
                        result = Collections.EMPTY_LIST;
                     } finally {
                        if (cursor != null) {
                           cursor.close();
                        }

                        sqlite.endTransaction();
                     }
                  }

                  // An empty result leaves the batch untouched instead of setting an empty list.
                  if (!result.isEmpty()) {
                     batch.ensureMutable();
                     ((BatchProto)batch.message).setDiagnosticSignals((List)result);
                  }

                  // This is updated whenever an audit was due, even if the read failed.
                  if (auditDue) {
                     this.lastAuditTime = elapsedTime;
                  }
               }

               // The check time on the record is written only when the app id was not blanked,
               // that is, only outside the interval.
               if (!appId.isEmpty()) {
                  appRecord.setLastCheckTime(currentTime);
                  EventDatabase recordDb = this.database;
                  checkInitialized(recordDb);
                  recordDb.updateAppRecord(appRecord, false);
               }
            }
         }
      } catch (Throwable thrown) {
         // Any throwable, checked ones included, leaves as an unchecked exception.
         throw rethrowUnchecked(thrown);
      }
   }
}
