/*
 * Adapter that implements four callback interfaces over one untyped delegate and casts it to the
 * type each callback needs, so an instance can serve only the callbacks that match what its
 * constructor was given. onComplete copies a finished task's outcome into a result future,
 * onActivityResult passes a billing result back through a ResultReceiver and closes the proxy
 * activity, and call and get hand back the delegate or its data.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ConcurrentHashMap;

public final class BillingCallbackHandler implements CompletionListener, Provider, ActivityResultCallback, FutureCallable
{
    public final Object delegate;
    
    /**
     * Registers a MeasurementListener of kind 1 that wraps this instance, so measurement events
     * reach this handler with resultSink as its delegate.
     */
    public BillingCallbackHandler(final AppMeasurementSdk appMeasurementSdk, final ResultSink resultSink) {
        this.delegate = resultSink;
        appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementListener(1, this));
    }
    
    public BillingCallbackHandler(final Object delegate) {
        this.delegate = delegate;
    }
    
    public BillingCallbackHandler() {
        this.delegate = new ConcurrentHashMap<>();
    }
    
    @Override
    public ListenableFuture call() {
        return (ResultFuture)this.delegate;
    }
    
    @Override
    public void onComplete(final Task task) {
        // Checks run in order: cancellation first, then a completed task without an exception sets
        // the result, then any exception is forwarded; a task that matches none of these reaches
        // Assertions.fail.
        final ResultFuture set = (ResultFutureImpl)this.delegate;
        if (((ConfigResult)task).canceled) {
            set.cancel(false);
            return;
        }
        if (task.isComplete() && task.getException() == null) {
            set.set(task.getResult());
            return;
        }
        final Exception exception = task.getException();
        if (exception != null) {
            set.setException(exception);
            return;
        }
        Assertions.fail();
    }
    
    @Override
    public void onActivityResult(final Object o) {
        final ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2)this.delegate;
        final ActivityResult activityResult = (ActivityResult)o;
        final Intent data = activityResult.ギ;
        final int code = BillingHelper.parseResponse(data, "ProxyBillingActivityV2").code;
        final ResultReceiver resultReceiver = proxyBillingActivityV2.گ;
        if (resultReceiver != null) {
            Bundle extras;
            if (data == null) {
                extras = null;
            }
            else {
                extras = data.getExtras();
            }
            // The response code and the intent's extras go to the receiver before the activity
            // finishes, with null extras when no intent came back.
            resultReceiver.send(code, extras);
        }
        if (activityResult.鷨 != -1 || code != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        proxyBillingActivityV2.finish();
    }
    
    @Override
    public Object get() {
        return ((AdDataSource)this.delegate).data;
    }
}
