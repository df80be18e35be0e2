package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

// Kind 4's window, held nowhere
// import com.lorsaza.gphone.app2sd.ClearCache.ClearCacheIgnoredImportWnd;
import com.lorsaza.gphone.app2sd.MoveApps.MoveAppsIgnoredImportWnd;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupProvider;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/**
 * One coroutine body that runs one of sixteen unrelated jobs, chosen by kind. What first, second
 * and third hold differs per kind, so cast them only as the matching branch does.
 */
public final class IgnoredListTask extends CoroutineBase implements BinaryFunction {
    /**
     * Picks the branch in create, invoke and invokeSuspend. Values 0 to 14 have their own branch,
     * and any other value runs the default (15) branch.
     */
    public final byte kind;
    public final Object second;
    public final Object third;
    public Object first;

    public IgnoredListTask(Object second, Object third, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.second = second;
        this.third = third;
    }

    public IgnoredListTask(Object first, Object second, Object third, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 1 stores its lists crosswise: third holds the extra entries and second holds the
     * members. create and invokeSuspend read them back that way.
     */
    public IgnoredListTask(List entries, ArrayList extraEntries, List members, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.first = entries;
        this.third = extraEntries;
        this.second = members;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new IgnoredListTask((List) this.first, (List) this.second, this.third, continuation, (byte) 0);
            case 1:
                return new IgnoredListTask((List) this.first, (ArrayList) this.third, (List) this.second, continuation);
            case 2:
                return new IgnoredListTask(this.first, this.second, (Exception) this.third, continuation, (byte) 2);
            case 3:
                return new IgnoredListTask(this.first, this.second, (Exception) this.third, continuation, (byte) 3);
            case 4:
                return new IgnoredListTask(this.first, this.second, this.third, continuation, (byte) 4);
            case 5:
                return new IgnoredListTask((String) this.first, this.second, (Locale) this.third, continuation, (byte) 5);
            case 6:
                return new IgnoredListTask(this.first, (PackageStats) this.second, this.third, continuation, (byte) 6);
            case 7:
                IgnoredListTask ignoredListTask = new IgnoredListTask((String) this.second, (String) this.third, continuation, (byte) 7);
                ignoredListTask.first = obj;
                return ignoredListTask;
            case 8:
                IgnoredListTask ignoredListTask2 = new IgnoredListTask(this.second, this.third, continuation, (byte) 8);
                ignoredListTask2.first = obj;
                return ignoredListTask2;
            case 9:
                return new IgnoredListTask((Context) this.first, this.second, (LinkedHashSet) this.third, continuation, (byte) 9);
            case 10:
                return new IgnoredListTask(this.first, this.second, (LinkedHashSet) this.third, continuation, (byte) 10);
            case 11:
                return new IgnoredListTask((int[]) this.first, (Context) this.second, (AppWidgetManager) this.third, continuation, (byte) 11);
            case 12:
                return new IgnoredListTask((IconCache) this.first, (PackageManager) this.second, (String) this.third, continuation, (byte) 12);
            case 13:
                IgnoredListTask ignoredListTask3 = new IgnoredListTask((Fragment) this.second, (NavBarItem) this.third, continuation, (byte) 13);
                ignoredListTask3.first = obj;
                return ignoredListTask3;
            case 14:
                IgnoredListTask ignoredListTask4 = new IgnoredListTask((UUID) this.second, (JSONObject) this.third, continuation, (byte) 14);
                ignoredListTask4.first = obj;
                return ignoredListTask4;
            default:
                IgnoredListTask ignoredListTask5 = new IgnoredListTask((String) this.second, (JSONObject) this.third, continuation, (byte) 15);
                ignoredListTask5.first = obj;
                return ignoredListTask5;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((IgnoredListTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((IgnoredListTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((IgnoredListTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((IgnoredListTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                return ((IgnoredListTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((IgnoredListTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 6:
                ((IgnoredListTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                return ((IgnoredListTask) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((IgnoredListTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((IgnoredListTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 10:
                ((IgnoredListTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Boolean.TRUE;
            case 11:
                ((IgnoredListTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                return ((IgnoredListTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 13:
                ((IgnoredListTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((IgnoredListTask) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((IgnoredListTask) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    List list = (List) this.first;
                    GroupManager groupManager = (GroupManager) this.third;
                    // Keeps only members of the group that is active at this moment.
                    ArrayList groupMembers = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        ReflectedCallable[] reflectedCallableArr = GroupManager.properties;
                        if (((EntryRecord) next).groupId == groupManager.getActiveGroupId()) {
                            groupMembers.add(next);
                        }
                    }
                    Set appIds = new HashSet();
                    int size = groupMembers.size();
                    for (int i = 0; i < size; i++) {
                        appIds.add(Long.valueOf(((EntryRecord) groupMembers.get(i)).packageKey));
                    }
                    // Returns the entries whose appId is in the collected id set, kept in the
                    // order of the input.
                    Iterable iterable = (Iterable) this.second;
                    ArrayList matchingEntries = new ArrayList();
                    for (Object entry : iterable) {
                        if (appIds.contains(Long.valueOf(((AppEntry2) entry).packageKey))) {
                            matchingEntries.add(entry);
                        }
                    }
                    return matchingEntries;
                // Builds a count map. Key -1 holds the number of entries, key -2 holds the number
                // of extra entries, and each group id holds how many of its members are among the
                // entries. Example: 3 entries, 2 extras, and two members of group 5 among those
                // entries give {-1:3, -2:2, 5:2}.
                case 1:
                    ResultKt.throwOnFailure(obj);
                    List entryList = (List) this.first;
                    Iterable<AppEntry2> appEntries = (Iterable) entryList;
                    HashSet entryIds = new HashSet();
                    for (AppEntry2 appEntry : appEntries) {
                        entryIds.add(Long.valueOf(appEntry.packageKey));
                    }
                    Iterable memberList = (Iterable) this.second;
                    AnimatorRegistry groupCounts = new AnimatorRegistry(0);
                    groupCounts.put(Long.valueOf(-1L), Integer.valueOf(entryList.size()));
                    groupCounts.put(Long.valueOf(-2L), Integer.valueOf(((ArrayList) this.third).size()));
                    for (Object member : memberList) {
                        EntryRecord groupMember = (EntryRecord) member;
                        // Members whose app is not in the entry list are not counted.
                        if (entryIds.contains(Long.valueOf(groupMember.packageKey))) {
                            Long groupId = Long.valueOf(groupMember.groupId);
                            Integer count = (Integer) groupCounts.get(groupId);
                            groupCounts.put(groupId, Integer.valueOf(count != null ? count.intValue() + 1 : 1));
                        }
                    }
                    return groupCounts;
                case 2:
                case 3:
                    ResultKt.throwOnFailure(obj);
                    return Unit.INSTANCE;
                // Imports the clear-cache ignore list. Returns TRUE only when a package set was
                // built and saved. A missing file or an IOException is logged and gives FALSE.
                case 4:
                    ResultKt.throwOnFailure(obj);
                    // kind 4: nothing constructs it; its body needs ClearCacheIgnoredImportWnd, FileEntry, AppRepository, StringPrefixUtil, PackageSetRegistry, SelectionStore, held nowhere
                    // ClearCacheIgnoredImportWnd clearCacheIgnoredImportWnd = (ClearCacheIgnoredImportWnd) this.second;
                    // FileEntry importFolder = (FileEntry) this.third;
                    Set packageSet = null;
                    // try {
                        // AppRepository.prepare();
                        // StringBuilder sb = new StringBuilder();
                        // FileEntry child = importFolder.child("clear_cache_ignored.csv");
                        // if (child == null) {
                            // throw new IOException("failed to find clear_cache_ignored.csv from " + importFolder.getPath());
                        // }
                        // CsvReader csvReader = new CsvReader(new InputStreamReader(child.openInputStream(clearCacheIgnoredImportWnd)));
                        // Counts every row read, including skipped ones, so the log messages can
                        // name the line.
                        // int lineNumber = 0;
                        // int version;
                        // Rows before the first single-column "version=" row are skipped.
                        // while (true) {
                            // String[] readRow = csvReader.readRow();
                            // version = -1;
                            // if (readRow == null) {
                                // break;
                            // }
                            // lineNumber++;
                            // if (readRow.length == 1 && StringPrefixUtil.startsWith(readRow[0], "version=", false)) {
                                // readRow[0] = StringPrefixUtil.replacePrefix(readRow[0], "version=", "");
                                // try {
                                    // version = Integer.parseInt(readRow[0]);
                                // } catch (NumberFormatException e) {
                                    // an unparsable version stays -1
                                // }
                                // break;
                            // }
                        // }
                        // if (version > 1) {
                            // sb.setLength(0);
                            // AppRepository.log(sb.append("Line #").append(lineNumber).append(": failed to find version information, import abort!").toString());
                            // csvReader.close();
                        // } else {
                            // PackageSetBuilder packageSetBuilder = PackageSetRegistry.instance();
                            // The first single-column row after the version row is taken as the
                            // column header and dropped.
                            // boolean headerSkipped = false;
                            // while (true) {
                                // String[] row = csvReader.readRow();
                                // if (row == null) {
                                    // break;
                                // }
                                // lineNumber++;
                                // Rows without exactly one column are logged and ignored, and so
                                // are empty package names. Neither stops the import.
                                // if (row.length != 1) {
                                    // sb.setLength(0);
                                    // sb.append("Line #");
                                    // sb.append(lineNumber);
                                    // sb.append(": column number is not correct, ignore it!");
                                    // AppRepository.log(sb.toString());
                                // } else if (!headerSkipped) {
                                    // headerSkipped = true;
                                // } else if (row[0].length() == 0) {
                                    // sb.setLength(0);
                                    // sb.append("Line #");
                                    // sb.append(lineNumber);
                                    // sb.append(": the package name is illegal, ignore it!");
                                    // AppRepository.log(sb.toString());
                                // } else {
                                    // packageSetBuilder.add(row[0]);
                                // }
                            // }
                            // csvReader.close();
                            // packageSet = packageSetBuilder.build();
                        // }
                    // } catch (IOException e) {
                        // AppRepository.log("ClearCacheIgnoredImport: exception=" + e);
                    // }
                    // if (packageSet != null) {
                        // The set is saved only after the whole file has been read, so a failed
                        // read leaves the stored selection as it was.
                        // AppRepository.prepare();
                        // SelectionStore.save(packageSet);
                    // }
                    return Boolean.valueOf(packageSet != null);
                // Filters apps by label. A query that starts with '.' drops the dot and also
                // matches package names. A lone "." is kept as it is.
                case 5:
                    ResultKt.throwOnFailure(obj);
                    String query = (String) this.first;
                    boolean matchPackageName = query.length() > 0 && kotlin.text.CharsKt.equals(query.charAt(0), '.', false);
                    if (matchPackageName) {
                        String trimmedQuery = query;
                        if (query.length() != 1) {
                            trimmedQuery = query.substring(1);
                        }
                        query = trimmedQuery;
                    }
                    ArrayList matchingItems = new ArrayList();
                    // kind 5: nothing constructs it; AppList is held nowhere
                    // List<AppItem> items = ((AppList) this.second).items;
                    Locale locale = (Locale) this.third;
                    // for (AppItem appItem : items) {
                        // Both sides are lowercased with the given locale before matching, so the
                        // query has to be lowercase already to match.
                        // if (kotlin.text.StringsKt.contains(appItem.label.toLowerCase(locale), query, false)) {
                            // matchingItems.add(appItem);
                        // } else if (matchPackageName && kotlin.text.StringsKt.contains(appItem.packageName.toLowerCase(locale), query, false)) {
                            // matchingItems.add(appItem);
                        // }
                    // }
                    return matchingItems;
                case 6:
                    ResultKt.throwOnFailure(obj);
                    // kind 6: nothing constructs it; StatsCollector/StatsRequest are held nowhere
                    // ((StatsCollector) this.first).collector.collect((PackageStats) this.second, ((StatsRequest) this.third).flags);
                    return Unit.INSTANCE;
                case 7:
                    // Adds entryName to the selected-packages set and stores entryValue under its
                    // prefixed key. The changes go into a fork, and the built fork is returned.
                    ResultKt.throwOnFailure(obj);
                    // kind 7: nothing constructs it; TagStore/Tag/Tags/PrefixKeys are held nowhere
                    // TagStore tagStore = (TagStore) this.first;
                    // TagStore fork = tagStore.fork();
                    String entryName = (String) this.second;
                    String entryValue = (String) this.third;
                    // Tag tag = Tags.selectedPackagesTag;
                    // Set set = (Set) tagStore.get(tag);
                    // if (set == null) {
                        // set = java.util.Collections.EMPTY_SET;
                    // }
                    // Sized for one more element. LinkedHashSet keeps the existing order, and a
                    // duplicate name keeps its old position.
                    // AbstractCollection linkedHashSet = new LinkedHashSet(MathUtils.hashCapacity(set.size() + 1));
                    // linkedHashSet.addAll(set);
                    // linkedHashSet.add(entryName);
                    // fork.put(tag, linkedHashSet);
                    // fork.put(PrefixKeys.keyFor(entryName), entryValue);
                    // return fork.build();
                // Starts two jobs in the scope and returns only the second one.
                case 8:
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    ResultKt.throwOnFailure(obj);
                    // kind 8: nothing constructs it; CoroutineContextHolder/FlowHolder/PrefsSuspendAction are held nowhere
                    // CoroutineContextHolder contextHolder = (CoroutineContextHolder) this.second;
                    // FlowHolder flowHolder = (FlowHolder) this.third;
                    // CoroutineLauncher.launch(coroutineScope, null, 4, new PrefsSuspendAction(contextHolder, flowHolder, null, (byte) 1), 1);
                    // return CoroutineLauncher.launch(coroutineScope, null, 4, new PrefsSuspendAction(contextHolder, flowHolder, null, (byte) 2), 1);
                // Exports the move-apps ignore list. Returns the folder, or null if none could be
                // had. A write failure is only logged, so a non-null folder does not prove the
                // file was written.
                case 9:
                    ResultKt.throwOnFailure(obj);
                    Context context = (Context) this.first;
                    AppUtils.clearLog();
                    ExportDir backupDir = AppUtils.createBackup(context, "_MoveAppsIgnored_", false);
                    DocumentFile orCreateFolder = backupDir == null ? null : new DocumentFile(backupDir.document);
                    if (orCreateFolder != null) {
                        LinkedHashSet exportedPackages = (LinkedHashSet) this.third;
                        try {
                            AppUtils.clearLog();
                            DocumentFile createChild = orCreateFolder.createChild("move_apps_ignored.csv");
                            if (createChild == null) {
                                throw new IOException("failed to create move_apps_ignored.csv under " + orCreateFolder.getDisplayName());
                            }
                            CsvWriter csvWriter = new CsvWriter(new OutputStreamWriter(createChild.openOutputStream(context)));
                            try {
                            String formatDateTime = DateUtils.formatDateTime(context, System.currentTimeMillis(), 23);
                            String[] headerRow = new String[1];
                            Random random = RandomHolder.RANDOM;
                            // Row order matters to the importer: a free-text line, then
                            // "version=1", then the "pkg_name" header, then one package per row.
                            headerRow[0] = String.format("Created by %s on %s", AlertBuilder.getCurrent().getAppName(), formatDateTime);
                            csvWriter.writeRow(headerRow);
                            // Locale.US keeps the digits ASCII so the importer can parse the
                            // version.
                            headerRow[0] = String.format(Locale.US, "%s%d", "version=", Integer.valueOf(1));
                            csvWriter.writeRow(headerRow);
                            String[] strArr = {"pkg_name"};
                            csvWriter.writeRow(strArr);
                            // Packages are written in the set's insertion order.
                            Iterator packageIterator = exportedPackages.iterator();
                            while (packageIterator.hasNext()) {
                                strArr[0] = (String) packageIterator.next();
                                csvWriter.writeRow(strArr);
                            }
                            } finally {
                                AppHelpers.closeQuietly(csvWriter);
                            }
                        } catch (IOException e) {
                            AppUtils.appendLog("MoveAppsIgnoredExport: exception=" + e);
                        }
                    }
                    return orCreateFolder;
                // Saves the given set as the selected packages and always reports TRUE.
                case 10:
                    ResultKt.throwOnFailure(obj);
                    LinkedHashSet ignoredPackages = (LinkedHashSet) this.third;
                    AppUtils.clearLog();
                    String prefsKey = PrefsWnd.componentKey;
                    AppPrefs.saveSelectedPackages(ignoredPackages);
                    return Boolean.TRUE;
                case 11:
                    ResultKt.throwOnFailure(obj);
                    int[] widgetIds = (int[]) this.first;
                    int length = widgetIds.length;
                    int index = 0;
                    // Updates each widget id in turn. An empty array updates nothing.
                    while (index < length) {
                        int widgetId = widgetIds[index];
                        int defaultFlag = WidgetGroupProvider.DEFAULT_FLAG;
                        Context widgetContext = (Context) this.second;
                        AppWidgetManager appWidgetManager = (AppWidgetManager) this.third;
                        ValueCodec.updateWidget(widgetContext, appWidgetManager, widgetId);
                        index++;
                    }
                    return Unit.INSTANCE;
                case 12:
                    ResultKt.throwOnFailure(obj);
                    IconCache iconCache = (IconCache) this.first;
                    PackageManager packageManager = (PackageManager) this.second;
                    String packageName = (String) this.third;
                    // Throws NullPointerException early if the cache is null.
                    iconCache.getClass();
                    Drawable drawable = null;
                    try {
                        drawable = packageManager.getApplicationIcon(packageName);
                    } catch (PackageManager.NameNotFoundException e) {
                        if (PackageUtils.isArchivalEnabled()) {
                            ApplicationInfo applicationInfoSafe = PackageUtils.getApplicationInfoSafe(packageManager, packageName, PackageUtils.highBitMask);
                            if (applicationInfoSafe != null) {
                                drawable = packageManager.getApplicationIcon(applicationInfoSafe);
                            }
                        }
                    } catch (Throwable t) {
                    }
                    Drawable cachedIcon = null;
                    if (drawable != null) {
                        IconCache targetCache = (IconCache) this.first;
                        String cacheKey = (String) this.third;
                        // Locks on the cache map itself, so writers from other coroutines do not
                        // interleave.
                        // kind 12: nothing constructs it; the icon cache map it fills is held nowhere (IconCache here is the broadcast helper)
                        // synchronized (targetCache.cache) {
                            // try {
                                // targetCache.cache.put(cacheKey, drawable);
                                // An icon is returned only if storing it in the cache succeeded.
                                // Otherwise the result is null.
                                // cachedIcon = drawable;
                            // } catch (Exception e) {
                            // }
                        // }
                    }
                    return cachedIcon;
                case 13:
                    ResultKt.throwOnFailure(obj);
                    // Nothing happens when the host has no activity or the activity is not a
                    // blBaseGgFrgWnd.
                    FragmentActivity activity = ((Fragment) this.second).getActivity();
                    if (activity != null) {
                        NavBarItem navBarItem = (NavBarItem) this.third;
                        if ((activity instanceof blBaseGgFrgWnd) && (WindowCompat.isLightStatusBarActive(activity) || AppWidgetUtils.hasTargetApi35Support(activity))) {
                            Iterator helperIterator = ((blBaseGgFrgWnd) activity).m_oAddExtraSpaces.iterator();
                            ToolbarPadding navBarController = null;
                            while (helperIterator.hasNext()) {
                                // Only the first ToolbarPadding among the helpers receives the
                                // item.
                                NavigationBarHelper navigationBarHelper = (NavigationBarHelper) helperIterator.next();
                                if (navigationBarHelper instanceof ToolbarPadding) {
                                    navBarController = (ToolbarPadding) navigationBarHelper;
                                    break;
                                }
                            }
                            if (navBarController != null) {
                                navBarController.appliers.add(navBarItem);
                                // Requests the insets again so the newly added view is laid out
                                // with them.
                                navBarItem.view.requestApplyInsets();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 14:
                    // Stores {"j": payload, "u": current epoch millis} under the UUID string. put
                    // can throw JSONException, which reaches the caller through sneakyThrow.
                    ResultKt.throwOnFailure(obj);
                    // kind 14: nothing constructs it; TagStore/Tag are held nowhere
                    // ((TagStore) this.first).put(new Tag(((UUID) this.second).toString()), new JSONObject().put("j", (JSONObject) this.third).put("u", System.currentTimeMillis()).toString());
                    return Unit.INSTANCE;
                default:
                    // Stores the JSON text under the given string key and overwrites any earlier
                    // value.
                    ResultKt.throwOnFailure(obj);
                    // kind 15: nothing constructs it; TagStore/Tag are held nowhere
                    // ((TagStore) this.first).put(new Tag((String) this.second), ((JSONObject) this.third).toString());
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
