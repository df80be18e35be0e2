/*
 * Client-side proxy that turns each MeasurementService call into one Binder transaction on the
 * wrapped IBinder, with the interface descriptor given to BinderWrapper. Each method takes a
 * parcel from obtainParcel and writes its arguments in a fixed order. It then calls transactVoid
 * when there is no return value, or transactForParcel when a reply is read. Replies are read as a
 * typed list, a single parcelable, a string or a byte array, and the reply parcel is recycled
 * after reading. The order of arguments and each method's integer code must match the service side
 * exactly, or the remote end reads the wrong fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zznm;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzt;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderWrapper implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", (byte) 6);
    }

    @Override
    public final void logEvent(Bundle bundle, zzt metadata) {
        // The bundle is written before the second parcelable; swapping them would make the service
        // read the fields in the wrong places.
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, bundle);
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transactVoid(obtainParcel, 19);
    }

    @Override
    public final void sendUpdate(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transactVoid(obtainParcel, 33);
    }

    @Override
    public final void unregister(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transactVoid(obtainParcel, 27);
    }

    @Override
    public final void registerListener(zzt metadata, zznm options, EventCallback eventCallback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        ParcelHelper.writeParcelable(obtainParcel, options);
        ParcelHelper.writeInterface(obtainParcel, eventCallback);
        transactVoid(obtainParcel, 29);
    }

    @Override
    public final List getConditionalProperties(String str, String str2, zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        Parcel transactForParcel = transactForParcel(obtainParcel, 16);
        ArrayList<zzah> createTypedArrayList = transactForParcel.createTypedArrayList(zzah.CREATOR);
        transactForParcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final zzam fetchAppInfo(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        Parcel transactForParcel = transactForParcel(obtainParcel, 21);
        zzam result = (zzam) ParcelHelper.readParcelable(transactForParcel, zzam.CREATOR);
        transactForParcel.recycle();
        return result;
    }

    @Override
    public final void logAction(zzba event, zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, event);
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transactVoid(obtainParcel, 1);
    }

    @Override
    public final void clearData(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transactVoid(obtainParcel, 18);
    }

    @Override
    public final List getUserProperties(String str, String str2, boolean z, zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        obtainParcel.writeInt(z ? 1 : 0);
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        Parcel transactForParcel = transactForParcel(obtainParcel, 14);
        ArrayList<zzok> createTypedArrayList = transactForParcel.createTypedArrayList(zzok.CREATOR);
        transactForParcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void startTracking(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transactVoid(obtainParcel, 6);
    }

    @Override
    public final String getCurrentScreenName(zzt metadata) {
        // Returns the one string read from the reply; it is null if the service wrote null.
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        Parcel transactForParcel = transactForParcel(obtainParcel, 11);
        String readString = transactForParcel.readString();
        transactForParcel.recycle();
        return readString;
    }

    @Override
    public final void stopTracking(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        // 0 ^ 4 evaluates to 4, so this call uses transaction code 4.
        transactVoid(obtainParcel, 0 ^ 4);
    }

    @Override
    public final void setUserProperty(zzok userAttribute, zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, userAttribute);
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transactVoid(obtainParcel, 2);
    }

    @Override
    public final void setUserPropertyList(zzt metadata, List list) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        // writeTypedList writes the list size and then each element, and a null list is written as
        // size -1, so the service must read the same element type.
        obtainParcel.writeTypedList(list);
        transactVoid(obtainParcel, 32);
    }

    @Override
    public final void logEventAt(long j, String str, String str2, String str3) {
        // Sends no parcelable, only a long followed by three strings in this order.
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(j);
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        obtainParcel.writeString(str3);
        transactVoid(obtainParcel, 10);
    }

    @Override
    public final byte[] fetchBytes(zzba event, String str) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, event);
        obtainParcel.writeString(str);
        Parcel transactForParcel = transactForParcel(obtainParcel, 9);
        byte[] createByteArray = transactForParcel.createByteArray();
        transactForParcel.recycle();
        return createByteArray;
    }

    @Override
    public final void endSession(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transactVoid(obtainParcel, 26);
    }

    @Override
    public final void beginSession(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transactVoid(obtainParcel, 25);
    }

    @Override
    public final void setConditionalProperty(zzah conditionalProperty, zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, conditionalProperty);
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transactVoid(obtainParcel, 12);
    }

    @Override
    public final void resetAnalyticsData(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transactVoid(obtainParcel, 20);
    }

    @Override
    public final void setConsent(zzt metadata, zzaf consent) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        ParcelHelper.writeParcelable(obtainParcel, consent);
        transactVoid(obtainParcel, 30);
    }
}
