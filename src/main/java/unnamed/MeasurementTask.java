/*
 * Runnable that performs one of two measurement requests, chosen by an integer task id, and
 * answers through a callback. For id 0 it checks that it is on the worker thread and initialized,
 * reads app metadata without the flag set, and queues a service call that carries the callback.
 * Any other id reports, through the host's result dispatcher, whether measurement is enabled.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzr;

public final class MeasurementTask implements Runnable {

    public final MeasurementCallback callback;
    public final AppMeasurementDynamiteService service;

    public final int taskId;

    public MeasurementTask(AppMeasurementDynamiteService appMeasurementDynamiteService, MeasurementCallback callback, int i) {
        this.taskId = i;
        this.callback = callback;
        this.service = appMeasurementDynamiteService;
    }

    @Override
    public final void run() {
        int i = taskId;
        boolean enabled = false;
        // Only 0 selects the service path; every other value falls through to the boolean report.
        switch (i) {
            case 0:
                MeasurementServiceClient serviceClient = service.host.getServiceClient();
                MeasurementCallback measurementCallback = callback;
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                zzr appMetadata = serviceClient.getAppMetadata(false);
                serviceClient.runOnService(new TaskRunnable3(serviceClient, appMetadata, measurementCallback, 16));
                return;
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = service;
                ResultDispatcher dispatcher = appMeasurementDynamiteService.host.resultDispatcher;
                MeasurementHost.ensureInitialized(dispatcher);
                // A null flag is reported as false, the same as an explicit false.
                Boolean enabledValue = appMeasurementDynamiteService.host.measurementEnabled;
                if (enabledValue != null && enabledValue.booleanValue()) {
                    enabled = true;
                }
                dispatcher.sendBoolean(callback, enabled);
        }
    }
}
