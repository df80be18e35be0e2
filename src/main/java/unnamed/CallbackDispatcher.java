package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Context;
import android.content.res.Configuration;
import android.os.CancellationSignal;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;
import com.lorsaza.gphone.app2sd.misc.AdAppOpenSplashWnd;
import com.lorsaza.gphone.app2sd.setup.AppSetupWnd;
import com.lorsaza.gphone.app2sd.wnd.AppInfoWnd;
import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;
// GroupInfoWnd (kind 18) is held nowhere
//import com.lorsaza.gphone.base.wnd.GroupInfoWnd;

import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;

/**
 * UnaryFunction whose behaviour is chosen by kind. target must be the class that kind casts to.
 */
public final class CallbackDispatcher implements UnaryFunction {
    public final byte kind;
    public final Object target;

    public CallbackDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // kind 0: nothing constructs it; CollectionView is held nowhere
//                CollectionView collectionView = (CollectionView) target;
                // A collection that holds itself prints a placeholder; calling String.valueOf on
                // it would recurse back into this formatter without end.
//                return arg == collectionView ? "(this Collection)" : String.valueOf(arg);
                return Unit.INSTANCE;
            }
            case 1: {
                // kind 1: nothing constructs it; MapView is held nowhere
//                MapView mapView = (MapView) target;
                Map.Entry entry = (Map.Entry) arg;
                // The same self-reference guard applies to both map keys and map values.
//                StringBuilder sb = new StringBuilder(entry.getKey() == mapView ? "(this Map)" : String.valueOf(entry.getKey()));
//                sb.append('=');
                Object value = entry.getValue();
//                return sb.append(value == mapView ? "(this Map)" : String.valueOf(value)).toString();
                return Unit.INSTANCE;
            }
            case 2: {
                // kind 2: nothing constructs it; SessionHandle/SessionHandleImpl are held nowhere
//                SessionHandle handle = (SessionHandle) target;
                Boolean bool = (Boolean) arg;
                // Closes only on an explicit false; null and true leave the session open.
                if (bool != null && !bool.booleanValue()) {
//                    ((SessionHandleImpl) handle).close();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AdAppOpenSplashWnd adAppOpenSplashWnd = (AdAppOpenSplashWnd) target;
                Boolean bool2 = (Boolean) arg;
                // Finishes only on an explicit false; null keeps the splash window.
                if (bool2 != null && !bool2.booleanValue()) {
                    adAppOpenSplashWnd.finish();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // kind 4: nothing in the build constructs it (ComposeStateHolder is out); ObservableStateImpl/ContentCallback/ContextLocals are held nowhere
//                ComposeStateHolder composeStateHolder = (ComposeStateHolder) target;
                ContentScope scope = (ContentScope) arg;
                // the value is read only for its side effect
//                Configuration configuration = (Configuration) ((ObservableStateImpl) composeStateHolder.configState).getValue();
//                ContentCallback content = composeStateHolder.content;
//                Context context = (Context) ((ObservableStateImpl) composeStateHolder.contextState).getValue();
                // When no context has been set, the composition-local default is passed instead.
//                content.invoke(scope, context == null ? (Context) FormatUtils.findLocal(composeStateHolder, ContextLocals.DEFAULT_CONTEXT) : context);
//                return VoidResult.INSTANCE;
                return Unit.INSTANCE;
            }
            case 5: {
                // kind 5: nothing constructs it; LineApplier/SnapshotNode/Identity are held nowhere
//                LineApplier applier = (LineApplier) target;
//                SnapshotNode snapshotNode = (SnapshotNode) arg;
//                VoidResult unit = VoidResult.INSTANCE;
//                // Nodes with id Integer.MAX_VALUE are skipped entirely.
//                if (snapshotNode.getId() != Integer.MAX_VALUE) {
//                    if (snapshotNode.getState().dirty) {
                        // While the tracker is active, the node is marked dirty for the recompute,
                        // and its previous flag is restored afterwards.
//                        if (applier.tracker.isActive()) {
//                            boolean wasDirty = snapshotNode.isDirty();
//                            snapshotNode.setDirty(true);
//                            snapshotNode.recompute();
//                            snapshotNode.setDirty(wasDirty);
//                        } else {
//                            snapshotNode.recompute();
//                        }
//                    }
//                    for (Map.Entry entry2 : (Set<Map.Entry>) snapshotNode.getState().values.entrySet()) {
//                        applier.apply((Identity) entry2.getKey(), ((Number) entry2.getValue()).intValue(), snapshotNode.getOwner());
//                    }
                    // Walks parents up to the tracker's owner and applies each ancestor's changes,
                    // so that owner is expected on the parent chain.
//                    for (Node owner = snapshotNode.getOwner().parent; !NodeUtils.isSame(owner, applier.tracker.getOwner()); owner = owner.parent) {
//                        for (Identity change : (Set<Identity>) applier.getChanges(owner).keySet()) {
//                            applier.apply(change, applier.getValueAt(owner, change), owner);
//                        }
//                    }
//                }
//                return unit;
                return Unit.INSTANCE;
            }
            case 6: {
                // kind 6: nothing constructs it; FocusRequestTarget/FocusableNode are held nowhere
//                FocusRequestTarget focusTarget = (FocusRequestTarget) target;
//                return ((FocusableNode) arg).requestFocus(focusTarget.id);
                return Unit.INSTANCE;
            }
            case 7:
                // kind 7: nothing constructs it; Resolver/Event are held nowhere
//                return ((Resolver) target).apply(((Event) arg).payload);
                return Unit.INSTANCE;
            case 8: {
                // kind 8: nothing constructs it; Registry/Emitter/Request/Kinds are held nowhere
//                Registry registry = (Registry) target;
//                ((Emitter) arg).emit(Dispatch.INSTANCE, new Request(Kinds.Cursor, registry.getName(), 2, true));

                return Unit.INSTANCE;
            }
            case 9: {
                Flag flag = (Flag) target;
                // kind 9: nothing constructs it; Flag has no applyFocusTraversal and Value is held nowhere
//                flag.applyFocusTraversal((Value) arg);
                return Unit.INSTANCE;
            }
            case 10: {
                ValueProvider provider = (ValueProvider) target;
                // kind 10: nothing constructs it; Host/SizeUtils/ColorFactory/ColorSpaceRegistry are held nowhere
//                Host host = (Host) arg;
                long packed = ((PackedRect) provider.getValue()).packedValue;
                // Copies the packed value into the host unless SizeUtils reports it unspecified
                // against a zero-component colour in the standard colour space.
//                if (!SizeUtils.isUnspecified(packed, ColorFactory.create(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceRegistry.standard))) {
//                    Host.copy(host, packed, 0L, 0L, null, 126);
//                }
                return Unit.INSTANCE;
            }
            case 11: {
                AppInfoWnd wnd = (AppInfoWnd) target;
                AppItem appItem = (AppItem) arg;
                if (appItem != null) {
                    wnd.bindAppDetails(appItem);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                AppOptsWnd wnd = (AppOptsWnd) target;
                AppItem appItem = (AppItem) arg;
                // A null item closes the window rather than showing empty fields.
                if (appItem == null) {
                    wnd.finish();
                } else {
                    ((TextView) wnd.requireView(R.id.tv_title)).setText(appItem.label);
                    ((TextView) wnd.requireView(R.id.tv_sub_title)).setText(appItem.packageName);
                    ColorFactory.launch(
                            wnd, new LoadAction(wnd, appItem, null, (byte) 6));
                    if (appItem.hasLaunchIntent(wnd.getPackageManager())) {
                        wnd.getIconView().setOnClickListener(new ClickListener(wnd, appItem, (byte) 1));
                    }
                    GeneratedBase.launch(LifecycleOwnerKt.getLifecycleScope(wnd), DispatcherHolder.mainImmediateDispatcher, 0, new InitJob(wnd, null, (byte) 0), 2);
                    // contentView is the window's private lazy view (android.R.id.content)
                    int id = ((ViewGroup) wnd.findViewById(android.R.id.content)).getId();
                    FragmentManager supportFragmentManager = wnd.getSupportFragmentManager();
                    // Reuses the fragment found by tag, so a recreated window does not add a
                    // second copy.
                    Fragment fragmentFindFragmentByTag = supportFragmentManager.findFragmentByTag("com.lorsaza.gphone.app2sd.wnd.aye");
                    AppInfoWnd appInfoWnd;
                    if (fragmentFindFragmentByTag instanceof AppInfoWnd) {
                        appInfoWnd = (AppInfoWnd) fragmentFindFragmentByTag;
                    } else {
                        appInfoWnd = new AppInfoWnd();
                        FragmentOp fragmentOp = new FragmentOp(supportFragmentManager);
                        fragmentOp.add(id, appInfoWnd, "com.lorsaza.gphone.app2sd.wnd.aye", 1);
                        AdConstants.commit(wnd, fragmentOp);
                    }
                    wnd.themeAnimator = appInfoWnd;
                    AnalyticsTracker.trackScreen(wnd, "/AppOpts");
                    ColorFactory.launch(wnd, new SetupAction(wnd, null, (byte) 4));
                }
                return Unit.INSTANCE;
            }
            case 13: {
                AppSetupWnd appSetupWnd = (AppSetupWnd) target;
                // -1 is Activity.RESULT_OK.
                appSetupWnd.setResult(-1);
                appSetupWnd.finish();
                return Unit.INSTANCE;
            }
            case 14: {
                // kind 14: nothing constructs it; its Holder, AppSizeSync, SqlUtils, QueryFlow and QueryBlock are held nowhere
//                Holder holder = (Holder) target;
                SizeQuery query = (SizeQuery) arg;
//                holder.progress.set(Boolean.TRUE, true);
//                AppSizeSync appSizeSync = MyAppsDb.INSTANCE.getDatabase().getSizeSync();
//                List list = query.list;
//                long time = query.since;
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT * FROM _app_size_his AS S JOIN _pkg as P ON S.pid = P.pid WHERE S.type IN (");
//                int size = list.size();
                // One placeholder is added per list entry; the list values are bound first, then
                // the two times.
//                SqlUtils.appendPlaceholders(size, sb);
                sb.append(") AND S.upt_time >= ");
                sb.append("?");
                sb.append(" AND S.upt_time <= ");
                sb.append("?");
                // The window spans one second up to since. For example, since = 5000 gives
                // upt_time from 4000 to 5000, inclusive.
//                QueryFlow flow = Hashing.createFlow(appSizeSync.scope, new String[]{"_app_size_his", "_pkg"}, new QueryBlock(sb.toString(), list, size, time - 1000, time, (byte) 1));
//                return FormatUtils.wrapFlow(new ResultMapper(flow, holder, (byte) 0));
                return Unit.INSTANCE;
            }
            case 15: {
                // kind 15: nothing constructs it; Holder2/PkgSizeQuery/AppSizeSync/SqlUtils/QueryFlow/QueryBlock are held nowhere
//                Holder2 holder2 = (Holder2) target;
//                PkgSizeQuery query2 = (PkgSizeQuery) arg;
//                holder2.progress.set(Boolean.TRUE, true);
//                AppSizeSync appSizeSync2 = MyAppsDb.INSTANCE.getDatabase().getSizeSync();
//                List list2 = query2.list;
                // The lower bound comes from holder state key 2 and the upper bound from since;
                // rows come newest first.
//                long longValue = ((Number) holder2.state.get(holder2, Holder2.KEYS[2])).longValue();
//                long time = query2.since;
                StringBuilder sb3 = new StringBuilder();
                sb3.append("SELECT * FROM _app_size_his WHERE type IN (");
//                int size2 = list2.size();
//                SqlUtils.appendPlaceholders(size2, sb3);
                sb3.append(") AND pid = ");
                sb3.append("?");
                sb3.append(" AND upt_time >= ");
//                String strJoin = StringFormatter.join(sb3, "?", " AND upt_time <= ", "?", " ORDER BY upt_time DESC");
//                QueryFlow flow3 = Hashing.createFlow(
//                        appSizeSync2.scope, new String[]{"_app_size_his"}, new QueryBlock(strJoin, list2, size2, longValue, time, (byte) 0));
//                return FormatUtils.wrapFlow(new ResultMapper(flow3, holder2, (byte) 1));
                return Unit.INSTANCE;
            }
            case 16: {
                // kinds 16-18: nothing constructs them; BaseGroupActivity/ViewGroupsFrg/GroupInfoWnd are held nowhere, DeferredAction is out of the build
//                BaseGroupActivity baseGroupActivity = (BaseGroupActivity) target;
//                return new DeferredAction(baseGroupActivity, (byte) 5);
                return Unit.INSTANCE;
            }
            case 17: {
//                ViewGroupsFrg viewGroupsFrg = (ViewGroupsFrg) target;
//                return new DeferredAction(viewGroupsFrg, (byte) 6);
                return Unit.INSTANCE;
            }
            case 18: {
//                GroupInfoWnd groupInfoWnd = (GroupInfoWnd) target;
//                return new DeferredAction(groupInfoWnd, (byte) 7);
                return Unit.INSTANCE;
            }
            case 19: {
                // kind 19: nothing constructs it; Resource/ResourceImpl are held nowhere
//                Resource resource = (Resource) target;
                // A null resource is tolerated.
//                if (resource != null) {
//                    ((ResourceImpl) resource).dispose();
//                }
                return Unit.INSTANCE;
            }
            case 20: {
                // kind 20: nothing constructs it; ActionPair is held nowhere
//                ActionPair actionPair = (ActionPair) target;
                String str = (String) arg;
//                if (actionPair != null) {
//                    actionPair.action.invoke(str);
//                }
                return Unit.INSTANCE;
            }
            case 21: {
                // kind 21: nothing constructs it; BatchAppsFrg/ItemScope are held nowhere
//                BatchAppsFrg batchAppsFrg = (BatchAppsFrg) target;
//                AppUiUtils.addPreferenceItem((ItemScope) arg, 2131886165, null, batchAppsFrg, 62);
                return Unit.INSTANCE;
            }
            case 22: {
                // kind 22: nothing constructs it; ContentWebView is held nowhere
//                ContentWebView webView = (ContentWebView) target;
//                webView.setVerticalScrollBarEnabled(false);
//                webView.setHorizontalScrollBarEnabled(false);
                // 0 makes the web view background fully transparent.
//                webView.setBackgroundColor(0);
//                try {
//                    WebSettings settings = webView.getSettings();
//                    settings.setJavaScriptEnabled(true);
//                    settings.setBuiltInZoomControls(true);
//                    settings.setDisplayZoomControls(false);
//                } catch (Throwable ignored) {
//                }
//                return webView;
                return Unit.INSTANCE;
            }
            case 23: {
                // kind 23: nothing constructs it; ContentHolder/OffsetValue are held nowhere
//                ContentHolder holder3 = (ContentHolderImpl) target;
//                OffsetValue offsetValue = (OffsetValue) arg;
//                if (holder3.visible) {
//                    GeneratedBase.launch(
//                            holder3.getScope(), null, 0, new LoadAction(holder3, offsetValue, null, (byte) 14), 3);
//                }
                return Unit.INSTANCE;
            }
            case 24: {
                // kind 24: ResumeHandle is held nowhere
//                ResumeHandle handle = (ResumeHandle) arg;
                // Kind 24: nothing constructs it, and CoroutineStateLambda stays out of the build (its bodies need classes held nowhere).
//                ((CoroutineStateLambda) target).invoke(handle);
                // The handle is resumed only after the lambda has run.
//                handle.resume();
                return Unit.INSTANCE;
            }
            case 25: {
                PackageSizeLoader packageSizeLoader = (PackageSizeLoader) target;
                Throwable error = (Throwable) arg;
                if (error != null) {
                    // Only a non-null error marks the loader finished and posts the event.
                    // kind 25: nothing constructs it; PackageSizeLoader has no finished flag
//                    packageSizeLoader.finished = true;
                    EventBus2.post(new EventAction(packageSizeLoader, (byte) 1));
                }
                return Unit.INSTANCE;
            }
            case 26: {
                // kind 26: nothing constructs it; Emitter/BlockRunnerImpl are held nowhere
//                Emitter emitter = (Emitter) target;
//                BlockRunnerImpl runner = (BlockRunnerImpl) arg;
                // The runner is flagged closed before its block runs. This kind always returns
                // FALSE.
//                runner.closed = true;
//                runner.block.invoke(emitter);
//                AdConstants.close(runner);
//                return Boolean.FALSE;
                return Unit.INSTANCE;
            }
            case 27: {
                CancellationSignal cancellationSignal = (CancellationSignal) target;
                Throwable error2 = (Throwable) arg;
                if (error2 != null) {
                    cancellationSignal.cancel();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                // kind 28: nothing constructs it; Completion/FailureResult/ClosableResource are held nowhere
//                Completion completion = (Completion) target;
//                LazyState lazyState = completion.lazy;
                Throwable error3 = (Throwable) arg;
//                if (error3 != null) {
//                    completion.channel.send(new FailureResult(error3));
//                }
                // The lazy resource is closed only if already initialized, so closing never
                // creates it.
//                if (lazyState.isInitialized()) {
//                    ClosableResource resource2 = (ClosableResource) lazyState.getValue();
//                    resource2.close();
//                }
                return Unit.INSTANCE;
            }
            // Handles kind 29 and any other unmatched kind.
            default: {
                // kind 29: nothing in the build constructs it (StateCollector is out); DeviceSizeQuery/StorageStatsCollector/SqlUtils/QueryFlow are held nowhere
//                StateCollector stateCollector = (StateCollector) target;
//                DeviceSizeQuery query3 = (DeviceSizeQuery) arg;
//                stateCollector.state.set(Boolean.TRUE, true);
//                StorageStatsCollector storageStatsCollector = MyAppsDb.INSTANCE.getDatabase().getDeviceSync();
//                List list3 = query3.list;
//                long time = query3.since;
                StringBuilder sb4 = new StringBuilder();
                sb4.append("SELECT * FROM _device_size_his WHERE type IN (");
//                int size3 = list3.size();
//                SqlUtils.appendPlaceholders(size3, sb4);
                sb4.append(") AND upt_time >= ");
                sb4.append("?");
                sb4.append(" AND upt_time <= ");
//                String strJoin2 = EnumUtils.join(sb4, "?", " ORDER BY upt_time DESC");
//                QueryFlow flow5 = Hashing.createFlow(
//                        storageStatsCollector.scope, new String[]{"_device_size_his"}, new DataUsageQuery(strJoin2, list3, size3, time));
//                return FormatUtils.wrapFlow(new ResultMapper(flow5, stateCollector, (byte) 2));
                return Unit.INSTANCE;
            }
        }
    }
}
