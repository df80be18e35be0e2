package unnamed;

import android.app.BroadcastOptions;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import com.google.android.gms.measurement.internal.zzt;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzay;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zzok;
import java.util.Set;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.os.UserHandle;
import android.util.Log;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import com.google.android.gms.measurement.internal.zznm;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import android.net.Uri;
import android.util.Pair;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import android.database.sqlite.SQLiteDatabase;
import android.content.ContentValues;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import android.os.Parcelable;
import java.util.TreeSet;
import java.util.Random;

/**
 * Process-wide singleton that takes the storage file lock, checks the stored storage version,
 * applies fetched config and merges campaign info into outgoing batches. Most methods must run on
 * the worker thread.
 */
public final class BundleUploader implements ServiceLocator, MeasurementServices {
    // This class was kept in twelve slices (BundleUploader.2 to .12), now joined here; members that
    // several slices repeated stand once. Slices disagreed on some field types, and the first is kept:
    // appServices (also AppServices), currentSession (also ActivityInfo2, SessionTracker),
    // networkMonitor (also NetworkMonitor), appStore (also EngagementTimerTask).

  public static volatile BundleUploader instance;
  public boolean batchInProgress;
  public ArrayList pendingBundles;
  public ArrayList pendingBatches;
  public int attempts;
  public int appIdState;
  public ConsentManager consentHelper;
  public UploadJobScheduler jobScheduler;
  public long lastBatchTime;
  public boolean hasPausePrivacy;
  public long lastInsertTime;
  public FileChannel fileChannel;
  public ConsentTracker consentCallback;
  public ArrayList deferredTasks;
  public FileLock fileLock;
  public ConnectivityReceiver networkMonitor;
  public BundleSender bundleSender;
  public EventDatabase database;
  public String currentAppId;
  public SessionTracker sessionTracker;
  public AppMetadata appMetadataCache;
  public boolean initialized;
  public boolean fetchingConfig;
  public TaskQueue taskQueue;
  public final AtomicBoolean started = new AtomicBoolean(false);
  public long uploadTimestamp = -4611686018427387904L;
  public final HashMap cache = new HashMap<>();
  public final MultiCallbackHolder helper = new MultiCallbackHolder(this, (byte) 21);
  public final AppContext appServices;
  public long lastBatchTime2;
  public final ErrorLogger clock;
  public final EventUtils eventUtils;
  public final AppMetadata appMetadata;
  public final Blocklist consentStore;
  public final ServiceHelper appConfig;
  public final HashMap appRecordsByName;
  public final HashMap appSettingsMap;
  public final HashMap appCache;
  public final HashMap consentSettings;

  /**
   * Each helper is initialized before its field is assigned. The DispatchRunnable is queued last,
   * so it only runs once every final field is set.
   */
  public BundleUploader(ExecutionToken token) {
    this.appServices = AppContext.getInstance(token.context, null, null, null);
    this.lastBatchTime2 = -1L;
    this.clock = new ErrorLogger(this);
    EventUtils ip = new EventUtils(this);
    ip.initialize();
    this.eventUtils = ip;
    AppMetadata xd = new AppMetadata(this, (byte) 0);
    xd.initialize();
    this.appMetadata = xd;
    Blocklist nf = new Blocklist(this);
    nf.initialize();
    this.consentStore = nf;
    this.appConfig = new ServiceHelper(this);
    this.appRecordsByName = new HashMap<>();
    this.appSettingsMap = new HashMap<>();
    this.appCache = new HashMap<>();
    this.consentSettings = new HashMap<>();
    this.getPreferences().execute(new DispatchRunnable(this, token));
  }

  /**
   * Double-checked locking. It depends on the instance field being volatile, so no thread sees a
   * partly built uploader.
   */
  public static BundleUploader getInstance(Service service) {
    eac.鑱(service.getApplicationContext());
    if (instance == null) {
      synchronized (BundleUploader.class) {
        if (instance == null) {
          ExecutionToken token = new ExecutionToken(service);
          instance = new BundleUploader(token);
        }
      }
    }
    return instance;
  }

  /**
   * From API 34 the broadcast is sent with identity sharing enabled, so receivers can see the
   * sending app. Older releases fall back to the plain overload.
   */
  public static void sendBroadcastCompat(Context context, Intent intent) {
    if (Build.VERSION.SDK_INT < 34) {
      context.sendBroadcast(intent);
      return;
    }
    context.sendBroadcast(intent, null,
        BroadcastOptions.makeBasic()
            .setShareIdentityEnabled(true)
            .toBundle());
  }

  public static final boolean hasAppId(zzt zzt1) {
    return !TextUtils.isEmpty(zzt1.覾);
  }

  /**
   * Removes only the first param with that name, then stops. Any later duplicates stay.
   */
  public static final void removeParam(EventBuilder zh, String s) {
    List list = zh.getParams();
    for (int i = 0; i < list.size(); i++) {
      if (s.equals(((EventParam) list.get(i)).getName())) {
        zh.removeParam(i);
        return;
      }
    }
  }

  /**
   * Only the first error is kept. If an _err param already exists, nothing is added. Otherwise
   * _err and _ev are added as a pair.
   */
  public static final void addErrorEvent(EventBuilder zh, int i, String s) {
    List list = zh.getParams();
    for (int i1 = 0; i1 < list.size(); i1++) {
      if ("_err".equals(((EventParam) list.get(i1)).getName())) {
        return;
      }
    }
    ParamBuilder gi = EventParam.newBuilder();
    gi.setName("_err");
    gi.setIntValue(i);
    EventParam ki = (EventParam) gi.build();
    ParamBuilder gi2 = EventParam.newBuilder();
    gi2.setName("_ev");
    gi2.setStringValue(s);
    EventParam ki2 = (EventParam) gi2.build();
    zh.addParam(ki);
    zh.addParam(ki2);
  }

  /**
   * A non-empty status string overrides the Boolean field. Ordinals 0 and 1 give null, 2 gives
   * TRUE and 3 gives FALSE. Any other ordinal, or an empty string, falls back to the Boolean.
   */
  public static final Boolean getConsentSetting(zzt zzt1) {
    Boolean b = zzt1.糶;
    String s = zzt1.攭;
    if (!TextUtils.isEmpty(s)) {
      int ordinal = ((ConsentState) ConsentStatus.fromString(s).target).ordinal();
      if (ordinal == 0 || ordinal == 1) {
        return null;
      } else if (ordinal == 2) {
        return Boolean.TRUE;
      } else if (ordinal == 3) {
        return Boolean.FALSE;
      }
    }
    return b;
  }

  /**
   * Raises with a different message for a missing component than for one that exists but was never
   * initialized.
   */
  public static final void checkInitialized(ServiceComponent d) {
    if (d != null) {
      if (d.initialized) {
        return;
      }
      CoroutineError.raise("Component not initialized: ".concat(String.valueOf(d.getClass())));
      return;
    }
    CoroutineError.raise("Upload Component not created");
  }

  /**
   * Runs once per process. The initialized flag is set before the lock is tried, so a failed lock
   * or version check is not retried on later calls.
   */
  public final void uploadStorageCheck() {
    this.getPreferences().checkOnWorkerThread();
    this.checkUploaderInitialized();
    if (!this.initialized) {
      this.initialized = true;
      this.getPreferences().checkOnWorkerThread();
      FileLock lock = this.fileLock;
      AppContext qf = this.appServices;
      if (lock == null || !lock.isValid()) {
        AppConfig jv = ((AppContext) this.database.target).configSnapshot;
        File filesDir = qf.clock.getFilesDir();
        File file = new File(new File(filesDir, "google_app_measurement.db").getPath());
        try {
          this.fileChannel = new RandomAccessFile(file, "rw").getChannel();
          // tryLock returns null when another process holds the lock. In that case startup stops
          // here and the version is not checked.
          this.fileLock = this.fileChannel.tryLock();
          if (this.fileLock == null) {
            this.getBroadcasts().eventUtils.log("Storage concurrent data access panic");
            return;
          }
          this.getBroadcasts().started2.log("Storage concurrent access okay");
        } catch (FileNotFoundException e) {
          this.getBroadcasts().eventUtils.logValue(e, "Failed to acquire storage lock");
          return;
        } catch (IOException e) {
          this.getBroadcasts().eventUtils.logValue(e, "Failed to access storage lock file");
          return;
        } catch (OverlappingFileLockException e) {
          // Thrown when this JVM already holds a lock on the same region through another channel.
          this.getBroadcasts().clock.logValue(e, "Storage lock already acquired");
          return;
        }
      } else {
        this.getBroadcasts().started2.log("Storage concurrent access okay");
      }
      FileChannel channel = this.fileChannel;
      this.getPreferences().checkOnWorkerThread();
      // Stays 0 when the file is empty (read returns -1), short, or unreadable. A fresh file
      // therefore counts as version 0 and gets upgraded below.
      int i = 0;
      if (channel == null || !channel.isOpen()) {
        this.getBroadcasts().eventUtils.log("Bad channel to read from");
      } else {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        try {
          channel.position(0L);
          int read = channel.read(buffer);
          if (read != 4) {
            if (read != -1) {
              this.getBroadcasts().clock.logValue(read, "Unexpected data length. Bytes read");
            }
          } else {
            buffer.flip();
            i = buffer.getInt();
          }
        } catch (IOException e2) {
          this.getBroadcasts().eventUtils.logValue(e2, "Failed to read from channel");
        }
      }
      VersionInfo kc = qf.getVersionInfo();
      kc.ensureInitialized();
      int i1 = kc.version;
      this.getPreferences().checkOnWorkerThread();
      // A stored version newer than the running one is refused rather than overwritten.
      if (i > i1) {
        this.getBroadcasts().eventUtils.logValues("Panic: can't downgrade version. Previous, current version", i, i1);
        return;
      } else if (i < i1) {
        FileChannel channel1 = this.fileChannel;
        this.getPreferences().checkOnWorkerThread();
        if (channel1 == null || !channel1.isOpen()) {
          this.getBroadcasts().eventUtils.log("Bad channel to read from");
          this.getBroadcasts().eventUtils.logValues("Storage version upgrade failed. Previous, current version", i, i1);
          return;
        }
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt(i1);
        buffer.flip();
        try {
          // Truncating first leaves the file holding exactly the 4-byte version. force(true)
          // flushes it to disk before the size check.
          channel1.truncate(0L);
          channel1.write(buffer);
          channel1.force(true);
          if (channel1.size() != 4L) {
            this.getBroadcasts().eventUtils.logValue(channel1.size(), "Error writing to channel. Bytes written");
          }
        } catch (IOException e2) {
          this.getBroadcasts().eventUtils.logValue(e2, "Failed to write to channel");
          this.getBroadcasts().eventUtils.logValues("Storage version upgrade failed. Previous, current version", i, i1);
          return;
        }
        this.getBroadcasts().started2.logValues("Storage version upgraded. Previous, current version", i, i1);
        return;
      }
    }
  }

  /**
   * Handles a config fetch response for app s. Every outcome is written inside one database
   * transaction. The fetchingConfig flag is always cleared and upload services stopped, even when
   * the code throws.
   */
  public final void onConfigFetched(String s, int i, IOException e, byte[] bs, Map map) {
    try {
      AppMetadata xd = this.appMetadata;
      this.getPreferences().checkOnWorkerThread();
      this.checkUploaderInitialized();
      eac.驉(s);
      try {
        // A null body is treated as empty, so the size log and storeConfig never see null.
        if (bs == null) {
          bs = new byte[0];
        }
        Logger3 id = this.getBroadcasts().started2;
        Integer integer = bs.length;
        id.logValue(integer, "onConfigFetched. Response size");
        EventUtils ip = this.eventUtils;
        checkInitialized(ip);
        ip.processHeaders(map);
        EventDatabase aa = this.database;
        checkInitialized(aa);
        aa.beginTransaction();
        try {
          EventDatabase aa2 = this.database;
          checkInitialized(aa2);
          AppRecord ra = aa2.getApp(s);
          // 200, 204 and 304 count as a successful fetch unless an error was reported
          boolean fetched = (i == 200 || i == 204 || i == 304) && e == null;
          if (ra == null) {
            this.getBroadcasts().clock.logValue(Logger4.formatAppId(s), "App does not exist in onConfigFetched. appId");
          } else {
            Blocklist nf = this.consentStore;
            // 404 is treated as a success with an empty config. Every other failure records the
            // failure time, and stores a null config entry in the blocklist's started2 map.
            if (!fetched && i != 404) {
              this.getNavigator().getClass();
              ra.setConfigFetchFailedTime(System.currentTimeMillis());
              EventDatabase aa3 = this.database;
              checkInitialized(aa3);
              aa3.updateApp(ra, false);
              this.getBroadcasts().started2.logValues("Fetching config failed. code, error", i, e);
              checkInitialized(nf);
              nf.checkOnWorkerThread();
              nf.started2.put(s, null);
              RetryTimer ge = this.consentHelper.lastFailedFetch;
              this.getNavigator().getClass();
              ge.set(System.currentTimeMillis());
              // 503 and 429 also record a backoff time, on top of the general failure time.
              if (i == 503 || i == 429) {
                RetryTimer ge2 = this.consentHelper.lastBackoffFetch;
                this.getNavigator().getClass();
                ge2.set(System.currentTimeMillis());
              }
              this.scheduleUpload();
            } else {
              this.getHasher();
              String s1 = EventUtils.getHeader("Last-Modified", map);
              this.getHasher();
              String s2 = EventUtils.getHeader("ETag", map);
              // Only a fresh body (not 404 or 304) replaces the stored config. For 304 the cached
              // config is kept. For 404 an empty entry is stored only if nothing exists yet.
              if (i != 404 && i != 304) {
                checkInitialized(nf);
                nf.storeConfig(s, bs, s1, s2);
              } else {
                checkInitialized(nf);
                if (nf.getConfig(s) == null) {
                  checkInitialized(nf);
                  nf.storeConfig(s, null, null, null);
                }
              }
              this.getNavigator().getClass();
              ra.setConfigFetchedTime(System.currentTimeMillis());
              EventDatabase aa3 = this.database;
              checkInitialized(aa3);
              aa3.updateApp(ra, false);
              if (i == 404) {
                this.getBroadcasts().hasPendingEvents.logValue(s, "Config not found. Using empty config. appId");
              } else {
                this.getBroadcasts().started2.logValues("Successfully fetched config. Got network response. code, size", i, integer);
              }

              checkInitialized(xd);
              // With pending events everywhere, a full upload runs. Otherwise only this app's
              // queued data is uploaded, or the next upload is scheduled.
              if (xd.鐽() && this.hasPendingEvents()) {
                this.uploadData();
              } else {
                checkInitialized(xd);
                if (xd.鐽()) {
                  EventDatabase aa4 = this.database;
                  checkInitialized(aa4);
                  if (aa4.hasPendingData(ra.getAppId())) {
                    this.uploadQueuedData(ra.getAppId());
                  } else {
                    this.scheduleUpload();
                  }
                } else {
                  this.scheduleUpload();
                }
              }
            }
          }
          EventDatabase aa3 = this.database;
          checkInitialized(aa3);
          aa3.setTransactionSuccessful();
        } finally {
          EventDatabase aa3 = this.database;
          checkInitialized(aa3);
          aa3.endTransaction();
        }
      } finally {
        this.fetchingConfig = false;
        this.stopUploadServices();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Merges click data from _cmp events into the app's stored campaign info. It attaches the result
   * to the batch, persists it, and strips deep_link_url from the batch's _cmp events.
   */
  public final void processReferrerAttribution(AppRecord ra, BatchBuilder ej) {
    this.getPreferences().checkOnWorkerThread();
    this.checkUploaderInitialized();
    MessageBuilder er = CampaignInfo.newBuilder();
    AppContext qf = ra.context;
    ChangeFlag ab = qf.scheduler;
    AppContext.checkComponent(ab);
    ab.checkOnWorkerThread();
    byte[] bs = ra.adCampaignInfo;
    if (bs != null) {
      try {
        er = (CampaignInfoBuilder) EventUtils.mergeFrom(er, bs);
      } catch (ProtoParseException yr) {
        this.getBroadcasts().clock.logValue(Logger4.formatAppId(ra.getAppId()), "Failed to parse locally stored ad campaign info. appId");
      }
    }
    // A _cmp event counts only if it carries at least one non-null param named in the
    // comma-separated allowlist. Otherwise it is skipped entirely.
    for (EventMessage bi : (List<EventMessage>) ej.getEvents()) {
      if (bi.getName().equals("_cmp")) {
        EventParam ki = EventUtils.findParam("gclid", bi);
        Serializable serializable = ki == null ? null : EventUtils.getParamValue(ki);
        String s = serializable == null ? "" : (String) serializable;

        EventParam ki2 = EventUtils.findParam("gbraid", bi);
        Serializable serializable2 = ki2 == null ? null : EventUtils.getParamValue(ki2);
        String s2 = serializable2 == null ? "" : (String) serializable2;

        EventParam ki3 = EventUtils.findParam("gad_source", bi);
        Serializable serializable3 = ki3 == null ? null : EventUtils.getParamValue(ki3);
        String s3 = serializable3 == null ? "" : (String) serializable3;

        EventParam ki4 = EventUtils.findParam("deep_link_url", bi);
        Serializable serializable4 = ki4 == null ? null : EventUtils.getParamValue(ki4);
        String s4 = serializable4 == null ? "" : (String) serializable4;

        String[] ss = ((String) FeatureFlags2.allowlist.get(null)).split(",");
        this.getHasher();
        HashMap ss2 = new HashMap<>();
        for (EventParam ki5 : (List<EventParam>) bi.getParams()) {
          if (Arrays.asList(ss).contains(ki5.getName())) {
            Serializable value = EventUtils.getParamValue(ki5);
            if (value != null) {
              ss2.put(ki5.getName(), value);
            }
          }
        }
        if (!ss2.isEmpty()) {
          Serializable timestamp = 0L;
          EventParam ki5 = EventUtils.findParam("click_timestamp", bi);
          Serializable clickTimestamp = ki5 == null ? null : EventUtils.getParamValue(ki5);
          if (clickTimestamp != null) {
            timestamp = clickTimestamp;
          }
          // A missing or non-positive click_timestamp falls back to the event time. For example,
          // no click_timestamp gives 0, so the event's own timestamp is compared.
          long longValue = (Long) timestamp;
          // fall back to the event's own time when no click time was given
          if (longValue <= 0L) {
            longValue = bi.getTimestamp();
          }
          EventParam ki6 = EventUtils.findParam("_cis", bi);
          // Events tagged "referrer API v2" update a separate set of fields with their own click
          // timestamp. Only a strictly newer click replaces the stored one. An empty id clears the
          // stored field instead of keeping the older value. The v2 branch does not touch
          // deep_link_url.
          if ("referrer API v2".equals(ki6 == null ? null : EventUtils.getParamValue(ki6))) {
            if (longValue > ((CampaignInfo) er.message).getClickTimestampV2()) {
              if (s.isEmpty()) {
                er.ensureMutable();
                ((CampaignInfo) er.message).clearGclidV2();
              } else {
                er.ensureMutable();
                ((CampaignInfo) er.message).setGclidV2(s);
              }
              if (s2.isEmpty()) {
                er.ensureMutable();
                ((CampaignInfo) er.message).clearGbraidV2();
              } else {
                er.ensureMutable();
                ((CampaignInfo) er.message).setGbraidV2(s2);
              }
              if (s3.isEmpty()) {
                er.ensureMutable();
                ((CampaignInfo) er.message).clearGadSourceV2();
              } else {
                er.ensureMutable();
                ((CampaignInfo) er.message).setGadSourceV2(s3);
              }
              er.ensureMutable();
              ((CampaignInfo) er.message).setClickTimestampV2(longValue);
              er.ensureMutable();
              ((CampaignInfo) er.message).getParamsV2().clear();
              HashMap gadParams = this.extractGadParams(bi);
              er.ensureMutable();
              ((CampaignInfo) er.message).getParamsV2().putAll(gadParams);
            }
          } else if (longValue > ((CampaignInfo) er.message).getClickTimestamp()) {
            if (s.isEmpty()) {
              er.ensureMutable();
              ((CampaignInfo) er.message).clearGclid();
            } else {
              er.ensureMutable();
              ((CampaignInfo) er.message).setGclid(s);
            }
            if (s2.isEmpty()) {
              er.ensureMutable();
              ((CampaignInfo) er.message).clearGbraid();
            } else {
              er.ensureMutable();
              ((CampaignInfo) er.message).setGbraid(s2);
            }
            if (s3.isEmpty()) {
              er.ensureMutable();
              ((CampaignInfo) er.message).clearGadSource();
            } else {
              er.ensureMutable();
              ((CampaignInfo) er.message).setGadSource(s3);
            }
            if (s4.isEmpty()) {
              er.ensureMutable();
              ((CampaignInfo) er.message).clearDeepLinkUrl();
            } else {
              er.ensureMutable();
              ((CampaignInfo) er.message).setDeepLinkUrl(s4);
            }
            er.ensureMutable();
            ((CampaignInfo) er.message).setClickTimestamp(longValue);
            er.ensureMutable();
            ((CampaignInfo) er.message).getParams().clear();
            HashMap gadParams = this.extractGadParams(bi);
            er.ensureMutable();
            ((CampaignInfo) er.message).getParams().putAll(gadParams);
          }
        }
      }
    }
    // Campaign info is attached only when it differs from the default instance, so batches without
    // campaign data carry none.
    if (!((CampaignInfo) er.build()).equals(CampaignInfo.getDefaultInstance())) {
      CampaignInfo ah = (CampaignInfo) er.build();
      ej.ensureMutable();
      ((TaggedHolder) ej.message).setCampaignInfo(ah);
    }
    byte[] bs1 = ((CampaignInfo) er.build()).toByteArray();
    ChangeFlag ab2 = qf.scheduler;
    AppContext.checkComponent(ab2);
    ab2.checkOnWorkerThread();
    ra.dirty |= ra.adCampaignInfo != bs1;
    ra.adCampaignInfo = bs1;
    if (ra.isDirty()) {
      EventDatabase aa = this.database;
      checkInitialized(aa);
      aa.updateApp(ra, false);
    }
    // Runs after the deep link has been captured into campaign info. Only the first deep_link_url
    // param of each _cmp event is removed.
    for (int i = 0; i < ej.getEventCount(); i++) {
      EventMessage bi = ej.getEvent(i);
      if ("_cmp".equals(bi.getName())) {
        EventBuilder zh = (EventBuilder) bi.toBuilder();
        List list = zh.getParams();
        for (int i1 = 0; i1 < list.size(); i1++) {
          if ("deep_link_url".equals(((EventParam) list.get(i1)).getName())) {
            zh.removeParam(i1);
            ej.setEvent(i, zh);
            break;
          }
        }
      }
    }
    if (this.getSettings().isEnabled(null, FeatureFlags2.deleteLgclid)) {
      EventDatabase aa = this.database;
      checkInitialized(aa);
      aa.deleteUserProperty(ra.getAppId(), "_lgclid");
    }
  }

    // ---- members from BundleUploader.2.java

    public UploadFactory appStoreHolder;

    public final Blocklist getConsentStore() {
        Blocklist helper = consentStore;
        checkInitialized(helper);
        return helper;
    }

    /**
     * Results are cached per package, including what parse returns for a missing row. After the
     * first lookup, consent_settings is not read again for that package while the entry stays in
     * consentSettings.
     */
    public final ConsentResult getConsentSettings(String packageName) {
        ConsentResult settings;
        getPreferences().checkOnWorkerThread();
        verifyInitialized();

        HashMap cache = consentSettings;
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

    // ---- members from BundleUploader.3.java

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
    public Extension extension;
    public NetworkMonitor networkMonitorOverride;
    public boolean serviceStarted;
    public boolean fetchInProgress;
    public AuxService auxService;
    public final AtomicBoolean onceFlag = new AtomicBoolean(false);
    public long baseTimestamp = -4611686018427387904L;
    public final ErrorLogger errorLogger;
    public final StateTracker stateTracker;
    public final ConfigStore configStore;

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
                JobScheduler systemService = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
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

    // ---- members from BundleUploader.4.java

    public ActivityInfo2 currentSession;
    public boolean started2;

    /**
     * Logs the event for one app while applying conditional user properties inside one database
     * transaction. Requires a non-null appInfo with a non-empty app id, and must run on the thread
     * checked by verifyThread.
     */
    public final void processEvent(zzba event, zzt appInfo) {
        Preconditions.checkNotNull(appInfo);
        String appId = appInfo.鑱;

        Preconditions.checkNotEmpty(appId);
        getPreferences().verifyThread();
        checkInitialized();

        long eventTimestamp = event.鑇;
        long enqueuedTimestamp = event.蘳;
        EventBundle2 bundle2 = EventBundle2.fromEvent(event);

        getPreferences().verifyThread();
        // The cached session is only reused when it belongs to this app id. Otherwise null is
        // passed.
        ActivityInfo2 session = (currentSession != null && currentAppId != null && currentAppId.equals(appId)) ? currentSession : null;

        BundleSender.updateSession(session, bundle2.params, false);
        zzba event2 = bundle2.toEvent();
        getHasher();

        // Nothing is done when appInfo.覾 is empty.
        if (!TextUtils.isEmpty(appInfo.覾)) {
            // When appInfo.鸒 is false, only prepareAppRecord runs and the event is not logged.
            if (appInfo.鸒) {
                List list = appInfo.蠦;
                // A null list means no safelist. A non-null list drops names not in it before any
                // transaction opens, and the drop is counted only when both flags are on.
                if (list != null) {
                    if (!list.contains(event2.鑱)) {
                        getBroadcasts().warn.logTriple("Dropping non-safelisted event. appId, event name, origin", appId, event2.鑱, event2.顩);
                        if (getSettings().isEnabled(appId, FeatureFlags2.LOG_DROPPED_EVENTS) && getSettings().isEnabled(appId, FeatureFlags2.COUNT_DROPPED_EVENTS)) {
                            EventDatabase counterDb = database;
                            ensureInitialized(counterDb);
                            counterDb.incrementCounter(appId, "event_dropped_count", "not_safelisted", 1L, 0L);
                        }
                        return;
                    }

                    // The event is rebuilt from a copy of its parameters plus "ga_safelisted" = 1,
                    // keeping its name, origin and timestamps.
                    Bundle bundle3 = event2.覾.纍();
                    bundle3.putLong("ga_safelisted", 1L);
                    zzay eventParams2 = new zzay(bundle3);
                    String origin = event2.顩;
                    long timestamp = event2.鑇;
                    long timestamp2 = event2.蘳;
                    event2 = new zzba(event2.鑱, eventParams2, origin, timestamp, timestamp2);
                }

                EventDatabase transactionDb = database;
                ensureInitialized(transactionDb);
                // Only the full path reaches setTransactionSuccessful. An early return or
                // exception skips it before endTransaction runs in finally.
                transactionDb.beginTransaction();

                // The transaction is ended whether or not it was marked successful
                try {
                    String eventName = event2.鑱;
                    if ("_s".equals(eventName)) {
                        EventDatabase sessionDb = database;
                        ensureInitialized(sessionDb);
                        // Only the app's first "_s" event with a non-zero "_sid" stores session
                        // parameters.
                        if (!sessionDb.hasEvent(appId, "_s") && event2.覾.鑱.getLong("_sid") != 0L) {
                            EventDatabase firstOpenDb = database;
                            ensureInitialized(firstOpenDb);
                            if (firstOpenDb.hasEvent(appId, "_f")) {
                                EventDatabase storeDb = database;
                                ensureInitialized(storeDb);
                                storeDb.storeSessionParams(appId, null, "_sid", buildSessionBundle(event2, appId));

                            } else {
                                EventDatabase firstVisitDb = database;
                                ensureInitialized(firstVisitDb);
                                if (firstVisitDb.hasEvent(appId, "_v")) {
                                    EventDatabase storeDb = database;
                                    ensureInitialized(storeDb);
                                    storeDb.storeSessionParams(appId, null, "_sid", buildSessionBundle(event2, appId));

                                } else {
                                    EventDatabase storeDb = database;
                                    ensureInitialized(storeDb);
                                    getNavigator().getClass();
                                    // With neither a "_f" nor a "_v" event stored, the session is
                                    // recorded as starting 15000 ms (15 s) before now. Otherwise
                                    // the time argument is null.
                                    storeDb.storeSessionParams(appId, System.currentTimeMillis() + -15000L, "_sid", buildSessionBundle(event2, appId));
                                }
                            }
                        }
                    }

                    EventDatabase timedOutDb = database;
                    ensureInitialized(timedOutDb);
                    Preconditions.checkNotEmpty(appId);
                    timedOutDb.verifyThread();
                    timedOutDb.verifyInitialized();
                    
                    List conditionalProperties;
                    // A negative event time skips the query, logs an error and is handled as an
                    // empty result. The same rule applies to the expired and triggered queries
                    // below.
                    if (eventTimestamp < 0) {
                        Logger4 timedOutLogger = ((AppContext) timedOutDb.context).logger;
                        AppContext.requireInitialized(timedOutLogger);
                        timedOutLogger.error.logPair("Invalid time querying timed out conditional properties", Logger4.formatAppId(appId), Long.valueOf(eventTimestamp));
                        conditionalProperties = Collections.EMPTY_LIST;
                    } else {
                        // abs() makes the timeout apply in both directions. Example:
                        // creation_timestamp 1000, trigger_timeout 500, event time 1600 gives 600
                        // > 500, so the property timed out.
                        conditionalProperties = timedOutDb.queryConditionalProperties("active=0 and app_id=? and abs(? - creation_timestamp) > trigger_timeout", new String[]{appId, String.valueOf(eventTimestamp)});
                    }

                    Iterator iterator = conditionalProperties.iterator();

                    List list2;
                    int size;
                    int i;

                    // Each pass handles one timed-out property. When they run out, the rest runs
                    // once and returns. Events are logged in this order: timed-out, expired, the
                    // incoming event, then triggered.
                    while (true) {
                        AppContext appContext = appServices;
                        if (!iterator.hasNext()) {
                            EventDatabase expiredDb = database;
                            ensureInitialized(expiredDb);
                            Preconditions.checkNotEmpty(appId);
                            expiredDb.verifyThread();
                            expiredDb.verifyInitialized();
                            if (eventTimestamp < 0) {
                                Logger4 expiredLogger = ((AppContext) expiredDb.context).logger;
                                AppContext.requireInitialized(expiredLogger);
                                expiredLogger.error.logPair("Invalid time querying expired conditional properties", Logger4.formatAppId(appId), Long.valueOf(eventTimestamp));
                                list = Collections.EMPTY_LIST;
                            } else {
                                // Active properties whose triggered_timestamp is more than
                                // time_to_live away from the event time.
                                list = expiredDb.queryConditionalProperties("active<>0 and app_id=? and abs(? - triggered_timestamp) > time_to_live", new String[]{appId, String.valueOf(eventTimestamp)});
                            }

                            ArrayList arrayList = new ArrayList(list.size());
                            Iterator iterator2 = list.iterator();

                            while (true) {
                                AppContext expiredContext = appServices;
                                if (!iterator2.hasNext()) {
                                    break;
                                }

                                zzah conditionalUserProperty = (zzah) iterator2.next();
                                if (conditionalUserProperty != null) {
                                    String propertyName = conditionalUserProperty.鑱;
                                    getBroadcasts().verbose.logTriple("User property expired", propertyName, expiredContext.nameFormatter.formatUserPropertyName(conditionalUserProperty.顩.覾), conditionalUserProperty.顩.鱭());
                                    EventDatabase userPropertyDb = database;
                                    ensureInitialized(userPropertyDb);
                                    String str4 = conditionalUserProperty.顩.覾;
                                    // Both the user property and its conditional entry are
                                    // deleted. The expired event is logged only after this loop
                                    // ends.
                                    userPropertyDb.deleteUserProperty(appId, str4);
                                    zzba expiredEvent = conditionalUserProperty.鐬;
                                    if (expiredEvent != null) {
                                        arrayList.add(expiredEvent);
                                    }
                                    EventDatabase conditionalDb = database;
                                    ensureInitialized(conditionalDb);
                                    conditionalDb.deleteConditionalProperty(appId, conditionalUserProperty.顩.覾);
                                }
                            }

                            size = arrayList.size();
                            i = 0;
                            while (i < size) {
                                Object listItem = arrayList.get(i);
                                i++;
                                zzba baseEvent = (zzba) listItem;
                                // Each stored event is logged with the incoming event's two
                                // timestamps, not its own.
                                logEvent(new zzba(baseEvent, eventTimestamp, enqueuedTimestamp), appInfo);
                            }

                            EventDatabase triggeredDb = database;
                            ensureInitialized(triggeredDb);
                            Preconditions.checkNotEmpty(appId);
                            Preconditions.checkNotEmpty(eventName);
                            triggeredDb.verifyThread();
                            triggeredDb.verifyInitialized();
                            
                            if (eventTimestamp < 0) {
                                AppContext triggeredContext = (AppContext) triggeredDb.context;
                                Logger4 triggeredLogger = triggeredContext.logger;
                                AppContext.requireInitialized(triggeredLogger);
                                triggeredLogger.error.logTriple("Invalid time querying triggered conditional properties", Logger4.formatAppId(appId), triggeredContext.nameFormatter.formatEventName(eventName), Long.valueOf(eventTimestamp));
                                list2 = Collections.EMPTY_LIST;
                            } else {
                                // This is the complement of the timed-out query: inactive, waiting
                                // on this event name, and within trigger_timeout (<=) of creation.
                                list2 = triggeredDb.queryConditionalProperties("active=0 and app_id=? and trigger_event_name=? and abs(? - creation_timestamp) <= trigger_timeout", new String[]{appId, eventName, String.valueOf(eventTimestamp)});
                            }

                            ArrayList arrayList2 = new ArrayList(list2.size());
                            Iterator iterator4 = list2.iterator();

                            while (iterator4.hasNext()) {
                                zzah conditionalUserProperty3 = (zzah) iterator4.next();
                                if (conditionalUserProperty3 != null) {
                                    zzok userProperty = conditionalUserProperty3.顩;
                                    String str = conditionalUserProperty3.鑱;
                                    Preconditions.checkNotNull(str);
                                    String str2 = conditionalUserProperty3.覾;
                                    String str3 = userProperty.覾;
                                    Object value = userProperty.鱭();
                                    Preconditions.checkNotNull(value);
                                    UserAttribute attribute = new UserAttribute(str, str2, str3, eventTimestamp, value);

                                    Object obj2 = attribute.value;
                                    String str4 = attribute.name;
                                    EventDatabase upsertDb = database;
                                    ensureInitialized(upsertDb);
                                    if (upsertDb.upsertUserProperty(attribute)) {
                                        getBroadcasts().verbose.logTriple("User property triggered", conditionalUserProperty3.鑱, appContext.nameFormatter.formatUserPropertyName(str4), obj2);
                                    } else {
                                        getBroadcasts().notice.logTriple("Too many active user properties, ignoring", Logger4.formatAppId(conditionalUserProperty3.鑱), appContext.nameFormatter.formatUserPropertyName(str4), obj2);
                                    }
                                    zzba triggeredEvent = conditionalUserProperty3.灗;
                                    if (triggeredEvent != null) {
                                        arrayList2.add(triggeredEvent);
                                    }
                                    // The property is stored as active with the new value even
                                    // when the upsert was refused for too many active user
                                    // properties.
                                    conditionalUserProperty3.顩 = new zzok(attribute);
                                    conditionalUserProperty3.蘳 = true;
                                    EventDatabase conditionalDb = database;
                                    ensureInitialized(conditionalDb);
                                    conditionalDb.upsertConditionalProperty(conditionalUserProperty3);
                                }
                            }

                            // The incoming event is logged after triggered properties are applied,
                            // so it already carries them, and before their triggered events.
                            logEvent(event2, appInfo);

                            int size2 = arrayList2.size();
                            int i3 = 0;
                            while (i3 < size2) {
                                Object list3Item = arrayList2.get(i3);
                                i3++;
                                zzba baseEvent = (zzba) list3Item;
                                logEvent(new zzba(baseEvent, eventTimestamp, enqueuedTimestamp), appInfo);
                            }

                            EventDatabase successDb = database;
                            ensureInitialized(successDb);
                            successDb.setTransactionSuccessful();
                            return;

                        } else {
                            zzah conditionalUserProperty2 = (zzah) iterator.next();
                            if (conditionalUserProperty2 != null) {
                                String str = conditionalUserProperty2.鑱;
                                getBroadcasts().verbose.logTriple("User property timed out", str, appContext.nameFormatter.formatUserPropertyName(conditionalUserProperty2.顩.覾), conditionalUserProperty2.顩.鱭());
                                // The timed-out event is logged before the conditional entry is
                                // deleted.
                                zzba timedOutEvent = conditionalUserProperty2.鷨;
                                if (timedOutEvent != null) {
                                    logEvent(new zzba(timedOutEvent, eventTimestamp, enqueuedTimestamp), appInfo);
                                }
                                EventDatabase conditionalDb = database;
                                ensureInitialized(conditionalDb);
                                conditionalDb.deleteConditionalProperty(appId, conditionalUserProperty2.顩.覾);
                            }
                        }
                    }
                } finally {
                    EventDatabase endDb = database;
                    ensureInitialized(endDb);
                    endDb.endTransaction();
                }

            } else {
                prepareAppRecord(appInfo);
                return;
            }
        }
    }

    /**
     * Sends an event for a package using its stored app record. The event is dropped when there is
     * no record, no app version, or a mismatched installed version.
     */
    public final void dispatchEventForApp(zzba event, String packageName) {
        EventDatabase appDb = database;
        ensureInitialized(appDb);
        AppRecord appRecord = appDb.getAppRecord(packageName);

        if (appRecord != null) {
            AppContext appContext = appRecord.context;
            // A record with an empty app version falls through to the "No app data" warning.
            if (!TextUtils.isEmpty(appRecord.getAppVersion())) {
                // A null result means the package was not found. The event is still sent, and the
                // error is logged for every name but "_ui". Only false drops the event.
                Boolean installedVersion = matchesInstalledVersion(appRecord);
                if (installedVersion == null) {
                    if (!"_ui".equals(event.鑱)) {
                        getBroadcasts().error.logValue(Logger4.formatAppId(packageName), "Could not find package. appId");
                    }
                } else if (!installedVersion) {
                    getBroadcasts().notice.logValue(Logger4.formatAppId(packageName), "App version does not match; dropping event. appId");
                    return;
                }
                String gmpAppId = appRecord.getGmpAppId();
                String appVersion = appRecord.getAppVersion();
                long appVersionCode = appRecord.getAppVersionCode();
                ChangeFlag installSourceFlag = appContext.changeFlag;
                AppContext.requireInitialized(installSourceFlag);
                installSourceFlag.verifyThread();
                String installSource = appRecord.installSource;
                ChangeFlag gmpVersionFlag = appContext.changeFlag;
                AppContext.requireInitialized(gmpVersionFlag);
                gmpVersionFlag.verifyThread();
                long gmpVersion = appRecord.gmpVersion;
                ChangeFlag certHashFlag = appContext.changeFlag;
                AppContext.requireInitialized(certHashFlag);
                certHashFlag.verifyThread();
                long devCertHash = appRecord.devCertHash;
                ChangeFlag measurementFlag = appContext.changeFlag;
                AppContext.requireInitialized(measurementFlag);
                measurementFlag.verifyThread();
                boolean measurementEnabled = appRecord.measurementEnabled;
                String appInstanceId = appRecord.getAppInstanceId();
                ChangeFlag adIdFlag = appContext.changeFlag;
                AppContext.requireInitialized(adIdFlag);
                adIdFlag.verifyThread();
                boolean adIdReportingEnabled = appRecord.adIdReportingEnabled;
                Boolean npaSetting = appRecord.getNpaSetting();
                long dynamiteVersion = appRecord.getDynamiteVersion();
                ChangeFlag safelistFlag = appContext.changeFlag;
                AppContext.requireInitialized(safelistFlag);
                safelistFlag.verifyThread();
                ArrayList safelistedEvents = appRecord.safelistedEvents;
                String consentPolicy = getConsentSettings2(packageName).serialize();
                boolean adsEnabled = appRecord.isAdsEnabled();
                ChangeFlag osVersionFlag = appContext.changeFlag;
                AppContext.requireInitialized(osVersionFlag);
                osVersionFlag.verifyThread();
                long targetOsVersion = appRecord.targetOsVersion;
                int consentVersion = getConsentSettings2(packageName).version;
                String consentString = getConsentSettings(packageName).serialized;
                ChangeFlag adServicesFlag = appContext.changeFlag;
                AppContext.requireInitialized(adServicesFlag);
                adServicesFlag.verifyThread();
                int adServicesVersion = appRecord.adServicesVersion;
                ChangeFlag dmaFlag = appContext.changeFlag;
                AppContext.requireInitialized(dmaFlag);
                dmaFlag.verifyThread();
                long dmaConsentTime = appRecord.dmaConsentTime;
                String stitchingToken = appRecord.getStitchingToken();
                String serverSideToken = appRecord.getServerSideToken();
                int uploadEligibility = appRecord.getUploadEligibility();
                ChangeFlag firstOpenFlag = appContext.changeFlag;
                AppContext.requireInitialized(firstOpenFlag);
                firstOpenFlag.verifyThread();
                long firstOpenTime = appRecord.firstOpenTime;
                ChangeFlag sgtmFlag = appContext.changeFlag;
                AppContext.requireInitialized(sgtmFlag);
                sgtmFlag.verifyThread();
                boolean sgtmEnabled = appRecord.sgtmEnabled;
                ChangeFlag updateTimeFlag = appContext.changeFlag;
                AppContext.requireInitialized(updateTimeFlag);
                updateTimeFlag.verifyThread();
                long updateTime = appRecord.updateTime;
                // The app info is rebuilt from the stored record. Fields not kept in the record
                // are passed as false, 0, "" or null.
                zzt appAndDeviceInfo = new zzt(packageName, gmpAppId, appVersion, appVersionCode, installSource, gmpVersion, devCertHash, null, measurementEnabled, false, appInstanceId, 0L, 0, adIdReportingEnabled, false, npaSetting, dynamiteVersion, safelistedEvents, consentPolicy, "", null, adsEnabled, targetOsVersion, consentVersion, consentString, adServicesVersion, dmaConsentTime, stitchingToken, serverSideToken, 0L, uploadEligibility, 0L, firstOpenTime, sgtmEnabled, updateTime);
                processEvent2(event, appAndDeviceInfo);
                return;
            }
        }

        getBroadcasts().warn.logValue(packageName, "No app data available; dropping event");
    }

    /**
     * Removes a string parameter from output when its value is longer than the allowed length,
     * recording the error in "_err", "_ev" and "_el".
     */
    public final void checkParamLength(String eventName, ParamBuilder paramBuilder, Bundle output, String key) {
        // Values of these names are never discarded for length.
        List list = Collections.unmodifiableList(Arrays.asList("_o", "_sn", "_sc", "_si", "deep_link_url"));

        long maxLength;
        if (BundleSender.isExtendedLengthName(((EventParam) paramBuilder.instance).getName()) || BundleSender.isExtendedLengthName(eventName)) {
            maxLength = getSettings().getMaxParamValueLength(key, true);
        } else {
            AppConfig config = getSettings();
            config.getClass();
            // Clamped to [100, 500]. A setting of 1000 gives 500 and 50 gives 100.
            maxLength = Math.max(Math.min(config.getInt(key, FeatureFlags2.MAX_PARAM_VALUE_LENGTH), 500), 100);
        }

        // Length is counted in code points, so a surrogate pair counts as one.
        long length = ((EventParam) paramBuilder.instance).getStringValue().codePointCount(0, ((EventParam) paramBuilder.instance).getStringValue().length());
        getMetricsHelper();
        String paramName = ((EventParam) paramBuilder.instance).getName();
        getSettings();
        // The name is cut to 40 characters for the log and the "_ev" value.
        String truncatedName = BundleSender.truncate(40, paramName, true);
        if (length > maxLength && !list.contains(((EventParam) paramBuilder.instance).getName())) {
            // "_ev" is truncated to the extended limit rather than removed.
            if ("_ev".equals(((EventParam) paramBuilder.instance).getName())) {
                getMetricsHelper();
                String value = ((EventParam) paramBuilder.instance).getStringValue();
                output.putString("_ev", BundleSender.truncate(getSettings().getMaxParamValueLength(key, true), value, true));
                return;
            }
            getBroadcasts().info.logPair("Param value is too long; discarded. Name, value length", truncatedName, Long.valueOf(length));
            // Only the first error in the bundle is recorded. "_err" = 4 is set only when no error
            // code exists, and "_ev"/"_el" only when "_ev" is absent. The parameter is removed
            // either way.
            if (output.getLong("_err") == 0) {
                output.putLong("_err", 4L);
                if (output.getString("_ev") == null) {
                    output.putString("_ev", truncatedName);
                    output.putLong("_el", length);
                }
            }
            output.remove(((EventParam) paramBuilder.instance).getName());
        }
    }

    /**
     * Writes consent state into the batch: per-type sources, the consent flag and diagnostics,
     * "_npa" and the "_tcfd" parameter. Must run on the checked thread.
     */
    public final void updateConsentSettings(AppRecord appData, BatchBuilder batch) {
        getPreferences().verifyThread();
        checkInitialized();
        String consent = ((BatchProto) batch.instance).getStoredConsent();
        EnumMap map = new EnumMap(ConsentType.class);
        ConsentSourceMap consentSettings;
        // A stored value starting with '1' holds one source code per consent type
        if (consent.length() >= ConsentType.values().length && consent.charAt(0) == '1') {
            int i = 1;
            for (ConsentType key2 : ConsentType.values()) {
                char d = consent.charAt(i);
                i++;
                ConsentSource[] values = ConsentSource.values();
                int sourceCount = values.length;
                ConsentSource value2 = ConsentSource.UNSET;
                int index = 0;
                while (true) {
                    if (index >= sourceCount) {
                        break;
                    } else if (values[index].code == d) {
                        value2 = values[index];
                        break;
                    } else {
                        index++;
                    }
                }
                map.put(key2, value2);
            }
            consentSettings = new ConsentSourceMap(map);
        } else {
            consentSettings = new ConsentSourceMap((byte) 14);
        }

        String policyAppId = appData.getAppId();
        getPreferences().verifyThread();
        checkInitialized();
        ConsentPolicy remoteSettings = getConsentSettings2(policyAppId);

        EnumMap states = remoteSettings.states;
        ConsentType type = ConsentType.AD_STORAGE;
        ConsentState state2 = (ConsentState) states.get(type);
        ConsentState state = ConsentState.UNINITIALIZED;
        // A missing AD_STORAGE state counts as UNINITIALIZED. Ordinal 1 gives
        // REMOTE_ENFORCED_DEFAULT, ordinals 2 and 3 take the policy version, and any other gives
        // FAILSAFE.
        if (state2 == null) {
            state2 = state;
        }
        int version = remoteSettings.version;
        int ordinal = state2.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
                consentSettings.setSource(type, ConsentSource.FAILSAFE);
            } else {
                consentSettings.setFromPolicy(type, version);
            }
        } else {
            consentSettings.setSource(type, ConsentSource.REMOTE_ENFORCED_DEFAULT);
        }
        type = ConsentType.ANALYTICS_STORAGE;
        state2 = (ConsentState) states.get(type);
        // state is still UNINITIALIZED here, so a missing ANALYTICS_STORAGE state falls back to it
        // with the same ordinal mapping.
        if (state2 != null) {
            state = state2;
        }
        ordinal = state.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
                consentSettings.setSource(type, ConsentSource.FAILSAFE);
            } else {
                consentSettings.setFromPolicy(type, version);
            }
        } else {
            consentSettings.setSource(type, ConsentSource.REMOTE_ENFORCED_DEFAULT);
        }
        
        String consentAppId = appData.getAppId();
        getPreferences().verifyThread();
        checkInitialized();
        ConsentStatus status = computeConsentStatus(consentAppId, getConsentSettings(consentAppId), getConsentSettings2(consentAppId), consentSettings);

        String diagnostics = status.diagnostics;
        Boolean bool = status.granted;
        Preconditions.checkNotNull(bool);
        boolean booleanValue = bool.booleanValue();
        // copyOnWrite comes before every change to the builder's instance.
        batch.copyOnWrite();
        ((BatchProto) batch.instance).setConsentFlag(booleanValue);
        if (!TextUtils.isEmpty(diagnostics)) {
            batch.copyOnWrite();
            ((BatchProto) batch.instance).setConsentDiagnostics(diagnostics);
        }

        getPreferences().verifyThread();
        checkInitialized();
        Item item = null;
        Iterator iterator = Collections.unmodifiableList(((BatchProto) batch.instance).getUserPropertiesList()).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Item item2 = (Item) iterator.next();
            // Only the first "_npa" user property in the batch is used.
            if ("_npa".equals(item2.getName())) {
                item = item2;
                break;
            }
        }

        if (item != null) {
            EnumMap perType = ((EnumMap) consentSettings.sources);
            ConsentType adPersonalizationConsent = ConsentType.AD_PERSONALIZATION;
            ConsentSource unset = ConsentSource.UNSET;
            ConsentSource v2 = (ConsentSource) perType.get(adPersonalizationConsent);
            if (v2 == null) {
                v2 = unset;
            }
            // The AD_PERSONALIZATION source is only filled in when it is still UNSET.
            if (v2 == unset) {
                EventDatabase npaDb = database;
                ensureInitialized(npaDb);
                UserAttribute storedNpa = npaDb.getUserProperty(appData.getAppId(), "_npa");
                if (storedNpa != null) {
                    String origin = storedNpa.origin;
                    // The stored "_npa" origin decides the source: "tcf" gives TCF, "app" gives
                    // API, and anything else gives MANIFEST.
                    if ("tcf".equals(origin)) {
                        consentSettings.setSource(adPersonalizationConsent, ConsentSource.TCF);
                    } else if ("app".equals(origin)) {
                        consentSettings.setSource(adPersonalizationConsent, ConsentSource.API);
                    } else {
                        consentSettings.setSource(adPersonalizationConsent, ConsentSource.MANIFEST);
                    }
                } else {
                    Boolean npaSetting = appData.getNpaSetting();
                    // Without a stored property, the source is MANIFEST only when the record's
                    // setting matches the batch value (true with 1, false with 0). A null setting
                    // or a mismatch gives API.
                    if (npaSetting == null || ((npaSetting.booleanValue() && item.getIntValue() != 1) || (!npaSetting.booleanValue() && item.getIntValue() != 0))) {
                        consentSettings.setSource(adPersonalizationConsent, ConsentSource.API);
                    } else {
                        consentSettings.setSource(adPersonalizationConsent, ConsentSource.MANIFEST);
                    }
                }
            }
        } else {
            // When the batch has no "_npa", one is added with the computed value and the current
            // time.
            int npaValue = getNpaValue(consentSettings, appData.getAppId());
            UserPropertyBuilder builder = Item.newBuilder();
            builder.copyOnWrite();
            ((Item) builder.instance).setName("_npa");
            getNavigator().getClass();
            long currentTimeMillis = System.currentTimeMillis();
            builder.copyOnWrite();
            ((Item) builder.instance).setTimestamp(currentTimeMillis);
            builder.copyOnWrite();
            ((Item) builder.instance).setIntValue(npaValue);
            Item npaItem = (Item) builder.build();
            batch.copyOnWrite();
            ((BatchProto) batch.instance).addUserProperty(npaItem);
            getBroadcasts().verbose.logPair("Setting user property", "non_personalized_ads(_npa)", npaValue);
        }

        // Serialized after the "_npa" step so it includes the AD_PERSONALIZATION source set there.
        String tcString = consentSettings.toString();
        batch.copyOnWrite();
        ((BatchProto) batch.instance).setConsentSettings(tcString);
        String appId_tcf = appData.getAppId();
        ConfigStore configStore = consentStore;
        configStore.verifyThread();
        configStore.loadConfig(appId_tcf);
        ConsentSettings2 consentSettings3 = configStore.getConsentConfig(appId_tcf);
        // Treated as applying unless a config exists, holds a value and says it is not applicable.
        boolean gdprApplies_tcf = consentSettings3 == null || !consentSettings3.hasValue() || consentSettings3.isApplicable();

        List list = batch.getEventsList();
        for (int i9 = 0; i9 < list.size(); i9++) {
            // Only the first "_tcf" event and its first "_tcfd" parameter are rewritten, and the
            // method returns right after. If that event has no "_tcfd", it is written back
            // unchanged.
            if ("_tcf".equals(((EventMessage) list.get(i9)).getName())) {
                EventBuilder eventBuilder = (EventBuilder) ((EventMessage) list.get(i9)).toBuilder();
                List params = eventBuilder.getParamsList();
                int i10 = 0;
                while (i10 < params.size()) {
                    if (!"_tcfd".equals(((EventParam) params.get(i10)).getName())) {
                        i10++;
                        continue;
                    }
                    String tcfData = ((EventParam) params.get(i10)).getStringValue();
                    // Only changed when the config says the rule applies and the value has at
                    // least 5 characters, so index 4 exists. Otherwise the parameter is rebuilt
                    // with its value unchanged.
                    if (gdprApplies_tcf && tcfData.length() > 4) {
                        // Set the lowest bit of the character at index 4 in the base-64 alphabet
                        char[] charArray = tcfData.toCharArray();
                        int tmp2 = 1;
                        // The search starts at index 1, so a match on '0' (index 0) and a failed
                        // search both leave index 0.
                        while (true) {
                            if (tmp2 >= 64) {
                                tmp2 = 0;
                                break;
                            }
                            if (charArray[4] == "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_".charAt(tmp2)) {
                                break;
                            }
                            tmp2++;
                        }
                        // Sets the lowest bit of the character's alphabet index. For example 'a'
                        // (index 10) becomes 'b' (index 11), 'b' stays 'b', and a character
                        // outside the alphabet is treated as index 0 and becomes '1'.
                        charArray[4] = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_".charAt(tmp2 | 1);
                        tcfData = String.valueOf(charArray);
                    }
                    ParamBuilder paramBuilder = EventParam.newBuilder();
                    paramBuilder.setName("_tcfd");
                    paramBuilder.setStringValue(tcfData);
                    eventBuilder.copyOnWrite();
                    ((EventMessage) eventBuilder.instance).setParam(i10, (EventParam) paramBuilder.build());
                    break;
                }
                batch.setEvent(i9, eventBuilder);
                return;
            }
        }
    }

    // ---- members from BundleUploader.5.java

    public EngagementTimerTask appStore;
    public InstallReferrerReporter installReferrerReporter;
    public long lastUploadTime;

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

    // ---- members from BundleUploader.6.java

    public PersistedState persistedState;

    /**
     * Takes the oldest queued bundles for appId, strips fields according to consent and data
     * controls, and then either hands one batch to the config service or, for an sGTM client,
     * reports the batches and notifies the app. Several paths return early without uploading.
     */
    public final void uploadQueuedBundles(long time, String appId) {
        int maxRows = getSettings().getIntValue(appId, FeatureFlags2.MAX_ROWS);
        // A negative MAX_BYTES is clamped to 0, which then fails the requireTrue check below, so a
        // non-positive setting aborts the call instead of reading an empty batch.
        int maxBytes = Math.max(0, getSettings().getIntValue(appId, FeatureFlags2.MAX_BYTES));

        EventDatabase eventDatabase = database;
        checkInitialized(eventDatabase);
        AppServices services = (AppServices) eventDatabase.appServices;
        eventDatabase.verifyThread();
        eventDatabase.ensureReady();

        StorageUtils.requireTrue(maxRows > 0);
        StorageUtils.requireTrue(maxBytes > 0);
        StorageUtils.requireNonEmpty(appId);

        List<Pair<DiagnosticResult, Long>> pairs;
        Cursor cursor = null;
        try {
            // Ordering by rowid makes the batch start with the oldest rows. The limit caps the
            // rows read; a MAX_ROWS of 100 becomes "100".
            cursor = eventDatabase.getReadableDatabase().query("queue", new String[]{"rowid", "data", "retry_count"},
                    "app_id=?", new String[]{appId}, null, null, "rowid", String.valueOf(maxRows));
            if (!cursor.moveToFirst()) {
                pairs = Collections.emptyList();
            } else {
                ArrayList<Pair<DiagnosticResult, Long>> bundles = new ArrayList<>();
                // Counts uncompressed bytes, not the size of the gzipped blob.
                int totalSize = 0;
                do {
                    long rowId = cursor.getLong(0);
                    byte[] data;
                    try {
                        byte[] blob = cursor.getBlob(1);
                        EventUtils utils = eventDatabase.uploader.eventUtils;
                        checkInitialized(utils);
                        try {
                            ByteArrayInputStream input = new ByteArrayInputStream(blob);
                            GZIPInputStream gzipInput = new GZIPInputStream(input);
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = gzipInput.read(buffer);
                                // read returns -1 at end of stream; treating 0 as the end as well
                                // keeps the loop from spinning.
                                if (read <= 0) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                            gzipInput.close();
                            input.close();
                            data = output.toByteArray();
                        } catch (IOException e) {
                            ClientInfo info = ((AppServices) utils.appServices).clientInfo;
                            AppServices.verifyInitialized(info);
                            info.eventLogger.info(e, "Failed to ungzip content");
                            // Rethrown so the outer catch logs it with the appId and skips the
                            // row.
                            throw e;
                        }
                    } catch (IOException e) {
                        ClientInfo info = services.clientInfo;
                        AppServices.verifyInitialized(info);
                        info.eventLogger.warn("Failed to unzip queued bundle. appId", ClientInfo.formatId(appId), e);
                        // An unreadable row is skipped, and its row id is not collected for this
                        // batch.
                        continue;
                    }

                    // Stop once the next bundle would exceed the size limit.
                    if (!bundles.isEmpty() && data.length + totalSize > maxBytes) {
                        break;
                    }

                    MessageBuilder builder;
                    try {
                        builder = (DiagnosticRequest) EventUtils.mergeFrom(DiagnosticResult.newBuilder(), data);
                    } catch (IOException e) {
                        ClientInfo info = services.clientInfo;
                        AppServices.verifyInitialized(info);
                        info.eventLogger.warn("Failed to merge queued bundle. appId", ClientInfo.formatId(appId), e);
                        continue;
                    }

                    // Only bundles matching the first one can go into the same batch.
                    if (!bundles.isEmpty()) {
                        DiagnosticResult first = bundles.get(0).first;
                        DiagnosticResult bundle = (DiagnosticResult) builder.build();
                        if (!first.getOrigin().equals(bundle.getOrigin())
                                || !first.getAppId().equals(bundle.getAppId())
                                || first.getVersion() != bundle.getVersion()
                                || !first.getName().equals(bundle.getName())) {
                            break;
                        }

                        // -1 marks a missing "_npa" item. Two bundles that both lack it still
                        // match, but a bundle without it does not match one that has it.
                        long firstNpa = -1L;
                        for (Item item : (Iterable<Item>) first.getItems()) {
                            if ("_npa".equals(item.getName())) {
                                firstNpa = item.getValue();
                                break;
                            }
                        }

                        long bundleNpa = -1L;
                        for (Item item : (Iterable<Item>) bundle.getItems()) {
                            if ("_npa".equals(item.getName())) {
                                bundleNpa = item.getValue();
                                break;
                            }
                        }

                        if (firstNpa != bundleNpa) {
                            break;
                        }
                    }

                    // retry_count may be NULL, in which case the field stays unset.
                    if (!cursor.isNull(2)) {
                        int retryCount = cursor.getInt(2);
                        builder.ensureMutable();
                        ((DiagnosticResult) builder.instance).setRetryCount(retryCount);
                    }

                    totalSize += data.length;
                    bundles.add(Pair.create((DiagnosticResult) builder.build(), Long.valueOf(rowId)));
                } while (cursor.moveToNext() && totalSize <= maxBytes);
                pairs = bundles;
            }
        } catch (SQLiteException e) {
            ClientInfo info = services.clientInfo;
            AppServices.verifyInitialized(info);
            info.eventLogger.warn("Error querying bundles. appId", ClientInfo.formatId(appId), e);
            pairs = Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // With nothing read, no pending state is set and nothing is uploaded.
        if (pairs.isEmpty()) {
            getBroadcasts().navigator.info(appId, "No bundles to upload. appId");
            return;
        }

        if (getSettings().isEnabled(appId, FeatureFlags2.MULTI_UPLOAD)) {
            getPreferences().verifyThread();
            // With MULTI_UPLOAD on, a non-null pendingBundles means an earlier upload is still
            // outstanding, so this call uploads nothing.
            if (pendingBundles != null) {
                getBroadcasts().navigator.debug("Uploading requested multiple times");
                return;
            }
        }

        // Bundles with an empty device id fit with any id. The list is cut at the first bundle
        // whose non-empty id differs from the first non-empty one. With ids A, "", B, A, only the
        // first two are kept.
        ConsentSettings consentSettings = getConsentSettings2(appId);
        ConsentType adStorage = ConsentType.AD_STORAGE;
        if (consentSettings.isGranted(adStorage)) {
            Iterator iterator = pairs.iterator();
            String deviceId = null;
            while (iterator.hasNext()) {
                DiagnosticResult bundle = (DiagnosticResult) ((Pair) iterator.next()).first;
                if (!bundle.getDeviceId().isEmpty()) {
                    deviceId = bundle.getDeviceId();
                    break;
                }
            }

            // Keep only the leading bundles that share the first device id.
            if (deviceId != null) {
                for (int i = 0; i < pairs.size(); i++) {
                    DiagnosticResult bundle = pairs.get(i).first;
                    if (!bundle.getDeviceId().isEmpty() && !bundle.getDeviceId().equals(deviceId)) {
                        pairs = pairs.subList(0, i);
                        break;
                    }
                }
            }
        }

        MessageBuilder bundleBuilder = EventBundle.newBuilder();
        int count = pairs.size();
        ArrayList<Long> rowIds = new ArrayList<>(pairs.size());
        // dsid is kept only when the stored value is "1" and ad storage is granted.
        boolean gaiaEnabled = "1".equals(getSettings().store.getValue(appId, "gaia_collection_enabled"))
                && getConsentSettings2(appId).isGranted(adStorage);
        boolean adStorageGranted = getConsentSettings2(appId).isGranted(adStorage);
        ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
        boolean analyticsStorageGranted = getConsentSettings2(appId).isGranted(analyticsStorage);
        AdStateHolder adState = (AdStateHolder) AppRuntime.instance.holder.holder;
        boolean enhancedUserIdEnabled = getSettings().isEnabled(appId, FeatureFlags2.ENHANCED_USER_ID_UPLOAD);

        TaskScheduler scheduler = clock;
        EventRecord2 record = scheduler.getRecord(appId);
        String destination = record.source;
        ClientType type = record.type;

        ConfigStore store = consentStore;
        EventUtils utils = eventUtils;
        AppServices services2 = appServices;

        for (int i = 0; i < count; i++) {
            DiagnosticRequest builder = (DiagnosticRequest) pairs.get(i).first.toBuilder();
            // Every row id is collected, including those of bundles that end up with no events and
            // are left out of the batch.
            rowIds.add(pairs.get(i).second);
            getSettings().prepare();
            builder.ensureMutable();
            ((DiagnosticResult) builder.instance).markForUpload();
            builder.ensureMutable();
            ((DiagnosticResult) builder.instance).setUploadTime(time);
            builder.ensureMutable();
            ((DiagnosticResult) builder.instance).applyUploadDefaults();

            if (!gaiaEnabled) {
                if (!((DiagnosticResult) builder.instance).getDsid().isEmpty()) {
                    getBroadcasts().navigator.info(appId, "dsid is cleared since it's not enabled to upload");
                }
                builder.ensureMutable();
                ((DiagnosticResult) builder.instance).clearDsid();
            }
            if (!adStorageGranted) {
                builder.ensureMutable();
                ((DiagnosticResult) builder.instance).clearAdvertisingId();
                builder.ensureMutable();
                ((DiagnosticResult) builder.instance).clearAdTrackingSetting();
            }
            if (!analyticsStorageGranted) {
                builder.ensureMutable();
                ((DiagnosticResult) builder.instance).clearAppInstanceId();
            }

            checkInitialized(store);
            store.verifyThread();
            store.loadFor(appId);
            ConfigMap dataControls = store.dataControls;
            Set controls = (Set) dataControls.get(appId);
            if (controls != null) {
                builder.ensureMutable();
                ((DiagnosticResult) builder.instance).applyDataControls((Set) controls);
            }

            checkInitialized(store);
            store.verifyThread();
            store.loadFor(appId);
            if (dataControls.get(appId) != null
                    && (((Set) dataControls.get(appId)).contains("device_model")
                    || ((Set) dataControls.get(appId)).contains("device_info"))) {
                builder.ensureMutable();
                ((DiagnosticResult) builder.instance).clearDeviceModel();
            }

            checkInitialized(store);
            store.verifyThread();
            store.loadFor(appId);
            // For example, "14.1.2" becomes "14". A version with no dot is left unchanged.
            if (dataControls.get(appId) != null
                    && (((Set) dataControls.get(appId)).contains("os_version")
                    || ((Set) dataControls.get(appId)).contains("device_info"))) {
                // Keep only the major part of the OS version.
                String osVersion = ((DiagnosticResult) builder.instance).getOsVersion();
                if (!TextUtils.isEmpty(osVersion)) {
                    int dotIndex = osVersion.indexOf(".");
                    if (dotIndex != -1) {
                        String majorVersion = osVersion.substring(0, dotIndex);
                        builder.ensureMutable();
                        ((DiagnosticResult) builder.instance).setOsVersion(majorVersion);
                    }
                }
            }

            checkInitialized(store);
            store.verifyThread();
            store.loadFor(appId);
            if (dataControls.get(appId) != null && ((Set) dataControls.get(appId)).contains("user_id")) {
                int index = EventUtils.findUserPropertyIndex("_id", builder);
                if (index != -1) {
                    builder.ensureMutable();
                    ((DiagnosticResult) builder.instance).removeUserProperty(index);
                }
            }

            checkInitialized(store);
            store.verifyThread();
            store.loadFor(appId);
            if (dataControls.get(appId) != null && ((Set) dataControls.get(appId)).contains("google_signals")) {
                if (!((DiagnosticResult) builder.instance).getDsid().isEmpty()) {
                    getBroadcasts().navigator.info(appId, "dsid is cleared due to data control");
                }
                builder.ensureMutable();
                ((DiagnosticResult) builder.instance).clearDsid();
            }

            checkInitialized(store);
            store.verifyThread();
            store.loadFor(appId);
            // The control always clears the real id. A random substitute is set only when
            // analytics storage is granted.
            if (dataControls.get(appId) != null && ((Set) dataControls.get(appId)).contains("app_instance_id")) {
                builder.ensureMutable();
                ((DiagnosticResult) builder.instance).clearAppInstanceId();
                if (getConsentSettings2(appId).isGranted(analyticsStorage)) {
                    // Replace the app instance id with a random one, cached per app for a limited time.
                    HashMap<String, CachedValue> cache = appCache;
                    CachedValue cached = cache.get(appId);
                    // A new id is made once cached.timestamp + TTL < elapsedRealtime. With a TTL
                    // of 3600000 and a timestamp of 1000, it is renewed after 3601000 ms of
                    // uptime. The cache is in memory only.
                    if (cached == null
                            || getSettings().getLongValue(appId, FeatureFlags2.APP_INSTANCE_ID_TTL) + cached.timestamp
                            < SystemClock.elapsedRealtime()) {
                        Toolkit toolkit = getToolkit();
                        byte[] randomBytes = new byte[16];
                        toolkit.getRandom().nextBytes(randomBytes);
                        // The unsigned BigInteger with %032x always gives 32 lowercase hex digits,
                        // zero-padded when the leading bytes are zero.
                        String randomId = String.format(Locale.US, "%032x", new BigInteger(1, randomBytes));
                        cached = new CachedValue(this, randomId);
                        cache.put(appId, cached);
                    }
                    String appInstanceId = cached.value;
                    builder.ensureMutable();
                    ((DiagnosticResult) builder.instance).setAppInstanceId(appInstanceId);
                }
            }

            checkInitialized(store);
            store.verifyThread();
            store.loadFor(appId);
            if (dataControls.get(appId) != null && ((Set) dataControls.get(appId)).contains("enhanced_user_id")) {
                builder.ensureMutable();
                ((DiagnosticResult) builder.instance).clearEnhancedUserId();
            }
            // The enhanced user id is cleared if either the data control or the disabled flag asks
            // for it.
            if (!enhancedUserIdEnabled) {
                builder.ensureMutable();
                ((DiagnosticResult) builder.instance).clearEnhancedUserId();
            }
            if (!analyticsStorageGranted) {
                builder.ensureMutable();
                ((DiagnosticResult) builder.instance).clearAnalyticsStorageData();
            }

            String deviceId = ((DiagnosticResult) builder.instance).getDeviceId();
            // The "_fx"/"_f" handling runs only for an empty device id or exactly this all-zero
            // value.
            if (TextUtils.isEmpty(deviceId) || deviceId.equals("00000000-0000-0000-0000-000000000000")) {
                List events = builder.getEventsList();
                // Events are filtered on a copy, and the builder's list is replaced only when an
                // "_fx" event was actually removed.
                ArrayList eventsCopy = new ArrayList<>(events);
                Iterator iterator = eventsCopy.iterator();
                boolean removedFx = false;
                boolean foundFirstOpen = false;
                Long pfo = null;
                Long uwa = null;
                while (iterator.hasNext()) {
                    EventPayload event = (EventPayload) iterator.next();
                    if ("_fx".equals(event.getName())) {
                        iterator.remove();
                        removedFx = true;
                    } else {
                        if (!"_f".equals(event.getName())) {
                            continue;
                        }
                        getHasher();
                        EventParam pfoParam = EventUtils.findParam("_pfo", event);
                        if (pfoParam != null) {
                            pfo = pfoParam.getLongValue();
                        }
                        getHasher();
                        EventParam uwaParam = EventUtils.findParam("_uwa", event);
                        if (uwaParam != null) {
                            uwa = uwaParam.getLongValue();
                        }
                    }
                    // Set for both "_fx" and "_f" events. When several "_f" events exist, the last
                    // one's "_pfo" and "_uwa" win.
                    foundFirstOpen = true;
                }
                if (removedFx) {
                    builder.ensureMutable();
                    ((DiagnosticResult) builder.instance).clearEvents();
                    builder.ensureMutable();
                    ((DiagnosticResult) builder.instance).addAllEvents(eventsCopy);
                }
                if (foundFirstOpen) {
                    updateAppFlags(builder.getAppId(), true, pfo, uwa);
                }
            }

            // Bundles left without events are not added to the batch.
            if (builder.getEventsCount() != 0) {
                if (getSettings().isEnabled(appId, FeatureFlags2.FLAG_BATCH)) {
                    // The hash covers the bundle before the hash and extra are set, so neither is
                    // included in it.
                    byte[] bytes = ((DiagnosticResult) builder.build()).getBytes();
                    checkInitialized(utils);
                    long hash = utils.computeHash(bytes);
                    builder.ensureMutable();
                    ((DiagnosticResult) builder.instance).setHash(hash);
                }
                ExtraInfo extra = record.extra;
                if (extra != null) {
                    builder.ensureMutable();
                    ((DiagnosticResult) builder.instance).setExtra(extra);
                }
                bundleBuilder.ensureMutable();
                ((EventBundle) bundleBuilder.instance).addBatch((DiagnosticResult) builder.build());
            }
        }

        // When every bundle was dropped, the collected rows are still handed to setPendingBundles
        // and a 204 with no batches is reported.
        if (((EventBundle) bundleBuilder.instance).getBatchCount() == 0) {
            setPendingBundles(rowIds);
            onUploadResult(false, 204, null, null, appId, Collections.emptyList(), null);
            return;
        }

        EventBundle batch = (EventBundle) bundleBuilder.build();
        ArrayList sgtmBatches = new ArrayList<>();
        // SGTM and SGTM_CLIENT both take this path. Only SGTM_CLIENT returns inside it, and SGTM
        // continues on to the normal upload with the rewritten batch.
        boolean isSgtmClient = type == ClientType.SGTM_CLIENT;
        ClientType sgtm = ClientType.SGTM;
        if (type == sgtm || isSgtmClient) {
            Iterator iterator = ((EventBundle) bundleBuilder.build()).getBatchList().iterator();
            // At most one join id per call, created only if some bundle has the sGTM flag. The
            // sGTM batch and the signal batch share it so they can be matched.
            String joinId = null;
            while (iterator.hasNext()) {
                if (((DiagnosticResult) iterator.next()).hasSgtmFlag()) {
                    joinId = UUID.randomUUID().toString();
                    break;
                }
            }

            EventBundle sgtmSource = (EventBundle) bundleBuilder.build();
            getPreferences().verifyThread();
            checkReady();
            MessageBuilder sgtmBuilder = EventBundle.builderFrom(sgtmSource);
            if (!TextUtils.isEmpty(joinId)) {
                sgtmBuilder.ensureMutable();
                ((EventBundle) sgtmBuilder.instance).setSgtmJoinId(joinId);
            }

            checkInitialized(store);
            store.verifyThread();
            store.loadFor(appId);
            String prefix = (String) store.pending.get(appId);
            if (!TextUtils.isEmpty(prefix)) {
                sgtmBuilder.ensureMutable();
                ((EventBundle) sgtmBuilder.instance).setPrefix(prefix);
            }

            // Bundles sent to the sGTM destination carry no dsid.
            ArrayList<DiagnosticResult> clearedBundles = new ArrayList<>();
            for (DiagnosticResult bundle : (List<DiagnosticResult>) sgtmSource.getBatchList()) {
                MessageBuilder bundleCopy = DiagnosticResult.builderFrom(bundle);
                bundleCopy.ensureMutable();
                ((DiagnosticResult) bundleCopy.instance).clearDsid();
                clearedBundles.add((DiagnosticResult) bundleCopy.build());
            }
            sgtmBuilder.ensureMutable();
            ((EventBundle) sgtmBuilder.instance).clearBatches();
            sgtmBuilder.ensureMutable();
            ((EventBundle) sgtmBuilder.instance).addAllBatches(clearedBundles);
            // Logs the text "null" when no join id was made.
            getBroadcasts().navigator
                    .info(TextUtils.isEmpty(joinId) ? "null" : ((EventBundle) sgtmBuilder.instance).getSgtmJoinId(),
                    "[sgtm] Processed MeasurementBatch for sGTM with sgtmJoinId: ");
            batch = (EventBundle) sgtmBuilder.build();

            if (!TextUtils.isEmpty(joinId)) {
                EventBundle signalSource = (EventBundle) bundleBuilder.build();
                getPreferences().verifyThread();
                checkReady();
                MessageBuilder signalBuilder = EventBundle.newBuilder();
                getBroadcasts().navigator.info(joinId, "[sgtm] Processing Google Signal, sgtmJoinId:");
                signalBuilder.ensureMutable();
                ((EventBundle) signalBuilder.instance).setSgtmJoinId(joinId);
                // Reads from bundleBuilder, which still holds each dsid, so the dsids removed from
                // the sGTM batch travel only in this separate signal batch, keyed by the join id.
                for (DiagnosticResult bundle : (List<DiagnosticResult>) signalSource.getBatchList()) {
                    DiagnosticRequest signalBundle = DiagnosticResult.newBuilder();
                    signalBundle.setDsid(bundle.getDsid());
                    int signalValue = bundle.getSignalValue();
                    signalBundle.ensureMutable();
                    ((DiagnosticResult) signalBundle.instance).setSignalValue(signalValue);
                    signalBuilder.ensureMutable();
                    ((EventBundle) signalBuilder.instance).addBatch((DiagnosticResult) signalBundle.build());
                }
                EventBundle signalBatch = (EventBundle) signalBuilder.build();

                ConfigStore signalStore = scheduler.uploader.consentStore;
                checkInitialized(signalStore);
                signalStore.verifyThread();
                signalStore.loadFor(appId);
                String signalPrefix = (String) signalStore.pending.get(appId);
                boolean noPrefix = TextUtils.isEmpty(signalPrefix);
                ClientType googleSignal = ClientType.GOOGLE_SIGNAL;
                ClientType googleSignalPending = ClientType.GOOGLE_SIGNAL_PENDING;
                EventRecord2 signalRecord;
                if (!noPrefix) {
                    // Put the prefix in front of the Google Signal host.
                    Uri uri = Uri.parse((String) FeatureFlags2.GOOGLE_SIGNAL_URL.get(null));
                    Uri.Builder uriBuilder = uri.buildUpon();
                    String authority = uri.getAuthority();
                    // A prefix "abc" with authority "host" gives the authority "abc.host". Path
                    // and query are kept.
                    uriBuilder.authority(signalPrefix + "." + authority);
                    String url = uriBuilder.build().toString();
                    // An sGTM client gets the pending signal type in both branches.
                    ClientType signalType = isSgtmClient ? googleSignalPending : googleSignal;
                    signalRecord = new EventRecord2(url, Collections.EMPTY_MAP, signalType, null);
                } else {
                    String url = (String) FeatureFlags2.GOOGLE_SIGNAL_URL.get(null);
                    ClientType signalType = isSgtmClient ? googleSignalPending : googleSignal;
                    signalRecord = new EventRecord2(url, Collections.EMPTY_MAP, signalType, null);
                }
                sgtmBatches.add(Pair.create(signalBatch, signalRecord));
            }

            // An sGTM client fetches its batches itself; the app is only notified.
            if (isSgtmClient) {
                MessageBuilder clientBuilder = (EventBundleBuilder) batch.toBuilder();
                for (int i = 0; i < batch.getBatchCount(); i++) {
                    // Each bundle's sGTM upload time is replaced with this call's time.
                    MessageBuilder bundleCopy = (DiagnosticRequest) batch.getBatch(i).toBuilder();
                    bundleCopy.ensureMutable();
                    ((DiagnosticResult) bundleCopy.instance).clearSgtmUploadTime();
                    bundleCopy.ensureMutable();
                    ((DiagnosticResult) bundleCopy.instance).setSgtmUploadTime(time);
                    clientBuilder.ensureMutable();
                    ((EventBundle) clientBuilder.instance).setBatch(i, (DiagnosticResult) bundleCopy.build());
                }
                sgtmBatches.add(Pair.create((EventBundle) clientBuilder.build(), record));
                // The rows are handed to setPendingBundles and the result is reported before the
                // app is notified, whether or not the destination is ready.
                setPendingBundles(rowIds);
                onUploadResult(false, 204, null, null, appId, sgtmBatches, null);
                if (isDestinationReady(appId, destination)) {
                    getBroadcasts().navigator.info(appId, "[sgtm] Sending sgtm batches available notification to app");
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    // setPackage limits the broadcast to the app that owns the batches.
                    intent.setPackage(appId);
                    sendAppBroadcast(services2.context, intent);
                    return;
                }
                getBroadcasts().navigator.warn("[sgtm] sgtm destination is not ready. appId, url", appId, destination);
                return;
            }
        }

        ConfigService service = appMetadata;
        checkInitialized(service);
        // Returning here happens before setPendingBundles, so no rows are marked for this attempt.
        if (!service.isReady()) {
            return;
        }

        String description;
        // Describing the batch is skipped unless verbose logging is on for the tag.
        if (Log.isLoggable(getBroadcasts().getLogTag(), Log.VERBOSE)) {
            checkInitialized(utils);
            description = utils.describe(batch);
        } else {
            description = null;
        }

        getHasher();
        byte[] bytes = batch.getBytes();
        // Rows are marked before the upload starts. The callback gets appId and sgtmBatches, which
        // hold the signal batch when a join id was made.
        setPendingBundles(rowIds);

        if (getSettings().isEnabled(null, FeatureFlags2.SGTM_STATS)
                && getSettings().isEnabled(null, FeatureFlags2.SGTM_STATS_LOGGING) && type == sgtm) {
            getPreferences().verifyThread();
            int newBundles = 0;
            int newItems = 0;
            for (DiagnosticResult bundle : (List<DiagnosticResult>) batch.getBatchList()) {
                // Only bundles with no prior server upload count toward the logged stats.
                if (bundle.getServerUploadCount() <= 0) {
                    newBundles++;
                    newItems += bundle.getItemCount();
                }
            }
            logBatchStats(newBundles, newItems, appId, "sgtm");
        }

        // Recorded before the upload call, so it marks the attempt, not a success.
        persistedState.lastUploadTime.set(time);
        getBroadcasts().navigator.report("Uploading data. app, uncompressed size, data", appId, bytes.length, description);
        caseFlag = true;
        checkInitialized(service);
        service.upload(appId, record, batch, new UploadCallback(this, appId, sgtmBatches));
    }

    // ---- members from BundleUploader.7.java

   public ConnectivityReceiver configSnapshot;
   public long lastAuditTime = -4611686018427387904L;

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

    // ---- members from BundleUploader.8.java


   public long lastTimestamp;
   public final ListenerGroup changeBroadcasts;
   public final HashMap consentSettings;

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
         this.fetchingConfig = true;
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

    // ---- members from BundleUploader.9.java


    /**
     * Runs one event through the blocklist, session expiry, parameter trimming, lifetime value,
     * daily quotas and storage caps. It then writes batch metadata and the raw event in one
     * transaction and schedules an upload. It must run on the worker thread.
     */
    public final void logEvent(zzba zzbaVar, zzt zztVar) {
        eac.鑱(zztVar);
        String str = zztVar.鑱;
        eac.驉(str);
        long jNanoTime = System.nanoTime();
        getPreferences().checkOnWorkerThread();
        checkInitialized();
        getHasher();
        String str2 = zztVar.覾;
        // With zztVar.覾 empty, the event is dropped without logging or counting.
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        // When zztVar.鸒 is false, only the app record is prepared; the event is not stored.
        if (!zztVar.鸒) {
            prepareAppRecord(zztVar);
            return;
        }
        boolean dropCountingEnabled = getSettings().getBoolean(str, FeatureFlags2.DROP_COUNTING);
        Blocklist blocklist = cache();
        String str3 = zzbaVar.鑱;
        // Blocked events leave before the transaction starts. They are counted only when both
        // drop-count flags are on.
        if (blocklist.isBlocked(str, str3)) {
            if (dropCountingEnabled && getSettings().getBoolean(str, FeatureFlags2.COUNT_BLOCKED_DROPS)) {
                currentSession().incrementCounter(str, "event_dropped_count", "blocklisted", 1L, 0L);
            }
            getBroadcasts().warning.logPair("Dropping blocked event. appId", Logger4.wrapAppId(str), this.appServices.eventNames.formatEventName(str3));
            // With either blacklist setting at "1", a blocked event triggers a rate-limited config
            // fetch instead of an error report.
            if ("1".equals(cache().getSetting(str, "measurement.upload.blacklist_internal")) || "1".equals(cache().getSetting(str, "measurement.upload.blacklist_public"))) {
                AppRecord appRecord_lookupOrCreate = currentSession().getAppRecord(str);
                if (appRecord_lookupOrCreate != null) {
                    ChangeFlag changeFlag = appRecord_lookupOrCreate.context.scheduler;
                    AppContext.ensureActive(changeFlag);
                    changeFlag.checkOnWorkerThread();
                    long jMax = appRecord_lookupOrCreate.configTimestamp;
                    ChangeFlag changeFlag2 = appRecord_lookupOrCreate.context.scheduler;
                    AppContext.ensureActive(changeFlag2);
                    changeFlag2.checkOnWorkerThread();
                    // Time since the later of the last config and the last attempt. Math.abs turns
                    // a clock set backwards into a positive gap, so it can still trigger a fetch.
                    long jAbs = Math.abs(System.currentTimeMillis() - Math.max(jMax, appRecord_lookupOrCreate.configAttemptTimestamp));
                    getSettings();
                    if (jAbs > ((Long) FeatureFlags2.CONFIG_FETCH_INTERVAL.get(null)).longValue()) {
                        getBroadcasts().info.log("Fetching config for blocked app");
                        fetchConfig(appRecord_lookupOrCreate);
                    }
                }
            } else if (!"_err".equals(str3)) {
                getMetricsHelper();
                BundleSender.sendError(this.helper, str, 11, "_ev", str3, 0);
            }
            return;
        }
        // Session attributes are deleted when SESSION_EXPIRY and zztVar.飆 are both set and the
        // event's 鑇 is more than zztVar.鱎 past zztVar.灩.
        if (((Boolean) FeatureFlags2.SESSION_EXPIRY.get(null)).booleanValue() && zztVar.飆 && zzbaVar.鑇 - zztVar.灩 > zztVar.鱎) {
            getBroadcasts().verbose.log("Current session is expired, remove the session number, ID, and engagement time");
            currentSession().deleteUserAttribute(str, "_sid");
            currentSession().deleteUserAttribute(str, "_sno");
            currentSession().deleteUserAttribute(str, "_se");
        }
        EventBundle2 eventBundle = EventBundle2.fromEvent(zzbaVar);
        // Event params are trimmed to the per-app setting clamped to 25..100: a setting of 10
        // gives 25, and 500 gives 100.
        getMetricsHelper().trimParams(eventBundle, Math.max(Math.min(getSettings().getInt(str, FeatureFlags2.MAX_EVENT_PARAMS), 100), 25));
        // Item params use the same kind of clamp, to 10..35.
        int iMax = Math.max(Math.min(getSettings().getInt(str, FeatureFlags2.MAX_ITEM_PARAMS), 35), 10);
        Bundle bundle = eventBundle.params;
        for (String str4 : new TreeSet<>(bundle.keySet())) {
            if ("items".equals(str4)) {
                getMetricsHelper().trimItems(ItemsEncoder.getItems(str4, bundle), iMax);
            }
        }
        // From here on the trimmed zzbaVar2 is used, not zzbaVar.
        zzba zzbaVar2 = eventBundle.toEvent();
        zzay zzayVar = zzbaVar2.覾;
        String str5 = zzbaVar2.鑱;
        if (Log.isLoggable(getBroadcasts().getTag(), 2)) {
            getBroadcasts().verbose.logValue(this.appServices.eventNames.formatEvent(zzbaVar2), "Logging event");
        }
        // Every path must end this transaction exactly once: the normal path after the block, each
        // "break processing" below it, and a thrown exception in the catch. Quota exits call
        // setTransactionSuccessful first so their counter updates are kept.
        currentSession().beginTransaction();
        processing: {
            try {
                prepareAppRecord(zztVar);
                boolean zEquals = "ecommerce_purchase".equals(str5);
                boolean z = zEquals || "purchase".equals(str5) || "refund".equals(str5);
                // Purchases keep a running lifetime value per currency in a "_ltv_" user attribute.
                if ("_iap".equals(str5) || z) {
                    String strCurrency = zzayVar.鸄();
                    BaseBundle baseBundle = zzayVar.鑱;
                    long jRound;
                    if (z) {
                        // Purchase values are kept in millionths: 12.34 becomes 12340000. A zero
                        // double falls back to the long "value" param, so 5 becomes 5000000.
                        double dValue = zzayVar.麜() * 1000000.0d;
                        if (dValue == 0.0d) {
                            dValue = baseBundle.getLong("value") * 1000000.0d;
                        }
                        // Both comparisons are negated so that NaN, which fails every comparison,
                        // is rejected along with values outside the long range. The transaction is
                        // still committed, and the event is not stored.
                        if (!(dValue <= 9.223372036854776E18d) || !(dValue >= -9.223372036854776E18d)) {
                            getBroadcasts().warning.logPair("Data lost. Currency value is too big. appId", Logger4.wrapAppId(str), Double.valueOf(dValue));
                            currentSession().setTransactionSuccessful();
                            break processing;
                        }
                        jRound = Math.round(dValue);
                        if ("refund".equals(str5)) {
                            jRound = -jRound;
                        }
                    } else {
                        // "_iap" takes the long "value" as is, with no scaling.
                        jRound = baseBundle.getLong("value");
                    }
                    if (!TextUtils.isEmpty(strCurrency)) {
                        String strUpperCase = strCurrency.toUpperCase(Locale.US);
                        // Locale.US avoids locale-specific case mapping. "usd" becomes "_ltv_USD",
                        // while a code that is not three letters after uppercasing updates no
                        // attribute.
                        if (strUpperCase.matches("[A-Z]{3}")) {
                            String strAttributeName = "_ltv_".concat(strUpperCase);
                            UserAttribute userAttribute = currentSession().getUserAttribute(str, strAttributeName);
                            UserAttribute userAttribute2;
                            // An existing Long total is added to. A missing or non-Long value
                            // starts a new total at this amount.
                            if (userAttribute != null && (userAttribute.value instanceof Long)) {
                                long jLongValue = ((Long) userAttribute.value).longValue();
                                userAttribute2 = new UserAttribute(str, zzbaVar2.顩, strAttributeName, System.currentTimeMillis(), Long.valueOf(jLongValue + jRound));
                            } else {
                                EventDatabase eventDatabase_currentSession = currentSession();
                                // Before a new currency starts, older "_ltv_" attributes past the
                                // newest MAX_CURRENCIES - 1 are deleted, at most 10 per call, so
                                // the new one fits. With a limit of 5, the newest 4 survive. The
                                // '!' escape makes the underscores literal instead of LIKE
                                // wildcards. A failed prune is only logged, and the new attribute
                                // is still written.
                                int iKeep = getSettings().getInt(str, FeatureFlags2.MAX_CURRENCIES) - 1;
                                eac.驉(str);
                                eventDatabase_currentSession.checkOnWorkerThread();
                                eventDatabase_currentSession.checkInitialized();
                                try {
                                    eventDatabase_currentSession.getDatabase().execSQL("delete from user_attributes where app_id=? and name in (select name from user_attributes where app_id=? and name like '!_ltv!_%' escape '!'order by set_timestamp desc limit ?,10);", new String[]{str, str, String.valueOf(iKeep)});
                                } catch (SQLiteException e) {
                                    ((AppContext) eventDatabase_currentSession.owner).getLogger().error.logPair("Error pruning currencies. appId", Logger4.wrapAppId(str), e);
                                }
                                userAttribute2 = new UserAttribute(str, zzbaVar2.顩, strAttributeName, System.currentTimeMillis(), Long.valueOf(jRound));
                            }
                            if (!currentSession().saveUserAttribute(userAttribute2)) {
                                getBroadcasts().error.logTriple("Too many unique user properties are set. Ignoring user property. appId", Logger4.wrapAppId(str), this.appServices.eventNames.formatUserPropertyName(userAttribute2.name), userAttribute2.value);
                                getMetricsHelper();
                                BundleSender.sendError(this.helper, str, 9, null, null, 0);
                            }
                        }
                    }
                }
                boolean zIsPublic = BundleSender.isPublicEvent(str5);
                boolean zEquals2 = "_err".equals(str5);
                getMetricsHelper();
                long jArrayCount;
                if (zzayVar == null) {
                    jArrayCount = 0L;
                } else {
                    Iterator<String> it = zzayVar.鑱.keySet().iterator();
                    jArrayCount = 0L;
                    while (it.hasNext()) {
                        Object objValue = zzayVar.蘩(it.next());
                        if (objValue instanceof Parcelable[]) {
                            jArrayCount += (long) ((Parcelable[]) objValue).length;
                        }
                    }
                }
                // An event weighs 1 plus the element count of every Parcelable[] parameter. An
                // event with a 3-element "items" array passes 4 to getEventCounts.
                long j = jArrayCount + 1L;
                EventCounts eventCounts = currentSession().getEventCounts(getCurrentDay(), str, j, true, zIsPublic, false, zEquals2, false, false);
                long j2 = eventCounts.eventCount;
                getSettings();
                long jOverLimit = j2 - ((Integer) FeatureFlags2.MAX_EVENTS_PER_DAY.get(null)).intValue();
                if (jOverLimit > 0L) {
                    // Logs only when the overage is 1, 1001, 2001 and so on, so a long run of
                    // dropped events yields few log lines.
                    if (jOverLimit % 1000L == 1L) {
                        getBroadcasts().error.logPair("Data loss. Too many events logged. appId, count", Logger4.wrapAppId(str), Long.valueOf(j2));
                    }
                    if (dropCountingEnabled && getSettings().getBoolean(str, FeatureFlags2.COUNT_QUOTA_DROPS)) {
                        currentSession().incrementCounter(str, "event_dropped_count", "quota_exceeded", 1L, 0L);
                    }
                    // Committed even though the event is dropped, so the drop counter is kept.
                    currentSession().setTransactionSuccessful();
                    break processing;
                }
                if (zIsPublic) {
                    long j3 = eventCounts.publicEventCount;
                    getSettings();
                    long jOverLimit2 = j3 - ((Integer) FeatureFlags2.MAX_PUBLIC_EVENTS_PER_DAY.get(null)).intValue();
                    if (jOverLimit2 > 0L) {
                        if (jOverLimit2 % 1000L == 1L) {
                            getBroadcasts().error.logPair("Data loss. Too many public events logged. appId, count", Logger4.wrapAppId(str), Long.valueOf(eventCounts.publicEventCount));
                        }
                        getMetricsHelper();
                        BundleSender.sendError(this.helper, str, 16, "_ev", zzbaVar2.鑱, 0);
                        if (dropCountingEnabled && getSettings().getBoolean(str, FeatureFlags2.COUNT_QUOTA_DROPS)) {
                            currentSession().incrementCounter(str, "event_dropped_count", "quota_exceeded", 1L, 0L);
                        }
                        currentSession().setTransactionSuccessful();
                        break processing;
                    }
                }
                if (zEquals2) {
                    // The error-event limit is clamped to 0..1000000, and it is logged only for
                    // the first event over it.
                    long j4 = eventCounts.errorEventCount - Math.max(0, Math.min(1000000, getSettings().getInt(str, FeatureFlags2.MAX_ERROR_EVENTS_PER_DAY)));
                    if (j4 > 0L) {
                        if (j4 == 1L) {
                            getBroadcasts().error.logPair("Too many error events logged. appId, count", Logger4.wrapAppId(str), Long.valueOf(eventCounts.errorEventCount));
                        }
                        currentSession().setTransactionSuccessful();
                        break processing;
                    }
                }
                Bundle bundleSevenSegmentMapping = zzayVar.纍();
                getMetricsHelper().putParam(bundleSevenSegmentMapping, "_o", zzbaVar2.顩);
                // Debug events also get "_r", which makes them realtime when stored below.
                if (getMetricsHelper().isDebugEnabled(str, zztVar.蠨)) {
                    getMetricsHelper().putParam(bundleSevenSegmentMapping, "_dbg", (Object) 1L);
                    getMetricsHelper().putParam(bundleSevenSegmentMapping, "_r", (Object) 1L);
                }
                // "_s" carries the current "_sno" only when it is stored as a Long.
                if ("_s".equals(str5)) {
                    UserAttribute userAttribute3 = currentSession().getUserAttribute(str, "_sno");
                    if (userAttribute3 != null && (userAttribute3.value instanceof Long)) {
                        getMetricsHelper().putParam(bundleSevenSegmentMapping, "_sno", userAttribute3.value);
                    }
                }
                EventDatabase eventDatabase_currentSession3 = currentSession();
                eac.驉(str);
                eventDatabase_currentSession3.checkOnWorkerThread();
                eventDatabase_currentSession3.checkInitialized();
                long jDelete;
                try {
                    // Keeps only the newest MAX_STORED_EVENTS rows for this app by rowid, with the
                    // limit clamped to 0..1000000. In SQLite "limit -1 offset N" skips the newest
                    // N and selects all the rest. This prune runs before this event is inserted,
                    // so the app can hold N+1 rows afterwards. A failure is logged and treated as
                    // nothing deleted.
                    int iMax2 = Math.max(0, Math.min(1000000, ((AppContext) eventDatabase_currentSession3.owner).config.getInt(str, FeatureFlags2.MAX_STORED_EVENTS)));
                    jDelete = eventDatabase_currentSession3.getDatabase().delete("raw_events", "rowid in (select rowid from raw_events where app_id=? order by rowid desc limit -1 offset ?)", new String[]{str, String.valueOf(iMax2)});
                } catch (SQLiteException e5) {
                    ((AppContext) eventDatabase_currentSession3.owner).getLogger().error.logPair("Error deleting over the limit events. appId", Logger4.wrapAppId(str), e5);
                    jDelete = 0L;
                }
                if (jDelete > 0L) {
                    getBroadcasts().warning.logPair("Data lost. Too many events stored on disk, deleted. appId", Logger4.wrapAppId(str), Long.valueOf(jDelete));
                }
                AppContext appContext = this.appServices;
                RawEvent rawEventOption2 = new RawEvent(appContext, zzbaVar2.顩, str, zzbaVar2.鑱, zzbaVar2.鑇, zzbaVar2.蘳, 0L, bundleSevenSegmentMapping);
                EventDatabase eventDatabase_currentSession4 = currentSession();
                String str9 = rawEventOption2.name;
                EventRecord eventRecord = eventDatabase_currentSession4.getEventRecord(str, str9);
                EventRecord rawEventOption;
                // A new event name is refused only when the distinct name count has reached
                // MAX_EVENT_NAMES clamped to 500..2000, the event is public, and the name is not
                // exempt.
                if (eventRecord == null) {
                    long jQuery_eventNamesCount = currentSession().countEventNames(str);
                    AppConfig settings = getSettings();
                    ConfigEntry configEntry = FeatureFlags2.MAX_EVENT_NAMES;
                    if (jQuery_eventNamesCount >= Math.max(Math.min(settings.getInt(str, configEntry), 2000), 500) && zIsPublic && !getMetricsHelper().isExemptEventName(str9)) {
                        getBroadcasts().error.logTriple("Too many event names used, ignoring event. appId, name, supported count", Logger4.wrapAppId(str), appContext.eventNames.formatEventName(str9), Integer.valueOf(Math.max(Math.min(getSettings().getInt(str, configEntry), 2000), 500)));
                        getMetricsHelper();
                        BundleSender.sendError(this.helper, str, 8, null, null, 0);
                        if (dropCountingEnabled && getSettings().getBoolean(str, FeatureFlags2.NOTIFY_EVENT_NAME_LIMIT)) {
                            getPreferences().post(new DeferredTask(this, str, (byte) 8));
                        }
                        // Unlike the quota exits, this exit does not call setTransactionSuccessful
                        // before leaving.
                        break processing;
                    }
                    rawEventOption = new EventRecord(str, str9, 0L, 0L, 0L, rawEventOption2.timestamp, 0L, null, null, null, null);
                } else {
                    // For a known name, the raw event is rebuilt with the record's lastTimestamp,
                    // and the record takes the new timestamp.
                    rawEventOption2 = rawEventOption2.withPrevious(appContext, eventRecord.lastTimestamp);
                    rawEventOption = eventRecord.withTimestamp(rawEventOption2.timestamp);
                }
                currentSession().saveEventRecord("events", rawEventOption);
                getPreferences().checkOnWorkerThread();
                checkInitialized();
                String str10 = rawEventOption2.appId;
                eac.驉(str10);
                // The raw event must belong to the app being processed.
                eac.齃(str10.equals(str));
                BatchBuilder batchBuilderSelectApplication = BatchProto.newBuilder();
                batchBuilderSelectApplication.setDefaults();
                batchBuilderSelectApplication.setPlatform();
                if (!TextUtils.isEmpty(str)) {
                    batchBuilderSelectApplication.setAppId(str);
                }
                String str11 = zztVar.鑇;
                if (!TextUtils.isEmpty(str11)) {
                    batchBuilderSelectApplication.setAppStore(str11);
                }
                String str12 = zztVar.顩;
                if (!TextUtils.isEmpty(str12)) {
                    batchBuilderSelectApplication.setAppVersion(str12);
                }
                String str13 = zztVar.黂;
                if (!TextUtils.isEmpty(str13)) {
                    batchBuilderSelectApplication.setInstanceTag(str13);
                }
                long j5 = zztVar.鱢;
                // Integer.MIN_VALUE marks an absent version code; any other value is narrowed to
                // int.
                if (j5 != -2147483648L) {
                    batchBuilderSelectApplication.setAppVersionCode((int) j5);
                }
                long j6 = zztVar.蘳;
                batchBuilderSelectApplication.setGmpVersion(j6);
                if (!TextUtils.isEmpty(str2)) {
                    batchBuilderSelectApplication.setGmpAppId(str2);
                }
                eac.鑱(str);
                ConsentSettings consentSettings = getConsentSettings2(str);
                String str14 = zztVar.曮;
                batchBuilderSelectApplication.setConsentString(consentSettings.merge(ConsentSettings.parse(100, str14)).toConsentString());
                long j7 = zztVar.鼳;
                if (j7 != 0L) {
                    batchBuilderSelectApplication.setCertHash(j7);
                }
                batchBuilderSelectApplication.setSdkFlags(zztVar.襫);
                getSettings();
                batchBuilderSelectApplication.setChannel(ChannelInfo.current());
                ConsentSettings mergedConsent = getConsentSettings2(str).merge(ConsentSettings.parse(100, str14));
                ConsentType consentType = ConsentType.AD_STORAGE;
                // The ad id is attached only with AD_STORAGE granted and zztVar.毊 set, and only
                // when getAdIdInfo returns a non-empty id.
                if (mergedConsent.isGranted(consentType) && zztVar.毊) {
                    Pair pairFastqLocusType = this.consentHelper.getAdIdInfo(zztVar, mergedConsent);
                    if (!TextUtils.isEmpty((CharSequence) pairFastqLocusType.first) && zztVar.毊) {
                        batchBuilderSelectApplication.setAdId((String) pairFastqLocusType.first);
                        Object obj = pairFastqLocusType.second;
                        if (obj != null) {
                            batchBuilderSelectApplication.setLimitAdTracking((Boolean) obj);
                        }
                        // "_fx" events are excluded here, so the "_fx" sent below cannot trigger
                        // another one. updateAppFlags runs before that send.
                        if (!rawEventOption2.name.equals("_fx") && !((String) pairFastqLocusType.first).equals("00000000-0000-0000-0000-000000000000")) {
                            AppRecord appRecord_lookupOrCreate3 = currentSession().getAppRecord(str);
                            if (appRecord_lookupOrCreate3 != null) {
                                ChangeFlag changeFlag3 = appRecord_lookupOrCreate3.context.scheduler;
                                AppContext.ensureActive(changeFlag3);
                                changeFlag3.checkOnWorkerThread();
                                if (appRecord_lookupOrCreate3.needsFxEvent) {
                                    updateAppFlags(str, false, null, null);
                                    Bundle bundle5 = new Bundle();
                                    ChangeFlag changeFlag4 = appRecord_lookupOrCreate3.context.scheduler;
                                    AppContext.ensureActive(changeFlag4);
                                    changeFlag4.checkOnWorkerThread();
                                    Long l2 = appRecord_lookupOrCreate3.pfoValue;
                                    if (l2 != null) {
                                        // "_pfo" is clamped to be non-negative.
                                        bundle5.putLong("_pfo", Math.max(0L, l2.longValue()));
                                    }
                                    ChangeFlag changeFlag5 = appRecord_lookupOrCreate3.context.scheduler;
                                    AppContext.ensureActive(changeFlag5);
                                    changeFlag5.checkOnWorkerThread();
                                    Long l3 = appRecord_lookupOrCreate3.uwaValue;
                                    if (l3 != null) {
                                        bundle5.putLong("_uwa", l3.longValue());
                                    }
                                    bundle5.putLong("_r", 1L);
                                    this.helper.sendEvent(str, "_fx", bundle5);
                                }
                            }
                        }
                    }
                }
                appContext.getDeviceInfo().checkInitialized();
                String str15 = Build.MODEL;
                batchBuilderSelectApplication.setDeviceModel();
                appContext.getDeviceInfo().checkInitialized();
                String str16 = Build.VERSION.RELEASE;
                batchBuilderSelectApplication.copyOnWrite();
                ((BatchProto) batchBuilderSelectApplication.instance).setOsVersion(str16);
                batchBuilderSelectApplication.setTimeZoneOffset((int) appContext.getDeviceInfo().getTimeZoneOffsetMinutes());
                batchBuilderSelectApplication.setLocale(appContext.getDeviceInfo().getLocaleTag());
                batchBuilderSelectApplication.setServiceMode(zztVar.籙);
                if (appContext.isServiceMode()) {
                    batchBuilderSelectApplication.getAppId();
                }
                // A missing app record is created and saved here. Its resettable id is set only
                // when AD_STORAGE is granted.
                AppRecord appRecord = currentSession().getAppRecord(str);
                if (appRecord == null) {
                    appRecord = new AppRecord(appContext, str);
                    appRecord.setConsentFlags(getConsentFlags(mergedConsent));
                    appRecord.setSourceTag(zztVar.鐬);
                    appRecord.setGmpAppId(str2);
                    if (mergedConsent.isGranted(consentType)) {
                        appRecord.setResettableId(this.consentHelper.getResettableId(zztVar, mergedConsent));
                    }
                    appRecord.setBundleIndex(0L);
                    appRecord.setBundleStartTime(0L);
                    appRecord.setBundleEndTime(0L);
                    appRecord.setAppVersion(str12);
                    appRecord.setAppVersionCode(j5);
                    appRecord.setAppStore(str11);
                    appRecord.setGmpVersion(j6);
                    appRecord.setCertHash(j7);
                    appRecord.setEnabled(zztVar.鸒);
                    appRecord.setSdkFlags(zztVar.襫);
                    if (((Boolean) FeatureFlags2.SESSION_EXPIRY.get(null)).booleanValue()) {
                        appRecord.setSessionTimeout(zztVar.鱎);
                        appRecord.setSessionExpiryEnabled(zztVar.飆);
                        appRecord.setLastActivityTime(zztVar.灩);
                    }
                    currentSession().saveAppRecord(appRecord, false);
                }
                // The app instance id is sent only with ANALYTICS_STORAGE granted.
                if (mergedConsent.isGranted(ConsentType.ANALYTICS_STORAGE) && !TextUtils.isEmpty(appRecord.getAppInstanceId())) {
                    String strNativeNew = appRecord.getAppInstanceId();
                    eac.鑱(strNativeNew);
                    batchBuilderSelectApplication.setAppInstanceId(strNativeNew);
                }
                if (!TextUtils.isEmpty(appRecord.getSecondaryId())) {
                    String strNativeNew2 = appRecord.getSecondaryId();
                    eac.鑱(strNativeNew2);
                    batchBuilderSelectApplication.setSecondaryId(strNativeNew2);
                }
                List listQuery_header = currentSession().getUserAttributes(str);
                for (int i = 0; i < listQuery_header.size(); i++) {
                    ItemBuilder itemBuilder = Item.newBuilder();
                    String strName = ((UserAttribute) listQuery_header.get(i)).name;
                    itemBuilder.copyOnWrite();
                    ((Item) itemBuilder.instance).setName(strName);
                    long jSetTimestamp = ((UserAttribute) listQuery_header.get(i)).setTimestamp;
                    itemBuilder.copyOnWrite();
                    ((Item) itemBuilder.instance).setTimestamp(jSetTimestamp);
                    getHasher().setAttributeValue(itemBuilder, ((UserAttribute) listQuery_header.get(i)).value);
                    batchBuilderSelectApplication.addUserProperty(itemBuilder);
                    if ("_sid".equals(((UserAttribute) listQuery_header.get(i)).name)) {
                        ChangeFlag changeFlag6 = appRecord.context.scheduler;
                        AppContext.ensureActive(changeFlag6);
                        changeFlag6.checkOnWorkerThread();
                        if (appRecord.instanceTagHash != 0L) {
                            Hasher hasher = getHasher();
                            long jHash;
                            if (TextUtils.isEmpty(str13)) {
                                jHash = 0L;
                            } else {
                                jHash = hasher.fingerprint(str13.getBytes(StandardCharsets.UTF_8));
                            }
                            ChangeFlag changeFlag7 = appRecord.context.scheduler;
                            AppContext.ensureActive(changeFlag7);
                            changeFlag7.checkOnWorkerThread();
                            // When the record holds a nonzero instanceTagHash and the UTF-8
                            // fingerprint of zztVar.黂 differs from it, the session id is cleared
                            // from the batch. An empty zztVar.黂 counts as 0.
                            if (jHash != appRecord.instanceTagHash) {
                                batchBuilderSelectApplication.copyOnWrite();
                                ((BatchProto) batchBuilderSelectApplication.instance).clearSessionId();
                            }
                        }
                    }
                }
                metadata: {
                    long jFingerprint;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        EventDatabase eventDatabase_currentSession5 = currentSession();
                        BatchProto batchProto = (BatchProto) batchBuilderSelectApplication.build();
                        eventDatabase_currentSession5.checkOnWorkerThread();
                        eventDatabase_currentSession5.checkInitialized();
                        eac.驉(batchProto.getAppId());
                        byte[] bArrMetadata = batchProto.toByteArray();
                        jFingerprint = eventDatabase_currentSession5.uploader.getHasher().fingerprint(bArrMetadata);
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("app_id", batchProto.getAppId());
                        contentValues3.put("metadata_fingerprint", Long.valueOf(jFingerprint));
                        contentValues3.put("metadata", bArrMetadata);
                        try {
                            // Conflict algorithm 4 is SQLiteDatabase.CONFLICT_IGNORE, so identical
                            // metadata is stored once per fingerprint, and raw events refer to it
                            // through metadata_fingerprint. A SQLiteException is rethrown and ends
                            // the whole transaction through the outer catch.
                            eventDatabase_currentSession5.getDatabase().insertWithOnConflict("raw_events_metadata", null, contentValues3, 4);
                        } catch (SQLiteException e2) {
                            ((AppContext) eventDatabase_currentSession5.owner).getLogger().error.logPair("Error storing raw event metadata. appId", Logger4.wrapAppId(batchProto.getAppId()), e2);
                            throw e2;
                        }
                    } catch (IOException e4) {
                        // On IOException the raw event insert is skipped, but the transaction
                        // still commits below.
                        getBroadcasts().error.logPair("Data loss. Failed to insert raw event metadata. appId", Logger4.wrapAppId(batchBuilderSelectApplication.getAppId()), e4);
                        break metadata;
                    }
                    EventDatabase eventDatabase_currentSession6 = currentSession();
                    // Events carrying "_r", and conversions still under the daily limit, are marked realtime.
                    int realtime = 1;
                    Iterator<String> it2 = rawEventOption2.params.鑱.keySet().iterator();
                    // The loop stops as soon as a key equals "_r", leaving realtime at 1. Only
                    // when every key has been checked does the conversion test run, and it clears
                    // realtime unless the event is a conversion and today's conversionCount is
                    // still below MAX_CONVERSIONS_PER_DAY.
                    do {
                        if (!it2.hasNext()) {
                            Blocklist blocklist2 = cache();
                            String str17 = rawEventOption2.appId;
                            boolean zIsConversion = blocklist2.isConversion(str17, rawEventOption2.name);
                            EventCounts eventCounts2 = currentSession().getEventCounts(getCurrentDay(), str17, 1L, false, false, false, false, false, false);
                            if (!zIsConversion || eventCounts2.conversionCount >= getSettings().getInt(str17, FeatureFlags2.MAX_CONVERSIONS_PER_DAY)) {
                                realtime = 0;
                            }
                            break;
                        }
                    } while (!"_r".equals(it2.next()));
                    eventDatabase_currentSession6.checkOnWorkerThread();
                    eventDatabase_currentSession6.checkInitialized();
                    String str18 = rawEventOption2.appId;
                    eac.驉(str18);
                    byte[] bArrData = eventDatabase_currentSession6.uploader.getHasher().toEventProto(rawEventOption2).toByteArray();
                    ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("app_id", str18);
                    contentValues4.put("name", rawEventOption2.name);
                    contentValues4.put("timestamp", Long.valueOf(rawEventOption2.timestamp));
                    contentValues4.put("metadata_fingerprint", Long.valueOf(jFingerprint));
                    contentValues4.put("data", bArrData);
                    contentValues4.put("realtime", Integer.valueOf(realtime));
                    contentValues4.put("elapsed_time", Long.valueOf(rawEventOption2.elapsedTime));
                    stored: {
                        try {
                            // insert returns -1 on failure. lastInsertTime is reset to 0 only
                            // after a successful insert.
                            if (eventDatabase_currentSession6.getDatabase().insert("raw_events", null, contentValues4) == -1L) {
                                ((AppContext) eventDatabase_currentSession6.owner).getLogger().error.logValue(Logger4.wrapAppId(str18), "Failed to insert raw event (got -1). appId");
                                break stored;
                            }
                        } catch (SQLiteException e3) {
                            ((AppContext) eventDatabase_currentSession6.owner).getLogger().error.logPair("Error storing raw event. appId", Logger4.wrapAppId(rawEventOption2.appId), e3);
                            break stored;
                        }
                        this.lastInsertTime = 0L;
                    }
                }
                currentSession().setTransactionSuccessful();
            } catch (Throwable th) {
                currentSession().endTransaction();
                throw th;
            }
            currentSession().endTransaction();
            scheduleUpload();
            // Nanoseconds to milliseconds, rounded half up: 1499999 ns logs 1, and 1500000 ns logs
            // 2.
            getBroadcasts().verbose.logValue(Long.valueOf((System.nanoTime() - jNanoTime + 500000L) / 1000000L), "Background event processing time, ms");
            return;
        }
        // "break processing" exits land here: no upload is scheduled and no timing is logged.
        currentSession().endTransaction();
    }

    // ---- members from BundleUploader.10.java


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

    // ---- members from BundleUploader.11.java

    public MetricsHelper metricsHelper;
    public long bundleCounter = -4611686018427387904L;
    public final HashMap processedApps = new HashMap<>();
    public final AppConfig appSettings;
    public final ServiceHelper serviceHelper;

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

    // ---- members from BundleUploader.12.java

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
