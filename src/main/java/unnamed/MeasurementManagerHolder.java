package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

/**
 * Hands the looked-up MeasurementManager, which may be null, to MeasurementApi.
 */
public final class MeasurementManagerHolder extends MeasurementApi {
    // Mode 1 looks the service up through the context, any other mode uses MeasurementManager.get
    public MeasurementManagerHolder(Context context, int i) {
        super((i == 1 ? context.getSystemService(MeasurementManager.class) : MeasurementManager.get(context)));
    }
}
