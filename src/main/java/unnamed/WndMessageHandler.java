/*
 * Runs one of several message behaviours, chosen by the type byte fixed at construction, against
 * the object held in target, which each branch casts to the class it needs. The no-argument
 * constructor binds to the main looper with a LinkedBlockingQueue as target and type 0, the
 * Reporter constructor uses the calling thread's looper with type 6, and the three-argument
 * constructor takes any target, looper and type. Types 1 and 2 finish an import or install window
 * when a hash of the app's signing signature does not match a fixed value. Types 3 and 4 drive the
 * two app-list fragments: status text, size reloads and the pull-to-refresh spinner, plus a
 * signature check that posts message 612, which finishes the host activity. Type 5 touches a
 * service field, and every other type logs through the Reporter on message 100.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.app2sd.IO.ImportWnd;
import com.lorsaza.gphone.app2sd.IO.InstallAppsWnd;
import com.lorsaza.gphone.app2sd.frg.AppListFragment;
import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;

import java.util.concurrent.LinkedBlockingQueue;

public final class WndMessageHandler extends Handler {
    public static WndMessageHandler instance;
    /**
     * Each branch casts this to its own class, so the object must match the type byte; a mismatch
     * surfaces as a ClassCastException only when a message is handled, not at construction.
     */
    public final Object target;
    public final byte type;

    public WndMessageHandler() {
        super(Looper.getMainLooper());
        target = new LinkedBlockingQueue<>();
        type = 0;
    }

    public WndMessageHandler(Reporter reporter) {
        super();
        type = 6;
        target = reporter;
    }

    public WndMessageHandler(Object target, Looper looper, byte type) {
        super(looper);
        this.type = type;
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        // s records whether the current list mode needs fresh application info, and i starts at 0
        // so that a missing signature yields a hash of 0 in type 2.
        boolean s = false;
        int i = 0;
        switch (type) {
            case 0: {
                // Type 0 acts on the what code only for messages without an obj; any message
                // carrying an obj goes straight to ExceptionUtils.report.
                if (msg.obj == null) {
                    switch (msg.what) {
                        case -1040157475:
                            throw null;
                        case -1040155167:
                            throw null;
                        case 794631:
                            // Message 794631 reports only while the queue holds entries; an empty
                            // queue returns without doing anything.
                            LinkedBlockingQueue<?> linkedBlockingQueue = (LinkedBlockingQueue<?>) target;
                            if (!linkedBlockingQueue.isEmpty()) {
                                ExceptionUtils.report();
                                return;
                            }
                            return;
                        default:
                            // Unknown what codes fall back to Handler's default handling.
                            super.handleMessage(msg);
                            return;
                    }
                }
                ExceptionUtils.report();
                return;
            }
            case 1: {
                ImportWnd importWnd = (ImportWnd) target;
                // The signature bytes are hashed, and the window closes unless the hashCode of
                // that digest equals the fixed constant.
                if (Hashing.hashBytes(PackageUtils.getSignatureBytes(importWnd)).hashCode() != -1935103107) {
                    importWnd.finish();
                }
                return;
            }
            case 2: {
                InstallAppsWnd installAppsWnd = (InstallAppsWnd) target;
                Signature signature = SignatureHelper.getSignature(installAppsWnd);
                if (signature != null) {
                    // A null signature leaves i at 0, so code is 0, which fails both comparisons
                    // below and finishes the window.
                    i = signature.hashCode();
                }
                // The shift doubles the hash with wrap-around, so the window stays open only when
                // the shifted value equals Integer.MIN_VALUE or the fixed constant.
                int code = i << 1;
                if (code != Integer.MIN_VALUE && code != 2083119536) {
                    installAppsWnd.finish();
                }
                return;
            }
            case 3: {
                AppListFragment frg = (AppListFragment) target;
                // The holder's fragment is cast back to AppListFragment to reach its status view.
                LifecycleHelper fragmentHolder = frg.lifecycleGuard;
                FragmentActivity activity = frg.getHostActivity();
                // Every message is dropped once the fragment has no host activity, so delayed
                // messages that arrive after detach change nothing.
                if (activity != null) {
                    switch (msg.what) {
                        // Message 611 hashes the signature's character string and compares it with
                        // a resolved value; a missing signature or a mismatch posts 612 after 740
                        // ms, and case 612 then finishes the host activity.
                        case 611: {
                            String signatureHash = null;
                            Signature signature = SignatureHelper.getSignature(PackageUtils.getPackageManagerFor(activity), activity.getPackageName());
                            if (signature != null) {
                                signatureHash = Hashing.hashString(signature.toCharsString());
                            }
                            String matchHash = "";
                            try {
                                matchHash = StringResolver.resolve("RUI1QjA2QzY5MjU3RUM3Nzg0NUQzNUE0MjI0MDJBREM=");
                            } catch (Exception e) {
                            }
                            if (signatureHash == null || !signatureHash.equals(matchHash)) {
                                frg.messageHandler.sendEmptyMessageDelayed(612, 740L);
                                return;
                            }
                            return;
                        }
                        case 110:
                            // Message 110 shows the status text only when the permission state is
                            // granted; otherwise it is ignored.
                            if (frg.permissionState.granted) {
                                AppListFragment appListFragment = (AppListFragment) fragmentHolder.fragment;
                                appListFragment.statusView.setVisibility(View.VISIBLE);
                                appListFragment.statusView.setText(2131886347);
                                return;
                            }
                            return;
                        // Message 112 ends a refresh: it clears and hides the status text, queues
                        // size-history work when supported and enabled, broadcasts the sort
                        // change, offers cache freeing and stops the spinner.
                        case 112: {
                            AppListFragment appListFragment2 = (AppListFragment) fragmentHolder.fragment;
                            TextView textView2 = appListFragment2.statusView;
                            if (textView2 != null) {
                                textView2.setText((CharSequence) null);
                                appListFragment2.statusView.setVisibility(View.INVISIBLE);
                            }
                            if (ArchivalSupport.isSizeHistorySupported()) {
                                AppScope scope = AppScope.INSTANCE;
                                if (ArchivalSupport.isSizeHistorySupported()) {
                                    if (PrefUtils.isSizeHistoryEnabled(activity)) {
                                        // The work runs on the worker dispatcher in AppScope
                                        // rather than in the fragment's lifecycle scope.
                                        GeneratedBase.launch(scope, DispatcherHolder.workerDispatcher, 0, new WorkEnqueueSuspendLambda(0L, null, activity), 2);
                                    }
                                }
                            }

                            frg.sendSortChangedBroadcast();
                            frg.showFreeAllCacheIfNeeded();
                            SwipeRefreshLayout refreshLayout = frg.swipeRefresh;
                            // The spinner is stopped only when the layout exists, is enabled and
                            // is actually refreshing; any other state returns early.
                            if (refreshLayout == null || !refreshLayout.isEnabled() || !refreshLayout.isRefreshing()) {
                                return;
                            }
                            refreshLayout.setRefreshing(false);
                            return;
                        }
                        case 130:
                            // Message 130 shows a toast and then asks the size cache to load sizes
                            // for all packages through this fragment's LoaderManager, reporting to
                            // packageListener.
                            ToastUtil.show(activity, 2131886347, Toast.LENGTH_SHORT);
                            frg.sizeCache.requestAllSizes(frg.getHostActivity(), LoaderManager.getInstance(frg), true, frg.packageListener);
                            return;
                        case 612:
                            activity.finish();
                            return;
                        default:
                            return;
                    }
                }
                return;
            }
            case 4: {
                ManageAllAppsFrg manageAllAppsFrg = (ManageAllAppsFrg) target;
                LifecycleHelper lifecycleHelper = manageAllAppsFrg.lifecycleHelper;
                FragmentActivity activity2 = manageAllAppsFrg.getHostActivity();
                if (activity2 != null) {
                    switch (msg.what) {
                        case 120: {
                            // Message 120 expects an AppItem in obj and refreshes its application
                            // info only in list modes 2, 3, 6 and 7; other modes leave the item
                            // untouched.
                            AppItem item = (AppItem) msg.obj;
                            byte sortMode = manageAllAppsFrg.listMode;
                            if (sortMode == 3 || sortMode == 2 || sortMode == 7 || sortMode == 6) {
                                s = true;
                            }
                            if (s) {
                                String pkgName = item.packageName;
                                ApplicationInfo tempAi = PackageUtils.getApplicationInfoSafe(activity2.getPackageManager(), pkgName, PackageUtils.highBitMask);
                                // When the package manager returns no info, the item keeps its old
                                // state.
                                if (tempAi != null) {
                                    item.appInfo = tempAi;
                                    // Sizes are recalculated only when the enabled flag has
                                    // changed; for example, an item recorded as enabled whose new
                                    // info says disabled takes the branch, while an unchanged flag
                                    // skips it.
                                    if (item.enabled != tempAi.enabled) {
                                        item.enabled = tempAi.enabled;
                                        AppSizeTask.recalcPackage(activity2, pkgName);
                                        AppsLoaderCallbacks loaderCallbacks = manageAllAppsFrg.loaderCallbacks;
                                        LoaderHandle loaderHandle = LoaderSupport.of(manageAllAppsFrg);
                                        // While a loader is running, the package is not reloaded
                                        // through it; a size calculation is scheduled for just
                                        // this one package, and only if no calculation is already
                                        // in progress.
                                        if (loaderHandle.getLoader() != null) {
                                            Logger.debug(manageAllAppsFrg.getHostActivity(),
                                                    "get pkg size for [" + pkgName + "]: loader is running, ignored!");
                                            if (!AppSizeTask.isCalcRunning()) {
                                                AppSizeTask.scheduleCalc(activity2, java.util.Collections.singleton(pkgName));
                                            }
                                        } else {
                                            // With no loader, the item's sizes are cleared before
                                            // the restart so that stale values are not shown while
                                            // the reload runs.
                                            item.resetSizes();
                                            loaderHandle.restart(loaderCallbacks);
                                        }
                                    }
                                }
                            }
                            return;
                        }
                        // Same check as in type 3, but the finishing message 612 goes through
                        // uiHandler after 1200 ms.
                        case 611: {
                            String signatureHash = null;
                            Signature signature3 = SignatureHelper.getSignature(PackageUtils.getPackageManagerFor(activity2), activity2.getPackageName());
                            if (signature3 != null) {
                                signatureHash = Hashing.hashString(signature3.toCharsString());
                            }
                            String matchHash = "";
                            try {
                                matchHash = StringResolver.resolve("RUI1QjA2QzY5MjU3RUM3Nzg0NUQzNUE0MjI0MDJBREM=");
                            } catch (Exception e) {
                            }
                            if (signatureHash == null || !signatureHash.equals(matchHash)) {
                                manageAllAppsFrg.uiHandler.sendEmptyMessageDelayed(612, 1200L);
                                return;
                            }
                            return;
                        }
                        case 110:
                            // The text is shown only when permission is granted; otherwise the
                            // message has no effect.
                            if (manageAllAppsFrg.permissionState.granted) {
                                ManageAllAppsFrg manageAllAppsFrg1 = (ManageAllAppsFrg) lifecycleHelper.fragment;
                                manageAllAppsFrg1.pkgChangedText.setVisibility(View.VISIBLE);
                                manageAllAppsFrg1.pkgChangedText.setText(2131886347);
                            }
                            return;
                        // Same refresh-completion steps as type 3, using pkgChangedText and
                        // launchFreeAllCacheIfNeeded.
                        case 112: {
                            ManageAllAppsFrg manageAllAppsFrg2 = (ManageAllAppsFrg) lifecycleHelper.fragment;
                            TextView textView3 = manageAllAppsFrg2.pkgChangedText;
                            if (textView3 != null) {
                                textView3.setText((CharSequence) null);
                                manageAllAppsFrg2.pkgChangedText.setVisibility(View.INVISIBLE);
                            }
                            if (ArchivalSupport.isSizeHistorySupported()) {
                                AppScope scope = AppScope.INSTANCE;
                                if (ArchivalSupport.isSizeHistorySupported()) {
                                    if (PrefUtils.isSizeHistoryEnabled(activity2)) {
                                        GeneratedBase.launch(scope, DispatcherHolder.workerDispatcher, 0, new WorkEnqueueSuspendLambda(0L, null, activity2), 2);
                                    }
                                }
                            }

                            manageAllAppsFrg.sendSortChangedBroadcast();
                            manageAllAppsFrg.launchFreeAllCacheIfNeeded();
                            SwipeRefreshLayout refreshLayout = manageAllAppsFrg.refreshLayout;
                            if (refreshLayout != null && refreshLayout.isEnabled() && refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }
                            return;
                        }
                        case 130:
                            // The toast is followed by a size request for all packages that
                            // reports to loaderCallbacks.
                            ToastUtil.show(activity2, 2131886347, Toast.LENGTH_SHORT);
                            manageAllAppsFrg.appLoader.requestAllSizes(manageAllAppsFrg.getHostActivity(), LoaderManager.getInstance(manageAllAppsFrg), true, manageAllAppsFrg.loaderCallbacks);
                            return;
                        case 612:
                            activity2.finish();
                            return;
                        default:
                            return;
                    }
                }
                return;
            }
            case 5: {
                // Only message 1 is acted on; every other what code is ignored.
                if (msg.what == 1) {
                    // only checks that the service is set
                    ((ServiceWrapper) target).service.getClass();
                }
                return;
            }
            default: {
                // The default branch serves type 6 from the Reporter constructor and any other
                // unlisted type; only message 100 is logged, and the target must be a Reporter.
                if (msg.what == 100) {
                    Reporter reporter = (Reporter) target;
                    reporter.log("oasd");
                }
            }
        }
    }
}
