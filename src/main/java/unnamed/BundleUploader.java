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

/**
 * Process-wide singleton that takes the storage file lock, checks the stored storage version,
 * applies fetched config and merges campaign info into outgoing batches. Most methods must run on
 * the worker thread.
 */
public final class BundleUploader implements ServiceLocator {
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

}
