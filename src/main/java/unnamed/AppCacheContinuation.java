/*
 * Runs one of eighteen small background bodies, chosen by caseId, inside one Kotlin suspend lambda
 * of arity two. A caller builds an instance with the case's arguments. The coroutine runtime then
 * calls invoke with a receiver and a completion. invoke calls create to copy those arguments into
 * a fresh instance, and that instance's invokeSuspend runs the chosen body. Cases 0, 5, 10, 15, 16
 * and 17 take their first argument from the receiver; the others carry it from construction. The
 * bodies cover CSV import and export of package lists, package-group counting, cache-size scans,
 * icon loading, billing start-up and JSON writes into preference stores.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

// Kind 6's window, held nowhere (used as its Context)
// import com.lorsaza.gphone.app2sd.ClearCache.ClearCacheIgnoredImportWnd;
import com.lorsaza.gphone.app2sd.MoveApps.MoveAppsIgnoredImportWnd;
import com.lorsaza.gphone.app2sd.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.app2sd.widget.CalcPkgSizeWorker;
import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupProvider;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

// Suspend lambda body shared by several background tasks; caseId selects which task runs.
public final class AppCacheContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create, invoke and invokeSuspend. Values 0 to 16 pick their own case;
     * every other value runs the default body, which create rebuilds with 17.
     */
    public final int caseId;
    /**
     * Per-case arguments whose types differ by case and are cast where used; for example, case 14
     * reads a PackageManager here and a package name in thirdArg.
     */
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Not final because create overwrites it with the receiver for cases 0, 5, 10, 15, 16 and 17;
     * the four-argument constructor leaves it null until then.
     */
    public Object firstArg;

    /**
     * Arity 2 tells SuspendLambda that the body takes a receiver and a completion. create uses
     * this form for cases 1 to 4, 6 to 9 and 11 to 14, whose first argument is known up front.
     */
    public AppCacheContinuation(Object first, Object second, Object third, Continuation continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Builds the instance that actually runs. Each call makes a new object, so a lambda started
     * twice never shares the firstArg it writes. For receiver-fed cases, param becomes firstArg;
     * for the others, param is ignored and this.firstArg is copied. The casts fail with
     * ClassCastException when a caller passed the wrong argument types for the case.
     */
    @Override
    public final Continuation create(Object param, Continuation continuation) {
        int index = this.caseId;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        switch (index) {
            case 0:
                AppCacheContinuation appCacheContinuation = new AppCacheContinuation((Activity) second, (AdsUtils) third, continuation, 0);
                appCacheContinuation.firstArg = param;
                return appCacheContinuation;
            case 1:
                return new AppCacheContinuation((List) this.firstArg, (List) second, third, continuation, 1);
            case 2:
                return new AppCacheContinuation((List) this.firstArg, (List) second, (List) third, continuation, 2);
            case 3:
                return new AppCacheContinuation(this.firstArg, (Task3) second, (Exception) third, continuation, 3);
            case 4:
                return new AppCacheContinuation(this.firstArg, (Task3) second, (Exception) third, continuation, 4);
            case 5:
                AppCacheContinuation appCacheContinuation2 = new AppCacheContinuation(second, (Context) third, continuation, 5);
                appCacheContinuation2.firstArg = param;
                return appCacheContinuation2;
            case 6:
                return new AppCacheContinuation(this.firstArg, second, third, continuation, 6);
            case 7:
                return new AppCacheContinuation((RandomHolder) this.firstArg, (RandomHolder) second, (AppState) third, continuation, 7);
            case 8:
                return new AppCacheContinuation((String) this.firstArg, second, (Locale) third, continuation, 8);
            case 9:
                return new AppCacheContinuation(this.firstArg, (PackageStats) second, third, continuation, 9);
            case 10:
                AppCacheContinuation appCacheContinuation3 = new AppCacheContinuation((String) second, (String) third, continuation, 10);
                appCacheContinuation3.firstArg = param;
                return appCacheContinuation3;
            case 11:
                return new AppCacheContinuation((Context) this.firstArg, (ConnectionHelper) second, (Set) third, continuation, 11);
            case 12:
                return new AppCacheContinuation((ConnectionHelper) this.firstArg, second, (LinkedHashSet) third, continuation, 12);
            case 13:
                return new AppCacheContinuation((int[]) this.firstArg, (Context) second, (AppWidgetManager) third, continuation, 13);
            case 14:
                return new AppCacheContinuation((ImageLoader) this.firstArg, (PackageManager) second, (String) third, continuation, 14);
            case 15:
                AppCacheContinuation appCacheContinuation4 = new AppCacheContinuation((Fragment) second, (EdgeInsetsApplier) third, continuation, 15);
                appCacheContinuation4.firstArg = param;
                return appCacheContinuation4;
            case 16:
                AppCacheContinuation appCacheContinuation5 = new AppCacheContinuation((UUID) second, (JSONObject) third, continuation, 16);
                appCacheContinuation5.firstArg = param;
                return appCacheContinuation5;
            default:
                AppCacheContinuation appCacheContinuation6 = new AppCacheContinuation((String) second, (JSONObject) third, continuation, 17);
                appCacheContinuation6.firstArg = param;
                return appCacheContinuation6;
        }
    }

    /**
     * Entry point that the coroutine runtime calls. None of the bodies suspends, so invokeSuspend
     * runs to completion before invoke returns. Cases 1, 2, 5, 6, 8, 10, 11 and 14 return the
     * body's value. Case 12 always returns Boolean.TRUE. The rest discard the body's result and
     * return Unit.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        switch (this.caseId) {
            case 0:
                AppCacheContinuation appCacheContinuation = (AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                appCacheContinuation.invokeSuspend(unit);
                return unit;
            case 1:
                return ((AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                AppCacheContinuation appCacheContinuation2 = (AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion);
                Unit unit2 = Unit.INSTANCE;
                appCacheContinuation2.invokeSuspend(unit2);
                return unit2;
            case 4:
                AppCacheContinuation appCacheContinuation3 = (AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion);
                Unit unit3 = Unit.INSTANCE;
                appCacheContinuation3.invokeSuspend(unit3);
                return unit3;
            case 5:
                return ((AppCacheContinuation) create((JSONObject) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 7:
                AppCacheContinuation appCacheContinuation4 = (AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion);
                Unit unit4 = Unit.INSTANCE;
                appCacheContinuation4.invokeSuspend(unit4);
                return unit4;
            case 8:
                return ((AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 9:
                AppCacheContinuation appCacheContinuation5 = (AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion);
                Unit unit5 = Unit.INSTANCE;
                appCacheContinuation5.invokeSuspend(unit5);
                return unit5;
            case 10:
                // The receiver is passed uncast here and in cases 16 and 17; invokeSuspend casts
                // it to Preferences or MutablePreferences.
                return ((AppCacheContinuation) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 12:
                ((AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Boolean.TRUE;
            case 13:
                AppCacheContinuation appCacheContinuation6 = (AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion);
                Unit unit6 = Unit.INSTANCE;
                appCacheContinuation6.invokeSuspend(unit6);
                return unit6;
            case 14:
                return ((AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 15:
                AppCacheContinuation appCacheContinuation7 = (AppCacheContinuation) create((CoroutineScope) receiver, (Continuation) completion);
                Unit unit7 = Unit.INSTANCE;
                appCacheContinuation7.invokeSuspend(unit7);
                return unit7;
            case 16:
                AppCacheContinuation appCacheContinuation8 = (AppCacheContinuation) create(receiver, (Continuation) completion);
                Unit unit8 = Unit.INSTANCE;
                appCacheContinuation8.invokeSuspend(unit8);
                return unit8;
            default:
                AppCacheContinuation appCacheContinuation9 = (AppCacheContinuation) create(receiver, (Continuation) completion);
                Unit unit9 = Unit.INSTANCE;
                appCacheContinuation9.invokeSuspend(unit9);
                return unit9;
        }
    }

    /**
     * Each case first calls ResultKt.throwOnFailure, so a failed resume result is rethrown instead
     * of being used. flag and resultValue are shared scratch values: cases 6 and 8 use flag, and
     * cases 11 and 14 use resultValue.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        PackageNameList packageNameList;
        Object first = this.firstArg;
        boolean flag = true;
        Object resultValue = null;
        switch (this.caseId) {
            case 0:
                ResultKt.throwOnFailure(result);
                Activity activity = (Activity) this.secondArg;
                AdsUtils adsUtils = (AdsUtils) this.thirdArg;
                // The ad is tried only while the scope is still active and the activity is
                // resumed; on every other path, including tryShowAd returning false, the caller is
                // told the ad was skipped.
                // kind 0: nothing constructs it; its body needs AppOpenAdHolder, AdsUtils.onAdSkipped and this LifecycleRegistry, held nowhere
//                if (CoroutineHelpers.isActive((CoroutineScope) first) && ((LifecycleRegistry) ((HasLifecycle) activity).getLifecycle()).currentState == LifecycleState.RESUMED) {
//                    AppOpenAdManager appOpenAdManager = AppOpenAdHolder.instance;
//                    if (AppOpenAdManager.tryShowAd(appOpenAdManager, activity)) {
                        // The activity is the lifecycle owner of this observer, and adsUtils is
                        // then reached through it instead of through onAdSkipped.
//                        appOpenAdManager.showingState.observe((HasLifecycle) activity, new ObserverAdapter(new SwitchedLambda(2, adsUtils), 0));
//                        return Unit.INSTANCE;
//                    }
//                }
//                adsUtils.onAdSkipped();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                ArrayList groupEntries = new ArrayList();
                // kind 1: nothing constructs it; PackageGroupSync (its active group) is out of the build
                for (Object next : (Iterable) first) {
//                    Object[] properties = PackageGroupSync.mProperties;
//                    if (((EntryRecord) next).groupId == ((PackageGroupSync) this.thirdArg).getActiveGroupId()) {
//                        groupEntries.add(next);
//                    }
                }
                // Keys are boxed to Long so that the contains check below matches by value. An
                // entry of secondArg is kept only when its packageKey equals one collected from
                // groupEntries, and secondArg's order is preserved.
                Set packageKeys = new HashSet();
                Iterator entryIterator = groupEntries.iterator();
                while (entryIterator.hasNext()) {
                    packageKeys.add(new Long(((EntryRecord) entryIterator.next()).packageKey));
                }
                ArrayList matchingEntries = new ArrayList();
                for (Object entry : (Iterable) this.secondArg) {
                    if (packageKeys.contains(new Long(((AppEntry2) entry).packageKey))) {
                        matchingEntries.add(entry);
                    }
                }
                return matchingEntries;
            case 2:
                ResultKt.throwOnFailure(result);
                List list = (List) first;
                // Collects the package keys of the apps in the first list so that each record of
                // thirdArg can be tested in constant time.
                HashSet hashSet = new HashSet();
                Iterator appIterator = list.iterator();
                while (appIterator.hasNext()) {
                    hashSet.add(((AppEntry2) appIterator.next()).packageKey);
                }
                // The result maps keys to counts. -1 holds the size of the first list and -2 the
                // size of the second; every other key is a groupId counting records whose package
                // is in the first list. For example, apps with keys 10 and 11 and records (10,
                // group 5), (11, group 5), (12, group 6) give {-1: 2, -2: n, 5: 2}, and group 6
                // gets no entry.
                AnimatorRegistry animatorRegistry = new AnimatorRegistry(0);
                animatorRegistry.put(new Long(-1L), new Integer(list.size()));
                animatorRegistry.put(new Long(-2L), new Integer(((List) this.secondArg).size()));
                Iterator recordIterator = ((List) this.thirdArg).iterator();
                while (recordIterator.hasNext()) {
                    EntryRecord entryRecord = (EntryRecord) recordIterator.next();
                    long packageKey = entryRecord.packageKey;
                    long groupId = entryRecord.groupId;
                    if (hashSet.contains(new Long(packageKey))) {
                        Integer count = (Integer) animatorRegistry.get(new Long(groupId));
                        Long groupKey = new Long(groupId);
                        int newCount;
                        // A group seen for the first time starts at 1 rather than adding to a null
                        // count.
                        if (count != null) {
                            newCount = count.intValue() + 1;
                        } else {
                            newCount = 1;
                        }
                        animatorRegistry.put(groupKey, new Integer(newCount));
                    }
                }
                return animatorRegistry;
            case 3:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 5:
                // Receiver-fed: the JSON object's "pkgs" array names the packages to scan, and
                // when getStringArray returns null, scanPackages is given null instead of a list.
                JSONObject jSONObject = (JSONObject) first;
                ResultKt.throwOnFailure(result);
                String[] stringArray = JsonUtils.getStringArray(jSONObject, "pkgs");
                CacheSizeReader cacheSizeReader = new CacheSizeReader((Context) this.thirdArg);
                // The shared flag is set before checking whether a scan is already running, and
                // each branch below clears it again before the body returns.
                CacheSizeReader.setCalcRunning(true);
                AppSizeStatsCollector cacheStore = cacheSizeReader.cacheStore;
                // When the store already reports a scan in progress, no new scan starts and the
                // flag is cleared at once.
                if (!cacheStore.scanning) {
                    if (stringArray != null) {
                        packageNameList = new PackageNameList(Arrays.asList(stringArray));
                    } else {
                        packageNameList = null;
                    }
                    // A false return means no scan was started, so there is nothing to wait for.
                    if (!cacheStore.scanPackages(packageNameList)) {
                        CacheSizeReader.setCalcRunning(false);
                    } else {
                        AtomicBoolean atomicBoolean = CacheSizeReader.calcRunning;
                        // Blocks this coroutine's thread on the calcRunning monitor until another
                        // thread calls notify on the same object. An interrupt is swallowed and
                        // treated like a wake-up.
                        synchronized (atomicBoolean) {
                            try {
                                atomicBoolean.wait();
                            } catch (InterruptedException unused) {
                            }
                        }
                        CacheSizeReader.setCalcRunning(false);
                    }
                } else {
                    CacheSizeReader.setCalcRunning(false);
                }
                return ScopeFactory.createScope();
            case 6:
                ResultKt.throwOnFailure(result);
                // Imports clear_cache_ignored.csv from the chosen directory. It returns TRUE only
                // when a usable version line was found and the file was read to its end; the
                // ignore list is then replaced as a whole. A missing file, an I/O error or a bad
                // version leave the stored list untouched and give FALSE.
                Context clearCacheIgnoredImportWnd = (Context) this.secondArg;
                DocumentFile documentNode = (DocumentFile) this.thirdArg;
                Set ignoredApps = null;
                CsvReader csvReader = null;
                try {
                    AppUtils.clearLog();
                    StringBuilder sb = new StringBuilder();
                    DocumentFile findChild = documentNode.findChild("clear_cache_ignored.csv");
                    if (findChild != null) {
                        // headerSkipped marks the first single-column row after the version line
                        // as the header. lineNumber counts every row read, including those before
                        // the version line, so log messages point at rows of the file.
                        boolean headerSkipped = false;
                        int lineNumber = 0;
                        int version;
                        csvReader = new CsvReader(new InputStreamReader(findChild.openInputStream(clearCacheIgnoredImportWnd)));
                        // Rows before the version line are skipped whatever their column count.
                        // For example, a file of "Created by ...", "version=1", "pkg_name",
                        // "com.a" stops this loop at row 2 with version 1, makes row 3 the header
                        // and adds com.a from row 4.
                        while (true) {
                            String[] readRow = csvReader.readRow();
                            if (readRow != null) {
                                lineNumber++;
                                if (readRow.length == 1 && FileComparer.startsWith(readRow[0], "version=", false)) {
                                    String removePrefix = FileComparer.removePrefix(readRow[0], "version=", "");
                                    readRow[0] = removePrefix;
                                    try {
                                        version = Integer.parseInt(removePrefix);
                                    } catch (NumberFormatException unused) {
                                        version = -1;
                                    }
                                    break;
                                }
                            } else {
                                // Reaching the end of the file without a version line counts as an
                                // unreadable version.
                                version = -1;
                                break;
                            }
                        }
                        // A missing or unreadable version, or one above 1, stops the import.
                        if (version == -1 || version > 1) {
                            sb.setLength(0);
                            AppUtils.appendLog(sb.append("Line #").append(lineNumber).append(": failed to find version information, import abort!").toString());
                            csvReader.close();
                        } else {
                            SelectionSet idSet = new SelectionSet(null);
                            while (true) {
                                String[] row = csvReader.readRow();
                                if (row != null) {
                                    lineNumber++;
                                    // Rows that do not have exactly one column are logged and
                                    // skipped, and never count as the header.
                                    if (row.length != 1) {
                                        sb.setLength(0);
                                        AppUtils.appendLog(sb.append("Line #").append(lineNumber).append(": column number is not correct, ignore it!").toString());
                                    } else if (!headerSkipped) {
                                        // the first row after the version line is the column header
                                        headerSkipped = true;
                                    } else {
                                        String packageName = row[0];
                                        // An empty name, such as a blank row after the header, is
                                        // logged and not stored.
                                        if (!(packageName.length() == 0)) {
                                            idSet.add(packageName);
                                        } else {
                                            sb.setLength(0);
                                            AppUtils.appendLog(sb.append("Line #").append(lineNumber).append(": the package name is illegal, ignore it!").toString());
                                        }
                                    }
                                } else {
                                    // Only a full read to the end of the file turns the collected
                                    // names into ignoredApps, so an I/O error midway still returns
                                    // FALSE.
                                    csvReader.close();
                                    ignoredApps = idSet.toSet();
                                    break;
                                }
                            }
                        }
                    } else {
                        // Thrown so that a missing file follows the same log-and-return-FALSE path
                        // as a read error.
                        throw new IOException("failed to find clear_cache_ignored.csv from " + documentNode.getDisplayName());
                    }
                } catch (IOException e) {
                    AppUtils.appendLog("ClearCacheIgnoredImport: exception=" + e);
                    // csvReader is still null when the file was missing or opening its stream
                    // failed, so it is closed only if it was created.
                    if (csvReader != null) {
                        AppHelpers.closeQuietly(csvReader);
                    }
                }
                if (ignoredApps != null) {
                    AppUtils.clearLog();
                    ClearCacheIgnoreList.replaceIgnoredApps(ignoredApps);
                } else {
                    flag = false;
                }
                return Boolean.valueOf(flag);
            case 7:
                ResultKt.throwOnFailure(result);
                // Start-up work: registers a callback, creates the BillingController singleton
                // once, checks the signature and updates the ad-free state. secondArg is cast to
                // RandomHolder here and to BaseApplication below, so it must be an instance of
                // both types.
                RandomHolder randomHolder = (RandomHolder) first;
                RandomHolder ownerHolder = (RandomHolder) this.secondArg;
                NameOptions nameOptions = new NameOptions(7, (AppState) this.thirdArg, ownerHolder, false);
                // kind 7: the app's start (MainApplication.onCreate); BillingHolder is BillingController
                CallbackRegistry.setCallback(new SwitchedCallback(0));
                // A repeated call finds the singleton already set. It only records a warning and
                // runs the signature check with the owner holder, instead of building another
                // controller.
                if (BillingController.instance != null) {
                    BillingController.reinitWarning = DebugLog.record(randomHolder, 5, "call BillingManagerGlobal.InitWhenAppCreated() again");
                    LicWnd.verifySignature(ownerHolder);
                } else {
                    BillingController.reinitWarning = null;
                    // Checked again under the class lock, so two first calls racing here create
                    // only one controller.
                    synchronized (BillingController.class) {
                        if (BillingController.instance == null) {
                            BillingController.instance = new BillingController(randomHolder, nameOptions);
                        }
                    }
                }
                LicWnd.verifySignature((RandomHolder) first);
                BaseApplication baseApplication = (BaseApplication) this.secondArg;
                // Each test below follows a fresh loadSessionState. With an unchanged count, a
                // value below getMaxSize leads to getAdFreeState, and any other value leads to
                // computeAdFreeState.
                baseApplication.loadSessionState();
                if (baseApplication.sessionCount < CommonUtils3.getMaxSize()) {
                    AdFreeRewardedVideoWnd.getAdFreeState((RandomHolder) first, true);
                }
                BaseApplication reloadedApplication = (BaseApplication) this.secondArg;
                reloadedApplication.loadSessionState();
                if (reloadedApplication.sessionCount >= CommonUtils3.getMaxSize()) {
                    AdFreeRewardFragment.computeAdFreeState((RandomHolder) first, true);
                }
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(result);
                String query = (String) first;
                // flag stays true only for a query starting with '.', and a longer query loses the
                // dot. For example, ".com" becomes "com" with flag true, "com" leaves flag false,
                // an empty query leaves flag false, and a lone "." is kept as it is with flag
                // true.
                if (query.length() <= 0 || !kotlin.text.CharsKt.equals(query.charAt(0), '.', false)) {
                    flag = false;
                } else if (query.length() != 1) {
                    query = query.substring(1);
                }
                ArrayList matches = new ArrayList();
                Object viewModel = this.secondArg;
                Object locale = this.thirdArg;
                // kind 8: constructed only by AppsQueryViewModel.kt, which is out of the build; its results are read there
//                for (Object entry : (Iterable) ((AppsQueryViewModel) viewModel).results) {
                    // An entry is added at most once, even when both its label and its package
                    // name match.
//                    if (StringUtils.contains(((AppEntry) entry).displayLabel.toLowerCase((Locale) locale), query)) {
//                        matches.add(entry);
//                    } else if (flag && StringUtils.contains(((AppEntry) entry).packageName.toLowerCase((Locale) locale), query)) {
//                        matches.add(entry);
//                    }
//                }
                return matches;
            case 9:
                ResultKt.throwOnFailure(result);
                // kind 9: nothing constructs it; PackageSizeCollector stays out of the build and StorageStatsHolder is held nowhere
//                PackageSizeCollector packageSizeCollector = (PackageSizeCollector) first;
//                packageSizeCollector.callback.onStatsReady((PackageStats) this.secondArg, ((StorageStatsHolder) this.thirdArg).storageStats);
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(result);
                // Receiver-fed edit of a preferences snapshot. Changes go into a mutable copy,
                // which is returned as an immutable Preferences, and the snapshot passed in is
                // left as it is.
                Preferences currentPreferences = (Preferences) first;
                MutablePreferences mutableCopy = currentPreferences.toMutablePreferences();
                String addedName = (String) this.secondArg;
                String addedValue = (String) this.thirdArg;
                // kind 10: nothing constructs it; the keys PrefKeys.SET_KEY and PREFIX_KEY (and PrefKeyFactory) are held nowhere, so no set is read or stored
//                PrefKey prefKey = PrefKeys.SET_KEY;
//                Set storedSet = (Set) currentPreferences.get(prefKey);
                Set storedSet = null;
                // A set that was never stored reads as empty, so the first name added gives a
                // one-element set.
                if (storedSet == null) {
                    storedSet = java.util.Collections.EMPTY_SET;
                }
                // mapCapacity sizes the hash table so that size + 1 elements fit without a rehash.
                // The LinkedHashSet keeps the stored order, puts a new name last and leaves a name
                // already present where it was.
                AbstractCollection updatedSet = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(storedSet.size() + 1));
                updatedSet.addAll(storedSet);
                updatedSet.add(addedName);
//                mutableCopy.set(prefKey, updatedSet);
                // The value sits under a key made from the prefix key and the name, so each name
                // in the set has one value.
//                mutableCopy.set(PrefKeyFactory.keyFor(PrefKeys.PREFIX_KEY, addedName), addedValue);
                return mutableCopy.toPreferences();
            case 11:
                ResultKt.throwOnFailure(result);
                // Exports the package set to move_apps_ignored.csv in a fresh backup directory and
                // returns that directory, or null when createBackup gives none. A write failure is
                // only logged, so the directory is still returned in that case.
                Context context = (Context) first;
                AppUtils.clearLog();
                ExportDir createBackup = AppUtils.createBackup(context, "_MoveAppsIgnored_", false);
                if (createBackup != null) {
                    Set set = (Set) this.thirdArg;
                    CsvWriter csvWriter = null;
                    try {
                        AppUtils.clearLog();
                        // A null from createChild is turned into an IOException so that it shares
                        // the logging path below.
                        DocumentFile createChild = new DocumentFile(createBackup.document).createChild("move_apps_ignored.csv");
                        if (createChild != null) {
                            csvWriter = new CsvWriter(new OutputStreamWriter(createChild.openOutputStream(context)));
                            String formattedDate = DateUtils.formatDateTime(context, System.currentTimeMillis(), 23);
                            Random random = RandomHolder.random;
                            // Every row has one column: a creation note, version=1, the header
                            // pkg_name, then one package name per row. This is the same layout
                            // that the clear_cache_ignored.csv import above reads back.
                            String[] strArr = {String.format("Created by %s on %s", Arrays.copyOf(new Object[]{AlertBuilder.getCurrent().getAppName(), formattedDate}, 2))};
                            csvWriter.writeRow(strArr);
                            // Locale.US keeps the version digits ASCII whatever the device locale,
                            // so Integer.parseInt can read them on import.
                            strArr[0] = String.format(Locale.US, "%s%d", Arrays.copyOf(new Object[]{"version=", 1}, 2));
                            csvWriter.writeRow(strArr);
                            strArr[0] = "pkg_name";
                            csvWriter.writeRow(strArr);
                            Iterator packageIterator = set.iterator();
                            while (packageIterator.hasNext()) {
                                strArr[0] = (String) packageIterator.next();
                                csvWriter.writeRow(strArr);
                            }
                            AppHelpers.closeQuietly(csvWriter);
                        } else {
                            throw new IOException("failed to create move_apps_ignored.csv under " + createBackup.getDisplayName());
                        }
                    } catch (IOException e) {
                        AppUtils.appendLog("MoveAppsIgnoredExport: exception=" + e);
                        // csvWriter is null when the failure came before the output stream was
                        // opened.
                        if (csvWriter != null) {
                            AppHelpers.closeQuietly(csvWriter);
                        }
                    }
                    resultValue = createBackup;
                }
                return resultValue;
            case 12:
                ResultKt.throwOnFailure(result);
                // Saves the pinned packages through PrefWnd, with secondArg serving as the
                // Context. invoke answers TRUE for this case whatever the save does, though a
                // thrown exception still propagates.
                android.content.ContextWrapper moveAppsIgnoredImportWnd = (android.content.ContextWrapper) this.secondArg;
                LinkedHashSet linkedHashSet = (LinkedHashSet) this.thirdArg;
                AppUtils.clearLog();
                PrefWnd.savePinnedPackages(moveAppsIgnoredImportWnd, linkedHashSet);
                return Boolean.TRUE;
            case 13:
                ResultKt.throwOnFailure(result);
                // Refreshes each widget id in turn with the same Context and AppWidgetManager; an
                // empty array does nothing.
                for (int widgetId : (int[]) first) {
                    int groupFlag = WidgetGroupProvider.DEFAULT_FLAG;
                    FlagSource.updateWidget((Context) this.secondArg, (AppWidgetManager) this.thirdArg, widgetId);
                }
                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(result);
                // Loads the icon of the package named in thirdArg, stores it in the loader's
                // memory cache under that name and returns it. A null result means that no icon
                // was found or that the cache put threw.
                ImageLoader imageLoader = (ImageLoader) first;
                PackageManager packageManager = (PackageManager) this.secondArg;
                String iconPackage = (String) this.thirdArg;
                // Throws NullPointerException here when the loader is null, before any package
                // lookup.
                imageLoader.getClass();
                Drawable applicationIcon;
                try {
                    applicationIcon = packageManager.getApplicationIcon(iconPackage);
                } catch (PackageManager.NameNotFoundException unused) {
                    applicationIcon = null;
                    // On Android 15 or later, a package that the plain lookup cannot find is
                    // looked up again with PackageUtils.extraFlagsMask, and the icon is taken from
                    // the ApplicationInfo returned.
                    if (AppWidgetUtils.isAndroid15OrLater()) {
                        ApplicationInfo applicationInfoCompat = PackageUtils.getApplicationInfoCompat(packageManager, iconPackage, PackageUtils.extraFlagsMask);
                        if (applicationInfoCompat != null) {
                            applicationIcon = packageManager.getApplicationIcon(applicationInfoCompat);
                        }
                    }
                } catch (Throwable unused) {
                    // Any other failure of the lookup is treated like a missing icon.
                    applicationIcon = null;
                }
                if (applicationIcon != null) {
                    ImageLoader iconLoader = (ImageLoader) first;
                    String cacheKey = (String) this.thirdArg;
                    // The cache object is the lock, so puts made through this body on the same
                    // cache run one at a time. With AppIconCache, that cache is shared by every
                    // instance.
                    synchronized (iconLoader.memoryCache) {
                        try {
                            iconLoader.memoryCache.put(cacheKey, applicationIcon);
                            resultValue = applicationIcon;
                        } catch (Exception unused) {
                        }
                    }
                }
                return resultValue;
            case 15:
                // Registers an insets applier with the host activity's toolbar padding. Nothing
                // happens when the fragment is detached and getActivity returns null, when the
                // activity is not a blBaseGgFrgWnd, or when neither isLightStatusBarActive nor
                // hasTargetApi35Support holds.
                CoroutineScope scope = (CoroutineScope) first;
                ResultKt.throwOnFailure(result);
                FragmentActivity fragmentActivity = ((Fragment) this.secondArg).getActivity();
                if (fragmentActivity != null) {
                    EdgeInsetsApplier edgeInsetsApplier = (EdgeInsetsApplier) this.thirdArg;
                    if ((fragmentActivity instanceof blBaseGgFrgWnd) && (WindowCompat.isLightStatusBarActive(fragmentActivity) || AppWidgetUtils.hasTargetApi35Support(fragmentActivity))) {
                        ToolbarPadding toolbarPadding = null;
                        // Only the first ToolbarPadding in m_oAddExtraSpaces gets the applier;
                        // when there is none, the applier is not registered.
                        Iterator behaviorIterator = ((blBaseGgFrgWnd) fragmentActivity).m_oAddExtraSpaces.iterator();
                        while (behaviorIterator.hasNext()) {
                            NavigationBarHelper viewBehavior = (NavigationBarHelper) behaviorIterator.next();
                            if (viewBehavior instanceof ToolbarPadding) {
                                toolbarPadding = (ToolbarPadding) viewBehavior;
                                break;
                            }
                        }
                        if (toolbarPadding != null) {
                            toolbarPadding.appliers.add(edgeInsetsApplier);
                            // Requests a fresh insets pass so that the newly added applier sees
                            // the current insets instead of waiting for the next change.
                            edgeInsetsApplier.view.requestApplyInsets();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 16:
                // Receiver-fed write into mutable preferences. The key is the UUID's string form
                // and the value is a JSON string {"j": thirdArg, "u": time in ms}, so each entry
                // records when it was written, and writing the same UUID again overwrites it.
                MutablePreferences preferences = (MutablePreferences) first;
                ResultKt.throwOnFailure(result);
                try {
                    preferences.set(PreferencesKeys.stringKey(((UUID) this.secondArg).toString()), new JSONObject().put("j", (JSONObject) this.thirdArg).put("u", System.currentTimeMillis()).toString());
                } catch (Throwable thrown) {
                    // JSONObject.put declares the checked JSONException, and sneakyThrow rethrows
                    // it unchanged without wrapping.
                    throw sneakyThrow(thrown);
                }
                return Unit.INSTANCE;
            default:
                // Stores thirdArg as a JSON string under the key named by secondArg, replacing any
                // earlier value; unlike case 16, no timestamp is added.
                MutablePreferences targetPreferences = (MutablePreferences) first;
                ResultKt.throwOnFailure(result);
                targetPreferences.set(PreferencesKeys.stringKey((String) this.secondArg), ((JSONObject) this.thirdArg).toString());
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor for receiver-fed cases. firstArg stays null until create fills it with the
     * receiver, so invokeSuspend only runs on the copy that create makes.
     */
    public AppCacheContinuation(Object second, Object third, Continuation continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.secondArg = second;
        this.thirdArg = third;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so the Throwable is thrown as it is. Callers
        // infer T as an unchecked type and write throw sneakyThrow(...) so that the branch visibly
        // ends.
        throw (T) thrown;
    }
}
