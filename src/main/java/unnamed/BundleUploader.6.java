package unnamed;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

/**
 * Uploads queued event bundles.
 */
public final class BundleUploader implements ServiceLocator {
    public static volatile BundleUploader instance;
    public boolean caseFlag;
    public ArrayList pendingBundles;
    public int attempts;
    public PersistedState persistedState;
    public long lastBatchTime;
    public ArrayList pendingBatches;
    public EventDatabase database;
    public boolean initialized;
    public final EventBundler helper = new EventBundler(this, (byte) 21);
    public final AppServices appServices;
    public final TaskScheduler clock;
    public final EventUtils eventUtils;
    public final ConfigService appMetadata;
    public final ConfigStore consentStore;
    public final HashMap<String, CachedValue> appCache;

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
}
