package unnamed;

import android.app.Activity;
import android.app.Service;
import android.app.job.JobParameters;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.text.TextUtils;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleProvider;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzay;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzt;
import com.google.android.material.appbar.AppBarLayout;
// used only by the default kind below; this play-core package is not served
// import com.google.android.play.core.hsdp.protocol.PrewarmRequest;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.net.CronetException;
import org.chromium.net.InlineExecutionProhibitedException;
import org.chromium.net.UrlResponseInfo;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of many small tasks, chosen by sourcePath. The meaning and runtime type of first,
 * second and third depend on that value, and each case casts them. A task built with the wrong
 * objects for its code fails with ClassCastException when it runs.
 */
public final class TaskRunnable implements Runnable {
    /* Selects which task run() performs. */
    public final byte sourcePath;
    /**
     * Each case reads this as the role its cast gives it; see the matching case in run().
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Code 1: first must hold a ResultCallable, second a ResultCallback and third a Handler, all
     * set after construction.
     */
    public TaskRunnable() {
        this.sourcePath = (byte) 1;
    }

    /**
     * Stores the arguments in order as first, second and third.
     */
    public TaskRunnable(byte b, Object obj, Object obj2, Object obj3, boolean z) {
        this.sourcePath = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Code 24. The session is checked for null here, at construction, so a missing session fails
     * before the task is queued and not on the worker thread.
     */
    // kind 24: nothing constructs it (no caller); ServiceSession is held nowhere
    // public TaskRunnable(ServiceSession session, AtomicReference reference, zzt zzt1) {
        // this.sourcePath = (byte) 24;
        // this.first = reference;
        // this.second = zzt1;
        // Objects.requireNonNull(session);
        // this.third = session;
    // }

    /**
     * Code 4. Only the three views are kept, in the order syncScroll expects them.
     */
    public TaskRunnable(ScrollHelper helper, NestedScrollView view, View view1, View view2) {
        this.sourcePath = (byte) 4;
        this.first = view;
        this.second = view1;
        this.third = view2;
    }

    /**
     * This overload rotates its arguments: obj becomes third, obj2 becomes first and obj3 becomes
     * second. Keep that order in mind when adding a caller.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, byte b) {
        this.sourcePath = b;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }

    /**
     * Code 15: first is the wrapped task and second is the thread on which it must not run inline.
     */
    public TaskRunnable(Runnable runnable, Thread thread) {
        this.sourcePath = (byte) 15;
        this.first = runnable;
        this.second = thread;
    }

    /**
     * Code 21. The binder goes to third and the string to second, which is the reverse of the
     * parameter order.
     */
    // kind 21: nothing constructs it (no caller); UploaderHolder and TriggerBinder are held nowhere
    // public TaskRunnable(UploaderHolder holder, TriggerBinder binder, String str) {
        // this.sourcePath = (byte) 21;
        // this.first = holder;
        // this.third = binder;
        // this.second = str;
    // }

    /**
     * Code 25. The callback in the finally block always receives str, so it gets null when consent
     * is denied, when no upload service is bound, or when the remote call throws.
     */
    private void fetchAppInstanceId() {
        // kind 25: nothing constructs it; its body needs ServiceSession, InstanceIdCallback and AppContext members held nowhere
        // InstanceIdCallback callback = (InstanceIdCallback) this.second;
        // ServiceSession session = (ServiceSession) this.third;
        // AppContext appContext = (AppContext) session.appContext;
        String str = null;
        // try {
            // SessionHolder me = appContext.session;
            // Logger4 md = appContext.logger;
            // AppContext.requireInitialized(me);
            // When analytics storage consent is missing, both cached copies of the id are cleared,
            // so a stale id is never reported later.
            // if (!me.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                // AppContext.requireLogger(md);
                // md.debug.log("Analytics storage consent denied; will not get app instance id");
                // AnalyticsLogger kl = appContext.analyticsLogger;
                // AppContext.requireAnalytics(kl);
                // kl.appInstanceId.set(null);
                // AppContext.requireInitialized(me);
                // me.appInstanceIdStore.set(null);
            // } else {
                // UploadService ub = session.uploadService;
                // if (ub != null) {
                    // str = ub.getAppInstanceId((zzt) this.first);
                    // if (str != null) {
                        // AnalyticsLogger kl = appContext.analyticsLogger;
                        // AppContext.requireAnalytics(kl);
                        // kl.appInstanceId.set(str);
                        // AppContext.requireInitialized(me);
                        // me.appInstanceIdStore.set(str);
                    // }
                    // The session is finished only after the remote call has returned.
                    // session.finish();
                // } else {
                    // AppContext.requireLogger(md);
                    // md.error.log("Failed to get app instance id");
                // }
            // }
        // } catch (RemoteException e) {
            // Logger4 md = appContext.logger;
            // AppContext.requireLogger(md);
            // md.error.logWithValue(e, "Failed to get app instance id");
        // } finally {
            // BundleSender tp = appContext.bundleSender;
            // AppContext.requireInitialized(tp);
            // tp.finish(str, callback);
        // }
    }

    /**
     * Code 24, the blocking form. A caller waits on the same AtomicReference monitor and reads the
     * id from it. notify() runs in finally while the monitor is still held, which Java requires,
     * so the waiter wakes on every path. If no service is bound, the reference is left unchanged.
     */
    private void fetchAppInstanceIdSync() {
        AtomicReference reference = (AtomicReference) this.first;
        synchronized (reference) {
            // kind 24: nothing constructs it; its body needs ServiceSession and AppContext members held nowhere
            // try {
                // ServiceSession session = (ServiceSession) this.third;
                // AppContext appContext = (AppContext) session.appContext;
                // SessionHolder me = appContext.session;
                // AppContext.requireInitialized(me);
                // if (!me.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    // Logger4 md = appContext.logger;
                    // AppContext.requireLogger(md);
                    // md.debug.log("Analytics storage consent denied; will not get app instance id");
                    // AnalyticsLogger kl = ((AppContext) session.appContext).analyticsLogger;
                    // AppContext.requireAnalytics(kl);
                    // kl.appInstanceId.set(null);
                    // SessionHolder me2 = appContext.session;
                    // AppContext.requireInitialized(me2);
                    // me2.appInstanceIdStore.set(null);
                    // A null here tells the waiting caller that no id is available because consent
                    // was denied.
                    // reference.set(null);
                // } else {
                    // UploadService ub = session.uploadService;
                    // if (ub != null) {
                        // reference.set(ub.getAppInstanceId((zzt) this.second));
                        // String str = (String) reference.get();
                        // if (str != null) {
                            // AnalyticsLogger kl = ((AppContext) session.appContext).analyticsLogger;
                            // AppContext.requireAnalytics(kl);
                            // kl.appInstanceId.set(str);
                            // SessionHolder me2 = appContext.session;
                            // AppContext.requireInitialized(me2);
                            // me2.appInstanceIdStore.set(str);
                        // }
                        // session.finish();
                    // } else {
                        // Logger4 md = appContext.logger;
                        // AppContext.requireLogger(md);
                        // md.error.log("Failed to get app instance id");
                    // }
                // }
            // } catch (RemoteException e) {
                // Logger4 md = ((AppContext) ((ServiceSession) this.third).appContext).logger;
                // AppContext.requireLogger(md);
                // md.error.logWithValue(e, "Failed to get app instance id");
            // } finally {
                // The waiter must be woken even after a RemoteException, or it blocks until its
                // own timeout.
                // reference.notify();
            // }
        }
    }

    @Override
    public final void run() {
        // Each case returns on its own. Any code not listed falls to default, which expects the
        // prewarm request arguments.
        switch (this.sourcePath) {
            case (byte) 0: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.first;
                // kind 0: nothing constructs it; its body needs OffsetBehavior (held nowhere) and AppBarLayout's obfuscated members
                // OffsetBehavior behavior = (OffsetBehavior) this.third;
                View view = (View) this.second;
                // if (view != null) {
                    // OverScroller scroller = behavior.horizontalScroller;
                    // if (scroller != null) {
                        // While the fling is still moving, the offset is applied and the task
                        // reposts itself on the next animation frame.
                        // if (scroller.computeScrollOffset()) {
                            // behavior.applyOffset(coordinatorLayout, view, behavior.horizontalScroller.getCurrY());
                            // view.postOnAnimation(this);
                        // } else {
                            // Once the scroller finishes, the behavior is assumed to be an
                            // AppBarLayout.BaseBehavior and the view an AppBarLayout.
                            // AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) behavior;
                            // AppBarLayout appBarLayout = (AppBarLayout) view;
                            // baseBehavior.鑇(coordinatorLayout, appBarLayout);
                            // if (appBarLayout.鑆) {
                                // appBarLayout.趯(appBarLayout.鱧(AppBarLayout.BaseBehavior.鑱(coordinatorLayout)));
                            // }
                        // }
                    // }
                // }
                return;
            }
            case (byte) 1: {
                Object result = null;
                try {
                    // Any exception from the callable is swallowed. The callback is still posted
                    // on the handler's thread and gets a null result.
                    result = ((ResultCallable) this.first).call();
                } catch (Exception e) {
                }
                ResultCallback callback = (ResultCallback) this.second;
                // kind 1: nothing constructs it (no new TaskRunnable()); DeferredRunnable has no (callback, result, 6) kind
                // ((Handler) this.third).post(new DeferredRunnable(callback, result, (byte) 6));
                return;
            }
            case (byte) 2: {
                Continuation2 ggi = (Continuation2) this.first;
                // kind 2: nothing constructs it; CoroutineLaunch, SuspendBlock, CoroutineResult and ContextKeys are held nowhere
                // try {
                    // Runs the block with the continuation's context minus ContextKeys.KEY. Any
                    // Throwable is passed back through resumeWithError and is not rethrown here.
                    // CoroutineRunner.runBlockingCoroutine(ggi.context.minusKey(ContextKeys.KEY),
                            // new CoroutineLaunch((SuspendBlock) this.second, ggi, (CoroutineResult) this.third, null, (byte) 13));
                // } catch (Throwable th) {
                    // ggi.resumeWithError(th);
                // }
                return;
            }
            case (byte) 3: {
                Context context2 = (Context) this.first;
                try {
                    // The stored ids are updated before the widgets are refreshed, so each refresh
                    // reads the new mapping.
                    WidgetCircleConfig.updateIds(context2, (int[]) this.second, (int[]) this.third);
                    int[] idsList;
                    if (context2 != null) {
                        AppWidgetManager manager = AppWidgetManager.getInstance(context2);
                        try {
                            idsList = manager.getAppWidgetIds(new ComponentName(context2, WidgetCircleProvider.class));
                            // An empty id array is treated like a failed lookup.
                            if (idsList == null || idsList.length == 0) {
                                idsList = null;
                            }
                        } catch (Exception e) {
                            idsList = null;
                        }
                    } else {
                        idsList = null;
                    }
                    if (idsList != null && idsList.length > 0) {
                        AppWidgetManager instance = AppWidgetManager.getInstance(context2);
                        Bundle bundle = new Bundle();
                        // Every widget is marked as restored before any of them is redrawn.
                        bundle.putBoolean("appWidgetRestoreCompleted", true);
                        for (int id : idsList) {
                            instance.updateAppWidgetOptions(id, bundle);
                        }
                        for (int i = 0; i < idsList.length; i++) {
                            int widgetId = idsList[i];
                            WidgetCircleProvider.updateWidget(context2, instance, widgetId, true);
                            ComposeStates.logMessage(context2, "widget #" + widgetId + " settings restored");
                        }
                    }
                } catch (Throwable th) {
                }
                return;
            }
            case (byte) 4:
                ScrollHelper.syncScroll((NestedScrollView) this.first, (View) this.second, (View) this.third);
                return;
            case (byte) 5: {
                // kind 5: nothing constructs it; ConnectionHolder, ResultBinder and ConnectionBinder are held nowhere
                // ConnectionHolder tv = (ConnectionHolder) this.first;
                Bundle bundle2 = (Bundle) this.second;
                // ResultBinder uq = (ResultBinder) this.third;
                // try {
                    // ConnectionBinder binder = (ConnectionBinder) tv.connection.binder;
                    // When no binder is connected, the request is dropped without a reply to the
                    // callback.
                    // if (binder != null) {
                        // BinderWrapper ck = (BinderStub) binder;
                        // Parcel obtainParcel = ck.obtainParcel();
                        // Parcel layout: 1 marks that a non-null Bundle follows, then the Bundle,
                        // then the reply binder. Transaction code 4 must match what the receiving
                        // side reads.
                        // obtainParcel.writeInt(1);
                        // bundle2.writeToParcel(obtainParcel, 0);
                        // obtainParcel.writeStrongBinder(uq);
                        // ck.transact(obtainParcel, 4);
                    // }
                // } catch (RemoteException e) {
                // }
                return;
            }
            case (byte) 6: {
                // kind 6: nothing constructs it; WindowService, ClientHolder and WindowHelper are held nowhere
                // WindowService service = (WindowService) ((ClientHolder) this.first).provider.serviceHolder.getService();
                String str = (String) this.second;
                Activity activity = (Activity) this.third;
                int width = ActivityHelper.getDisplayWidth(activity);
                int height = ActivityHelper.getDisplayHeight(activity);
                // WindowHelper yp = (WindowHelper) service;
                // Activity hostActivity = yp.activity;
                // String packageName = hostActivity.getPackageName();
                // IBinder windowToken = hostActivity.getWindow().getDecorView().getWindowToken();
                // A null token means the decor view is not attached to a window yet, so the popup
                // is skipped rather than shown against no window.
                // if (windowToken != null) {
                    // yp.showPopup(str, packageName, windowToken, width, height);
                // }
                return;
            }
            case (byte) 7: {
                BillingConnection bfv = (BillingConnection) this.first;
                // kind 7: nothing constructs it; ResponseHandler, ResponseData and ResponseCodes are held nowhere
                // ResponseHandler qy = (ResponseHandler) this.second;
                // ResponseData elc = (ResponseData) this.third;
                // ResponseInfo ky = ResponseCodes.UNKNOWN;
                // The error is reported with the UNKNOWN response before the handler receives the
                // same response together with the original payload.
                // bfv.reportError(24, 4, ky);
                // qy.handle(ky, elc.payload);
                return;
            }
            case (byte) 8: {
                String str2 = (String) this.first;
                // An empty event name does nothing. Names are matched in lower case.
                if (!TextUtils.isEmpty(str2)) {
                    String str3 = (String) this.second;
                    String lowerCase = str2.toLowerCase();
                    JSONObject jSONObject;
                    if (TextUtils.isEmpty(str3)) {
                        jSONObject = new JSONObject();
                    } else {
                        try {
                            jSONObject = new JSONObject(str3);
                        } catch (JSONException e) {
                            // Parameters that are not valid JSON abort the whole dispatch, and no
                            // task runs.
                            return;
                        }
                    }
                    // kind 8: nothing constructs it; ScriptTask and ScriptCallable are held nowhere
                    // ScriptTask[] tasks = (ScriptTask[]) this.third;
                    jSONObject.toString();
                    // Tasks run one at a time, because run() blocks on each result. The first task
                    // that returns true stops the loop. A task that throws is skipped and the next
                    // one is tried.
                    // for (ScriptTask scriptTask : tasks) {
                        // FutureTask futureTask = new FutureTask(new ScriptCallable(scriptTask, lowerCase, jSONObject, (byte) 2));
                        // scriptTask.getExecutor().execute(futureTask);
                        // try {
                            // if ((Boolean) futureTask.get()) {
                                // return;
                            // }
                        // } catch (ExecutionException e3) {
                            // e3.getCause();
                        // } catch (InterruptedException e4) {
                        // }
                    // }
                }
                return;
            }
            case (byte) 9: {
                // Exceptions from the upload task are turned into a request failure and not
                // rethrown. Trace.endSection runs both on normal completion and when the outer
                // block throws, and a failure inside endSection is added as a suppressed
                // exception.
                // kind 9: nothing constructs it; the upload sink classes (UploadTrace, UploadSinkBase, UploadTask, UploadRequest) are held nowhere
                // UploadTrace.log("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + (String) this.second
                        // + " running callback");
                // UploadSinkBase sink = (UploadSinkBase) this.first;
                // UploadTask task = (UploadTask) this.third;
                // try {
                    // UploadRequest request = ((UploadSinkImpl) sink).request;
                    // try {
                        // task.execute();
                    // } catch (Throwable th) {
                        // request.getClass();
                        // request.failWithException(new UploadProviderException("Exception received from UploadDataProvider", th));
                    // }
                // } catch (Throwable th) {
                    // try {
                        // Trace.endSection();
                    // } catch (Throwable th2) {
                        // th.addSuppressed(th2);
                    // }
                    // throw th;
                // }
                Trace.endSection();
                return;
            }
            case (byte) 10:
                // kind 10: nothing constructs it; ProductResult is held nowhere
                // BillingClientV2.onPurchasesUpdated((BillingClientV2) this.first, (ProductResult) this.second, (TypedHolder4) this.third);
                return;
            case (byte) 11:
                // kind 11: nothing constructs it; ResponseData and ResponseHandler are held nowhere
                // BillingClientV2.onBillingSetup((BillingClientV2) this.first, (ResponseData) this.second, (ResponseHandler) this.third);
                return;
            case (byte) 12:
                // kind 12: nothing constructs it; PurchaseResult is held nowhere
                // BillingClientV2.onPurchaseHistory((BillingClientV2) this.first, (PurchaseResult) this.second, (FlexibleWrapper) this.third);
                return;
            case (byte) 13: {
                // kind 13: nothing constructs it; UploadRequest and RedirectCallback are held nowhere
                // UploadRequest t = (UploadRequest) this.first;
                String str4 = (String) this.second;
                // RedirectCallback q = (RedirectCallback) this.third;
                // The redirect is resolved against the current URL, so a base path of /x/y with
                // "z" gives /x/z. The resolved value is stored and appended to the redirect
                // history before the follow-up is posted.
                // String redirectUrl = t.redirectUrl = URI.create(t.url).resolve(str4).toString();
                // t.redirects.add(redirectUrl);
                // t.post(2, 3, new DeferredRunnable(t, q, (byte) 23));
                return;
            }
            case (byte) 14: {
                // kind 14: nothing constructs it; CallbackWrapper and UploadRequest are held nowhere
                // CallbackWrapper z = (CallbackWrapper) this.first;
                UrlResponseInfo urlResponseInfo = (UrlResponseInfo) this.second;
                CronetException cronetException = (CronetException) this.third;
                // An exception from the listener only marks the request as failed. Cleanup and the
                // active-count decrement still run exactly once after it.
                // try {
                    // z.listener.onFailed(z.request, urlResponseInfo, cronetException);
                // } catch (Exception e) {
                    // UploadRequest t2 = z.request;
                    // "cn_".concat("t61");
                    // t2.failed = true;
                // }
                // z.cleanup();
                // z.request.engine.activeCount.decrementAndGet();
                return;
            }
            case (byte) 15:
                // Refuses to run inline on the forbidden thread. Instead it leaves an
                // InlineExecutionProhibitedException in third for the caller to inspect.
                if (Thread.currentThread() == (Thread) this.second) {
                    this.third = new InlineExecutionProhibitedException();
                } else {
                    ((Runnable) this.first).run();
                }
                return;
            case (byte) 16: {
                Bundle bundle3 = (Bundle) this.second;
                // kind 16: nothing constructs it; WindowHelper, ListenerBinder, BinderHolder and RemoteBinder are held nowhere
                // WindowHelper yp = (WindowHelper) this.first;
                // ListenerBinder pi = (ListenerBinder) this.third;
                // try {
                    // BinderHolder holder = yp.remoteHolder;
                    // RemoteBinder k = (RemoteBinder) holder.binder;
                    // if (k != null) {
                        // BinderWrapper ck = (RemoteBinderStub) k;
                        // Parcel obtainParcel2 = ck.obtainParcel();
                        // Same parcel layout as code 5: the non-null marker 1, the Bundle and the
                        // listener binder. Here it is sent with transaction code 1.
                        // obtainParcel2.writeInt(1);
                        // bundle3.writeToParcel(obtainParcel2, 0);
                        // obtainParcel2.writeStrongBinder(pi);
                        // ck.transact(obtainParcel2, 1);
                    // }
                // } catch (RemoteException e) {
                // }
                return;
            }
            case (byte) 17: {
                // kind 17: nothing constructs it; its body needs UploaderHolder (and members BundleUploader lacks), held nowhere
                // BundleUploader bp = ((UploaderHolder) this.third).uploader;
                // bp.ensureReady();
                zzah property = (zzah) this.first;
                // Object value = property.顩.鱭();
                zzt zzt1 = (zzt) this.second;
                // A null value clears the conditional property; any other value sets it.
                // if (value == null) {
                    // bp.clearConditionalUserProperty(property, zzt1);
                // } else {
                    // bp.setConditionalUserProperty(property, zzt1);
                // }
                return;
            }
            case (byte) 18: {
                // kind 18: nothing constructs it; its body needs UploaderHolder (and members BundleUploader lacks), held nowhere
                zzba event = (zzba) this.first;
                zzt zzt1 = (zzt) this.second;
                // BundleUploader bp = ((UploaderHolder) this.third).uploader;
                // "_cmp" events whose "_cis" is "referrer broadcast" or "referrer API" are logged
                // and renamed to "_cmpx". Parameters and the other fields are kept.
                // if ("_cmp".equals(event.鑱)) {
                    // zzay params = event.覾;
                    // if (params != null) {
                        // BaseBundle bundle4 = params.鑱;
                        // if (bundle4.size() != 0) {
                            // String string = bundle4.getString("_cis");
                            // if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                // bp.getLogger().analytics.logWithValue(event.toString(), "Event has been filtered ");
                                // event = new zzba("_cmpx", params, event.顩, event.鑇, event.蘳);
                            // }
                        // }
                    // }
                // }
                // String str5 = event.鑱;
                // Blocklist nf = bp.consentStore;
                // EventUtils ip = bp.eventUtils;
                // BundleUploader.checkInitialized(nf);
                // String str6 = zzt1.鑱;
                // EventPolicy policy;
                // With an empty key there is no policy, and the event goes through unchanged.
                // if (TextUtils.isEmpty(str6)) {
                    // policy = null;
                // } else {
                    // policy = (EventPolicy) nf.policies.getPolicy(str6);
                // }
                // if (policy != null) {
                    // EvaluationState state = null;
                    // boolean applied;
                    // try {
                        // state = policy.counter;
                        // BundleUploader.checkInitialized(ip);
                        // The policy sees the mapped event name when a mapping exists. Logs keep
                        // the original name in str5.
                        // HashMap eventParams = EventUtils.getEventParams(event.覾.纍(), true);
                        // String mapName = EventNameMapper.mapName(str5, AdConstants.PRIMARY_KEY, AdConstants.SECONDARY_KEY);
                        // String eventName = mapName == null ? str5 : mapName;
                        // applied = policy.apply(new EventRecord(eventName, event.鑇, eventParams));
                    // } catch (PolicyException e) {
                        // bp.getLogger().error.logValues("EES error. appId, eventName", zzt1.覾, str5);
                        // applied = false;
                    // }
                    // if (applied) {
                        // state.second holds the event as given and state.third holds it after the
                        // policy. The edited form is processed only when the two differ.
                        // if (!((EventRecord) state.third).equals((EventRecord) state.second)) {
                            // bp.getLogger().info.logWithValue(str5, "EES edited event");
                            // BundleUploader.checkInitialized(ip);
                            // zzba eventBundle = EventUtils.toEventBundle((EventRecord) state.third);
                            // bp.ensureReady();
                            // bp.processEvent(eventBundle, zzt1);
                        // } else {
                            // bp.ensureReady();
                            // bp.processEvent(event, zzt1);
                        // }
                        // Events created by the policy are processed after the main event, in list
                        // order.
                        // if (!((ArrayList) state.first).isEmpty()) {
                            // for (Object created : (ArrayList) state.first) {
                                // EventRecord eventRecord = (EventRecord) created;
                                // bp.getLogger().info.logWithValue(eventRecord.name, "EES logging created event");
                                // BundleUploader.checkInitialized(ip);
                                // zzba eventBundle2 = EventUtils.toEventBundle(eventRecord);
                                // bp.ensureReady();
                                // bp.processEvent(eventBundle2, zzt1);
                            // }
                        // }
                        // return;
                    // }
                    // bp.getLogger().info.logWithValue(str5, "EES was not applied to event");
                    // bp.ensureReady();
                    // bp.processEvent(event, zzt1);
                // } else {
                    // bp.getLogger().info.logWithValue(zzt1.鑱, "EES not loaded for");
                    // bp.ensureReady();
                    // bp.processEvent(event, zzt1);
                // }
                return;
            }
            case (byte) 19: {
                // kind 19: nothing constructs it; its body needs UploaderHolder (and members BundleUploader lacks), held nowhere
                // BundleUploader bp = ((UploaderHolder) this.third).uploader;
                // bp.ensureReady();
                // bp.dispatchEventForApp((zzba) this.first, (String) this.second);
                return;
            }
            case (byte) 20: {
                // kind 20: nothing constructs it; its body needs UploaderHolder (and members BundleUploader lacks), held nowhere
                // BundleUploader bp = ((UploaderHolder) this.third).uploader;
                // bp.ensureReady();
                zzok property = (zzok) this.first;
                // Object value = property.鱭();
                zzt zzt1 = (zzt) this.second;
                // if (value == null) {
                    // bp.removeUserProperty(property.覾, zzt1);
                // } else {
                    // bp.setUserProperty(property, zzt1);
                // }
                return;
            }
            case (byte) 21: {
                // kind 21: nothing constructs it; its body needs UploaderHolder (and members BundleUploader lacks), held nowhere
                // UploaderHolder jh = (UploaderHolder) this.first;
                // BinderWrapper ck = (TriggerBinder) this.third;
                String str7 = (String) this.second;
                // BundleUploader bp = jh.uploader;
                // bp.ensureReady();
                List list = Collections.EMPTY_LIST;
                // try {
                    // Parcel obtainParcel3 = ck.obtainParcel();
                    // obtainParcel3.writeTypedList(list);
                    // ck.reply(obtainParcel3);
                // } catch (RemoteException e) {
                    // bp.getLogger().error.logValues("Failed to return trigger URIs for app", str7, e);
                // }
                return;
            }
            case (byte) 22: {
                // kind 22: nothing constructs it; its body needs UploaderHolder (and members BundleUploader lacks), held nowhere
                // UploaderHolder jh = (UploaderHolder) this.first;
                zzt zzt1 = (zzt) this.second;
                zzaf status = (zzaf) this.third;
                // BundleUploader bp = jh.uploader;
                // bp.ensureReady();
                // String appId = zzt1.鑱;
                // Checks.checkNotNull(appId);
                // HashMap map = bp.cache;
                // bp.getPreferences().clearAll();
                // bp.checkInitialized();
                // EventDatabase aa = bp.database;
                // BundleUploader.checkInitialized(aa);
                // long rowId = status.鑱;
                // long signalRowId = status.顩;
                // aa.ensureTable();
                // aa.ensureIndex();
                // MeasurementBatch batch = null;
                // Cursor cursor = null;
                // try {
                    // At most one row is read, chosen by the row id carried in the status.
                    // cursor = aa.getDatabase().query("upload_queue",
                            // new String[]{"rowid", "app_id", "measurement_batch", "upload_uri", "upload_headers",
                                    // "upload_type", "retry_count", "creation_timestamp", "associated_row_id",
                                    // "last_upload_timestamp"},
                            // "rowid=?", new String[]{String.valueOf(rowId)}, null, null, null, "1");
                    // if (cursor.moveToFirst()) {
                        // String string2 = cursor.getString(1);
                        // Checks.checkNotNull(string2);
                        // batch = aa.buildBatch(rowId, string2, cursor.getBlob(2), cursor.getString(3), cursor.getString(4),
                                // cursor.getInt(5), cursor.getInt(6), cursor.getLong(7), cursor.getLong(8), cursor.getLong(9));
                    // }
                // } catch (SQLiteException e) {
                    // Logger4 md = ((AppContext) aa.appContext).logger;
                    // AppContext.requireLogger(md);
                    // md.error.logValues("Error when querying MeasurementBatch from upload_queue. rowId", rowId, e);
                // } finally {
                    // if (cursor != null) {
                        // cursor.close();
                    // }
                // }
                // A missing batch is only logged, and its retry count is left untouched.
                // if (batch == null) {
                    // bp.getLogger().warn.logValues("[sgtm] Queued batch doesn't exist. appId, rowId", appId, rowId);
                // } else {
                    // String destination = batch.label;
                    // int uploadStatus = status.覾;
                    // Status 1 means the client upload succeeded. Any backoff state for that
                    // destination is dropped and the queued batch is deleted.
                    // if (uploadStatus == 1) {
                        // if (map.containsKey(destination)) {
                            // map.remove(destination);
                        // }
                        // EventDatabase aa2 = bp.database;
                        // BundleUploader.checkInitialized(aa2);
                        // Long boxedRowId = rowId;
                        // aa2.deleteBatch(boxedRowId);
                        // bp.getLogger().info.logValues("[sgtm] queued batch deleted after successful client upload. appId, rowId",
                                // appId, boxedRowId);
                        // A positive signal row id points to a pending row with upload_type 4.
                        // That row becomes type 1 with a fresh creation time and is then uploaded.
                        // if (signalRowId > 0L) {
                            // EventDatabase aa3 = bp.database;
                            // BundleUploader.checkInitialized(aa3);
                            // AppContext appContext = (AppContext) aa3.appContext;
                            // aa3.ensureTable();
                            // aa3.ensureIndex();
                            // Long boxedSignalRowId = signalRowId;
                            // ContentValues contentValues = new ContentValues();
                            // contentValues.put("upload_type", Integer.valueOf(1));
                            // Logger4 md = appContext.logger;
                            // appContext.clock.getClass();
                            // contentValues.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                            // try {
                                // if (aa3.getDatabase().update("upload_queue", contentValues,
                                        // "rowid=? AND app_id=? AND upload_type=?",
                                        // new String[]{String.valueOf(signalRowId), appId, String.valueOf(4)}) != 1L) {
                                    // AppContext.requireLogger(md);
                                    // md.warn.logValues("Google Signal pending batch not updated. appId, rowId", appId,
                                            // boxedSignalRowId);
                                // }
                            // } catch (SQLiteException e) {
                                // AppContext.requireLogger(md);
                                // md.error.logDetails("Failed to update google Signal pending batch. appid, rowId", appId,
                                        // signalRowId, e);
                                // The failure is rethrown after logging, so the upload below is
                                // not started.
                                // throw e;
                            // }
                            // bp.getLogger().info.logValues("[sgtm] queued Google Signal batch updated. appId, signalRowId",
                                    // appId, signalRowId);
                            // bp.uploadQueuedData(appId);
                        // }
                    // } else {
                        // Every status other than 1 increases the retry count. Status 3 also puts
                        // the destination into backoff.
                        // if (uploadStatus == 3) {
                            // Throttle throttle = (Throttle) map.get(destination);
                            // if (throttle == null) {
                                // On the first failure a new throttle is stored for the
                                // destination. Later failures raise retryCount and recompute the
                                // next retry time.
                                // throttle = new Throttle(bp);
                                // map.put(destination, throttle);
                            // } else {
                                // throttle.retryCount++;
                                // throttle.nextRetryMillis = throttle.computeNextRetry();
                            // }
                            // bp.getClock().getClass();
                            // long currentTimeMillis = System.currentTimeMillis();
                            // The delay is logged in whole seconds, so 90500 ms is shown as 90.
                            // long delay = throttle.nextRetryMillis - currentTimeMillis;
                            // bp.getLogger().info.logDetails(
                                    // "[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds",
                                    // appId, destination, delay / 1000L);
                        // }
                        // EventDatabase aa2 = bp.database;
                        // BundleUploader.checkInitialized(aa2);
                        // Long boxedRowId = status.鑱;
                        // aa2.incrementRetry(boxedRowId);
                        // bp.getLogger().info.logValues(
                                // "[sgtm] increased batch retry count after failed client upload. appId, rowId", appId,
                                // boxedRowId);
                    // }
                // }
                return;
            }
            case (byte) 23: {
                // kind 23: nothing constructs it; its body needs UploaderHolder (and members BundleUploader lacks), held nowhere
                // UploaderHolder jh = (UploaderHolder) this.first;
                zzt zzt1 = (zzt) this.second;
                List list = (List) this.third;
                // BundleUploader bp = jh.uploader;
                // bp.ensureReady();
                // bp.getPreferences().clearAll();
                // bp.checkInitialized();
                // Checks.checkNotNull(zzt1);
                // Checks.checkNotNull(list);
                // String str10 = zzt1.鑱;
                // Checks.checkNotEmpty(str10);
                // Nothing is written unless the app id check passes.
                // if (BundleUploader.hasAppId(zzt1)) {
                    // When the flag is false, the app record is prepared and the list is ignored.
                    // if (!zzt1.鸒) {
                        // bp.prepareAppRecord(zzt1);
                    // } else if (!list.isEmpty()) {
                        // EventDatabase aa = bp.database;
                        // BundleUploader.checkInitialized(aa);
                        // aa.beginTransaction();
                        // The flag applies to every entry: it sends them all to appConfig or all
                        // to the database.
                        // boolean booleanOnly = bp.getSettings().getBooleanOnly(null, FeatureFlags2.FEATURE_FLAG);
                        // try {
                            // for (zzas entry : (List<zzas>) list) {
                                // if (booleanOnly) {
                                    // bp.appConfig.putValue(str10, entry.鑱, entry.覾, entry.顩);
                                    // continue;
                                // }
                                // EventDatabase aa2 = bp.database;
                                // BundleUploader.checkInitialized(aa2);
                                // aa2.insertValue(str10, entry.鑱, entry.覾, entry.顩, entry.鑇);
                            // }
                            // EventDatabase aa2 = bp.database;
                            // BundleUploader.checkInitialized(aa2);
                            // Reached only after every entry was handled. endTransaction runs in
                            // finally, whether or not this line was reached.
                            // aa2.setTransactionSuccessful();
                        // } finally {
                            // EventDatabase aa2 = bp.database;
                            // BundleUploader.checkInitialized(aa2);
                            // aa2.endTransaction();
                        // }
                    // }
                // }
                return;
            }
            case (byte) 24:
                fetchAppInstanceIdSync();
                return;
            case (byte) 25:
                fetchAppInstanceId();
                return;
            case (byte) 26: {
                // kind 26: nothing constructs it; ServiceSession, UploadService and AppContext members are held nowhere
                // ServiceSession session = (ServiceSession) this.first;
                zzt zzt1 = (zzt) this.second;
                List events = (List) this.third;
                // AppContext appContext = (AppContext) session.appContext;
                // UploadService ub2 = session.uploadService;
                // if (ub2 == null) {
                    // Logger4 md = appContext.logger;
                    // AppContext.requireLogger(md);
                    // md.error.log("Discarding data. Failed to record diagnostic signal.");
                // } else {
                    // session.begin();
                    // session.prepare();
                    // The version check runs only on a live connection. When not connected, the
                    // call is tried anyway.
                    // if (session.isConnected()) {
                        // BundleSender tp = appContext.bundleSender;
                        // AppContext.requireInitialized(tp);
                        // Services older than 261300 do not accept diagnostic signals, so the data
                        // is dropped.
                        // if (tp.getServiceVersion() < 261300) {
                            // Logger4 md = appContext.logger;
                            // AppContext.requireLogger(md);
                            // md.warn.log("Discarding data. Service does not support recordDiagnosticSignals.");
                            // return;
                        // }
                    // }
                    // try {
                        // ub2.recordDiagnostics(zzt1, events);
                        // The session is finished only after the remote call succeeds.
                        // session.finish();
                    // } catch (RemoteException e) {
                        // Logger4 md = appContext.logger;
                        // AppContext.requireLogger(md);
                        // md.error.logWithValue(e, "Failed to record diagnostic signal, exception");
                    // }
                // }
                return;
            }
            case (byte) 27: {
                // kind 27: nothing constructs it; ServiceSession, UploadService and AppContext members are held nowhere
                // ServiceSession session = (ServiceSession) this.first;
                zzt zzt1 = (zzt) this.second;
                zzaf status = (zzaf) this.third;
                // AppContext appContext = (AppContext) session.appContext;
                // UploadService ub2 = session.uploadService;
                // if (ub2 == null) {
                    // Logger4 md = appContext.logger;
                    // AppContext.requireLogger(md);
                    // md.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                // } else {
                    // try {
                        // ub2.updateBatchStatus(zzt1, status);
                        // session.finish();
                    // } catch (RemoteException e) {
                        // Logger4 md = appContext.logger;
                        // AppContext.requireLogger(md);
                        // md.error.logValues("[sgtm] Failed to update batch upload status, rowId, exception", status.鑱, e);
                    // }
                // }
                return;
            }
            case (byte) 28: {
                // kind 28: nothing constructs it; JobServiceHost, Logger4 and JobFinisher are held nowhere
                // JobServiceHost host = (JobServiceHost) this.first;
                // Logger4 logger4 = (Logger4) this.second;
                JobParameters jobParameters = (JobParameters) this.third;
                // logger4.info.log("AppMeasurementJobService processed last upload request.");
                // ((JobFinisher) (Service) host.service).finishJob(jobParameters);
                return;
            }
            default: {
                // default kind: nothing constructs it; ConnectionHolder, RequestItem, PrewarmRequest and ResultBinder are held nowhere
                // ConnectionHolder tv2 = (ConnectionHolder) this.first;
                List requestItems = (List) this.second;
                // ads_mobile_sdk.od callback = (ads_mobile_sdk.od) this.third;
                // try {
                    // ConnectionBinder binder = (ConnectionBinder) tv2.connection.binder;
                    // if (binder != null) {
                        // String packageName = tv2.context.getPackageName();
                        // ArrayList requests = new ArrayList<>();
                        // One PrewarmRequest per item, keeping its name and priority, with a URI
                        // built from name, path and query.
                        // for (RequestItem requestItem : (List<RequestItem>) requestItems) {
                            // String name = requestItem.name;
                            // requests.add(new PrewarmRequest(name,
                                    // PictureInPictureSupport.buildUri(name, requestItem.path, requestItem.query).toString(),
                                    // requestItem.priority));
                        // }
                        // ResultBinder uq2 = new ResultBinder(tv2, callback);
                        // BinderWrapper ck3 = (BinderStub) binder;
                        // Parcel parcel = ck3.obtainParcel();
                        // Parcel layout: the caller's package name, then the request list, then
                        // the reply binder, all sent with transaction code 1.
                        // parcel.writeString(packageName);
                        // parcel.writeTypedList(requests);
                        // parcel.writeStrongBinder(uq2);
                        // ck3.transact(parcel, 1);
                    // }
                // } catch (RemoteException e) {
                // }
                return;
            }
        }
    }
}
