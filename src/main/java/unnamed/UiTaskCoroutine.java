package unnamed;

import com.lorsaza.gphone.app2sd.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import android.animation.ObjectAnimator;
import android.content.Intent;

import com.lorsaza.gphone.app2sd.QsTiles.ClearCacheTileSrvc;
import com.lorsaza.gphone.app2sd.SizeHistory.AppSizeHistoryWnd;
import com.lorsaza.gphone.app2sd.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.app2sd.group.MyAppsDb;
import com.lorsaza.gphone.app2sd.group.ui.ManageAppGroupsWnd;
import com.lorsaza.gphone.app2sd.misc.AdAppOpenSplashWnd;
import com.lorsaza.gphone.app2sd.setup.SetupFragment;
import com.lorsaza.gphone.app2sd.wnd.AboutWnd;
import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * One coroutine body per index. The value field holds that index's subject and is cast to its type
 * in create and invokeSuspend, so index and value type must always match.
 */
public final class UiTaskCoroutine extends SuspendLambda implements SuspendFunction {
    public final int index;
    public final Object value;

    public UiTaskCoroutine(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.index = i;
        this.value = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.index;
        Object obj2 = this.value;
        switch (i) {
            case 0:
                return new UiTaskCoroutine((AdAppOpenSplashWnd) obj2, continuation, 0);
            // kind 1: nothing constructs it; its body needs ConfirmDialogWnd (held nowhere)
            // case 1:
                // return new UiTaskCoroutine((ConfirmDialogWnd) obj2, continuation, 1);
            case 2:
                return new UiTaskCoroutine((AppOptsWnd) obj2, continuation, 2);
            case 3:
                return new UiTaskCoroutine((SetupFragment) obj2, continuation, 3);
            case 4:
                return new UiTaskCoroutine((Map) obj2, continuation, 4);
            case 5:
                return new UiTaskCoroutine((AppSizeHistoryWnd) obj2, continuation, 5);
            case 6:
                return new UiTaskCoroutine((TypedHolder2) obj2, continuation, 6);
            case 7:
                return new UiTaskCoroutine((PackageSizeLoader) obj2, continuation, 7);
            // kind 8: nothing constructs it; its body needs PendingRequest and AppConstants (held nowhere)
            // case 8:
                // return new UiTaskCoroutine((PendingRequest) obj2, continuation, 8);
            case 9:
                return new UiTaskCoroutine((DeviceSizeHistoryWnd) obj2, continuation, 9);
            // kind 10: nothing constructs it; its body needs FragmentHost and ViewModelHolder (held nowhere)
            // case 10:
                // return new UiTaskCoroutine((FragmentHost) obj2, continuation, 10);
            case 11:
                return new UiTaskCoroutine((MyAppsDb) obj2, continuation, 11);
            case 12:
                return new UiTaskCoroutine((ManageAppGroupsWnd) obj2, continuation, 12);
            // kind 13: nothing constructs it; BatchClearActivity (the older copy of ClearCacheWnd) stays out of the build
            // case 13:
                // return new UiTaskCoroutine((BatchClearActivity) obj2, continuation, 13);
            // kind 14: nothing constructs it; its body needs ReloadTask (held nowhere)
            // case 14:
                // return new UiTaskCoroutine((ReloadTask) obj2, continuation, 14);
            case 15:
                return new UiTaskCoroutine((EmittedValue) obj2, continuation, 15);
            case 16:
                return new UiTaskCoroutine((AppOpenAdManager) obj2, continuation, 16);
            case 17:
                return new UiTaskCoroutine((Runnable) obj2, continuation, 17);
            default:
                return new UiTaskCoroutine((ImageLoader) obj2, continuation, 18);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                return ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            // kind 8: nothing constructs it; its body needs PendingRequest and AppConstants (held nowhere)
            // case 8:
                // ((UiTaskCoroutine) create((LaunchScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                // return unit;
            case 9:
                ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 11:
                return ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 12:
                ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 13:
                return ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 14:
                ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 15:
                UiTaskCoroutine task = (UiTaskCoroutine) create((EmittedValue) obj, (Continuation) obj2);
                ResultKt.throwOnFailure(unit);
                return (EmittedValue) task.value;
            case 16:
                ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 17:
                ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((UiTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        switch (this.index) {
            case 0:
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                AdAppOpenSplashWnd adAppOpenSplashWnd = (AdAppOpenSplashWnd) this.value;
                // the app-open ad (AppOpenHolder, its manager over the ads SDK, SplashAdCoroutine) is held nowhere: no ad shows, the window closes
                // AppOpenAdManager appOpenAdManager = AppOpenHolder.manager;
                // // The splash window is finished on every path except when the ad is handed to
                // // SplashAdCoroutine. That path returns early so the window stays open for the ad.
                // if (appOpenAdManager.isAdAvailable()) {
                    // ObjectAnimator animator = adAppOpenSplashWnd.animator;
                    // if (animator != null) {
                        // animator.start();
                    // }
                    // if (AppOpenHolder.enabled && !appOpenAdManager.isShowing()) {
                        // if (appOpenAdManager.isAdAvailable()) {
                            // if (appOpenAdManager.canShowAd(adAppOpenSplashWnd)) {
                                // LifecycleScope.launch(ScopeProvider.lifecycleScopeOf(adAppOpenSplashWnd), Dispatchers2.IO, 0, new SplashAdCoroutine(adAppOpenSplashWnd, adAppOpenSplashWnd, null, 0), 2);
                                // return unit;
                            // }
                        // } else if (appOpenAdManager.isEnabled) {
                            // AppProcessState appProcessState = AppProcessState.INSTANCE;
                            // if (ForegroundTracker.getInstance().inForeground) {
                                // // A new ad load is scheduled on the main dispatcher only while the
                                // // app is in the foreground.
                                // LifecycleScope.launch(appOpenAdManager.dispatcher, Dispatchers2.MAIN, 0, new UiTaskCoroutine(appOpenAdManager, null, 16), 2);
                            // }
                        // }
                    // }
                // }
                adAppOpenSplashWnd.finish();
                return unit;
            // kind 1: nothing constructs it; its body needs ConfirmDialogWnd (held nowhere)
            // case 1:
                // ResultKt.throwOnFailure(obj);
                // ConfirmDialogWnd dialog = (ConfirmDialogWnd) this.value;
                // InterstitialAdManager adManager = dialog.adManager;
                // androidx.fragment.app.hld hostFragment = dialog.fragment;
                // // The confirm button is enabled only when the host is idle and the ad manager
                // // allows showing now. Otherwise z is true and the button is disabled.
                // if (InterstitialAdManager.isActivityIdle(hostFragment) && adManager.canShowNow(hostFragment, dialog.flagA, dialog.flagB)) {
                    // z = false;
                // } else {
                    // z = true;
                // }
                // dialog.confirmButton.setEnabled(!z);
                // return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                InterstitialAdManager.getInstance().showAd((AppOptsWnd) this.value);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                SetupFragment setupFragment = (SetupFragment) this.value;
                AppTaskHelper launcher = SetupFragment.activityLauncher;
                setupFragment.requireActivity();
                launcher.getClass();
                // The "d" flag is written and synced before the view state changes and the about
                // screen opens.
                PreferenceWriter writer = new PreferenceWriter(RemoteSettings.instance.getPreferences("AppSetupShowDescFrg"));
                writer.putBoolean("d", true);
                writer.sync(true);
                ((SetupFragment.SetupViewModel) setupFragment.viewModel.getValue()).resultState.setValue(SetupResult.SHOWING);
                String tag = AboutWnd.TAG;
                Intent intent = AboutPolicy.createAboutIntent(setupFragment.requireActivity(), 1);
                if (intent != null) {
                    // Request code 100 ties the returned result to this launch. Nothing starts
                    // when no intent is returned.
                    setupFragment.startActivityForResult(intent, 100, null);
                }
                return Unit.INSTANCE;
            // kind 4: nothing constructs it; its body needs StatsCache (held nowhere)
            // case 4:
                // ResultKt.throwOnFailure(obj);
                // return new StatsCache((Map) this.value);
            case 5:
                ResultKt.throwOnFailure(obj);
                BaseAdWindow appSizeHistoryWnd = (AppSizeHistoryWnd) this.value;
                int i2 = AppSizeHistoryWnd.INITIAL_ZERO;
                // The ad is requested, the interstitial is shown, and then the screen view is
                // reported under its own path.
                appSizeHistoryWnd.requestAd("/Ad/AppSizeHistory");
                InterstitialAdManager.getInstance().showAd(appSizeHistoryWnd);
                AnalyticsManager.sendScreenView(appSizeHistoryWnd, "/AppSizeHistory");
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                // TypedHolder2 has no release (held nowhere in the tree)
                // ((TypedHolder2) this.value).release();
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                // The loader's load (its other name requestSizes): the sizes of the apps whose sizes are not known yet.
                return ((PackageSizeLoader) this.value).loadInBackground();
            // kind 8: nothing constructs it; its body needs PendingRequest and AppConstants (held nowhere)
            // case 8:
                // ResultKt.throwOnFailure(obj);
                // int i3 = AppConstants.VALUE;
                // PendingRequest pendingRequest = (PendingRequest) this.value;
                // WorkManagerHelper helper = WorkManagerHelper.getInstance();
                // Objects.toString(pendingRequest);
                // helper.getClass();
                // return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(obj);
                BaseAdWindow deviceSizeHistoryWnd = (DeviceSizeHistoryWnd) this.value;
                int i4 = DeviceSizeHistoryWnd.flags;
                // Same sequence as the app history screen, with device-specific paths.
                deviceSizeHistoryWnd.requestAd("/Ad/DeviceSizeHistory");
                InterstitialAdManager.getInstance().showAd(deviceSizeHistoryWnd);
                AnalyticsManager.sendScreenView(deviceSizeHistoryWnd, "/DeviceSizeHistory");
                return Unit.INSTANCE;
            // kind 10: nothing constructs it; its body needs FragmentHost and ViewModelHolder (held nowhere)
            // case 10:
                // ResultKt.throwOnFailure(obj);
                // ((ViewModelHolder) ((FragmentHost) this.value).lazy.getValue()).refresh();
                // return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(obj);
                ArrayList arrayList = new ArrayList();
                MyAppsDb myAppsDb = (MyAppsDb) this.value;
                Random random = RandomHolder.RANDOM;
                // A placeholder group with id -1 and a "* " prefix is added before the stored
                // groups. The whole list is then sorted with comparator 13, so the placeholder's
                // final position depends on that comparator.
                arrayList.add(new SelectableItem(12, -1L, "* " + MiscUtils.getAppContext().getString(R.string.first_app_group_name)));
                // The stored groups are the group table's rows (groupDao; comparator 13 sorts group rows by name).
                arrayList.addAll((Collection) myAppsDb.groupDao().getAll());
                CollectionsKt.sortWith(arrayList, new SortComparator(13));
                return arrayList;
            case 12:
                ResultKt.throwOnFailure(obj);
                ManageAppGroupsWnd manageAppGroupsWnd = (ManageAppGroupsWnd) this.value;
                // The number 10 is passed as the argument to the message format. The message
                // dialog with no title is InfoDialogFragment.showMessage.
                InfoDialogFragment.showMessage(manageAppGroupsWnd, null, manageAppGroupsWnd.getString(R.string.not_support_group_template, new Integer(10)));
                return Unit.INSTANCE;
            // kind 13: nothing constructs it; BatchClearActivity (the older copy of ClearCacheWnd) stays out of the build
            // case 13:
                // ResultKt.throwOnFailure(obj);
                // // ClearCacheTileSrvc holds no static requestCode (held nowhere in the tree)
                // // int i5 = ClearCacheTileSrvc.requestCode;
                // BatchClearActivity activity = (BatchClearActivity) this.value;
                // // The tile request is made only on Android 13 or later, and only when "ct" is
                // // false and no "t" time is stored. The result is true exactly when the request was
                // // made.
                // if (AppWidgetUtils.isAndroid13OrLater()) {
                    // long lastTime = CustomTabsLaunchData.getLaunchData(activity, "tile_clear_cache").getLong(0L, "t");
                    // if (!CustomTabsLaunchData.getLaunchData(activity, "tile_clear_cache").getBoolean("ct", false) && lastTime == 0L) {
                        // SystemCompat.requestClearCacheTile(activity);
                        // return true;
                    // }
                // }
                // return false;
            // kind 14: nothing constructs it; its body needs ReloadTask (held nowhere)
            // case 14:
                // ResultKt.throwOnFailure(obj);
                // ((ReloadTask) this.value).run();
                // return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(obj);
                return (EmittedValue) this.value;
            case 16:
                ResultKt.throwOnFailure(obj);
                // SettingKey kind 12 is the load listener that leaves the result to the manager.
                ((AppOpenAdManager) this.value).loadAd(new SettingKey(12));
                return Unit.INSTANCE;
            case 17:
                ResultKt.throwOnFailure(obj);
                ((Runnable) this.value).run();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ImageLoader imageLoader = (ImageLoader) this.value;
                // LoadImageCoroutine and RequestHandle are held nowhere in the tree: no load is launched
                // RequestHandle currentRequest = imageLoader.currentRequest;
                // A load is launched on IO when there is no request or isDone() returns false. The
                // handle is stored so the next call can check it.
                // if (currentRequest == null || !currentRequest.isDone()) {
                //     imageLoader.currentRequest = LifecycleScope.launch(imageLoader.scope, Dispatchers2.IO, 0, new LoadImageCoroutine(imageLoader, null), 2);
                // }
                return Unit.INSTANCE;
        }
    }
}
