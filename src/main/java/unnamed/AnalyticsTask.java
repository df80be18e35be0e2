/*
 * Wraps one of five kinds of payload and, when executed, passes it to the measurement service of
 * the owning logger. Each constructor fixes the kind and the payload together, and execute
 * switches on the kind and casts the payload back to the type that kind carries. Every branch
 * reads owner.measurementService at run time and hands it to DialogBuilder.checkService before the
 * matching call is made. The boolean given to the superclass is true for every kind except the
 * exception kind.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsTask extends MeasurementTask2 {
    /**
     * Chooses the branch in execute: 0 is a Bundle, 1 a Boolean, 2 a CallbackRunnable, 3 an
     * Exception and 4 a BundleEventForwarder.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, because execute casts it without a check and a mismatch
     * would throw ClassCastException.
     */
    public final Object payload;
    public final AnalyticsEventLogger owner;

    public AnalyticsTask(AnalyticsEventLogger analyticsEventLogger, Bundle bundle) {
        super(analyticsEventLogger, true);
        this.kind = 0;
        this.payload = bundle;
        this.owner = analyticsEventLogger;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                MeasurementService measurementService = this.owner.measurementService;
                DialogBuilder.checkService(measurementService);
                // Kinds 0 and 1 also pass the inherited flag along with the payload.
                measurementService.setConditionalUserProperty((Bundle) this.payload, this.flag);
                return;
            case 1:
                MeasurementService measurementService2 = this.owner.measurementService;
                DialogBuilder.checkService(measurementService2);
                measurementService2.setMeasurementEnabled((Boolean) this.payload, this.flag);
                return;
            case 2:
                MeasurementService measurementService3 = this.owner.measurementService;
                DialogBuilder.checkService(measurementService3);
                // The callback is wrapped together with this task, so the upload result reaches
                // the callback through BatchUploadCallback.
                measurementService3.retrieveAndUploadBatches(new BatchUploadCallback(this, (CallbackRunnable) this.payload));
                return;
            case 3:
                MeasurementService measurementService4 = this.owner.measurementService;
                DialogBuilder.checkService(measurementService4);
                Exception exc = (Exception) this.payload;
                // Logs at level 5 with the exception as the first argument and two wrappers around
                // null filling the remaining slots.
                measurementService4.logHealthData(5, "Error with data collection. Data lost.", new WrappedObject(exc),
                        new WrappedObject(null), new WrappedObject(null));
                return;
            // Only kind 4 is meant to reach here, but any kind outside 0 to 3 would also fall into
            // this branch.
            default:
                MeasurementService measurementService5 = this.owner.measurementService;
                DialogBuilder.checkService(measurementService5);
                measurementService5.setEventInterceptor((BundleEventForwarder) this.payload);
                return;
        }
    }

    public AnalyticsTask(AnalyticsEventLogger analyticsEventLogger, BundleEventForwarder bundleEventForwarder) {
        super(analyticsEventLogger, true);
        this.kind = 4;
        this.payload = bundleEventForwarder;
        this.owner = analyticsEventLogger;
    }

    public AnalyticsTask(AnalyticsEventLogger analyticsEventLogger, CallbackRunnable callbackRunnable) {
        super(analyticsEventLogger, true);
        this.kind = 2;
        this.payload = callbackRunnable;
        this.owner = analyticsEventLogger;
    }

    public AnalyticsTask(AnalyticsEventLogger analyticsEventLogger, Exception exc) {
        // This is the one constructor that passes false to the superclass.
        super(analyticsEventLogger, false);
        this.kind = 3;
        this.payload = exc;
        this.owner = analyticsEventLogger;
    }

    public AnalyticsTask(AnalyticsEventLogger analyticsEventLogger, Boolean bool) {
        super(analyticsEventLogger, true);
        this.kind = 1;
        this.payload = bool;
        this.owner = analyticsEventLogger;
    }
}
