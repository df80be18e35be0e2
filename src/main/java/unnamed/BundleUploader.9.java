package unnamed;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import com.google.android.gms.measurement.internal.zzay;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zzt;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * instance is volatile, so a written reference is visible to every thread.
 */
public final class BundleUploader implements ServiceLocator {
    public static volatile BundleUploader instance;
    public final HashMap appCache;
    public final HashMap appRecordsByName;
    public final AppContext appServices;
    public ConsentManager consentHelper;
    public long lastBatchTime;
    public long lastInsertTime;
    public SessionTracker currentSession;
    public final HashMap cache = new HashMap<>();
    public final MultiCallbackHolder helper = new MultiCallbackHolder(this, (byte) 21);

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

}
