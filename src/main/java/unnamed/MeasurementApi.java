package unnamed;

import android.adservices.measurement.MeasurementManager;

/**
 * The platform MeasurementManager that the app's measurement calls go through; it may be null
 * when the service is absent.
 */
public class MeasurementApi {
    public final MeasurementManager manager;

    public MeasurementApi(MeasurementManager manager) {
        this.manager = manager;
    }
}
