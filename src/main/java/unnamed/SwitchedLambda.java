package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;
import com.lorsaza.gphone.app2sd.group.ui.ManageAppGroupsWnd;
import com.lorsaza.gphone.app2sd.misc.AdAppOpenSplashWnd;
import com.lorsaza.gphone.app2sd.setup.AppSetupWnd;
import com.lorsaza.gphone.app2sd.setup.PermissionStepFragment;
import com.lorsaza.gphone.app2sd.setup.SetupFragment;
import com.lorsaza.gphone.app2sd.setup.SetupStepFragment;
import com.lorsaza.gphone.app2sd.setup.SetupTransitions;
// only kinds 5 and 6 (commented below) use AppOptsWnd
// import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.base.NativeAds.NativeAdIconView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import androidx.datastore.preferences.SharedPreferencesMigrationKt;

import kotlin.Lazy;

// One class for many small lambdas; caseId picks the body, capture is the captured object.
public final class SwitchedLambda implements UnaryFunction {
    /**
     * Every body casts capture to the type it expects, so a caseId paired with the wrong capture
     * throws ClassCastException on the first invoke.
     */
    public final int caseId;
    public final Object capture;

    /**
     * This fixes caseId to 21, so invoke completes the completer with null. The owner argument is
     * not stored.
     */
    // CompletionOwner is held nowhere in the tree, and nothing calls this constructor
    // public SwitchedLambda(Completer completer, CompletionOwner owner) {
        // caseId = 21;
        // capture = completer;
    // }

    @Override
    public final Object invoke(Object o) {
        int which = caseId;
        // This is the default next-button label for case 8. Step ordinal 2 keeps it, and ordinals
        // 0 and 4 replace it.
        int nextTextRes = 2131886307;
        // -1 means no match. In case 7 a null status reaches no branch, and in case 18 a group
        // that is not found causes no scroll.
        int choice = -1;
        // Case 4 uses this as the overlap count and case 18 as the running item index.
        int count = 0;
        // This stays null on paths that end in a failure helper instead of finishing the body.
        Unit result = null;
        switch (which) {
            // kind 0: nothing constructs it; its body needs BaseCollection, held nowhere
            // case 0:
                // // Printing the collection itself would recurse into its own toString without end.
                // return o == (BaseCollection) capture ? "(this Collection)" : String.valueOf(o);
            // kind 1: nothing constructs it; its body needs BaseMap, held nowhere
            // case 1:
                // {
                    // BaseMap map = (BaseMap) capture;
                    // Map.Entry entry = (Map.Entry) o;
                    // StringBuilder builder = new StringBuilder();
                    // Object key = entry.getKey();
                    // // Keys and values that are the map itself are printed as a marker for the same
                    // // reason.
                    // StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key))
                            // .append('=');
                    // Object value = entry.getValue();
                    // return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                // }
            case 2:
                {
                    ToggleHost host = (ToggleHost) capture;
                    Boolean b = (Boolean) o;
                    // Only an explicit false triggers this. Null and true are ignored.
                    if (b != null && !b) {
                        host.onToggledOff();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Activity activity = (AdAppOpenSplashWnd) capture;
                    Boolean b = (Boolean) o;
                    // As in case 2, only false finishes the activity.
                    if (b != null && !b) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
            // kind 4: nothing constructs it; its body needs RangeCoverage, RangeGroup and IntSpan, held nowhere
            // case 4:
                // {
                    // // Keeps the candidate with the fewest overlapping positions, then the fewest gaps.
                    // ValueHolder best = (ValueHolder) capture;
                    // List list = (List) o;
                    // RangeCoverage none = RangeCoverage.NONE;
                    // Iterable groups = (Iterable) list;
                    // // Gaps are the positions inside each group's range that no member fills. For
                    // // example, range 3..7 (5 positions) with 4 members adds 1.
                    // int gaps = 0;
                    // for (RangeGroup group : (Iterable<RangeGroup>) groups) {
                        // IntSpan span = group.range;
                        // gaps += span.last - span.first + 1 - group.members.size();
                    // }
                    // Iterator iterator = groups.iterator();
                    // if (iterator.hasNext()) {
                        // // An empty candidate list goes to Errors.noSuchElement and builds no
                        // // candidate.
                        // int min = ((RangeGroup) iterator.next()).range.first;
                        // while (iterator.hasNext()) {
                            // int first = ((RangeGroup) iterator.next()).range.first;
                            // if (min > first) {
                                // min = first;
                            // }
                        // }
                        // Iterator maxIterator = groups.iterator();
                        // if (maxIterator.hasNext()) {
                            // int max = ((RangeGroup) maxIterator.next()).range.last;
                            // while (maxIterator.hasNext()) {
                                // int last = ((RangeGroup) maxIterator.next()).range.last;
                                // if (max < last) {
                                    // max = last;
                                // }
                            // }
                            // // This scans every position from the smallest first to the largest
                            // // last, inclusive.
                            // IntSpan span = new IntSpanRange(min, max, 1);
                            // if (!(span instanceof Collection) || !((Collection) span).isEmpty()) {
                                // Iterator spanIterator = span.iterator();
                                // count = 0;
                                // while (true) {
                                    // IntSpanIterator positions = (IntSpanIterator) spanIterator;
                                    // if (!positions.hasNext) {
                                        // break;
                                    // }
                                    // int position = positions.nextInt();
                                    // // A position counts once when at least two ranges cover it.
                                    // // For example, groups 1..4 and 3..6 give count 2 (positions 3
                                    // // and 4).
                                    // int covering = 0;
                                    // for (RangeGroup group : (Iterable<RangeGroup>) groups) {
                                        // IntSpan groupSpan = group.range;
                                        // if (groupSpan.first <= position && position <= groupSpan.last) {
                                            // covering++;
                                        // }
                                        // // Leaving the inner loop here keeps a position from being
                                        // // counted twice when three or more ranges cover it.
                                        // if (covering > 1) {
                                            // // The count is an int, so wrapping past
                                            // // Integer.MAX_VALUE shows up as a negative value.
                                            // if (++count < 0) {
                                                // throw new ArithmeticException("Count overflow has happened.");
                                            // }
                                            // break;
                                        // }
                                    // }
                                // }
                            // }
                            // RangeCoverage candidate = new RangeCoverage(list, gaps, count);
                            // // best.value must already hold a RangeCoverage, because its fields are
                            // // read without a null check.
                            // RangeCoverage current = (RangeCoverage) best.value;
                            // int byOverlap = KotlinHelpers.compare(count, current.overlapCount);
                            // // The overlap count decides first and the gap count breaks ties. A
                            // // candidate equal on both leaves the current one in place.
                            // if ((byOverlap == 0 ? KotlinHelpers.compare(gaps, current.gapCount) : byOverlap) < 0) {
                                // best.value = candidate;
                            // }
                            // result = Unit.INSTANCE;
                        // } else {
                            // Errors.noSuchElement();
                        // }
                    // } else {
                        // Errors.noSuchElement();
                    // }
                    // return result;
                // }
            // kind 5: nothing constructs it; its body needs gsa (a fragment of another version), held nowhere
            // case 5:
                // {
                    // com.lorsaza.gphone.app2sd.wnd.gsa fragment = (com.lorsaza.gphone.app2sd.wnd.gsa) capture;
                    // AppInfo info = (AppInfo) o;
                    // // A null AppInfo leaves the fragment's current content unchanged.
                    // if (info != null) {
                        // fragment.bindAppInfo(info);
                    // }
                    // return Unit.INSTANCE;
                // }
            // kind 6: nothing constructs it; its body needs SwitchedSuspendLambda, LifecycleScopes, SwitchedClickListener, ActivitySuspendLambda, gsa and FragmentCommits, held nowhere
            // case 6:
                // {
                    // AppOptsWnd wnd = (AppOptsWnd) capture;
                    // AppInfo info = (AppInfo) o;
                    // String tag = AppOptsWnd.TAG;
                    // // Without app info there is nothing to show, so the window closes.
                    // if (info == null) {
                        // wnd.finish();
                    // } else {
                        // ((TextView) wnd.requireView(2131297857)).setText(info.displayName);
                        // ((TextView) wnd.requireView(2131297647)).setText(info.detailText);
                        // LifecycleScopes.launch(wnd, new SwitchedSuspendLambda(wnd, info, null, 4));
                        // // The launch click listener is attached only when the package manager
                        // // reports the app as launchable.
                        // if (info.isLaunchable(wnd.getPackageManager())) {
                            // wnd.launchView().setOnClickListener(new SwitchedClickListener(1, wnd, info));
                        // }
                        // CoroutineLauncher.launch(LifecycleScopes.scopeOf(wnd), CoroutineDispatchers.background, 0,
                                // new ActivitySuspendLambda(wnd, null, 0), 2);
                        // int id = ((ViewGroup) wnd.fragmentContainer.getValue()).getId();
                        // FragmentManager supportFragmentManager = wnd.getSupportFragmentManager();
                        // // The fragment is looked up by tag first. After recreation the existing
                        // // instance is reused instead of adding a second one.
                        // Fragment existing = supportFragmentManager.findFragmentByTag("com.lorsaza.gphone.app2sd.wnd.gsa");
                        // com.lorsaza.gphone.app2sd.wnd.gsa fragment;
                        // if (existing instanceof com.lorsaza.gphone.app2sd.wnd.gsa) {
                            // fragment = (com.lorsaza.gphone.app2sd.wnd.gsa) existing;
                        // } else {
                            // fragment = new com.lorsaza.gphone.app2sd.wnd.gsa();
                            // FragmentTransactionRecord transaction = new FragmentTransactionRecord(supportFragmentManager);
                            // transaction.addOperation(id, fragment, "com.lorsaza.gphone.app2sd.wnd.gsa", 1);
                            // FragmentCommits.commit(wnd, transaction);
                        // }
                        // // The window keeps whichever instance was found or created.
                        // wnd.appInfoFragment = fragment;
                        // Analytics.logScreen(wnd, "/AppOpts");
                        // LifecycleScopes.launch(wnd, new ActivitySuspendLambda(wnd, null, 1));
                    // }
                    // return Unit.INSTANCE;
                // }
            case 7:
                {
                    PermissionStepFragment fragment = (PermissionStepFragment) capture;
                    ViewDelegate bodyDelegate = fragment.messageView;
                    ViewDelegate headerDelegate = fragment.titleView;
                    PermissionStep status = (PermissionStep) o;
                    PermissionStepCompanion companion = PermissionStepFragment.Companion;
                    // A null status keeps choice at -1, so none of the branches below run.
                    if (status != null) {
                        choice = PermissionStatusSwitchMap.$SwitchMap$unnamed$PermissionStatus[status.ordinal()];
                    }
                    if (choice != 1) {
                        if (choice != 2) {
                            if (choice != 3) {
                                if (choice == 4) {
                                    // Choice 4 changes no text and moves straight on to the next
                                    // step.
                                    fragment.advanceSetupStep();
                                }
                            } else {
                                ReflectedProperty[] properties = PermissionStepFragment.viewProperties;
                                ((TextView) headerDelegate.getValue(fragment, properties[0])).setText(fragment.getString(2131886310));
                                // The formatted setting is filled into the first bullet's string.
                                // The other two bullets are fixed strings.
                                Object[] args = {MiscUtils.formatFileSize(0, PrefWnd.readSetting(fragment.requireContext()), false)};
                                ((TextView) bodyDelegate.getValue(fragment, properties[1]))
                                        .setText(new StringBuilder("\u2022 ").append(fragment.getString(2131886833, args))
                                        .append("\n\u2022 ").append(fragment.getString(2131886861)).append("\n\u2022 ")
                                        .append(fragment.getString(2131886837)).toString());
                                fragment.showSecondaryButton(fragment.getString(2131886201));
                                fragment.setPrimaryButtonText(fragment.getString(2131886307));
                            }
                        } else {
                            ReflectedProperty[] properties = PermissionStepFragment.viewProperties;
                            ((TextView) headerDelegate.getValue(fragment, properties[0])).setText(fragment.getString(2131886238));
                            ((TextView) bodyDelegate.getValue(fragment, properties[1])).setText(PermissionTexts.describe(fragment.requireContext()));
                            fragment.showSecondaryButton(fragment.getString(2131886201));
                            fragment.setPrimaryButtonText(fragment.getString(2131886224));
                        }
                    } else {
                        ReflectedProperty[] properties = PermissionStepFragment.viewProperties;
                        ((TextView) headerDelegate.getValue(fragment, properties[0])).setText(fragment.getString(2131886795));
                        ((TextView) bodyDelegate.getValue(fragment, properties[1])).setText(fragment.getString(2131886794));
                        fragment.showSecondaryButton(fragment.getString(2131886199));
                        fragment.setPrimaryButtonText(fragment.getString(2131886226));
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    AppSetupWnd wnd = (AppSetupWnd) capture;
                    Lazy skipButton = wnd.secondaryButton;
                    Lazy nextButton = wnd.primaryButton;
                    SetupStep observed = (SetupStep) o;
                    int defaultValue = AppSetupWnd.REQUEST_NONE;
                    // The step is read from the view model, not from the observed value.
                    SetupStep step = (SetupStep) ((AppSetupWnd.SetupViewModel) wnd.viewModel.getValue()).stepState.getValue();
                    int ordinal = step.ordinal();
                    // Ordinals 1 and 3 install their own fragment and return early. Ordinals 0, 2
                    // and 4 share the code after this chain, and any other ordinal changes
                    // nothing.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            SetupFragmentCompanion companion = SetupFragment.Companion;
                            View view = wnd.getView(2131297785);
                            companion.getClass();
                            FragmentManager supportFragmentManager = wnd.getSupportFragmentManager();
                            String tag = SetupFragment.TAG;
                            // The fragment is replaced only when it is not already present under
                            // its tag, so a repeated emission does not restart it.
                            if (!(supportFragmentManager.findFragmentByTag(tag) instanceof SetupFragment)) {
                                SetupFragment fragment = new SetupFragment();
                                FragmentTransactionRecord transaction = new FragmentTransactionRecord(supportFragmentManager);
                                String sharedName = SetupTransitions.SHARED_NAME;
                                // The shared-element transition must be added before the replace
                                // that commits the new fragment.
                                UtilityHelpers.addSharedElement(transaction.transaction, view, wnd.getString(2131886969), fragment);
                                transaction.replace(2131296618, fragment, tag);
                                FragmentUtil.commitSafely(wnd, transaction);
                            }
                            ((Button) nextButton.getValue()).setText(2131886307);
                            ((Button) nextButton.getValue()).setEnabled(false);
                            ((Button) skipButton.getValue()).setVisibility(View.GONE);
                            return Unit.INSTANCE;
                        }
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                PermissionStepCompanion companion = PermissionStepFragment.Companion;
                                View view = wnd.getView(2131297782);
                                companion.getClass();
                                FragmentManager supportFragmentManager = wnd.getSupportFragmentManager();
                                String tag = PermissionStepFragment.className;
                                if (!(supportFragmentManager.findFragmentByTag(tag) instanceof PermissionStepFragment)) {
                                    PermissionStepFragment fragment = new PermissionStepFragment();
                                    FragmentTransactionRecord transaction = new FragmentTransactionRecord(supportFragmentManager);
                                    String sharedName = SetupTransitions.SHARED_NAME;
                                    UtilityHelpers.addSharedElement(transaction.transaction, view, wnd.getString(2131886968), fragment);
                                    transaction.replace(2131296618, fragment, tag);
                                    FragmentUtil.commitSafely(wnd, transaction);
                                }
                                ((Button) nextButton.getValue()).setText(2131886201);
                                ((Button) nextButton.getValue()).setEnabled(true);
                                ((Button) skipButton.getValue()).setVisibility(View.VISIBLE);
                                return Unit.INSTANCE;
                            }
                            if (ordinal != 4) {
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    SetupStepFragment.Companion.getClass();
                    FragmentManager supportFragmentManager = wnd.getSupportFragmentManager();
                    String tag = SetupStepFragment.className;
                    // The same tag check as above applies to the shared step fragment.
                    if (!(supportFragmentManager.findFragmentByTag(tag) instanceof SetupStepFragment)) {
                        SetupStepFragment fragment = new SetupStepFragment();
                        FragmentTransactionRecord transaction = new FragmentTransactionRecord(supportFragmentManager);
                        transaction.replace(2131296618, fragment, tag);
                        FragmentUtil.commitSafely(wnd, transaction);
                    }
                    int stepOrdinal = step.ordinal();
                    if (stepOrdinal != 0) {
                        if (stepOrdinal == 4) {
                            nextTextRes = 2131886222;
                        }
                    } else {
                        nextTextRes = 2131886308;
                    }
                    ((Button) nextButton.getValue()).setText(nextTextRes);
                    ((Button) nextButton.getValue()).setEnabled(true);
                    ((Button) skipButton.getValue()).setVisibility(View.GONE);
                    // On this step the flag "d" is saved as true in the "AppSetupWnd" preferences.
                    if (step == SetupStep.REQUEST_PERMISSION_DONE) {
                        NamespacedStore prefs = RemoteSettings.instance.getPreferences("AppSetupWnd");
                        PreferenceWriter editor = new PreferenceWriter(prefs);
                        editor.putBoolean("d", true);
                        editor.sync(true);
                    }
                    return Unit.INSTANCE;
                }
            // kind 9: nothing constructs it; its body needs AllAppsSizeModel, AllAppsSizeRequest, QueryFlow and SwitchedFlowMapper, held nowhere
            // case 9:
                // {
                    // AllAppsSizeModel model = (AllAppsSizeModel) capture;
                    // AllAppsSizeRequest request = (AllAppsSizeRequest) o;
                    // // The loading flag is raised before the query is built.
                    // model.loading.update(Boolean.TRUE, true);
                    // AppSizeHistoryDao dao = MyAppsDb.Companion.getInstance().appSizeHistoryDao();
                    // List list = request.types;
                    // long time = request.time;
                    // dao.getClass();
                    // StringBuilder builder = StringBuilders.create("SELECT * FROM _app_size_his AS S JOIN _pkg as P ON S.pid = P.pid WHERE S.type IN (");
                    // int size = list.size();
                    // // There is one placeholder per requested type, so the bound list must keep the
                    // // same size.
                    // SqlUtils.appendPlaceholders(size, builder);
                    // // Both time bounds are inclusive. For example, time 5000 selects rows from
                    // // 4000 to 5000.
                    // String sql = builder.append(") AND S.upt_time >= ").append("?").append(" AND S.upt_time <= ")
                            // .append("?").toString();
                    // // The flow watches both joined tables, so a change in either table re-runs the
                    // // query.
                    // QueryFlow flow = SupportUtils.createQueryFlow(dao.database, new String[]{"_app_size_his", "_pkg"},
                            // new AppSizeHistoryQuery(sql, list, size, time - 1000L, time, 1));
                    // return FlowSupport.adapt(new SwitchedFlowMapper(0, flow, model));
                // }
            case 10:
                {
                    AppSizeHistoryModel model = (AppSizeHistoryModel) capture;
                    AppSizeRequest request = (AppSizeRequest) o;
                    model.loading.update(Boolean.TRUE, true);
                    AppSizeHistoryDao dao = MyAppsDb.Companion.getInstance().appSizeHistoryDao();
                    List list = request.types;
                    long packageId = ((Number) model.packageIdProperty.getValue(model, AppSizeHistoryModel.DELEGATED_PROPERTIES[2])).longValue();
                    long time = request.time;
                    dao.getClass();
                    StringBuilder builder = new StringBuilder();
                    builder.append("SELECT * FROM _app_size_his WHERE type IN (");
                    int size = list.size();
                    SqlUtils.appendPlaceholders(size, builder);
                    // Rows come back newest first, limited to this model's package id.
                    String sql = StringConcat4.concat(builder.append(") AND pid = ").append("?").append(" AND upt_time >= "), "?",
                            " AND upt_time <= ", "?", " ORDER BY upt_time DESC");
                    // The query gets the package id where case 9 passes time - 1000.
                    QueryFlow flow = SupportUtils.createQueryFlow(dao.database, new String[]{"_app_size_his"},
                            new AppSizeHistoryQuery(sql, list, size, packageId, time, 0));
                    return FlowSupport.adapt(new SwitchedFlowMapper(1, flow, model));
                }
            // kind 11: nothing constructs it; its body needs ResourceOwner, LazyRef and ClosableResource, held nowhere
            // case 11:
                // {
                    // ResourceOwner owner = (ResourceOwner) capture;
                    // LazyRef resource = owner.resource;
                    // Throwable e = (Throwable) o;
                    // // A null throwable means normal completion, so no Failure is emitted.
                    // if (e != null) {
                        // owner.events.emit(new Failure(e));
                    // }
                    // // The resource is closed only if it was created. Reading the lazy value
                    // // otherwise would create it just to close it.
                    // if (resource.isInitialized()) {
                        // ((ClosableResource) resource.getValue()).close();
                    // }
                    // return Unit.INSTANCE;
                // }
            // kind 12: nothing constructs it; its body needs DeviceSizeModel, DeviceSizeRequest, QueryFlow and SwitchedFlowMapper, held nowhere
            // case 12:
                // {
                    // DeviceSizeModel model = (DeviceSizeModel) capture;
                    // DeviceSizeRequest request = (DeviceSizeRequest) o;
                    // model.loading.update(Boolean.TRUE, true);
                    // DeviceSizeHistoryDao dao = MyAppsDb.Companion.getInstance().deviceSizeHistoryDao();
                    // List list = request.types;
                    // long time = request.time;
                    // dao.getClass();
                    // StringBuilder builder = new StringBuilder();
                    // builder.append("SELECT * FROM _device_size_his WHERE type IN (");
                    // int size = list.size();
                    // SqlUtils.appendPlaceholders(size, builder);
                    // String sql = StringConcat2.concat(builder.append(") AND upt_time >= ").append("?").append(" AND upt_time <= "),
                            // "?", " ORDER BY upt_time DESC");
                    // QueryFlow flow = SupportUtils.createQueryFlow(dao.database, new String[]{"_device_size_his"},
                            // new DeviceSizeHistoryQuery(sql, list, size, time));
                    // return FlowSupport.adapt(new SwitchedFlowMapper(2, flow, model));
                // }
            case 13:
                {
                    ViewDelegate delegate = (ViewDelegate) capture;
                    ((LifecycleOwner) o).getLifecycle().addObserver(delegate);
                    return Unit.INSTANCE;
                }
            // kind 14: nothing constructs it; its body needs ProviderHolder, CreationInput and ResultTriple, held nowhere
            // case 14:
                // {
                    // ProviderHolder holder = (ProviderHolder) capture;
                    // CreationInput input = (CreationInput) o;
                    // // The creation input is ignored and the factory is called with null.
                    // return new ResultTriple(holder.factory.create(null), null, null);
                // }
            case 15:
                {
                    ViewDelegate delegate = (ViewDelegate) capture;
                    ((LifecycleOwner) o).getLifecycle().addObserver(delegate);
                    return Unit.INSTANCE;
                }
            // kind 16: nothing constructs it; its body needs DailyCounter, MutablePrefs and PrefKey, held nowhere
            // case 16:
                // {
                    // // Keeps only today's entries and stores how many remain.
                    // DailyCounter counter = (DailyCounter) capture;
                    // MutablePrefs prefs = (MutablePrefs) o;
                    // PrefKey countKey = DailyCounter.COUNT_KEY;
                    // long total = 0L;
                    // // Only set-valued entries are touched. The count key holds a number, so the
                    // // loop skips it.
                    // for (Map.Entry entry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                        // if (!(entry.getValue() instanceof Set)) {
                            // continue;
                        // }
                        // PrefKey key = (PrefKey) entry.getKey();
                        // Set value = (Set) entry.getValue();
                        // String today = counter.dayKey(System.currentTimeMillis());
                        // // An entry with no mark for today is removed.
                        // if (!value.contains(today)) {
                            // prefs.remove(key);
                            // continue;
                        // }
                        // Object[] elements = {today};
                        // // The kept entry is replaced by a set holding only today's key, which
                        // // drops earlier days. A one-element set cannot hit the duplicate check.
                        // HashSet set = new HashSet<>(1);
                        // Object element = elements[0];
                        // Objects.requireNonNull(element);
                        // if (!set.add(element)) {
                            // Checks.duplicateElement(element, "duplicate element: ");
                            // return null;
                        // }
                        // prefs.set(key, Collections.unmodifiableSet(set));
                        // total += 1L;
                    // }
                    // // The count key is removed rather than set to zero.
                    // if (total == 0L) {
                        // prefs.remove(countKey);
                    // } else {
                        // prefs.set(countKey, total);
                    // }
                    // return null;
                // }
            case 17:
                {
                    DataStoreHolder spec = (DataStoreHolder) capture;
                    // The component is wrapped in a one-element list.
                    return Collections.singletonList(SharedPreferencesMigrationKt.SharedPreferencesMigration((Context) o, spec.name));
                }
            case 18:
                {
                    ManageAppGroupsWnd wnd = (ManageAppGroupsWnd) capture;
                    Lazy adapterRef = wnd.adapter;
                    List list = (List) o;
                    int defaultValue = ManageAppGroupsWnd.REQUEST_NONE;
                    // The adapter is rebuilt from the view model's groups, not from the observed
                    // list. Null groups give an empty list.
                    List groups = (List) ((GroupsViewModel) wnd.viewModel.getValue()).groups.getValue();
                    List shown = groups == null ? Collections.emptyList() : groups;
                    GroupListAdapter adapter = (GroupListAdapter) adapterRef.getValue();
                    ArrayList items = adapter.items;
                    items.clear();
                    items.addAll((Collection) shown);
                    adapter.notifyChanged();
                    String selected = wnd.currentQuery;
                    // A pending selection is matched case-insensitively against group names. The
                    // first match is used.
                    if (selected != null) {
                        Iterator iterator = ((GroupListAdapter) adapterRef.getValue()).items.iterator();
                        while (iterator.hasNext()) {
                            int next = count + 1;
                            if (selected.equalsIgnoreCase(((SelectableItem) iterator.next()).packageName)) {
                                choice = count;
                                break;
                            }
                            count = next;
                        }
                        if (choice >= 0) {
                            ((RecyclerView) wnd.groupList.getValue()).scrollToPosition(choice);
                            // The name is cleared only after a successful scroll. An unmatched
                            // name is kept for the next update.
                            wnd.currentQuery = null;
                        }
                    }
                    return Unit.INSTANCE;
                }
            // kind 19: nothing constructs it; its body needs IndexedLookup, held nowhere
            // case 19:
                // // The Integer argument is unboxed, so a null argument throws.
                // return ((IndexedLookup) capture).get((Integer) o);
            // kind 20: nothing constructs it; its body needs FileRoot and FileEntry, held nowhere
            // case 20:
                // {
                    // FileRoot root = (FileRoot) capture;
                    // File file = (File) o;
                    // // The entry is resolved against the root's base directory.
                    // return new FileEntry(root.base, file);
                // }
            // kind 21: nothing constructs it (its constructor takes CompletionOwner, held nowhere); Completer has no complete
            // case 21:
                // {
                    // Completer completer = (Completer) capture;
                    // Throwable e = (Throwable) o;
                    // // The throwable is ignored. The completer receives null whether the job ended
                    // // normally or not.
                    // completer.complete(null);
                    // return Unit.INSTANCE;
                // }
            case 22:
                {
                    NativeAdIconView view = (NativeAdIconView) capture;
                    View clicked = (View) o;
                    int defaultValue = NativeAdIconView.DEFAULT_VALUE;
                    // The pending flag is cleared only after the refresh has run. The body always
                    // returns TRUE.
                    view.applyPaletteColor();
                    view.pendingLayout = false;
                    return Boolean.TRUE;
                }
            // kind 23: nothing constructs it; its body needs NamedSlots, held nowhere
            // case 23:
                // {
                    // NamedSlots slots = (NamedSlots) capture;
                    // int position = (Integer) o;
                    // // The position must be a valid index into names.
                    // return slots.names[position] + ": " + slots.slot(position).describe();
                // }
            case 24:
                ((ValueConsumer) capture).accept(o);
                return Unit.INSTANCE;
            // kind 25: nothing constructs it; its body needs RecomposerCore, JobHandle, StateCell and RecomposerState, held nowhere
            // case 25:
                // {
                    // RecomposerCore recomposer = (RecomposerCore) capture;
                    // Throwable e = (Throwable) o;
                    // CancellationException cancellation = KotlinHelpers.cancellationException("Recomposer effect job completed", e);
                    // // Both branches change the state while holding stateLock, so readers never see
                    // // a half-finished shutdown.
                    // synchronized (recomposer.stateLock) {
                        // JobHandle job = recomposer.runnerJob;
                        // if (job != null) {
                            // StateCell state = recomposer.state;
                            // RecomposerState shuttingDown = RecomposerState.ShuttingDown;
                            // state.getClass();
                            // // With a runner job still alive, the state only moves to ShuttingDown
                            // // here. The next step is left to the callback that runs when the job
                            // // completes.
                            // state.update(null, shuttingDown);
                            // job.cancel(cancellation);
                            // recomposer.workContinuation = null;
                            // job.invokeOnCompletion(new SwitchedCallback(19, recomposer, e));
                        // } else {
                            // // Without a runner job, the cause is recorded and the state goes
                            // // straight to ShutDown.
                            // recomposer.closeCause = cancellation;
                            // StateCell state = recomposer.state;
                            // RecomposerState shutDown = RecomposerState.ShutDown;
                            // state.getClass();
                            // state.update(null, shutDown);
                        // }
                    // }
                    // return Unit.INSTANCE;
                // }
            // kind 26: nothing constructs it; its body needs a StateHolder with current (StateValue), held nowhere
            // case 26:
                // ((StateHolder) capture).current = (StateValue) o;
                // return Unit.INSTANCE;
            // kind 27: nothing constructs it; its body needs Thunk and ScopeArg, held nowhere
            // case 27:
                // {
                    // Thunk thunk = (Thunk) capture;
                    // ScopeArg arg = (ScopeArg) o;
                    // return thunk.invoke();
                // }
            // kind 28: nothing constructs it; its body needs SqlStatement and StatementBinding, held nowhere
            // case 28:
                // {
                    // SwitchedLambda binder = (SwitchedLambda) capture;
                    // SqlStatement statement = (SqlStatement) o;
                    // // Binding is handed to the captured lambda together with a binding that wraps
                    // // the statement, with 0 as its second argument.
                    // binder.invoke(new StatementBinding(statement, 0));
                    // return Unit.INSTANCE;
                // }
            // the default kind: nothing constructs it; its body needs BindArgs and SqlStatement, held nowhere
            // default:
                // {
                    // // Binds each stored argument by its recorded type (1 null, 2 long, 3 double, 4 text, 5 blob).
                    // BindArgs args = (BindArgs) capture;
                    // SqlStatement statement = (SqlStatement) o;
                    // int argCount = args.argCount;
                    // // SQLite parameter indices start at 1. Indices 1 through argCount are bound,
                    // // and argCount 0 binds nothing. The per-type arrays must therefore have at
                    // // least argCount + 1 slots.
                    // if (1 <= argCount) {
                        // int index = 1;
                        // while (true) {
                            // int type = args.types[index];
                            // if (type != 1) {
                                // if (type != 2) {
                                    // if (type != 3) {
                                        // if (type != 4) {
                                            // // A type code outside 1 to 5 binds nothing at that
                                            // // index.
                                            // if (type == 5) {
                                                // byte[] blob = args.blobs[index];
                                                // // A text or blob slot marked with its type must not
                                                // // be null. Otherwise the failure helper runs and
                                                // // null is returned.
                                                // if (blob == null) {
                                                    // NullChecks.fail("Required value was null.");
                                                    // return result;
                                                // }
                                                // statement.bindBlob(index, blob);
                                            // }
                                        // } else {
                                            // String text = args.texts[index];
                                            // if (text == null) {
                                                // NullChecks.fail("Required value was null.");
                                                // return result;
                                            // }
                                            // statement.bindText(index, text);
                                        // }
                                    // } else {
                                        // statement.bindDouble(index, args.doubles[index]);
                                    // }
                                // } else {
                                    // statement.bindLong(index, args.longs[index]);
                                // }
                            // } else {
                                // statement.bindNull(index);
                            // }
                            // if (index == argCount) {
                                // break;
                            // }
                            // index++;
                        // }
                    // }
                    // result = Unit.INSTANCE;
                    // return result;
                // }
        }
        // the kinds kept as comments above give nothing back
        return result;
    }

    /**
     * caseId must match the type of capture that the selected body casts to.
     */
    public SwitchedLambda(int caseId, Object capture) {
        this.caseId = caseId;
        this.capture = capture;
    }
}
