/*
 * Implements MeasurementApi by handing each call to the AppMeasurementImpl it wraps. Getters that
 * return a String queue a ReceiverTask, block on a fresh BundleReceiver with a timeout, and unwrap
 * a String from what it delivers. The ReceiverTask's byte tag selects the query. Write-style calls
 * only queue a task and return without waiting for any result. getMaxUserProperties,
 * generateEventId, getConditionalUserProperties and getUserProperties call the service directly on
 * the caller's thread.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AppMeasurementBinder implements MeasurementApi {

    /**
     * Shared by every call, and passed to each queued task as its owner.
     */
    public final AppMeasurementImpl service;

    public AppMeasurementBinder(AppMeasurementImpl appMeasurementImpl) {
        this.service = appMeasurementImpl;
    }

    @Override
    public String getCurrentScreenName() {
        BundleReceiver atomicReference = new BundleReceiver();
        AppMeasurementImpl service = this.service;
        // Tag 0 selects this query. The sibling getters differ only in the tag (3, 4 and 1) and,
        // for the cached id, in the timeout.
        service.enqueue(new ReceiverTask(service, atomicReference, (byte) 0));
        // Each call uses a new receiver, so concurrent callers never read each other's results.
        // unwrap extracts await's result as a String.
        return (String) BundleReceiver.unwrap(atomicReference.await(500L), String.class);
    }

    @Override
    public String getCurrentScreenClass() {
        BundleReceiver atomicReference = new BundleReceiver();
        AppMeasurementImpl service = this.service;
        service.enqueue(new ReceiverTask(service, atomicReference, (byte) 3));
        return (String) BundleReceiver.unwrap(atomicReference.await(500L), String.class);
    }

    @Override
    public String getGmpAppId() {
        BundleReceiver atomicReference = new BundleReceiver();
        AppMeasurementImpl service = this.service;
        service.enqueue(new ReceiverTask(service, atomicReference, (byte) 4));
        return (String) BundleReceiver.unwrap(atomicReference.await(500L), String.class);
    }

    @Override
    public String getCachedAppInstanceId() {
        BundleReceiver atomicReference = new BundleReceiver();
        AppMeasurementImpl service = this.service;
        service.enqueue(new ReceiverTask(service, atomicReference, (byte) 1));
        // Waits with a limit of 50 instead of the 500 used by the other getters, so this lookup
        // blocks a tenth as long at most.
        return (String) BundleReceiver.unwrap(atomicReference.await(50L), String.class);
    }

    @Override
    public void endAdUnitExposure(String str) {
        AppMeasurementImpl service = this.service;
        // Byte 1 marks the end of exposure. beginAdUnitExposure queues the same task type with
        // byte 0.
        service.enqueue(new AdUnitExposureAction(service, str, (byte) 1));
    }

    @Override
    public void beginAdUnitExposure(String str) {
        AppMeasurementImpl service = this.service;
        service.enqueue(new AdUnitExposureAction(service, str, (byte) 0));
    }

    @Override
    public int getMaxUserProperties(String str) {
        return this.service.getMaxUserProperties(str);
    }

    @Override
    public long generateEventId() {
        return this.service.generateEventId();
    }


    @Override
    public void logEvent(String str, String str2, Bundle bundle) {
        AppMeasurementImpl service = this.service;
        // The event task is queued with two null arguments and a true flag, and this method does
        // not wait for it to run.
        service.enqueue(new EventTask(service, null, null, str, str2, bundle, true));
    }

    @Override
    public List getConditionalUserProperties(String str, String str2) {
        return this.service.getConditionalUserProperties(str, str2);
    }

    @Override
    public Map getUserProperties(String str, String str2, boolean z) {
        return this.service.getUserProperties(str, str2, z);
    }

    @Override
    public void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        AppMeasurementImpl service = this.service;
        // Uses the Bundle constructor, which sets kind 0, the clear branch of
        // ConditionalPropertyTask.perform.
        service.enqueue(new ConditionalPropertyTask(service, str, str2, bundle));
    }

    @Override
    public void setConditionalUserProperty(Bundle bundle) {
        AppMeasurementImpl service = this.service;
        service.enqueue(new SetUserPropertiesTask(service, bundle));
    }
}
