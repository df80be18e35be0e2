package unnamed;

public final class ServiceTimeoutTask extends BaseTask {
    public final int type;
    public final ServiceConnector service;

    public ServiceTimeoutTask(ServiceConnector serviceConnector, MeasurementContext measurementContext, int i) {
        super(measurementContext);
        this.type = i;
        this.service = serviceConnector;
    }

    @Override
    public final void run() {
        ServiceConnector serviceConnector = this.service;
        switch (this.type) {
            case 0:
                serviceConnector.checkState();
                if (serviceConnector.isBound()) {
                    AnalyticsLogger analyticsLogger = ((MeasurementContext) serviceConnector.owner).analytics;
                    MeasurementContext.checkLogger(analyticsLogger);
                    analyticsLogger.infoLog.log("Inactivity, disconnecting from the service");
                    serviceConnector.disconnect();
                    return;
                }
                return;
            default:
                AnalyticsLogger analyticsLogger2 = ((MeasurementContext) serviceConnector.owner).analytics;
                MeasurementContext.checkLogger(analyticsLogger2);
                analyticsLogger2.warnLog.log("Tasks have been queued for a long time");
                return;
        }
    }
}
