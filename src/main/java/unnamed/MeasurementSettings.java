/*
 * Holds measurement settings: the application context, optional start and end times, and the
 * data-collection and session values copied from an optional zzdb parameter object.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.internal.measurement.zzdb;

public final class MeasurementSettings {
    public final Context appContext;
    public long sessionTimeMillis;
    public final Long startMillis;
    public final Long endMillis;
    public String sessionId;
    public boolean dataCollectionEnabled;
    public Boolean dataCollectionDefault;
    public zzdb remoteSettings;

    public MeasurementSettings(Context context, zzdb params, Long startMillis, Long endMillis) {
        // Data collection starts enabled and is overwritten only when params is non-null.
        this.dataCollectionEnabled = true;
        DialogBuilder.checkNotNull(context);
        // Keeps the application context rather than the one passed in, and null-checks both.
        Context applicationContext = context.getApplicationContext();
        DialogBuilder.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        if (params != null) {
            this.remoteSettings = params;
            this.dataCollectionEnabled = params.蠯;
            this.sessionTimeMillis = params.ギ;
            this.sessionId = params.ڭ;
            BaseBundle bundle = params.ص;
            // dataCollectionDefault stays null unless params carries a bundle, and a missing key
            // in that bundle reads as true.
            if (bundle != null) {
                this.dataCollectionDefault = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
