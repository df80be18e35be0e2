/*
 * Dispatches one of many unrelated background callbacks through a single Runnable whose behaviour
 * is chosen by the kind byte. Each kind casts target to the type that branch expects and works on
 * that object: network upload streams and request metrics, billing and client connection
 * callbacks, future timeouts, a serial task queue, measurement storage, app backgrounding and
 * upload initialization. Most branches finish in one pass and keep no state of their own. Kind 16
 * clears target so a repeated run does nothing. The default branch serves kind 29 and any kind
 * value without its own case.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.PersistableBundle;
import android.os.Trace;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.measurement.internal.zzt;

import internal.J.N;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Scanner;
import java.util.concurrent.Delayed;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.chromium.net.InlineExecutionProhibitedException;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.impl.CronetUrlRequestContext;
import org.chromium.net.impl.ImplVersion;

public final class DispatchRunnable implements Runnable {
   /**
    * Selects the branch in run(); each value expects target to hold a specific type, so a
    * mismatched pair fails with a ClassCastException inside run().
    */
   public final byte kind;
   /**
    * The object a branch works on; it is non-final because the kind 16 branch sets it to null
    * after its first use.
    */
   public Object target;

   /**
    * Kind 16 with no target; run() returns at once because the holder it reads is null.
    */
   public DispatchRunnable() {
      this.kind = 16;
   }

   /**
    * Kind 1 reports a failed connection to the holder's callbacks; a null holder is rejected here
    * rather than later on the executing thread.
    */
   public DispatchRunnable(ConnectionCallbackHolder holder) {
      this.kind = 1;
      Objects.requireNonNull(holder);
      this.target = holder;
   }

   /**
    * Kind 29 has no case of its own, so run() takes the default branch, which sets up every upload
    * component of the given uploader; the token argument is not stored.
    */
   public DispatchRunnable(BundleUploader uploader, ExecutionToken token) {
      this.kind = 29;
      this.target = uploader;
   }

   /**
    * Kind 25 asks the receiver's uploader to schedule an upload; the flag argument is not stored.
    */
   public DispatchRunnable(ConnectivityReceiver receiver, boolean flag) {
      this.kind = 25;
      this.target = receiver;
   }

   /**
    * Only the typed holder becomes the target; the executor holder is checked for null and then
    * dropped.
    */
   public DispatchRunnable(ExecutorHolder executorHolder, TypedHolder holder) {
      this.kind = 2;
      Objects.requireNonNull(executorHolder);
      this.target = holder;
   }

   /**
    * General form used by callers that pick the kind themselves, for example kind 19 with a
    * SerialExecutor target or kind 10 with an UploadRequest.
    */
   public DispatchRunnable(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Runs queued tasks one at a time on the current thread until the queue is empty, using the
    * scheduled flag so that only one drain loop is active at a time.
    */
   private final void drainTaskQueue() {
      // the task queue holder is SerialExecutor: its tasks, scheduled flag, delegate executor and drain task
      SerialExecutor holder = (SerialExecutor) this.target;
      // The deque doubles as the lock that guards both the task list and the scheduled flag.
      ArrayDeque queue = holder.tasks;
      Runnable runnable;
      synchronized (queue) {
         // Another drain is already running and will pick up newly queued tasks, so this one
         // returns without taking anything.
         if (holder.scheduled) {
            return;
         }
         runnable = (Runnable) queue.pollFirst();
         // The flag stays true while a task is in hand and drops to false at the same moment the
         // queue is found empty, so an enqueuer that sees false knows it must start a new drain.
         holder.scheduled = runnable != null;
      }
      while (runnable != null) {
         // Each task runs outside the lock so that tasks may enqueue more work without blocking on
         // it.
         try {
            runnable.run();
         } catch (Throwable e) {
            // Hand the rest of the queue to a fresh drain before rethrowing.
            synchronized (holder.tasks) {
               // Cleared before resubmitting so the fresh drain is not turned away by the check at
               // the top of this method.
               holder.scheduled = false;
               try {
                  // A rejected resubmission is ignored; the remaining tasks then stay queued until
                  // something else starts a drain.
                  holder.delegate.execute(holder.drainTask);
               } catch (RejectedExecutionException ignored) {
               }
            }
            // The original failure still reaches this thread's caller after the hand-off.
            throw e;
         }
         // Poll and flag update happen together under the lock so an enqueue cannot slip between
         // an empty poll and the flag being cleared.
         synchronized (queue) {
            runnable = (Runnable) queue.pollFirst();
            holder.scheduled = runnable != null;
         }
      }
   }

   /**
    * Reads the upload length from the data provider inside a trace section, then, if the request
    * is still open, finishes the stream with the request's provider and passes that provider to
    * N.MabZ5m6r.
    */
   private final void initializeUploadStream() {
      UploadRequest request = (UploadRequest) this.target;
      UploadDataStream stream = request.stream;
      // The section is ended on both the normal and the exceptional path, so begin and end calls
      // stay paired.
      TraceHelper.beginSection("CronetUploadDataStream#initializeWithRequest");
      try {
         // State 2 marks the stream as busy with the provider call; the lock keeps other threads
         // from seeing a half-updated state.
         synchronized (stream.lock) {
            stream.state = 2;
         }
         // A failure from getLength is routed to the stream's error handling instead of escaping,
         // so the state still moves on to 3 below.
         try {
            UploadRequest streamRequest = stream.request;
            if (!streamRequest.flag) {
               Thread thread = Thread.currentThread();
               if (thread == null) {
                  throw new InlineExecutionProhibitedException();
               }
            }
            // The provider is held in a wrapper whose target field is the UploadDataProvider; the
            // length it reports is stored for the later upload.
            stream.length = ((UploadDataProvider) stream.provider.target).getLength();
         } catch (Throwable e) {
            stream.onError(e);
         }
         // State 3 marks the provider call as done, whether it succeeded or went to onError.
         synchronized (stream.lock) {
            stream.state = 3;
         }
      } catch (Throwable e) {
         // If ending the trace section also throws, that second error is attached as suppressed so
         // the first one is the one rethrown.
         try {
            Trace.endSection();
         } catch (Throwable e1) {
            e.addSuppressed(e1);
         }
         throw e;
      }
      Trace.endSection();
      // The request lock keeps a concurrent close from interleaving with the finish; a closed
      // request skips the native hand-off entirely.
      synchronized (request.lock) {
         if (!request.isClosed()) {
            request.stream.finish(request.provider);
            N.MabZ5m6r(request.provider);
         }
      }
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            // Disconnects the signed-out client, passing its runtime class name in the reason, for
            // example "SomeClient disconnecting because it was signed out.".
            ApiClient client = ((ClientConnectionManager) ((SignOutCallback) this.target).manager).client;
            String reason = client.getClass().getName().concat(" disconnecting because it was signed out.");
            ((RemoteServiceClient) client).disconnect(reason);
            return;
         }
         case 1: {
            // Builds a fixed failure result with code 4 and no resolution or message, and reports
            // it to the stored callbacks.
            ConnectionResult result = new ConnectionResult(4, null, null);
            ((ConnectionCallbackHolder) this.target).callbacks.onConnectionFailed(result);
            return;
         }
         case 2:
            throw null;
         // Reports a timeout to the callback; the exception is created fresh and carries no
         // message.
         case 3: {
            TimeoutException e = new TimeoutException();
            ((TimeoutCallback) this.target).onTimeout(e);
            return;
         }
         case 4: {
            // Resumes the waiting continuation with a unit result, at most once.
            ads_mobile_sdk.AdValueHolder holder = (ads_mobile_sdk.AdValueHolder) this.target;
            ResumableContinuation continuation = (ResumableContinuation) holder.continuation;
            // The continuation must still be pending and the compareAndSet must win; a second run,
            // or a run after resumption elsewhere, does nothing.
            if (continuation.getState() instanceof PendingState
                  && ((AtomicBoolean) holder.resumed).compareAndSet(false, true)) {
               continuation.resumeWith(UnitResult.INSTANCE);
            }
            return;
         }
         // Completes a read with no data; a canceled request is left untouched.
         case 5:
            try {
               ReadState request = (ReadState) this.target;
               // The cancel check and the state change share one lock so a concurrent cancel
               // cannot land between them.
               synchronized (request.lock) {
                  if (request.isCanceled()) {
                     return;
                  }
                  // State 2 is set before the callback, which runs outside the lock so it may call
                  // back into the request.
                  request.state = 2;
               }
               ReadState readState = (ReadState) this.target;
               readState.callback.onReadCompleted(readState, null, null, false);
            } catch (Exception e) {
               // If the callback throws, the request moves to error and state 6 and is finished,
               // unless it was canceled in the meantime.
               ReadState request = (ReadState) this.target;
               new ReportedException("CalledByNative method has thrown an exception", e);
               HashSet set = CronetUrlRequestContext.钂;
               synchronized (request.lock) {
                  if (!request.isCanceled()) {
                     request.errorState = 6;
                     request.state = 6;
                     request.finish();
                  }
               }
            }
            return;
         case 6: {
            // Reports a fixed error with code 4 and the message "Web view timed out." to the
            // callback.
            ErrorInfo error = new ErrorInfo(4, "Web view timed out.");
            ((WebViewCallback) this.target).onError(error);
            return;
         }
         case 7: {
            // Resizes or refreshes a floating view attached through the window manager; nothing
            // happens when no view is stored.
            CallbackHandler handler = (CallbackHandler) this.target;
            View view = (View) handler.view;
            Activity activity = (Activity) handler.activity;
            if (view != null) {
               // In picture-in-picture mode the view is not resized; an update task of kind 18 is
               // posted to the UI thread instead, using the view read again from the handler.
               if (activity.isInPictureInPictureMode()) {
                  View currentView = (View) handler.view;
                  if (currentView != null) {
                     activity.runOnUiThread(new ViewUpdateTask(handler, currentView, (byte) 18));
                  }
               } else {
                  try {
                     // Layout params are cast to the window manager's type because the view was
                     // added through updateViewLayout's manager.
                     WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
                     if (layoutParams != null) {
                        // Height is the smaller of a dimension resource and 60 percent of the
                        // screen; on a 2000 px tall screen the cap is 1200 px, so a 900 px
                        // resource value wins.
                        layoutParams.height = Math.min(activity.getResources().getDimensionPixelSize(2131166371),
                              (int) (DisplayUtils.screenHeight(activity) * 0.6F));
                        // Wide screens, above 640 dp, get a fixed 640 dp width; narrower ones fill
                        // the width.
                        if (activity.getResources().getConfiguration().screenWidthDp > 640) {
                           layoutParams.width = DisplayUtils.dpToPixels(activity, 640);
                        } else {
                           // -1 is WindowManager.LayoutParams.MATCH_PARENT.
                           layoutParams.width = -1;
                        }
                        ((WindowManager) handler.windowManager).updateViewLayout(view, layoutParams);
                     }
                  } catch (RuntimeException ignored) {
                  }
               }
            }
            return;
         }
         // Closes the upload data provider; any exception from the close is swallowed.
         case 8:
            try {
               UploadDataStream stream = (UploadDataStream) this.target;
               UploadRequest request = stream.request;
               if (!request.flag) {
                  Thread thread = Thread.currentThread();
                  if (thread == null) {
                     throw new InlineExecutionProhibitedException();
                  }
               }
               // Closing is attempted only after the execution check above passes.
               stream.provider.close();
            } catch (Exception e) {
               "cn_".concat("gyh");
            }
            return;
         case 9: {
            // Runs a status callback inside a trace section that is always ended, with any end
            // failure attached as suppressed.
            TraceHelper.beginSection("CronetUrlRequest#postTaskToExecutor getStatus running callback");
            StatusCallbackTask task = (StatusCallbackTask) this.target;
            try {
               task.run();
            } catch (Throwable e) {
               try {
                  Trace.endSection();
               } catch (Throwable e1) {
                  e.addSuppressed(e1);
               }
               throw e;
            }
            Trace.endSection();
            return;
         }
         case 10:
            // Kind 10 expects an UploadRequest as its target.
            initializeUploadStream();
            return;
         case 11:
            ((DeferredUploadAction) this.target).perform();
            return;
         case 12: {
            // Unbinds the billing service connection; any Throwable is only logged as a warning,
            // so the caller never sees it.
            BillingConnectionTask task = (BillingConnectionTask) this.target;
            try {
               ((BillingManager) task.client).serviceConnection.unbind();
            } catch (Throwable e) {
               BillingLogger.warn("BillingClient");
            }
            return;
         }
         case 13: {
            // Handles a request that hit its timeout: resets the manager, logs the failure and
            // delivers a timeout result.
            BillingRequest request = (BillingRequest) this.target;
            BillingManager manager = request.manager;
            // State 0 is set before the result is delivered, so a callback that retries sees the
            // reset state.
            manager.setState(0);
            ResponseResult result = BillingResponses.TIMEOUT;
            // 24 is the failure code logged with the request code and the timeout result.
            manager.logFailure(24, request.requestCode, result);
            request.deliverResult(result);
            return;
         }
         case 14: {
            // Sends queued metrics events one HTTP POST each to the reporting URL; with no URL
            // set, nothing is sent and the queue is left as is.
            MetricsUploader uploader = (MetricsUploader) this.target;
            AtomicReference pending = uploader.pendingEvents;
            // The URL and the queue are read through atomic references, so another thread may
            // replace either between runs.
            String url = (String) uploader.reportingUrl.get();
            if (url != null) {
               // The size is taken once before the loop, so events re-queued during this pass are
               // not retried in the same pass; with 3 queued events and 1 failure, the loop runs 3
               // times and leaves 1 event.
               int size = ((Queue) pending.get()).size();
               // A null poll, from an event taken elsewhere meanwhile, just skips that slot.
               for (int i = 0; i < size; i++) {
                  ProtoMessage message = (MetricsEvent) ((Queue) pending.get()).poll();
                  if (message != null) {
                     HttpURLConnection connection = null;
                     try {
                        // A fresh connection per event; 10 s to connect and 30 s to read bound a
                        // stalled server.
                        connection = (HttpURLConnection) new URI(url).toURL().openConnection();
                        connection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent(uploader.context));
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(30000);
                        connection.setDoOutput(true);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", "application/protobuf");
                        OutputStream outputStream = connection.getOutputStream();
                        // The write buffer matches the message size but is capped at 4096 bytes: a
                        // 300-byte event uses 300, a 10000-byte event uses 4096 and flushes as it
                        // fills.
                        int bufferSize = message.getSerializedSize();
                        Logger logger = ProtoWriter.LOGGER;
                        if (bufferSize > 4096) {
                           bufferSize = 4096;
                        }
                        // The event is serialized straight into the request body as a protobuf.
                        ProtoWriter writer = new ProtoWriter(outputStream, bufferSize);
                        message.writeTo(writer);
                        // Bytes still in the buffer after writeTo are flushed before the stream is
                        // closed, or they would not be sent.
                        if (writer.position > 0) {
                           writer.flushBuffer();
                        }
                        outputStream.close();
                        // Reading the response code sends the request; only 200 and 204 count as
                        // delivered.
                        int responseCode = connection.getResponseCode();
                        if (responseCode != 200 && responseCode != 204) {
                           if (connection.getErrorStream() != null) {
                              InputStream errorStream = connection.getErrorStream();
                              // The \A delimiter makes the scanner read the whole error body as
                              // one token, which drains the error stream before it is closed.
                              Scanner scanner = new Scanner(errorStream).useDelimiter("\\A");
                              if (scanner.hasNext()) {
                                 scanner.next();
                              }
                              scanner.close();
                           }
                           // Keep the event for the next attempt.
                           ((Queue) pending.get()).add(message);
                        }
                     } catch (IOException e) {
                        "Fail to ping metrics reporting URL: ".concat(String.valueOf(e.getMessage()));
                        ((Queue) pending.get()).add(message);
                     } catch (URISyntaxException e) {
                        // A malformed URL drops the event, which is not put back in the queue.
                        e.getMessage();
                     } finally {
                        // The connection is released whatever the outcome.
                        if (connection != null) {
                           connection.disconnect();
                        }
                     }
                  }
               }
            }
            return;
         }
         case 15:
            ((Counter) this.target).count++;
            return;
         case 16: {
            // Completes a future held by holder from a delegate future, either when the delegate
            // is done or when a timeout fires first.
            ListenableFutureHolder holder = (ListenableFutureHolder) this.target;
            if (holder != null) {
               FutureHolder delegate = holder.future;
               if (delegate != null) {
                  // target is cleared at once, so a second run of this runnable finds no holder
                  // and returns.
                  this.target = null;
                  // A done delegate means this run happens after completion; otherwise it is the
                  // timeout firing.
                  if (delegate.isDone()) {
                     Object value = holder.value;
                     if (value == null) {
                        if (delegate.isDone()) {
                           Object resolved = ListenableFutureHolder.getFutureValue(delegate);
                           // casValue succeeds only while the holder has no value, so the first
                           // completion wins and later attempts are ignored.
                           if (AtomicHelperHolder.ATOMIC_HELPER.casValue(holder, null, resolved)) {
                              ListenableFutureHolder.complete(holder);
                           }
                           return;
                        }
                        FutureForwarder forwarder = new FutureForwarder(holder, delegate);
                        if (AtomicHelperHolder.ATOMIC_HELPER.casValue(holder, null, forwarder)) {
                           try {
                              delegate.addListener(forwarder, InlineExecutor.INSTANCE);
                              return;
                           } catch (Throwable e) {
                              FailureValue failure;
                              try {
                                 failure = new FailureValue(e);
                              } catch (Exception | Error e1) {
                                 failure = FailureValue.FALLBACK;
                              }
                              AtomicHelperHolder.ATOMIC_HELPER.casValue(holder, forwarder, failure);
                              return;
                           }
                        }
                        value = holder.value;
                     }
                     // If the holder itself was canceled, the cancel is passed on to the delegate
                     // with the same interrupt flag.
                     if (value instanceof CancellationValue) {
                        delegate.cancel(((CancellationValue) value).interrupted);
                     }
                  } else {
                     try {
                        // The timeout task is read and cleared once so its delay can describe how
                        // late this run is.
                        Delayed timeoutTask = holder.timeoutTask;
                        holder.timeoutTask = null;
                        String message = "Timed out";
                        String fullMessage;
                        try {
                           if (timeoutTask != null) {
                              // getDelay is negative once the scheduled time has passed, hence
                              // abs; a timeout running 25 ms late gives delay 25.
                              long delay = Math.abs(timeoutTask.getDelay(TimeUnit.MILLISECONDS));
                              // Lateness of 10 ms or less is not mentioned; at 25 ms the message
                              // becomes "Timed out (timeout delayed by 25 ms after scheduled
                              // time)".
                              if (delay > 10L) {
                                 message = "Timed out (timeout delayed by " + delay + " ms after scheduled time)";
                              }
                           }
                           // The delegate's description is appended after a colon, so the message
                           // names what timed out.
                           fullMessage = message + ": " + delegate.toString();
                        } catch (Throwable e) {
                           // If describing the delegate throws, the holder still fails with the
                           // shorter message before the error is rethrown.
                           FutureTimeoutException timeout = new FutureTimeoutException(message);
                           FailureValue failure = new FailureValue(timeout);
                           if (AtomicHelperHolder.ATOMIC_HELPER.casValue(holder, null, failure)) {
                              ListenableFutureHolder.complete(holder);
                           }
                           throw e;
                        }
                        // The holder fails with a timeout exception carrying the full message;
                        // casValue from null means an earlier completion keeps its value.
                        FutureTimeoutException timeout = new FutureTimeoutException(fullMessage);
                        FailureValue failure = new FailureValue(timeout);
                        if (AtomicHelperHolder.ATOMIC_HELPER.casValue(holder, null, failure)) {
                           ListenableFutureHolder.complete(holder);
                        }
                     } finally {
                        // The delegate is canceled with interruption in every timeout path,
                        // including when an exception was thrown above.
                        delegate.cancel(true);
                     }
                  }
               }
            }
            return;
         }
         case 17: {
            TraceHelper.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
            FailedCallbackTask task = (FailedCallbackTask) this.target;
            try {
               task.run();
            } catch (Throwable e) {
               try {
                  Trace.endSection();
               } catch (Throwable e1) {
                  e.addSuppressed(e1);
               }
               throw e;
            }
            Trace.endSection();
            return;
         }
         case 18: {
            // Builds a traffic record for a finished request and hands it to the metrics logger;
            // any RuntimeException, including the state check below, is swallowed so no metrics
            // are logged.
            FallbackUrlRequest request = ((MetricsReportTask) this.target).request;
            try {
               MetricsLogger metricsLogger = request.metricsLogger;
               long requestId = request.requestId;
               ResponseInfoHolder responseInfo = request.responseInfo;
               Map headers;
               int statusCode;
               String protocol;
               // Without response info, headers are empty, the protocol is "" and the status code
               // is 0.
               if (responseInfo != null) {
                  headers = responseInfo.headers.getAsMap();
                  ResponseInfoHolder info = request.responseInfo;
                  protocol = info.negotiatedProtocol;
                  statusCode = info.httpStatusCode;
               } else {
                  headers = Collections.EMPTY_MAP;
                  protocol = "";
                  statusCode = 0;
               }
               Iterator iterator = request.requestHeaders.entrySet().iterator();
               long requestHeaderSize = 0L;
               while (iterator.hasNext()) {
                  Map.Entry entry = (Map.Entry) iterator.next();
                  String key = (String) entry.getKey();
                  if (key != null) {
                     requestHeaderSize += (long) key.length();
                  }
                  String value = (String) entry.getValue();
                  if (value != null) {
                     requestHeaderSize += (long) value.length();
                  }
               }
               long responseHeaderSize;
               // Response headers map each key to a list of values, so every value in the list is
               // counted; "Vary: [Accept, Origin]" adds 4 + 6 + 6 = 16.
               if (headers == null) {
                  responseHeaderSize = 0L;
               } else {
                  Iterator headerIterator = headers.entrySet().iterator();
                  responseHeaderSize = 0L;
                  while (headerIterator.hasNext()) {
                     Map.Entry entry = (Map.Entry) headerIterator.next();
                     String key = (String) entry.getKey();
                     if (key != null) {
                        responseHeaderSize += (long) key.length();
                     }
                     if (entry.getValue() != null) {
                        for (String value : (List<String>) entry.getValue()) {
                           if (value != null) {
                              responseHeaderSize += (long) value.length();
                           }
                        }
                     }
                  }
               }
               long contentLength;
               // Content length is the first Content-Length value, or 0 when that value is not a
               // number.
               if (headers.containsKey("Content-Length")) {
                  String lengthHeader = (String) ((List) headers.get("Content-Length")).get(0);
                  contentLength = 0L;
                  try {
                     contentLength = Long.parseLong(lengthHeader);
                  } catch (NumberFormatException ignored) {
                  }
               } else {
                  // -1 marks that the response had no Content-Length header at all.
                  contentLength = -1L;
               }
               // The duration is reported as zero seconds.
               Duration duration = Duration.ofSeconds(0L);
               // Map the terminal request state (6, 7, 8) to the reported finish reason.
               int finishReason = 2;
               // Terminal states map as 6 to 2, 7 to 1 and 8 to 3; any other state means the
               // request has not finished.
               int state = request.state.get();
               if (state != 6) {
                  if (state != 7) {
                     if (state != 8) {
                        String message = "Internal Cronet error: attempted to report metrics but current state ("
                              + state + ") is not a done state!";
                        throw new IllegalStateException(message);
                     }
                     finishReason = 3;
                  } else {
                     finishReason = 1;
                  }
               }
               // Read counts and callback failures are copied from the request; a missing counter
               // counts as 0 exceptions.
               int readCount = request.readCount;
               int uploadReadCount = request.uploadReadCount;
               Counter counter = request.callbackExceptionCounter;
               int exceptionCount = counter != null ? counter.count : 0;
               boolean finalCallbackThrew = request.finalCallbackThrew;
               int myUid = android.os.Process.myUid();
               String cronetVersion = ImplVersion.getCronetVersion();
               // Request id and record go to the logger; the second field is always -1.
               metricsLogger.logTrafficInfo(requestId, new TrafficInfo(requestHeaderSize, -1L, responseHeaderSize,
                     contentLength, statusCode, duration, protocol, finishReason, readCount, uploadReadCount,
                     exceptionCount, finalCallbackThrew, myUid, cronetVersion));
            } catch (RuntimeException e) {
               "cn_".concat("t61");
            }
            return;
         }
         case 19:
            drainTaskQueue();
            return;
         case 20: {
            // Resets elapsed_time to 0 on every row of raw_events, since a null where clause
            // matches all rows.
            MeasurementStore store = (MeasurementStore) this.target;
            try {
               SQLiteDatabase database = store.getDatabase();
               ContentValues values = new ContentValues();
               values.put("elapsed_time", Long.valueOf(0L));
               database.update("raw_events", values, null, null);
            } catch (SQLiteException e) {
               // A database failure is logged through the service's error channel and not
               // rethrown.
               MeasurementLogger logger = ((MeasurementService) store.service).logger;
               MeasurementService.checkState(logger);
               logger.error.logValue(e, "Failed to remove elapsed times from raw events table");
            }
            return;
         }
         case 21:
            ((PendingOperation) this.target).process();
            return;
         case 22: {
            // The invalidation runs under the binding's lock so it cannot interleave with other
            // users of that lock.
            ServiceBinding binding = (ServiceBinding) this.target;
            synchronized (binding.lock) {
               ((Invalidator) binding.delegate).invalidate();
            }
            return;
         }
         case 23: {
            // Handles the app going to the background: records engagement, sends app metadata to
            // the service and, if eligible, schedules a background upload job.
            BackgroundTransitionTask task = (BackgroundTransitionTask) this.target;
            AppLifecycleHandler lifecycle = task.lifecycle;
            long timestampMillis = task.timestampMillis;
            long elapsedMillis = task.elapsedMillis;
            // Each component below asserts it is on the worker thread or initialized before use,
            // so this branch must run on the measurement worker.
            lifecycle.checkOnWorkerThread();
            MeasurementService service = (MeasurementService) lifecycle.service;
            MeasurementLogger logger = service.logger;
            Context context = service.context;
            MeasurementService.checkState(logger);
            logger.info.log("Application going to the background");
            AppStateMonitor monitor = service.appStateMonitor;
            MeasurementService.checkComponent(monitor);
            monitor.checkOnWorkerThread();
            // The monitor is marked as backgrounded before engagement is recorded.
            monitor.inBackground = true;
            MeasurementConfig config = service.config;
            // When engagement tracking is enabled, the elapsed time is recorded and the pending
            // flush timer is canceled, since the app is no longer in the foreground.
            if (!config.isEngagementTrackingDisabled()) {
               MeasurementService.checkComponent(monitor);
               EngagementTracker tracker = monitor.engagementTracker;
               tracker.recordEngagement(false, false, elapsedMillis);
               MeasurementService.checkComponent(monitor);
               tracker.flushTimer.cancel();
            }
            // The background timestamp is logged at debug level with the time passed in the task.
            MeasurementLogger backgroundLogger = service.logger;
            MeasurementService.checkState(backgroundLogger);
            backgroundLogger.debug.logValue(timestampMillis, "Application backgrounded at: timestamp_millis");
            // The session manager and service client are checked on the worker thread and
            // initialized before metadata is sent.
            SessionManager sessionManager = service.sessionManager;
            MeasurementService.checkComponent(sessionManager);
            sessionManager.checkOnWorkerThread();
            sessionManager.checkInitialized();
            MeasurementService sessionService = (MeasurementService) sessionManager.service;
            ServiceClient client = sessionService.serviceClient();
            client.checkOnWorkerThread();
            client.checkInitialized();
            // The labeled block lets a too-old remote service skip only the metadata send while
            // the upload scheduling below still runs.
            sendAppMetadata: {
               // A remote service reporting a version below 242600 does not get the metadata; a
               // local service always does.
               if (client.usesRemoteService()) {
                  MeasurementUtils utils = ((MeasurementService) client.service).utils;
                  MeasurementService.checkNotNull(utils);
                  if (utils.getServiceVersion() < 242600) {
                     break sendAppMetadata;
                  }
               }
               // Metadata is built with the flag set to true and sent through a service call task
               // of kind 1.
               ServiceClient metadataClient = sessionService.serviceClient();
               metadataClient.checkOnWorkerThread();
               metadataClient.checkInitialized();
               zzt metadata = metadataClient.buildAppMetadata(true);
               metadataClient.runOnService(new ServiceCallTask(metadataClient, metadata, (byte) 1));
            }
            // Scheduling is considered only when the upload scheduler reports eligibility 2.
            if (service.uploadJobScheduler().getEligibility() == 2) {
               MeasurementUtils utils = service.utils;
               MeasurementService.checkNotNull(utils);
               long delayMillis;
               // Test packages use a fixed 10 s delay; others read the delay from the
               // configuration for this package.
               if (utils.isTestPackage(context.getPackageName(), config.debugUploadSetting)) {
                  delayMillis = 10000L;
               } else {
                  delayMillis = config.getLong(context.getPackageName(), MeasurementFlags.SGTM_UPLOAD_DELAY);
               }
               UploadJobScheduler scheduler = service.uploadJobScheduler();
               MeasurementService schedulerService = (MeasurementService) scheduler.service;
               scheduler.checkInitialized();
               scheduler.checkOnWorkerThread();
               // Eligibility is read again inside the scheduler; a value other than 2 is logged
               // with its description and no job is scheduled.
               int eligibility = scheduler.getEligibility();
               if (eligibility != 2) {
                  MeasurementLogger schedulerLogger = schedulerService.logger;
                  MeasurementService.checkState(schedulerLogger);
                  schedulerLogger.verbose.logValue(UploadEligibility.describe(eligibility), "[sgtm] Not eligible for Scion upload");
               } else {
                  JobScheduler jobScheduler = scheduler.jobScheduler;
                  // A pending job with the same id is only logged; scheduling with the same id
                  // replaces it in JobScheduler.
                  if (jobScheduler != null && jobScheduler.getPendingJob(scheduler.jobIdBase() + 1) != null) {
                     MeasurementLogger schedulerLogger = schedulerService.logger;
                     MeasurementService.checkState(schedulerLogger);
                     schedulerLogger.verbose.log("[sgtm] There's a pending background upload job, override it.");
                  }
                  MeasurementLogger schedulerLogger = schedulerService.logger;
                  MeasurementService.checkState(schedulerLogger);
                  schedulerLogger.verbose.logValues("[sgtm] Scheduling background upload: delay millis, jobId", delayMillis, scheduler.jobIdBase() + 1);
                  // The job carries an action extra and targets the measurement job service, with
                  // id jobIdBase() + 1.
                  PersistableBundle bundle = new PersistableBundle();
                  bundle.putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
                  int jobId = scheduler.jobIdBase() + 1;
                  Context serviceContext = schedulerService.context;
                  ComponentName name = new ComponentName(serviceContext,
                        "com.google.android.gms.measurement.AppMeasurementJobService");
                  // Network type 1 is JobInfo.NETWORK_TYPE_ANY, so the job waits for any network
                  // and for at least the chosen delay.
                  JobInfo info = new JobInfo.Builder(jobId, name).setRequiredNetworkType(1).setMinimumLatency(delayMillis)
                        .setExtras(bundle).build();
                  JobScheduler scheduleTarget = scheduler.jobScheduler;
                  Guard.checkNotNull(scheduleTarget);
                  // JobScheduler returns 1 for RESULT_SUCCESS, which is logged as SUCCESS; any
                  // other value is logged as FAILURE.
                  int schedule = scheduleTarget.schedule(info);
                  MeasurementLogger resultLogger = schedulerService.logger;
                  MeasurementService.checkState(resultLogger);
                  resultLogger.verbose.logValue(schedule == 1 ? "SUCCESS" : "FAILURE",
                        "[sgtm] Background upload job scheduled with result");
               }
            }
            return;
         }
         case 24:
            ((UploadJobScheduler) ((DelayedUploadTask) this.target).scheduler).logger().verbose.log("[sgtm] Finished client uploading job from DelayedRunnable.");
            return;
         case 25:
            ((ConnectivityReceiver) this.target).uploader.scheduleUpload();
            return;
         case 26: {
            // Clears a stored app set ID once it has gone unused for too long, along with its
            // last-used time.
            Context context = (Context) ((AppSetIdStore) this.target).context;
            // -1 is the default when no last-used time was ever stored.
            long lastUsed = AppSetIdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
            // The app set ID expires 390 days after it was last used.
            long expiry;
            if (lastUsed != -1L) {
               // 33,696,000,000 ms is 390 × 86,400,000 ms, so an ID last used at time T expires at
               // T + 33,696,000,000.
               expiry = lastUsed + 33696000000L;
            } else {
               expiry = -1L;
            }
            // No stored time means no expiry, so the ID is kept; otherwise it is removed only once
            // the current time is past expiry.
            if (expiry != -1L && System.currentTimeMillis() > expiry) {
               // commit writes synchronously and returns false on failure; a failure does not stop
               // the second removal below.
               if (!AppSetIdStore.getPreferences(context).edit().remove("app_set_id").commit()) {
                  String packageName = String.valueOf(context.getPackageName());
                  if (packageName.length() != 0) {
                     "Failed to clear app set ID generated for App ".concat(packageName);
                  }
               }
               // The last-used time is removed from the "app_set_id_storage" preferences file.
               if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit()
                     .remove("app_set_id_last_used_time").commit()) {
                  String packageName = String.valueOf(context.getPackageName());
                  if (packageName.length() != 0) {
                     "Failed to clear app set ID last used time for App ".concat(packageName);
                  }
               }
            }
            return;
         }
         case 27: {
            // Reports the measurement service as disconnected through the client's own disconnect
            // handler, naming the service component.
            ServiceClient client = ((ServiceConnectionHandler) this.target).client;
            Context context = ((MeasurementService) client.service).context;
            client.onServiceDisconnected(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
            return;
         }
         case 28: {
            // Posts a service task of kind 0 for the client to the measurement worker instead of
            // running it on this thread.
            ServiceClient client = ((ServiceConnectionHandler) ((ServiceConnectionTask) this.target).handler).client;
            WorkerScheduler workerScheduler = ((MeasurementService) client.service).workerScheduler;
            MeasurementService.checkState(workerScheduler);
            workerScheduler.post(new ServiceTask(client, (byte) 0));
            return;
         }
         default: {
            // Creates and initializes the uploader's components in a fixed order, then runs
            // startup cleanup and schedules the first upload.
            BundleUploader uploader = (BundleUploader) this.target;
            // Must run on the uploader's worker thread; the components created here are assigned
            // without locking.
            uploader.scheduler().checkOnWorkerThread();
            // The config store is linked into the config before preferences, consent, network and
            // alarm components are created, each initialized before it is stored on the uploader.
            uploader.helper = new UploadHelper(uploader);
            MeasurementStore store = new MeasurementStore(uploader);
            store.initialize();
            uploader.store = store;
            RemoteConfigStore configStore = uploader.configStore;
            MeasurementConfig config = uploader.config();
            Guard.checkNotNull(configStore);
            config.configSource = configStore;
            UploadPreferences preferences = new UploadPreferences(uploader);
            preferences.initialize();
            uploader.preferences = preferences;
            ConsentStore consentStore = new ConsentStore(uploader);
            consentStore.initialize();
            uploader.consentStore = consentStore;
            NetworkChecker networkChecker = new NetworkChecker(uploader, (byte) 1);
            networkChecker.initialize();
            uploader.networkChecker = networkChecker;
            UploadAlarm uploadAlarm = new UploadAlarm(uploader);
            uploadAlarm.initialize();
            uploader.uploadAlarm = uploadAlarm;
            uploader.connectivityReceiver = new ConnectivityReceiver(uploader);
            // Each component's initialize presumably advances initializedComponents; a mismatch is
            // only logged, and setup continues.
            if (uploader.initializedComponents != uploader.expectedComponents) {
               uploader.logger().error.logValues("Not all upload components initialized", uploader.initializedComponents, uploader.expectedComponents);
            }
            // The initialized flag is set only after every component is assigned, so readers of
            // the flag see a complete uploader.
            uploader.initialized.set(true);
            uploader.logger().verbose.log("UploadController is now fully initialized");
            uploader.scheduler().checkOnWorkerThread();
            // A positive cache size from the flags resizes the config store's cache; 0 or less
            // leaves the cache as it is.
            int maxSize = uploader.config().getInt(null, MeasurementFlags.CACHE_MAX_SIZE);
            if (maxSize > 0) {
               RemoteConfigStore cacheOwner = uploader.configStore;
               BundleUploader.requireInitialized(cacheOwner);
               cacheOwner.checkOnWorkerThread();
               SizedCache cache = cacheOwner.cache;
               if (maxSize <= 0) {
                  ThrowHelper.illegalArgument("maxSize <= 0");
                  throw null;
               }
               // The new limit is set under the cache lock, then the cache is trimmed outside it
               // to drop entries above the limit.
               synchronized ((LinkedEntryMap) cache.lock) {
                  cache.maxSize = maxSize;
               }
               cache.trimToSize(maxSize);
            }
            // Stale data is cleaned from the store before trigger URIs are pruned.
            MeasurementStore cleanupStore = uploader.store;
            BundleUploader.requireInitialized(cleanupStore);
            cleanupStore.cleanUpStaleData();
            MeasurementStore triggerStore = uploader.store;
            BundleUploader.requireInitialized(triggerStore);
            triggerStore.checkOnWorkerThread();
            triggerStore.ensureReady();
            // Pruning is skipped when the database file does not exist yet.
            if (triggerStore.databaseExists()) {
               Flag maxAge = MeasurementFlags.TRIGGER_URI_MAX_AGE;
               // A max age of 0 turns pruning off.
               if (((Long) maxAge.get(null)).longValue() != 0L) {
                  SQLiteDatabase database = triggerStore.getDatabase();
                  MeasurementService service = (MeasurementService) triggerStore.service;
                  // Rows whose timestamp is further than the max age from now, in either
                  // direction, are deleted; with an age of 86,400,000 ms, a row 90,000,000 ms old
                  // is removed.
                  int deleted = database.delete("trigger_uris",
                        "abs(timestamp_millis - ?) > cast(? as integer)",
                        new String[]{String.valueOf(System.currentTimeMillis()),
                        String.valueOf(maxAge.get(null))});
                  // Only a positive count is logged, with the number of rows deleted.
                  if (deleted > 0) {
                     MeasurementLogger logger = service.logger;
                     MeasurementService.checkState(logger);
                     logger.verbose.logValue(deleted, "Deleted stale trigger uris. rowsDeleted");
                  }
               }
            }
            // A first-run time of 0 means none was recorded, so the current time becomes the first
            // run; an existing value is kept.
            if (uploader.preferences.firstRunTime.get() == 0L) {
               LongPreference firstRunTime = uploader.preferences.firstRunTime;
               firstRunTime.set(System.currentTimeMillis());
            }
            // The first upload is scheduled only after all components are set up and cleanup has
            // run.
            uploader.scheduleUpload();
            return;
         }
      }
   }
}
