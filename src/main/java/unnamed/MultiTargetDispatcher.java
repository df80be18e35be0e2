package unnamed;

import android.content.ClipData;

import androidx.activity.result.ActivityResultCallback;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.lorsaza.gphone.app2sd.main.CacheCheckerWorker;
import com.lorsaza.gphone.app2sd.setup.PermissionStepFragment;
import com.lorsaza.gphone.app2sd.wnd.AppInfoWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;

/**
 * Holds one of several small callbacks; {@code kind} selects which behaviour a shared
 * interface method runs and {@code target} is the object that behaviour works on.
 */
// first commit: MultiTargetDispatcher implements FlagChangeListener, ScaleNormalizer, CanceledListener, ContainerProvider, ContentListener, ComponentFactory, JsonTask, StateProvider, IoAction, TransitionListener, RequestHandler, BatchRunner, EventSink, WebViewCompat.WebViewStartUpCallback
// (the other interfaces are library internals held nowhere in the tree, or other classes under those names)
public final class MultiTargetDispatcher implements JsonTask, IoAction, WebViewCompat.WebViewStartUpCallback, ActivityResultCallback {
    public final int kind;
    public final Object target;

    /**
     * The kind must match the target type expected by the method that is called; a mismatched pair
     * fails with a ClassCastException when that method runs.
     */
    public MultiTargetDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(WebViewStartUpResult webViewStartUpResult) {
        final WebViewCompat.WebViewStartUpCallback webViewStartUpCallback = (WebViewCompat.WebViewStartUpCallback) target;
        // An internal field of the webkit library, unused
        // Uri uri = WebViewCompat.驎;
        // The callback always runs later on the main thread, whatever thread reported startup.
        new Handler(Looper.getMainLooper()).post(() -> webViewStartUpCallback.onSuccess(webViewStartUpResult));
    }

    @Override
    public void run() throws IOException {
        // Kind 13 closes the held resource; every other kind treats the target as a response
        // context.
        // kind 13 (ResourceHolder has no close in the tree) and the network response context of the default kind are nowhere: nothing to do
        // switch (kind) {
        // case 13:
        //     ((ResourceHolder) target).close();
        //     return;
        // default:
        //     {
        //         final ResponseContext callbackObject = (ResponseContext) target;
        //         final ConnectionTask connection = callbackObject.connection;
        //         // Only the transition from state 1 to 4 notifies the listener; if another path
        //         // already moved the connection out of state 1, nothing is reported, so
        //         // onResponseStarted runs at most once per connection.
        //         if (!connection.state.compareAndSet(1, 4)) {
        //             return;
        //         }
        //         callbackObject.listener.onResponseStarted(connection, connection.owner);
        //         return;
        //     }
        // }
    }

    // a task continuation over TaskUtils (nowhere in the tree): left as written
    // @Override
    // public final Task then(final Object o) {
    //     TaggedValue listTransaction = (TaggedValue) target;
    //     return TaskUtils.forResult(listTransaction);
    // }

    // window-insets internals (InsetsHolder, InsetsTracker, InsetsValue: nowhere in the tree): left as written
    // @Override
    // public final InsetsHolder onApplyWindowInsets(final View view, final InsetsHolder insetsHolder) {
    //     final InsetsTracker calculator = (InsetsTracker) target;
    //     final ArrayList entries = calculator.entries;
    //     final InsetsBundle insetsBundle = insetsHolder.bundle;
    //     // Both insets and stable insets are read with the same two type masks, so they compare
    //     // like for like with the cached pair.
    //     final InsetsValue insets = InsetsValue.of(insetsBundle.getInsetsFor(519), insetsBundle.getInsetsFor(64));
    //     final InsetsValue stableInsets = InsetsValue.of(insetsBundle.getStableInsetsFor(519), insetsBundle.getStableInsetsFor(64));
    //     // Cached values and entries are touched only when either the insets or the stable insets
    //     // differ from the last ones seen.
    //     if (!insets.equals(calculator.insetsA) || !stableInsets.equals(calculator.insetsB)) {
    //         calculator.insetsA = insets;
    //         calculator.insetsB = stableInsets;
    //         for (int i = entries.size() - 1; i >= 0; --i) {
    //             final ArrayList pending = ((PendingEntry) entries.get(i)).pending;
    //             final int last = pending.size() - 1;
    //             if (last >= 0) {
    //                 throw CollectionErrors.elementAt(last, pending);
    //             }
    //         }
    //     }
    //     return insetsHolder;
    // }

    // crash-reporting deferred proxies (obfuscated library internals, nowhere): left as written
    // @Override
    // public final void handleDeferred(final Supplier supplier) {
    //     // Kind 7 routes to the native component proxy; any other kind routes to the remote config
    //     // listener.
    //     switch (kind) {
    //     case 7:
    //         CrashlyticsNativeComponentDeferredProxy.灡((CrashlyticsNativeComponentDeferredProxy) target, supplier);
    //         break;
    //     default:
    //         RemoteConfigDeferredProxy.驎((CrashlyticsRemoteConfigListener) target, supplier);
    //         break;
    //     }
    // }

    @Override
    public final Object execute2(final Task task) throws InterruptedException, ExecutionException, JSONException {
        // Kinds 9, 10 and 19 pick their handlers; any other kind expects a CountDownLatch target.
        // crash-reporting worker internals (obfuscated library members, nowhere in the tree): nothing to run
        // switch (kind) {
        // case 9:
        //     return CrashlyticsWorker.爩((Runnable) target, task);
        // case 10:
        //     return CrashlyticsWorker.ض((CanceledListener) target, task);
        // case 19:
        //     return SessionReportingCoordinator.灡((SessionReportingCoordinator) target, task);
        // default:
        //     return Utils.驎((CountDownLatch) target, task);
        // }
        return null;
    }

    // NavigationDrawerController has none of these members and the interface is nowhere: left as written
    // @Override
    // public final boolean tryExpand(final View view) {
    //     final NavigationDrawerController navigationDrawerController = (NavigationDrawerController) target;
    //     // Expands only eligible views that are not already in state 2; false lets the caller try
    //     // something else.
    //     if (NavigationDrawerController.isEligible(view) && navigationDrawerController.getViewState(view) != 2) {
    //         navigationDrawerController.expandView(view, true);
    //         return true;
    //     }
    //     return false;
    // }

    // scale internals (ScaleFactor, UniformScale: nowhere in the tree): left as written
    // @Override
    // public final ScaleFactor normalizeScale(ScaleFactor scaleFactor) {
    //     RectF rectF = (RectF) target;
    //     // A uniform scale is returned as is, so normalizing twice does not divide again.
    //     if (scaleFactor instanceof UniformScale) {
    //         return (UniformScale) scaleFactor;
    //     }
    //     // Non-uniform scales are turned into a factor relative to the shorter side, e.g. a 200x100
    //     // rect with scaleFor 50 gives 50 / 100 = 0.5.
    //     return new UniformScale(scaleFactor.scaleFor(rectF) / Math.min(rectF.width(), rectF.height()));
    // }

    // input-content internals (StringSink, InputReceiver, InputContentHolder: nowhere in the tree): left as written
    // public final boolean onCommitContent(StringSink stringSink, int flags, Bundle opts) {
    //     InputReceiver inputReceiver = (InputReceiver) target;
    //     if (Build.VERSION.SDK_INT >= 25) {
    //         if ((flags & 1) != 0) {
    //             // If permission for the content cannot be obtained, the commit is rejected with
    //             // false and nothing is passed on.
    //             try {
    //                 ((InputContentHolder) stringSink.content).requestPermission();
    //             }
    //             catch (Exception unused) {
    //                 return false;
    //             }
    //             Parcelable parcelable = (Parcelable) ((InputContentHolder) stringSink.content).getInfoParcelable();
    //             // The caller's Bundle is copied rather than modified; a null Bundle is replaced by
    //             // a fresh one.
    //             if (opts == null) {
    //                 opts = new Bundle();
    //             }
    //             else {
    //                 opts = new Bundle(opts);
    //             }
    //             opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
    //         }
    //     }
    //     final ClipData clipData = new ClipData(((InputContentHolder) stringSink.content).getDescription(), new ClipData.Item(((InputContentHolder) stringSink.content).getContentUri()));
    //     ContentInfoBuilder contentInfoBuilder;
    //     // From API 31 the platform-backed builder is used, otherwise the compat builder; both get
    //     // the same clip and flag value 2.
    //     if (Build.VERSION.SDK_INT >= 31) {
    //         contentInfoBuilder = new ContentInfoImpl(clipData, 2);
    //     }
    //     else {
    //         ContentInfoBuilderImpl builderImpl = new ContentInfoBuilderImpl();
    //         contentInfoBuilder = builderImpl;
    //         builderImpl.clip = clipData;
    //         builderImpl.flags = 2;
    //     }
    //     contentInfoBuilder.setLinkUri(((InputContentHolder) stringSink.content).getLinkUri());
    //     contentInfoBuilder.setExtras(opts);
    //     // Reports true only when commit returns null, meaning nothing was handed back unconsumed.
    //     return ContentCommitter.commit(inputReceiver, contentInfoBuilder.build()) == null;
    // }

    // crash-reporting registrar internals (obfuscated, nowhere in the tree): left as written
    // @Override
    // public final Object getComponents(final SessionHolder sessionHolder) {
    //     return CrashlyticsRegistrar.驎((CrashlyticsRegistrar) target, sessionHolder);
    // }

    // the transport backend request (CctBackendConfig, SendResult, JsonEncoder: nowhere in the tree): left as written
    // public final SendResult sendRequest(final LicenseTask licenseTask) throws IOException {
    //     final CctBackendConfig callbackObject = (CctBackendConfig) target;
    //     final URL url = (URL) licenseTask.url;
    //     if (Log.isLoggable(TransportLogging.tagForLogging("CctTransportBackend"), 4)) {
    //         String.format("Making request to: %s", url);
    //     }
    //     final HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
    //     // Connect timeout is fixed at 30 seconds, while the read timeout comes from the backend
    //     // config.
    //     httpURLConnection.setConnectTimeout(30000);
    //     httpURLConnection.setReadTimeout(callbackObject.readTimeout);
    //     httpURLConnection.setDoOutput(true);
    //     // Redirects are not followed automatically; 301, 302 and 307 come back to the caller with
    //     // the Location URL so it can decide whether to resend.
    //     httpURLConnection.setInstanceFollowRedirects(false);
    //     httpURLConnection.setRequestMethod("POST");
    //     httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
    //     // This header must match the GZIPOutputStream that wraps the body below.
    //     httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
    //     httpURLConnection.setRequestProperty("Content-Type", "application/json");
    //     httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
    //     final String apiKey = (String) licenseTask.apiKey;
    //     if (apiKey != null) {
    //         httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
    //     }
    //     // Try-with-resources closes the gzip stream before the raw stream, which writes the gzip
    //     // trailer; this must finish before getResponseCode is read below, or the server gets a
    //     // truncated body.
    //     try (OutputStream outputStream = httpURLConnection.getOutputStream();
    //          GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
    //         final MultiTypeHolder multiTypeHolder = callbackObject.holder;
    //         final LogBatch logBatch = (LogBatch) licenseTask.body;
    //         final EncoderBuilder encoderBuilder = (EncoderBuilder) multiTypeHolder.target;
    //         final JsonEncoder jsonEncoder = new JsonEncoder(new BufferedWriter(new OutputStreamWriter(gzipOutputStream)), encoderBuilder.config, encoderBuilder.options, encoderBuilder.flags, encoderBuilder.extras);
    //         jsonEncoder.encode(logBatch);
    //         jsonEncoder.finishEncoding();
    //         jsonEncoder.writer.flush();
    //     }
    //     catch (ConnectException | UnknownHostException exception) {
    //         Log.isLoggable(TransportLogging.tagForLogging("CctTransportBackend"), 6);
    //         return new SendResult(500, null, 0);
    //     }
    //     catch (BridgeException | IOException exception) {
    //         Log.isLoggable(TransportLogging.tagForLogging("CctTransportBackend"), 6);
    //         return new SendResult(400, null, 0);
    //     }
    //     final int responseCode = httpURLConnection.getResponseCode();
    //     if (Log.isLoggable(TransportLogging.tagForLogging("CctTransportBackend"), 4)) {
    //         String.format("Status Code: %d", responseCode);
    //     }
    //     TransportLogging.logDebug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
    //     TransportLogging.logDebug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
    //     if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
    //         return new SendResult(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0);
    //     }
    //     // Any other non-200 code is passed back with no URL and a value of 0.
    //     if (responseCode != 200) {
    //         return new SendResult(responseCode, null, 0);
    //     }
    //     // The response is decompressed only when the server labels it gzip; otherwise the raw
    //     // stream is parsed.
    //     try (InputStream inputStream = httpURLConnection.getInputStream();
    //          InputStream gzipInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
    //                  ? new GZIPInputStream(inputStream)
    //                  : inputStream) {
    //         final long value = ResponseParser.parse(new BufferedReader(new InputStreamReader(gzipInputStream))).value;
    //         return new SendResult(responseCode, null, value);
    //     }
    // }

    // JSON-library constructor internals (ReflectionHelper, the allocator: nowhere in the tree): left as written
    // @Override
    // public final Object construct() {
    //     switch (kind) {
    //     case 5:
    //         {
    //             final Constructor constructor = (Constructor) target;
    //             Object instance = null;
    //             try {
    //                 // A null argument array calls the no-argument constructor.
    //                 instance = constructor.newInstance((Object[]) null);
    //             }
    //             catch (InstantiationException ex2) {
    //                 throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", ex2);
    //             }
    //             catch (InvocationTargetException ex3) {
    //                 // The cause is unwrapped so the failure reports the constructor's own
    //                 // exception, not the reflection wrapper.
    //                 Failures.fail("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", ex3.getCause());
    //             }
    //             catch (IllegalAccessException ex) {
    //                 RecordHelper recordHelper = ReflectionHelper.RECORD_HELPER;
    //                 Failures.fail("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", ex);
    //             }
    //             return instance;
    //         }
    //     default:
    //         {
    //             final Class clazz = (Class) target;
    //             try {
    //                 // Creates the instance without calling a constructor; any failure is rethrown
    //                 // with advice on how to register a creator.
    //                 return InstanceFactory.allocator.allocate(clazz);
    //             }
    //             catch (Exception ex4) {
    //                 throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", ex4);
    //             }
    //         }
    //     }
    // }

    @Override
    public final void onActivityResult(Object o) {
        switch (kind) {
        case 1:
            {
                final PermissionStepFragment permissionStepFragment = (PermissionStepFragment) target;
                final ActivityResult result = (ActivityResult) o;
                // A class-init read; PermissionCache is nowhere
                // PermissionCache permissionCache = PermissionStepFragment.permissionCache;
                // Only an OK result (-1) proceeds; a cancelled request leaves the preference and
                // step unchanged.
                if (result.getResultCode() != -1) {
                    return;
                }
                final Context hostContext = permissionStepFragment.requireContext();
                String caller = PrefWnd.EXTRA_CALLER;
                // The preference is enabled before the worker is enqueued and before the step
                // advances, so the worker sees it set.
                SharedPreferences.Editor editor = NotyPrefHandler.getPrefs(hostContext).edit();
                editor.putBoolean("noty_large_cache_enable", true);
                SystemUtils.applyPrefs(editor);
                CacheCheckerWorker.enqueue(hostContext);
                permissionStepFragment.getStepViewModel().moveToNextStep();
                return;
            }
        default:
            {
                final MultiModeHolder secondaryHolder = (MultiModeHolder) target;
                final ActivityResult result = (ActivityResult) o;
                LifecycleScope.launch((BaseAdWindow) secondaryHolder.primary, new BackgroundTaskContinuation(result, secondaryHolder, null, 9));
                return;
            }
        }
    }

    // FlagState and these AppInfoWnd members are nowhere in the tree (AppInfoWnd.kt has no ad section): left as written
    // @Override
    // public void onFlagChanged(final FlagState flagState, final boolean b) {
    //     final AppInfoWnd appInfoWnd = (AppInfoWnd) target;
    //     final androidx.fragment.app.hld hostFragment = appInfoWnd.getHostFragment();
    //     final View optionalSection = appInfoWnd.optionalSection;
    //     // The ad is shown, listeners dispatched and the flag completed only when the flag turned
    //     // on, the host is an ad window and the section exists but is not visible.
    //     if (b && hostFragment instanceof BaseAdWindow && optionalSection != null && optionalSection.getVisibility() != 0) {
    //         final AdManager getAdManager = ((BaseAdWindow) hostFragment).GetAdManager();
    //         if (getAdManager instanceof AdUtils) {
    //             ((AdUtils) getAdManager).showAd((blBaseGgFrgWnd) hostFragment, optionalSection, true, true, "/Ad/AppOpts");
    //         }
    //         flagState.holder.listeners.dispatch(flagState);
    //         flagState.complete();
    //     }
    // }

    // TooltipHolder is nowhere in the tree: left as written
    // @Override
    // public void refreshButtonDescription() {
    //     final TooltipHolder tooltipHolder = (TooltipHolder) target;
    //     ViewCompatUtils.setTooltip(tooltipHolder.button, tooltipHolder.longClickListener, tooltipHolder.button.getContentDescription());
    // }

    // the transport database internals (ConfigStore, TransportDatabase: nowhere in the tree): left as written
    // @Override
    // public final Object runDatabaseTask() {
    //     switch (kind) {
    //     case 26:
    //         {
    //             final ConfigStore storeTransaction = (ConfigStore) target;
    //             final TransportDatabase transportDatabase = (TransportDatabase) storeTransaction.database;
    //             final SQLiteDatabase writableDatabase = transportDatabase.getWritableDatabase();
    //             // Clearing dropped-event counts and stamping the upload time share one
    //             // transaction, so both apply together or neither does.
    //             writableDatabase.beginTransaction();
    //             try {
    //                 writableDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
    //                 writableDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + transportDatabase.clock.now()).execute();
    //                 writableDatabase.setTransactionSuccessful();
    //             }
    //             finally {
    //                 writableDatabase.endTransaction();
    //             }
    //             return null;
    //         }
    //     default:
    //         {
    //             final MultiModeHolder multiModeHolder = (MultiModeHolder) target;
    //             final TransportDatabase transportDatabase2 = (TransportDatabase) multiModeHolder.secondary;
    //             final SQLiteDatabase writableDatabase2 = transportDatabase2.getWritableDatabase();
    //             writableDatabase2.beginTransaction();
    //             ArrayList list;
    //             try {
    //                 // Only contexts that still have at least one event are returned, each once,
    //                 // because of the join with events and the distinct.
    //                 final Cursor rawQuery = writableDatabase2.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
    //                 try {
    //                     list = new ArrayList<>();
    //                     while (rawQuery.moveToNext()) {
    //                         final LicenseTask builder = TransportContext.builder();
    //                         builder.setBackendName(rawQuery.getString(1));
    //                         builder.apiKey = PriorityMapping.valueOf(rawQuery.getInt(2));
    //                         final String string = rawQuery.getString(3);
    //                         // Extras are stored as Base64 text; a null column stays null instead
    //                         // of becoming an empty array.
    //                         builder.body = string == null ? null : Base64.decode(string, 0);
    //                         list.add(builder.build());
    //                     }
    //                 }
    //                 finally {
    //                     rawQuery.close();
    //                 }
    //                 // Marked successful only after the cursor is closed and every row has been
    //                 // built.
    //                 writableDatabase2.setTransactionSuccessful();
    //             }
    //             finally {
    //                 writableDatabase2.endTransaction();
    //             }
    //             // Scheduling happens only after the transaction has ended, so no database
    //             // transaction is held open while each context is scheduled.
    //             for (final Object element : list) {
    //                 final TransportContext transportContext = (TransportContext) element;
    //                 ((LicenseTask) multiModeHolder.tertiary).schedule(transportContext, 1, false);
    //             }
    //             return null;
    //         }
    //     }
    // }

    public final void registerListener() {
        // snapshot-observer internals (AwaitLambda, GlobalSnapshot, StateListenerEntry: nowhere in the tree): nothing to register
        // switch (this.kind) {
        //     case 20:
        //         {
        //             AwaitLambda awaitLambda = (AwaitLambda) this.target;
        //             // Registration replaces the list under the shared lock so concurrent
        //             // registrations do not overwrite each other.
        //             synchronized (GlobalSnapshot.lock) {
        //                 GlobalSnapshot.awaitListeners = AppListUtils.plus((Iterable) GlobalSnapshot.awaitListeners, awaitLambda);
        //             }
        //             return;
        //         }
        //     default:
        //         {
        //             StateListenerEntry stateListenerEntry = (StateListenerEntry) this.target;
        //             synchronized (GlobalSnapshot.lock) {
        //                 GlobalSnapshot.stateListeners = AppListUtils.plus((Iterable) GlobalSnapshot.stateListeners, stateListenerEntry);
        //             }
        //             // Only state-listener registration publishes, and it does so after the lock is
        //             // released.
        //             GlobalSnapshot.publish();
        //             return;
        //         }
        // }
    }

}
