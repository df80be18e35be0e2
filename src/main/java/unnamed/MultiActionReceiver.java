package unnamed;

import com.lorsaza.gphone.app2sd.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsaza.gphone.app2sd.IO.InstallAppsWnd;
import com.lorsaza.gphone.app2sd.acs.AutoAccessPipWnd;
import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.acs.BgAutoAccessPipWnd;
import com.lorsaza.gphone.app2sd.acs.BgBatchTaskerSrvc;
import com.lorsaza.gphone.app2sd.acs.BgBatchTaskerWnd;
import com.lorsaza.gphone.app2sd.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.app2sd.main.PersistentToastPipWnd;
import com.lorsaza.gphone.app2sd.widget.WidgetMainWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
// install-state class of the app-update library (not served here; used only by kind 15, nowhere)
// import com.google.android.play.core.install.zza;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Shared receiver whose behaviour depends on type. The target object is cast to a different class
 * in each branch, so type and target must be paired to match the case below.
 */
public final class MultiActionReceiver extends BroadcastReceiver {
    // Selects which of the receiver behaviours onReceive runs for the target.
    public final int type;
    public final Object target;

    /**
     * Always uses type 16, which falls to the default branch and treats the target as a
     * MeasurementContext.
     */
    // target: the analytics measurement context (nowhere in the tree), so typed Object
    public MultiActionReceiver(Object target) {
        this.type = 16;
        this.target = target;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        // Every branch except the default one ends with break. The default branch returns after
        // logging or posting its task.
        switch (this.type) {
            case 0: {
                ((PreferenceController) this.target).onCreate();
                break;
            }
            case 1: {
                AutoAccessPipWnd pip = (AutoAccessPipWnd) this.target;
                if (ctx == null || intent == null) {
                    break;
                }
                String action2 = intent.getAction();
                // Cancel reports the finish to the service and posts CancelEvent before closing
                // the window, so listeners hear of the cancel even once the window is gone.
                if (CommonUtils.equalsNullSafe(action2, AutoAccessPipWnd.actionHide)) {
                    pip.finish();
                } else if (CommonUtils.equalsNullSafe(action2, AutoAccessPipWnd.actionCancel)) {
                    Logger2.log((Context) pip, "acs.Toast: user tap Cancel button");
                    AutoAccessSrvc.finishAndReport((android.content.ContextWrapper) pip);
                    AppEvents.instance.post(new CancelEvent());
                    pip.finish();
                } else if (CommonUtils.equalsNullSafe(action2, AutoAccessPipWnd.actionUpdateProgress)) {
                    pip.updateFromIntent(intent);
                } else if (CommonUtils.equalsNullSafe(action2, "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated")) {
                    String pkgName = intent.getStringExtra("pm");
                    // A missing or empty "pm" extra leaves the progress text as it was.
                    if (pkgName != null && pkgName.length() != 0) {
                        TextView textView = (TextView) pip.progressTextLookup.getValue();
                        textView.setText((CharSequence) pkgName);
                    }
                }
                break;
            }
            case 2: {
                AutoAccessSrvc srvc = (AutoAccessSrvc) this.target;
                if (ctx == null || intent == null) {
                    break;
                }
                String action3 = intent.getAction();
                if ("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionDisableSrvc".equals(action3)) {
                    Logger2.log(ctx, "acs srvc: ask to disable");
                    srvc.disableSelf();
                } else if ("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionOnSetEnable".equals(action3)) {
                    // A missing "se" extra counts as false, so the service gets 60000 instead of
                    // 10.
                    boolean se = intent.getBooleanExtra("se", false);
                    boolean turboMode = AutoAccessSrvc.s_bTurboMode;
                    if (se) {
                        srvc.updateServiceInfo(10L);
                    } else {
                        srvc.updateServiceInfo(60000L);
                    }
                }
                break;
            }
            case 3: {
                BgAutoAccessPipWnd pip2 = (BgAutoAccessPipWnd) this.target;
                if (ctx != null && intent != null) {
                    String action5 = intent.getAction();
                    if (CommonUtils.equalsNullSafe(action5, BgAutoAccessPipWnd.actionHide)) {
                        Logger2.log((Context) pip2, "acs.Toast: finish");
                        pip2.finish();
                    } else if (CommonUtils.equalsNullSafe(action5, BgAutoAccessPipWnd.actionUpdateProgress)) {
                        // Missing extras arrive as -1 for cur and total, and as null for the label
                        // and message.
                        int cur = intent.getIntExtra(BgAutoAccessPipWnd.extraCur, -1);
                        int total = intent.getIntExtra(BgAutoAccessPipWnd.extraTotal, -1);
                        String ver = intent.getStringExtra(BgAutoAccessPipWnd.extraLabel);
                        String text = intent.getStringExtra(BgAutoAccessPipWnd.extraMessage);
                        pip2.updateProgress(cur, total, ver, text);
                    } else if (CommonUtils.equalsNullSafe(action5, "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated")) {
                        String text2 = intent.getStringExtra("pm");
                        if (text2 == null || text2.length() == 0) {
                            break;
                        }
                        TextView textView2 = (TextView) pip2.progressTextLookup.getValue();
                        textView2.setText((CharSequence) text2);
                    }
                }
                break;
            }
            case 4: {
                BgBatchTaskerSrvc srvc2 = (BgBatchTaskerSrvc) this.target;
                String str = "";
                if (ctx == null || intent == null) {
                    break;
                }
                String action = intent.getAction();
                // The hash comparison is only a quick pre-check. The equals call decides the
                // match.
                if (action != null && action.hashCode() == -1354132600 && action.equals("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2")) {
                    final boolean succ = intent.getBooleanExtra("sc", false);
                    final boolean cancelledByUser = intent.getBooleanExtra("cu", false);
                    Logger2.log(ctx, "acs.ACTION_FINISHED2 received for " + intent.getStringExtra("ap") + ", " + (succ ? "succ" : "fail") + ((succ || !cancelledByUser) ? "" : ", cancelled by user"));
                    // On success the message stays empty. On failure it is the last stored error,
                    // or the "failed" string upper-cased in the app locale when no error was
                    // stored.
                    if (!succ) {
                        String errorMsg = AutoAccessSrvc.getLastError(ctx);
                        str = (errorMsg == null || errorMsg.length() == 0) ? srvc2.getString(R.string.failed).toUpperCase(HostWrapper.getAppLocale()) : errorMsg;
                    }
                    final String errorMsg2 = str;
                    kotlin.coroutines.Continuation continuation3 = srvc2.getWaiter();
                    // The pending continuation is resumed at most once and then cleared, so a
                    // duplicate finish broadcast finds null and is ignored.
                    if (continuation3 != null) {
                        continuation3.resumeWith(new kotlin.Pair(errorMsg2, Boolean.valueOf(cancelledByUser)));
                        srvc2.setWaiter(null);
                    }
                }
                break;
            }
            case 5: {
                // Only this action is handled. Any other action, or a null intent, leaves the
                // broadcast to reach other receivers.
                if (intent == null || !CommonUtils.equalsNullSafe(intent.getAction(), "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionDirectOpenAppInfo")) {
                    break;
                }
                // Stops lower-priority receivers of the ordered broadcast from also handling it.
                // This happens before the package check, so a missing "pkg" still consumes it.
                this.abortBroadcast();
                String pkgName2 = intent.getStringExtra("pkg");
                if (pkgName2 == null || pkgName2.length() == 0) {
                    break;
                }
                Logger2.log(ctx, "acs: higher receiver receives ACTION_DIRECT_OPEN_APP_INFO for " + pkgName2);
                BgBatchTaskerWnd wnd = (BgBatchTaskerWnd) this.target;
                Object i = BgBatchTaskerWnd.Companion;
                wnd.openAppInfo(pkgName2);
                break;
            }
            case 6: {
                PowerStateSource source = (PowerStateSource) this.target;
                // The source state picks the broadcast family: 0 is power and charging, 1 is
                // battery low and okay, and any other value is device storage.
                switch (source.state) {
                    case 0: {
                        String action7 = intent.getAction();
                        if (action7 == null) {
                            break;
                        }
                        WorkManagerHelper helper = WorkManagerHelper.getInstance();
                        String tag = PowerStateSource.TAG_CHARGING;
                        helper.getClass();
                        switch (action7) {
                            // Power connected and charging both count as TRUE. Disconnected and
                            // discharging both count as FALSE.
                            case "android.intent.action.ACTION_POWER_CONNECTED": {
                                source.update(Boolean.TRUE);
                                break;
                            }
                            case "android.intent.action.ACTION_POWER_DISCONNECTED": {
                                source.update(Boolean.FALSE);
                                break;
                            }
                            case "android.os.action.CHARGING": {
                                source.update(Boolean.TRUE);
                                break;
                            }
                            case "android.os.action.DISCHARGING": {
                                source.update(Boolean.FALSE);
                                break;
                            }
                        }
                        break;
                    }
                    case 1: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        WorkManagerHelper helper = WorkManagerHelper.getInstance();
                        String tag = PowerStateSource.TAG_BATTERY;
                        intent.getAction();
                        helper.getClass();
                        String action = intent.getAction();
                        if (action != null) {
                            int hashCode = action.hashCode();
                            // The hash comparison only narrows the choice. The following equals
                            // call confirms the action before the source is updated.
                            if (hashCode != -1980154005) {
                                if (hashCode != 490310653 || !action.equals("android.intent.action.BATTERY_LOW")) {
                                    break;
                                } else {
                                    source.update(Boolean.FALSE);
                                    break;
                                }
                            } else if (!action.equals("android.intent.action.BATTERY_OKAY")) {
                                break;
                            } else {
                                source.update(Boolean.TRUE);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    default: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        WorkManagerHelper helper = WorkManagerHelper.getInstance();
                        String tag = PowerStateSource.TAG_STORAGE;
                        intent.getAction();
                        helper.getClass();
                        String action = intent.getAction();
                        if (action != null) {
                            int hashCode = action.hashCode();
                            // Same hash pre-check followed by equals as in the battery branch.
                            // Storage OK maps to TRUE and storage LOW maps to FALSE.
                            if (hashCode != -1181163412) {
                                if (hashCode != -730838620 || !action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                    break;
                                } else {
                                    source.update(Boolean.TRUE);
                                    break;
                                }
                            } else if (!action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                break;
                            } else {
                                source.update(Boolean.FALSE);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                break;
            }
            case 7: {
                AppStatusMonitor monitor = (AppStatusMonitor) this.target;
                StatusFlow busy = monitor.getBusy();
                if (CommonUtils.equalsNullSafe(intent.getAction(), "com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated")) {
                    // Status 1 marks the monitor busy. Status 2 reloads the results and then
                    // clears busy. Any other value, including a missing extra read as 0, is
                    // ignored.
                    int status = intent.getIntExtra("su", 0);
                    if (status == 1) {
                        busy.emit(Boolean.TRUE, true);
                    } else if (status == 2) {
                        // The result is replaced before busy goes false, so observers that react
                        // to the false see the fresh cache sizes.
                        monitor.getPendingResult().clear();
                        monitor.getPendingResult().update(LargeCacheTracker.loadLargeCacheSizes(true));
                        busy.emit(Boolean.FALSE, true);
                    }
                }
                break;
            }
            case 8: {
                InstallAppsWnd installWnd = (InstallAppsWnd) this.target;
                String action3 = intent.getAction();
                if (action3 == null) {
                    break;
                }
                // The adapter is detached for any non-null action, even when the window is not
                // visible. The list is only rebuilt by refresh while visible.
                installWnd.listView.setAdapter(null);
                if (installWnd.IsVisible()) {
                    if (action3.equals("com.lorsaza.gphone.app2sd.PkgChanged") || action3.equals("com.lorsaza.gphone.app2sd.PkgRemoved")) {
                        ActivityNavigator.showToast(installWnd, R.string.action_completed, Toast.LENGTH_SHORT);
                    }
                    installWnd.reloadPackages();
                    break;
                }
                break;
            }
            // kind 9: only BatchClearActivity builds it, and BatchClearActivity (the older copy of ClearCacheWnd) stays out of the build
            // case 9: {
                // BatchClearActivity activity = (BatchClearActivity) this.target;
                // boolean start = true;
                // Set completedPackages = activity.completedPackages;
                // if (ctx == null || intent == null) {
                    // break;
                // }
                // String action4 = intent.getAction();
                // // Broadcasts arriving while no result is awaited are dropped.
                // if (activity.waitingForResult) {
                    // if ("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppStart2".equals(action4)) {
                        // String packageName = intent.getStringExtra("pkg");
                        // ArrayList arrayList = activity.pendingPackages;
                        // if (arrayList != null) {
                            // // The package moves from pending to completed. It is added to
                            // // completed even when there is no pending list.
                            // arrayList.remove(packageName);
                        // }
                        // completedPackages.add(packageName);
                    // } else if ("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppFinished2".equals(action4)) {
                        // intent.getStringExtra("pkg");
                    // } else if ("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskStart2".equals(action4)) {
                        // BatchTaskState.finished = false;
                    // } else if ("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskFinished2".equals(action4)) {
                        // BatchClearActivity.runBatchTask(activity);
                        // BatchTaskState.finished = true;
                    // } else if ("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2".equals(action4)) {
                        // // nothing to do for this action here
                    // } else if ("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished".equals(action4)) {
                        // Map map = activity.resultCache;
                        // boolean succ3 = intent.getBooleanExtra("sc", false);
                        // boolean cancelledByUser3 = intent.getBooleanExtra("cu", false);
                        // String pkgName32 = intent.getStringExtra("ap");
                        // Logger2.log((Context) activity, "acs.ACTION_FINISHED received, " + (succ3 ? "succ" : "fail") + ", " + pkgName32 + (cancelledByUser3 ? ", cancelled by user" : ""));
                        // // The result cache holds an empty string on success. On failure it holds
                        // // the error text, and dirty is set.
                        // if (succ3) {
                            // map.put(pkgName32, "");
                        // } else {
                            // String error = AutoAccessSrvc.getLastError(activity);
                            // map.put(pkgName32, !TextUtils.isEmpty(error) ? error : activity.getString(2131886231).toUpperCase());
                            // activity.dirty = true;
                        // }
                        // // With sfm enabled, the activity restarts only when nothing is pending or
                        // // the completed count is a positive multiple of ten. For example, 20
                        // // completed restarts, while 13 completed with more pending does not.
                        // if (AutoAccessSrvc.isSfmEnabled(activity)) {
                            // int size = completedPackages.size();
                            // ArrayList arrayList2 = activity.pendingPackages;
                            // if (arrayList2 != null) {
                                // boolean isEmpty = arrayList2.isEmpty();
                                // // only restart after every tenth package while more are pending
                                // if (!isEmpty && (size <= 0 || size % 10 != 0)) {
                                    // start = false;
                                // }
                            // }
                            // if (start) {
                                // activity.restartActivity();
                            // }
                        // } else {
                            // activity.restartActivity();
                        // }
                        // if (activity.pendingPackages != null) {
                            // // A failure that the user cancelled always clears the queue. Other
                            // // failures clear it only when "stop_when_error_clear_cache" is set.
                            // if (!succ3) {
                                // if (!cancelledByUser3) {
                                    // String str = PrefWnd.EXTRA_CALLER;
                                    // if (NotyPrefHandler.getPrefs((Context) activity).getBoolean("stop_when_error_clear_cache", false)) {
                                        // activity.pendingPackages.clear();
                                    // }
                                // } else {
                                    // activity.pendingPackages.clear();
                                // }
                            // }
                            // Handler handler = activity.handler;
                            // if (handler != null) {
                                // // Any queued 102 message is removed first, so only one next-step
                                // // message is ever pending.
                                // handler.removeMessages(102);
                                // if (start) {
                                    // // After a restart the next step waits 700 ms.
                                    // handler.sendEmptyMessageDelayed(102, 700L);
                                // } else {
                                    // Random random = BaseApplication.random;
                                    // // Without a restart the wait is 10 ms when sfm is enabled for
                                    // // the app context, otherwise 700 ms.
                                    // handler.sendEmptyMessageDelayed(102, AutoAccessSrvc.isSfmEnabled(MiscUtils.getAppContext()) ? 10L : 700L);
                                // }
                            // } else {
                                // // With no handler, the next app is processed at once on this
                                // // thread.
                                // activity.processNextApp();
                            // }
                        // }
                    // }
                // }
                // break;
            // }
            case 10: {
                PersistentToastPipWnd pip3 = (PersistentToastPipWnd) this.target;
                if (ctx == null || intent == null) {
                    break;
                }
                String action6 = intent.getAction();
                if (CommonUtils.equalsNullSafe(action6, PersistentToastPipWnd.ACTION_HIDE)) {
                    pip3.finish();
                } else if (CommonUtils.equalsNullSafe(action6, PersistentToastPipWnd.ACTION_CANCEL)) {
                    pip3.finish();
                } else if (CommonUtils.equalsNullSafe(action6, PersistentToastPipWnd.ACTION_UPDATE_PROGRESS)) {
                    // The extra may be absent, in which case the text is set to null.
                    String msg = intent.getStringExtra(PersistentToastPipWnd.EXTRA_MESSAGE);
                    TextView textView3 = (TextView) pip3.messageView.getValue();
                    textView3.setText((CharSequence) msg);
                }
                break;
            }
            case 11: {
                PersistentWaitToastSrvc srvc3 = (PersistentWaitToastSrvc) this.target;
                // The footer is updated only for progress broadcasts, and only while the footer
                // view exists.
                if (ctx == null || ctx.getResources() == null || intent == null || srvc3.footerText == null || !"com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated".equals(intent.getAction())) {
                    break;
                }
                String pkgName4 = intent.getStringExtra("pm");
                if (TextUtils.isEmpty(pkgName4)) {
                    break;
                }
                srvc3.footerText.setText((CharSequence) pkgName4);
                break;
            }
            case 12: {
                String action2 = intent.getAction();
                if (action2 != null && action2.equals("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated")) {
                    int status2 = intent.getIntExtra("su", 0);
                    // Only statuses 1 and 2 trigger the task, and only while the fragment has a
                    // view. Without a view the broadcast is dropped.
                    if (status2 == 1 || status2 == 2) {
                        androidx.fragment.app.Fragment fragment = (AppStatusFragment) this.target;
                        View view = fragment.getView();
                        if (view != null) {
                            LifecycleScope.launch(fragment, new SuspendTaskLambda(fragment, view, null, 21));
                            break;
                        }
                    }
                }
                break;
            }
            case 13: {
                WidgetMainWnd widgetWnd = (WidgetMainWnd) this.target;
                if (ctx == null || intent == null) {
                    break;
                }
                String action8 = intent.getAction();
                // A finish broadcast is ignored unless the widget is waiting for the automated
                // action. Success and failure are handled the same way apart from the log.
                if (widgetWnd.waitingAutoAccess && "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished".equals(action8)) {
                    boolean succ4 = intent.getBooleanExtra("sc", false);
                    Logger2.log(ctx, "acs.ACTION_FINISHED received by widget, " + (succ4 ? "succ" : "fail"));
                    boolean turboMode = AutoAccessSrvc.s_bTurboMode;
                    // The window is relaunched with the fixed flags before the result is finished.
                    Intent intent2 = new Intent((Context) widgetWnd, WidgetMainWnd.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    widgetWnd.startActivity(intent2);
                    widgetWnd.finishClearCacheResult();
                }
                break;
            }
            case 14: {
                // target (the app's time-zone component host and its zone/format caches) is nowhere in the tree: nothing to do
                // if (ctx != null && intent != null) {
                //     String action9 = intent.getAction();
                //     // Only a time-zone change is handled. The "time-zone" extra is read but not
                //     // used.
                //     if (action9 != null && action9.length() != 0 && "android.intent.action.TIMEZONE_CHANGED".equals(action9)) {
                //         ComponentHost host = (ComponentHost) this.target;
                //         intent.getStringExtra("time-zone");
                //         ComponentHost app = (BaseApplication) host;
                //         // drop cached time-zone data so it is rebuilt for the new zone
                //         TimeZoneCache.cachedTimeZone = null;
                //         TimeZoneCache.cachedZoneId = null;
                //         HostedComponent[] components = app.getComponents();
                //         if (components != null) {
                //             for (HostedComponent component : components) {
                //                 component.getClass();
                //             }
                //         }
                //         // The format cache is reset under its class lock so that other threads
                //         // reading it see the reset.
                //         synchronized (DateFormatCache.class) {
                //             DateFormatCache.instance = null;
                //         }
                //     }
                // }
                break;
            }
            case 15: {
                // target (the app-update install-status listener registry of the update library) is nowhere in the tree: nothing to do
                // ListenerRegistry registry = (InstallListenerRegistry) this.target;
                // // Only updates for this app's own package reach listeners. Other packages are just
                // // logged.
                // boolean isOwnPackage = ctx.getPackageName().equals(intent.getStringExtra("package.name"));
                // if (!isOwnPackage) {
                //     RegistryLogger registryLogger = registry.logger;
                //     registryLogger.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                //     break;
                // } else {
                //     RegistryLogger registryLogger2 = registry.logger;
                //     registryLogger2.log("List of extras in received intent:");
                //     for (String key : intent.getExtras().keySet()) {
                //         registryLogger2.log("Key: %s; value: %s", key, intent.getExtras().get(key));
                //     }
                //     RegistryLogger registryLogger3 = registry.logger;
                //     registryLogger3.log("List of extras in received intent needed by fromUpdateIntent:");
                //     registryLogger3.log("Key: %s; value: %s", "install.status", Integer.valueOf(intent.getIntExtra("install.status", 0)));
                //     registryLogger3.log("Key: %s; value: %s", "error.code", Integer.valueOf(intent.getIntExtra("error.code", 0)));
                //     // Missing extras default to 0 for status, byte counts and error code.
                //     zza installState = new zza(intent.getIntExtra("install.status", 0), intent.getLongExtra("bytes.downloaded", 0), intent.getLongExtra("total.bytes.to.download", 0), intent.getIntExtra("error.code", 0), intent.getStringExtra("package.name"));
                //     RegistryLogger registryLogger4 = registry.logger;
                //     registryLogger4.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
                //     synchronized (registry) {
                //         // Listeners are called on a copy of the set, so a listener may register or
                //         // unregister during the callback without disturbing the loop.
                //         for (RegistryListener registryListener : new HashSet<RegistryListener>(registry.listeners)) {
                //             registryListener.getClass();
                //             registryListener.callback.listener.onStateUpdate(installState);
                //         }
                //     }
                //     break;
                // }
                break;
            }
            default: {
                // target (the analytics measurement context) is nowhere in the tree: nothing to do
                // MeasurementContext measurementContext = (MeasurementContext) this.target;
                // if (intent == null) {
                //     AnalyticsLogger logger = measurementContext.logger;
                //     MeasurementContext.checkInitialized(logger);
                //     MeasurementLogger warnLogger = logger.warn;
                //     warnLogger.log("App receiver called with null intent");
                // } else {
                //     String action10 = intent.getAction();
                //     if (action10 == null) {
                //         AnalyticsLogger logger2 = measurementContext.logger;
                //         MeasurementContext.checkInitialized(logger2);
                //         MeasurementLogger warnLogger2 = logger2.warn;
                //         warnLogger2.log("App receiver called with null action");
                //     } else {
                //         int hashCode2 = action10.hashCode();
                //         // Hash pre-check again. Each known action returns after posting its task,
                //         // and anything else falls through to the unknown-action warning.
                //         if (hashCode2 != -1928239649) {
                //             if (hashCode2 == 1279883384 && action10.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                //                 AnalyticsLogger logger3 = measurementContext.logger;
                //                 MeasurementContext.checkInitialized(logger3);
                //                 MeasurementLogger verboseLogger = logger3.verbose;
                //                 verboseLogger.log("[sgtm] App Receiver notified batches are available");
                //                 BatchUploader batchUploader = measurementContext.uploader;
                //                 MeasurementContext.checkInitialized(batchUploader);
                //                 batchUploader.post(new DispatchTask(28, this));
                //                 return;
                //             }
                //         } else if (action10.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                //             TriggerSupport.init();
                //             // Triggers are dispatched only when the TRIGGERS flag is enabled.
                //             // Otherwise the broadcast is silently dropped.
                //             if (!measurementContext.config.isEnabled(null, TriggerFlag.TRIGGERS)) {
                //                 return;
                //             }
                //             AnalyticsLogger logger4 = measurementContext.logger;
                //             MeasurementContext.checkInitialized(logger4);
                //             MeasurementLogger verboseLogger2 = logger4.verbose;
                //             verboseLogger2.log("App receiver notified triggers are available");
                //             BatchUploader batchUploader2 = measurementContext.uploader;
                //             MeasurementContext.checkInitialized(batchUploader2);
                //             batchUploader2.post(new DispatchTask(29, measurementContext));
                //             return;
                //         }
                //         AnalyticsLogger logger5 = measurementContext.logger;
                //         MeasurementContext.checkInitialized(logger5);
                //         MeasurementLogger warnLogger5 = logger5.warn;
                //         warnLogger5.log("App receiver called with unknown action");
                //     }
                // }
                return;
            }
        }
    }

    /**
     * The type value chooses the branch in onReceive. Values outside 0 to 15 reach the default
     * branch, which needs a MeasurementContext target.
     */
    public MultiActionReceiver(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
