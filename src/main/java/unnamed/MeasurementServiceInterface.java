/*
 * Declares the calls of a measurement service as an Android IInterface, so an implementation can
 * be handed across Binder. The methods take parameter objects from the Play services measurement
 * package together with Bundles, strings, flags and callbacks. Most return nothing; the rest
 * return lists, a string, a byte array or an info object.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public interface MeasurementServiceInterface extends IInterface
{
    void uploadBatch(zzr param);

    void clearStorage(zzr param);

    void setDefaultEventParams(Bundle bundle, zzr param);

    void registerApp(zzr param);

    String getAppInstanceIdString(zzr param);

    /**
     * The callback is passed with the event and bundle, so its result is delivered through it
     * rather than returned.
     */
    void logEventWithCallback(zzr param, Bundle bundle, EventCallback callback);

    void logEvent(zzah param, zzr param2);

    void fetchAppInstanceId(zzr param);

    void resetData(zzr param);

    /**
     * The raw List leaves its element type unchecked, so callers must cast the elements.
     */
    List queryConditionalUserProperties(String str, String str2, String str3);

    void storeUserAttribute(zzpl param, zzr param2);

    void logTimedEvent(long t, String action, String screenClass, String screenName);

    void logEventAndUpload(zzbh param, zzr param2);

    List getConditionalUserProperties(String str, String str2, zzr param);

    /**
     * Unlike the other calls, this one returns raw bytes rather than a list or object.
     */
    byte[] computeEventBytes(zzbh param, String str);

    void resetAnalytics(zzr param);

    void setUserProperty(zzr param, zzoo param2, ResultCallback callback);

    void clearConditionalUserProperty(zzr param, zzaf param2);

    List getUserProperties(String str, String str2, String str3, boolean flag);

    void endSession(zzr param);

    zzao getAppInstanceInfo(zzr param);

    /**
     * Also returns a raw List whose element type the signature does not fix.
     */
    List queryUserProperties(String str, String str2, boolean flag, zzr param);
}
