package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.viewpager.widget.ViewPager;

// Kind 3 only (kept as a comment)
//import com.lorsaza.gphone.app2sd.IO.MySelectDirWnd;
import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleProvider;
import com.google.android.gms.common.ConnectionResult;
// Not public; kind 20 only (kept as a comment)
//import com.google.android.gms.measurement.internal.zzr;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Queue;
import java.util.Scanner;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several jobs chosen by kind. Each kind expects a specific payload type and casts it
 * in run(), so a mismatched payload fails with ClassCastException when the task runs. Kinds
 * outside 0 to 28 fall to the default branch, which needs a MeasurementContext.
 */
public final class DispatchTask implements Runnable {
    /**
     * Fixed at construction and selects the branch in run(). payload stays mutable because kind 14
     * clears it.
     */
    public final int kind;
    public Object payload;

    /**
     * Kind 5. The callback is null-checked here, so a null fails at construction rather than later
     * on the running thread.
     */
    public DispatchTask(UnifiedCallback ucb) {
        kind = 5;
        java.util.Objects.requireNonNull(ucb);
        payload = ucb;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0: nothing constructs it; its body calls ViewPager's package-private setScrollState/populate.
                // ViewPager vp = (ViewPager) payload;
                // vp.setScrollState(0);
                // vp.populate();
                // break;
                break;
            }
            case 1: {
                WidgetCircleProvider.updateAllWidgets((Context) payload, true);
                break;
            }
            case 2: {
                try {
                    // 10 is Android's background priority. A failure to lower it is ignored so
                    // logging still proceeds.
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable ignored) {
                }
                // Drains queued log lines until the queue is released.
                while (((RunLogger) payload).logQueue != null) {
                    // logQueue is re-read on every pass, and the loop exits once it is found null.
                    // take() blocks, so a thread waiting on an empty queue stays blocked until
                    // another item arrives.
                    LinkedBlockingQueue<String> queue =
                            ((RunLogger) payload).logQueue;
                    if (queue != null) {
                        try {
                            // Any exception in this iteration, including interruption of take(),
                            // is caught below and the loop goes on to the next message.
                            String msg = queue.take();
                            ((RunLogger) payload).ensureStore(ContextUtils.getContext());
                            // Object identity is intentional: clearAllAction is a sentinel instance.
                            if (msg == RunLogger.clearAllAction) {
                                // store is checked outside the lock to skip cheaply, then re-read
                                // under the lock because another thread may have cleared it.
                                if (((RunLogger) payload).store != null) {
                                    synchronized (((RunLogger) payload).lock) {
                                        LogStore store = ((RunLogger) payload).store;
                                        if (store != null) {
                                            try {
                                                // Clear and async are tried separately, so a failed
                                                // clearAll still lets async run. Each failure is
                                                // logged through the store.
                                                store.backend.clearAll();
                                            } catch (Throwable t) {
                                                store.logError("Clear()", t);
                                            }
                                            try {
                                                store.backend.async();
                                            } catch (Throwable t) {
                                                store.logError("Async()", t);
                                            }
                                            HandlerProvider hp = DisabledOptions.DISABLED;
                                            FlushTask r = ((RunLogger) payload).flushTask;
                                            // Remove-then-post debounces the flush. A burst of
                                            // writes keeps pushing the single flush back, so it
                                            // runs about 150 ms after the last one.
                                            hp.removeCallbacks(r);
                                            hp.postDelayed(r, 150L);
                                        }
                                    }
                                }
                            } else if (((RunLogger) payload).store != null) {
                                synchronized (((RunLogger) payload).lock) {
                                    LogStore store = ((RunLogger) payload).store;
                                    if (store != null) {
                                        store.put(
                                                ((RunLogger) payload).newUniqueKey(store),
                                                msg);
                                        ((RunLogger) payload).trimEntries();
                                        HandlerProvider hp = DisabledOptions.DISABLED;
                                        FlushTask r = ((RunLogger) payload).flushTask;
                                        hp.removeCallbacks(r);
                                        hp.postDelayed(r, 150L);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            }
            case 3: {
                // Kind 3: nothing constructs it; its body needs MySelectDirWnd and DirWindowHolder, held nowhere.
                // MySelectDirWnd dialog = ((DirWindowHolder) payload).window;
                // File selected = dialog.pendingDir;
                // // A null pendingDir means there is nothing to open.
                // if (selected != null) {
                    // dialog.openDir(selected);
                // }
                // break;
                break;
            }
            case 4: {
                // Kind 4: nothing constructs it; its body needs ClientConnection, held nowhere.
                // ((ClientConnection) payload).onConnectedInternal();
                // break;
                break;
            }
            case 5: {
                // Kind 5: nothing constructs it; its body needs ClientConnection and ClientBase, held nowhere.
                // // The payload is the UnifiedCallback itself, and its target must be a
                // // ClientConnection.
                // ClientConnection receiver = (ClientConnection) ((UnifiedCallback) payload).target;
                // String who = receiver.client.getClass().getName();
                // ((ClientBase) receiver.client).disconnect(who + " disconnecting because it was signed out.");
                // break;
                break;
            }
            case 6: {
                // Kind 6: nothing constructs it; its body needs ConnectionRequest, held nowhere.
                // // 4 is ConnectionResult.SIGN_IN_REQUIRED in Google Play services.
                // ConnectionResult result = new ConnectionResult(4, null, null);
                // ((ConnectionRequest) payload).listener.onConnectionFailed(result);
                // break;
                break;
            }
            case 7: {
                throw null;
            }
            case 8: {
                // Kind 8: nothing constructs it; its body needs MeasurementStore, MeasurementContext and DatabaseMonitor, held nowhere.
                // MeasurementStore db = (MeasurementStore) payload;
                // try {
                    // SQLiteDatabase writable = db.getWritableDb();
                    // ContentValues values = new ContentValues();
                    // values.put("elapsed_time", 0L);
                    // // A null where clause updates every row, so elapsed_time becomes 0 for the
                    // // whole table. An SQLite failure is logged, not rethrown.
                    // writable.update("raw_events", values, null, null);
                    // break;
                // } catch (SQLiteException e) {
                    // DatabaseMonitor logger = ((MeasurementContext) db.host).logger;
                    // MeasurementContext.ensureInitialized(logger);
                    // logger.error.logValue(e, "Failed to remove elapsed times from raw events table");
                    // break;
                // }
                break;
            }
            case 9: {
                // Kind 9: nothing constructs it; its body needs WebViewError and WebViewLoader, held nowhere.
                // WebViewError err = new WebViewError(4, "Web view timed out.");
                // ((WebViewLoader) payload).fail(err);
                // break;
                break;
            }
            case 10: {
                ((PendingAction) payload).execute();
                break;
            }
            case 11: {
                // Kind 11: its body reads the billing library's private BillingClientImpl receiver (BillingLog too is nowhere).
                // NameOptions connection = (NameOptions) payload;
                // // A failed unregister is only logged as a warning.
                // try {
                    // ((BillingClientImpl) connection.client).receiver.unregister();
                // } catch (Throwable ignored) {
                    // BillingLog.warn("BillingClient");
                // }
                // break;
                break;
            }
            case 12: {
                // Kind 12: nothing constructs it; its body needs BillingRequest, BillingClientImpl and BillingResults, held nowhere.
                // BillingRequest subscription = (BillingRequest) payload;
                // BillingClientImpl client = subscription.client;
                // // The state is reset before the result is logged and delivered, so whatever reacts
                // // to the delivered result sees the new state.
                // client.setConnectionState(0);
                // ResponseResult ok = BillingResults.DEFAULT_ERROR;
                // client.logResult(24, subscription.requestCode, ok);
                // subscription.deliver(ok);
                // break;
                break;
            }
            case 13: {
                MetricsDispatcher reporter = (MetricsDispatcher) payload;
                AtomicReference<Queue<MetricsEvent>> queueRef = reporter.pendingEvents;
                // The value read from lastError is used as the endpoint URL. When it is null,
                // nothing is sent and the queue is left as it is.
                String url = (String) reporter.lastError.get();
                if (url != null) {
                    // The count is taken once, before the loop. Events re-added at the tail on
                    // failure are not retried in this same pass, so one run polls at most this
                    // many.
                    int pending = ((Queue<?>) queueRef.get()).size();
                    for (int i = 0; i < pending; i++) {
                        MetricsEvent event = queueRef.get().poll();
                        if (event != null) {
                            HttpURLConnection conn = null;
                            try {
                                // The URL is rebuilt for each event. A URISyntaxException drops
                                // that event without re-queuing it.
                                URL endpoint = new URI(url).toURL();
                                conn = (HttpURLConnection) endpoint.openConnection();
                                conn.setRequestProperty("User-Agent",
                                        WebSettings.getDefaultUserAgent(reporter.application));
                                // 10 s to connect and 30 s to read, per event.
                                conn.setConnectTimeout(10000);
                                conn.setReadTimeout(30000);
                                conn.setDoOutput(true);
                                conn.setRequestMethod("POST");
                                conn.setRequestProperty("Content-Type", "application/protobuf");
                                OutputStream outputStream = conn.getOutputStream();
                                int size = event.serializedSize();
                                CodedOutputStream writer = new CodedOutputStream(
                                        outputStream,
                                        size > 4096 ? 4096 : size
                                );
                                event.writeTo(writer);
                                // Bytes still in the buffer must be written before
                                // getResponseCode(), which completes the request. Without this,
                                // the tail of the body would be missing.
                                if (writer.position > 0) {
                                    writer.flushBuffer();
                                }
                                outputStream.close();
                                int responseCode = conn.getResponseCode();
                                // Only 200 and 204 count as delivered. Any other code puts the
                                // event back at the tail for a later run.
                                if (responseCode != 200 && responseCode != 204) {
                                    if (conn.getErrorStream() != null) {
                                        try (Scanner scanner = new Scanner(conn.getErrorStream())
                                                .useDelimiter("\\A")) {
                                            String errorBody = scanner.hasNext() ? scanner.next() : "";
                                        }
                                    }
                                    queueRef.get().add(event);
                                }
                            } catch (IOException e) {
                                "Fail to ping metrics reporting URL: ".concat(String.valueOf(e.getMessage()));
                                queueRef.get().add(event);
                            } catch (URISyntaxException e) {
                                String msg = e.getMessage();
                            } finally {
                                if (conn != null) {
                                    conn.disconnect();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 14: {
                // Kind 14: nothing constructs it; its body needs DeadlineFuture, ObservableFuture and AtomicHelpers, held nowhere.
                // // This runs either after the delegate has completed or when the deadline timer
                // // fires.
                // DeadlineFuture future = (DeadlineFuture) payload;
                // if (future != null) {
                    // ObservableFuture promise = future.delegate;
                    // if (promise != null) {
                        // // Clearing payload makes any later run of this same task see null and do
                        // // nothing.
                        // payload = null;
                        // // If the delegate is done, its outcome is propagated. Otherwise this run
                        // // is the timeout.
                        // if (promise.isDone()) {
                            // Object stored = future.value;
                            // if (stored == null) {
                                // if (promise.isDone()) {
                                    // Object completed = DeadlineFuture.getFutureValue(promise);
                                    // // The CAS succeeds only from null, so a value already set,
                                    // // such as a cancellation, is never overwritten. Only the
                                    // // winner completes the future.
                                    // if (AtomicHelpers.HELPER.casValue(future, (Object) null, completed)) {
                                        // DeadlineFuture.complete(future);
                                    // }
                                    // break;
                                // }
                                // FutureSetter setter = new FutureSetter(future, promise);
                                // if (AtomicHelpers.HELPER.casValue(future, (Object) null, setter)) {
                                    // try {
                                        // promise.addListener(setter, SameThreadExecutor.INSTANCE);
                                        // break;
                                    // } catch (Throwable t) {
                                        // FailureValue failed;
                                        // try {
                                            // failed = new FailureValue(t);
                                        // } catch (Exception | Error e2) {
                                            // failed = FailureValue.FALLBACK;
                                        // }
                                        // AtomicHelpers.HELPER.casValue(future, setter, failed);
                                        // break;
                                    // }
                                // }
                                // stored = future.value;
                            // }
                            // // If the outer future was already cancelled, the cancellation is
                            // // forwarded to the delegate with the same interrupt flag.
                            // if (stored instanceof CancellationValue) {
                                // promise.cancel(((CancellationValue) stored).wasInterrupted);
                            // }
                        // } else {
                            // try {
                                // Delayed timeout = future.timer;
                                // // The timer is taken and cleared before the message is built.
                                // future.timer = null;
                                // String message = "Timed out";
                                // String fullMessage;
                                // try {
                                    // if (timeout != null) {
                                        // // getDelay turns negative once the scheduled time has
                                        // // passed, and abs gives the lateness. For example, -25 ms
                                        // // adds "(timeout delayed by 25 ms after scheduled time)".
                                        // // 10 ms or less adds nothing.
                                        // long ms = Math.abs(timeout.getDelay(TimeUnit.MILLISECONDS));
                                        // if (ms > 10L) {
                                            // message = message + " (timeout delayed by " + ms + " ms after scheduled time)";
                                        // }
                                    // }
                                    // // If toString() throws, the catch still fails the future with
                                    // // the short message and then rethrows.
                                    // fullMessage = message + ": " + promise.toString();
                                // } catch (Throwable th) {
                                    // FailureValue timedOut = new FailureValue(
                                            // new LightweightTimeoutException(message));
                                    // if (AtomicHelpers.HELPER.casValue(future, (Object) null, timedOut)) {
                                        // DeadlineFuture.complete(future);
                                    // }
                                    // throw th;
                                // }
                                // FailureValue timedOut = new FailureValue(
                                        // new LightweightTimeoutException(fullMessage));
                                // // The CAS succeeds only from null, so a result that arrived first
                                // // is not replaced by the timeout.
                                // if (AtomicHelpers.HELPER.casValue(future, (Object) null, timedOut)) {
                                    // DeadlineFuture.complete(future);
                                // }
                            // } finally {
                                // // The delegate is cancelled with interruption on every timeout
                                // // path, including when toString() threw.
                                // promise.cancel(true);
                            // }
                        // }
                    // }
                // }
                // break;
                break;
            }
            case 15: {
                // Kind 15: nothing constructs it; its body needs ThemeProvider and CallbackHolder's lock/callback, held nowhere.
                // CallbackHolder trigger = (CallbackHolder) payload;
                // synchronized (trigger.lock) {
                    // ThemeProvider provider = (ThemeProvider) trigger.callback;
                    // // The callback is read under trigger.lock. A null means no provider, so
                    // // nothing is invalidated.
                    // if (provider != null) {
                        // provider.invalidate();
                    // }
                // }
                // break;
                break;
            }
            case 16: {
                // Kind 16: nothing constructs it; its body needs UploadService, held nowhere.
                // ((UploadService) payload).controller.runPendingUploads();
                // break;
                break;
            }
            case 17: {
                // Kind 17: nothing constructs it; its body needs AppSetIdStore, held nowhere.
                // AppSetIdStore fetcher = (AppSetIdStore) payload;
                // Context context = (Context) fetcher.context;
                // SharedPreferences prefs = AppSetIdStore.getPrefs(context);
                // long lastUsed = prefs.getLong("app_set_id_last_used_time", -1L);
                // // -1 means no last-used time is stored. Otherwise expiry is 33696000000 ms (390
                // // days) later. For example, lastUsed 1000000 gives an expiry of 33697000000.
                // long expiry = lastUsed == -1L
                        // ? -1L
                        // : lastUsed + 33696000000L;
                // if (expiry != -1L && System.currentTimeMillis() > expiry) {
                    // // commit() writes synchronously and returns false on failure. The two keys are
                    // // removed independently, so one failure does not stop the other removal.
                    // if (!AppSetIdStore.getPrefs(context).edit().remove("app_set_id").commit()) {
                        // String pkg = context.getPackageName();
                        // if (String.valueOf(pkg).length() != 0) {
                            // String msg = "Failed to clear app set ID generated for App ".concat(String.valueOf(pkg));
                        // }
                    // }
                    // if (!context.getSharedPreferences("app_set_id_storage", 0)
                            // .edit().remove("app_set_id_last_used_time").commit()) {
                        // String pkg = context.getPackageName();
                        // if (String.valueOf(pkg).length() != 0) {
                            // String msg = "Failed to clear app set ID last used time for App ".concat(String.valueOf(pkg));
                        // }
                    // }
                // }
                // break;
                break;
            }
            case 18: {
                // Kind 18: nothing constructs it; its body needs ServiceBinding, ServiceConnector and MeasurementContext, held nowhere.
                // ServiceBinding bound = (ServiceBinding) payload;
                // ServiceConnector connection = bound.connector;
                // // Reports a disconnect for the measurement service component by its ComponentName.
                // connection.onServiceDisconnected(new ComponentName(((MeasurementContext) connection.host).appContext,
                        // "com.google.android.gms.measurement.AppMeasurementService"));
                // break;
                break;
            }
            case 19: {
                // Kind 19: nothing constructs it; its body needs ServiceBinding, BatchUploader and MeasurementContext, held nowhere.
                // CallbackRunnable callback = (CallbackRunnable) payload;
                // ServiceConnector connection = ((ServiceBinding) callback.owner).connector;
                // BatchUploader batches = ((MeasurementContext) connection.host).scheduler;
                // MeasurementContext.ensureInitialized(batches);
                // // The reconnect is queued on the scheduler rather than run here.
                // batches.enqueue(new ReconnectTask(connection, 0));
                // break;
                break;
            }
            case 20: {
                // Kind 20: nothing constructs it; its body needs BackgroundController, MeasurementContext and the measurement library's non-public zzr.
                // LifecycleEvent stateEvent = (LifecycleEvent) payload;
                // BackgroundController controller = (BackgroundController) stateEvent.session.controller;
                // // This must run on the worker thread, and the check repeats before inBackground is
                // // written.
                // controller.checkOnWorkerThread();
                // MeasurementContext measurement = (MeasurementContext) controller.host;
                // DatabaseMonitor logger = measurement.logger;
                // Context context = measurement.appContext;
                // MeasurementContext.ensureInitialized(logger);
                // logger.verbose.log("Application going to the background");
                // AppStatePrefs appInfo = measurement.appState;
                // MeasurementContext.ensureStateInitialized(appInfo);
                // // The persisted background flag is set before the in-memory one.
                // appInfo.backgroundState.setValue(true);
                // controller.checkOnWorkerThread();
                // controller.inBackground = true;
                // MeasurementConfig flags = measurement.config;
                // // Unless config says to skip, the timer records at the event's elapsed time and
                // // its pending task is cancelled.
                // if (!flags.shouldSkipTimer()) {
                    // long ts = stateEvent.elapsedMillis;
                    // SessionTimer timer = controller.sessionTimer;
                    // timer.record(false, false, ts);
                    // timer.pendingTask.cancel();
                // }
                // long ts2 = stateEvent.timestampMillis;
                // MeasurementContext.ensureInitialized(logger);
                // logger.debug.logValue(ts2, "Application backgrounded at: timestamp_millis");
                // TriggerManager triggers = measurement.triggerManager;
                // MeasurementContext.ensureServiceInitialized(triggers);
                // triggers.checkOnWorkerThread();
                // MeasurementContext measurement2 = (MeasurementContext) triggers.host;
                // triggers.verifyInitialized();
                // ServiceConnector triggerService = measurement2.getServiceConnector();
                // triggerService.checkOnWorkerThread();
                // triggerService.verifyInitialized();
                // boolean eligible = true;
                // // Only a remote service below version 242600 is excluded. A local service is
                // // always eligible.
                // if (triggerService.usesRemoteService()) {
                    // PackageMetadata meta = ((MeasurementContext) triggerService.host).metadata;
                    // MeasurementContext.ensureStateInitialized(meta);
                    // if (meta.getServiceVersion() < 242600) {
                        // eligible = false;
                    // }
                // }
                // if (eligible) {
                    // ServiceConnector triggerService2 = measurement2.getServiceConnector();
                    // triggerService2.checkOnWorkerThread();
                    // triggerService2.verifyInitialized();
                    // zzr handle = triggerService2.buildAppInfo(true);
                    // triggerService2.runOnService(new ServiceCallTask(triggerService2, handle, 1));
                // }
                // if (flags.getBoolean(null, TriggerFlag.SGTM_BATCH_UPLOAD)) {
                    // PackageMetadata meta = measurement.metadata;
                    // MeasurementContext.ensureStateInitialized(meta);
                    // long delay;
                    // // Fast-upload packages get a fixed 1000 ms. Others read the latency from
                    // // config for their package name.
                    // if (meta.isFastUploadPackage(context.getPackageName(), flags.packageSource)) {
                        // delay = 1000L;
                    // } else {
                        // delay = flags.getLong(context.getPackageName(), TriggerFlag.SGTM_UPLOAD_LATENCY);
                    // }
                    // MeasurementContext.ensureInitialized(logger);
                    // logger.info.logValue(delay, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    // MeasurementContext.ensureNotNull(measurement.uploadScheduler);
                    // measurement.uploadScheduler.schedule(delay);
                // }
                // break;
                break;
            }
            case 21: {
                // Kind 21: nothing constructs it; its body needs TaskContext, MeasurementStore, UploadTracker and the other measurement classes, held nowhere.
                // TaskContext uploader = (TaskContext) payload;
                // uploader.getWorker().checkOnWorkerThread();
                // // Components are created and initialized in this order, and each is assigned to
                // // uploader before the next is built.
                // uploader.tracker = new UploadTracker(uploader);
                // MeasurementStore db = new MeasurementStore(uploader);
                // db.initialize();
                // uploader.store = db;
                // UploadHandler handler = uploader.handler;
                // MeasurementConfig flags = uploader.getConfig();
                // DialogBuilder.checkNotNull(handler);
                // flags.uploadHandler = handler;
                // AttributionStore attribution = new AttributionStore(uploader);
                // attribution.initialize();
                // uploader.attribution = attribution;
                // NetworkMonitor network = new NetworkMonitor(uploader);
                // network.initialize();
                // uploader.network = network;
                // MeasurementUploader metadata = new MeasurementUploader(uploader, 1);
                // metadata.initialize();
                // uploader.metadataUploader = metadata;
                // ParameterStore parameters = new ParameterStore(uploader);
                // parameters.initialize();
                // uploader.parameters = parameters;
                // uploader.uploadService = new UploadService(uploader);
                // // A count mismatch is only logged. The controller is still marked initialized
                // // below.
                // if (uploader.initializedComponents != uploader.expectedComponents) {
                    // uploader.getLogger().error.logPair("Not all upload components initialized", uploader.initializedComponents, uploader.expectedComponents);
                // }
                // // The initialized flag is set before pruning and pending uploads run.
                // uploader.initialized.set(true);
                // uploader.getLogger().info.log("UploadController is now fully initialized");
                // uploader.getWorker().checkOnWorkerThread();
                // MeasurementStore repo = uploader.store;
                // TaskContext.requireInitialized(repo);
                // repo.prune();
                // MeasurementStore triggers = uploader.store;
                // TaskContext.requireInitialized(triggers);
                // triggers.checkOnWorkerThread();
                // triggers.verifyInitialized();
                // if (triggers.isAvailable()) {
                    // ConfigFlag flag = TriggerFlag.TRIGGER_URI_MAX_AGE;
                    // // A max age of 0 turns off stale trigger URI deletion.
                    // if (((Long) flag.get(null)).longValue() != 0L) {
                        // SQLiteDatabase db2 = triggers.getWritableDb();
                        // MeasurementContext measurement = (MeasurementContext) triggers.host;
                        // measurement.clock.getClass();
                        // // abs() deletes rows more than the max age away from now in either
                        // // direction, including timestamps set in the future.
                        // int deleted = db2.delete("trigger_uris",
                                // "abs(timestamp_millis - ?) > cast(? as integer)",
                                // new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(flag.get(null))});
                        // if (deleted > 0) {
                            // DatabaseMonitor logger = measurement.logger;
                            // MeasurementContext.ensureInitialized(logger);
                            // logger.info.logValue(deleted, "Deleted stale trigger uris. rowsDeleted");
                        // }
                    // }
                // }
                // // 0 means the first-run time was never set, so it is set once to now.
                // if (uploader.attribution.firstRunTime.getCachedValue() == 0L) {
                    // LongPreference preference = uploader.attribution.firstRunTime;
                    // uploader.getClock().getClass();
                    // preference.setCachedValue(System.currentTimeMillis());
                // }
                // uploader.runPendingUploads();
                // break;
                break;
            }
            case 22: {
                // Rethrows the cause on whichever thread runs this. Kind 23 posts it to the main
                // handler.
                throw new RuntimeException(((ExecutionException) payload).getCause());
            }
            case 23: {
                // Kind 23: nothing constructs it; FutureUtils.getDone throws no ExecutionException, so its catch cannot compile.
                // ListenableFuture future = (ListenableFuture) payload;
                // try {
                    // FutureUtils.getDone(future);
                // } catch (ExecutionException e3) {
                    // // Posting to the main thread makes the failure surface there instead of ending
                    // // on this thread.
                    // SdkUtils.getMainHandler().post(new DispatchTask(22, (Object) e3));
                // }
                // break;
                break;
            }
            case 24: {
                // Kind 24: nothing constructs it; its body needs BackgroundFuture, held nowhere.
                // try {
                    // // Any failure of the future is ignored.
                    // FutureUtils.getDone((BackgroundFuture) payload);
                    // break;
                // } catch (Exception e4) {
                    // break;
                // }
                break;
            }
            case 25: {
                // Kind 25: nothing constructs it; its body needs ExitGuard, held nowhere.
                // // exitRequested is read when the task runs, not when it is posted.
                // boolean stop = ((Boolean) ((ExitGuard) payload).exitRequested.get()).booleanValue();
                // if (stop) {
                    // android.os.Process.killProcess(android.os.Process.myPid());
                    // // This runs only if killProcess has not already ended the process.
                    // System.exit(0);
                    // break;
                // }
                // break;
                break;
            }
            case 26: {
                // Kind 26: nothing constructs it; its body needs StorageInfoFuture, held nowhere.
                // try {
                    // FutureUtils.getDone((StorageInfoFuture) payload);
                    // break;
                // } catch (Exception e5) {
                    // if (Log.isLoggable("StorageInfoHandler", 3)) {
                        // break;
                    // }
                    // break;
                // }
                break;
            }
            case 27: {
                // Kind 27: nothing constructs it; its payload, DeferredTask (a copy of compose's nested snapshot whose base classes are held nowhere), stays out.
                // ((DeferredTask) payload).execute();
                break;
            }
            case 28: {
                // Kind 28: its body needs the measurement library's internals (MeasurementContext, ScheduleUploadTask, TriggerFlag), held nowhere.
                // MeasurementContext measurement = (MeasurementContext) ((ScheduleUploadTask) payload).host;
                // MeasurementContext.ensureNotNull(measurement.uploadScheduler);
                // // The delay comes from the UPLOAD_DELAY flag.
                // measurement.uploadScheduler.schedule((Long) TriggerFlag.UPLOAD_DELAY.get(null));
                // break;
                break;
            }
            default: {
                // Kind 29 (default): its body needs the measurement library's internals (MeasurementContext, PackageMetadata, TriggerManager), held nowhere.
                // MeasurementContext measurement = (MeasurementContext) payload;
                // PackageMetadata meta = measurement.metadata;
                // TriggerManager triggers = measurement.triggerManager;
                // MeasurementContext.ensureStateInitialized(meta);
                // meta.checkOnWorkerThread();
                // // An eligibility of 1 starts registration. Any other value only logs a warning.
                // if (meta.getTriggerEligibility() == 1L) {
                    // MeasurementContext.ensureServiceInitialized(triggers);
                    // triggers.checkOnWorkerThread();
                    // FetchJob fetcher = triggers.pendingFetch;
                    // if (fetcher != null) {
                        // // A pending fetch is cancelled before a new registration thread starts.
                        // fetcher.cancel();
                    // }
                    // MeasurementContext.ensureServiceInitialized(triggers);
                    // new Thread(new TriggerRegistrationTask(triggers, 3)).start();
                // } else {
                    // DatabaseMonitor logger = measurement.logger;
                    // MeasurementContext.ensureInitialized(logger);
                    // logger.warning.log("registerTrigger called but app not eligible");
                // }
                // break;
                break;
            }
        }
    }

    /**
     * Kind 14 with a null payload. run() does nothing until payload holds a DeadlineFuture.
     */
    public DispatchTask() {
        kind = 14;
    }

    /**
     * Kind 7. logger is only null-checked and is not kept.
     */
    // Kind 7: nothing constructs it; ListenerRegistry is held nowhere.
    // public DispatchTask(ListenerRegistry logger, DialogBuilderHolder listener) {
    //     kind = 7;
    //     java.util.Objects.requireNonNull(logger);
    //     payload = listener;
    // }

    // Kind 6: nothing constructs it; ConnectionRequest is held nowhere.
    // public DispatchTask(ConnectionRequest registration) {
    //     kind = 6;
    //     java.util.Objects.requireNonNull(registration);
    //     payload = registration;
    // }

    /**
     * dummy only selects this overload. Its value is never read.
     */
    // Kind 16: nothing constructs it; UploadService is held nowhere.
    // public DispatchTask(UploadService uploadService, boolean dummy) {
    //     kind = 16;
    //     payload = uploadService;
    // }

    /**
     * unused only selects this overload. Its value is never read.
     */
    // Kind 21: nothing constructs it; its measurement TaskContext is held nowhere.
    // public DispatchTask(TaskContext uploader, TaskCallback unused) {
    //     kind = 21;
    //     payload = uploader;
    // }

    /**
     * The caller must pair kind with the payload type that run() casts to for that kind.
     */
    public DispatchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
