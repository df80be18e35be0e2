package unnamed;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzay;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BundleUploader implements ServiceLocator {
    public static volatile BundleUploader instance;
    public final AppContext appServices;

    public final ConfigStore consentStore;

    public final HashMap appCache;

    public final HashMap appRecordsByName;

    public EventDatabase database;
    public ActivityInfo2 currentSession;
    public long lastBatchTime;

    public boolean initialized;
    public boolean started2;

    public String currentAppId;

    public final MultiCallbackHolder helper = new MultiCallbackHolder(this, (byte) 21);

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
}
