package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

/**
 * The kind selects which of the implemented roles this instance serves; the target is that role's state.
 */
public final class MessageDispatcher implements /* EventLogger, ResultCallback, */ FutureCallable, /* DismissListener, */ MessageInfoSource {
    public final int kind;
    public final Object target;

    /**
     * Kind 1 registers itself as the output's dispatcher, so nested message fields are written
     * back through this instance.
     */
    // Kind 1: nothing in the tree makes it, and CodedOutput holds no dispatcher.
//    public MessageDispatcher(CodedOutput output) {
//        this.kind = 1;
//        this.target = output;
//        output.dispatcher = this;
//    }

    @Override
    public ListenableFuture call() {
        int kind = this.kind;
        Object target = this.target;
        // Every kind except 4 treats target as a PendingTask; kind 4 submits target as a Callable
        // through DirectExecutor.INSTANCE.
        if (kind != 4) {
            // The pending-task kind: nothing in the tree makes it, and PendingTask/TaskStep/TransformFunctions are held nowhere.
//            PendingTask task = (PendingTask) target;
//            TransformFunction function = TransformFunctions.wrap(new TaskStep(task, 3));
//            TaskExecutor executor = (TaskExecutor) task.executor;
//            return FutureUtils.nonCancellable(FutureUtils.transform((ListenableFuture) task.future, function, executor));
        }
        return FutureUtils.submit((Callable) target, DirectExecutor.INSTANCE);
    }

    // writeMessageField (kind 1, the protobuf writer): nothing in the tree makes kind 1, and the message/writer members it needs are held nowhere.
//    public void writeMessageField(int i, Object obj, SerializationSchema schema) throws SerializationException {
//        CodedOutput output = (CodedOutput) this.target;
//        SerializableMessage message = (SerializableMessage) obj;
//        // Wire type 2 is length-delimited: tag, then size, then bytes, so serializedSize must
//        // match what schema.writeTo emits.
//        output.writeTag(i, 2);
//        output.writeUInt32(message.serializedSize(schema));
//        schema.writeTo(message, this);
//    }

    @Override
    public boolean isSupported(Class cls) {
        // Target must be a MessageInfoSource array of at least two; the first source supporting
        // the class wins.
        for (int i = 0; i < 2; i++) {
            MessageInfoSource source = ((MessageInfoSource[]) this.target)[i];
            if (source.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MessageInfoData messageInfoFor(Class cls) {
        for (int i = 0; i < 2; i++) {
            MessageInfoSource source = ((MessageInfoSource[]) this.target)[i];
            if (source.isSupported(cls)) {
                return source.messageInfoFor(cls);
            }
        }
        // Reached only when neither source supports cls.
        NoSuchElements.fail("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    public MessageDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 3 keeps only the bytes; the source argument is not stored.
     */
    // Kind 3: nothing in the tree makes it, and PayloadSource is held nowhere.
//    public MessageDispatcher(PayloadSource source, byte[] bytes) {
//        this.kind = 3;
//        this.target = bytes;
//    }

    // logEvent (the measurement event logger): nothing in the tree makes this kind, and its task context and logger are held nowhere.
//    @Override
//    public void logEvent(String str, String str2, Bundle bundle) {
//        // A non-empty app id posts the event to the scheduler; otherwise it is only reported to
//        // the event log, when a measurement context exists.
//        if (!TextUtils.isEmpty(str)) {
//            ((TaskContext) this.target).getScheduler().post(new EventLogTask(this, str, str2, bundle, 13));
//            return;
//        }
//        MeasurementContext measurementContext = ((TaskContext) this.target).measurementContext;
//        if (measurementContext != null) {
//            AnalyticsLogger analyticsLogger = measurementContext.analyticsLogger;
//            MeasurementContext.checkInitialized(analyticsLogger);
//            analyticsLogger.eventLog.log(str2, "AppId not known when logging event");
//        }
//    }

    // onActivityResult (the billing library's proxy activity): nothing in the tree makes this kind, and it reads that activity's private receiver.
//    @Override
//    public void onActivityResult(Object obj) {
//        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
//        ActivityResult activityResult = (ActivityResult) obj;
//        Intent data = activityResult.getData();
//        int i = BillingResultParser.fromIntent(data, "ProxyBillingActivityV2").responseCode;
//        ResultReceiver resultReceiver = proxyBillingActivityV2.攢;
//        if (resultReceiver != null) {
//            // Sends the parsed response code with the result extras, or null extras when no data
//            // intent came back.
//            resultReceiver.send(i, data == null ? null : data.getExtras());
//        }
//        if (activityResult.getResultCode() != -1 || i != 0) {
//            Log.isLoggable("ProxyBillingActivityV2", 5);
//        }
//        // The proxy activity finishes whatever the result, after forwarding it.
//        proxyBillingActivityV2.finish();
//    }

    // onDismissed (the consent form's dismiss role): the dialog state it clears (lock, isShowing) is held nowhere in the tree.
//    @Override
//    public void onDismissed(DialogBuilderHolder dialogBuilderHolder) {
//        DialogState dialogState = (DialogState) this.target;
//        // The flag is cleared under the state's lock so readers holding that lock see a consistent
//        // value.
//        synchronized (dialogState.lock) {
//            dialogState.isShowing = false;
//        }
//    }
}
