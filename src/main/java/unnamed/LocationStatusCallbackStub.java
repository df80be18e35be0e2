/*
 * Binder stub registered under the ILocationStatusCallback descriptor that turns incoming
 * transactions into results for a TaskResultSink.
 */
package unnamed;

public final class LocationStatusCallbackStub extends RemoteBinderBase {
    public final TaskResultSink callback;

    public LocationStatusCallbackStub(TaskResultSink resultSink) {
        super("com.google.android.gms.location.internal.ILocationStatusCallback", (byte) 3);
        this.callback = resultSink;
    }

    @Override
    public final boolean onTransact(android.os.Parcel parcel, int i) {
        // Only code 1 is handled: a Status and then a Location are read in that order, leftover
        // data is rejected, and both go to deliverResult. Any other code returns false.
        if (i == 1) {
            com.google.android.gms.common.api.Status status = (com.google.android.gms.common.api.Status) ParcelReader.createParcelable(parcel, com.google.android.gms.common.api.Status.CREATOR);
            android.location.Location location = (android.location.Location) ParcelReader.createParcelable(parcel, android.location.Location.CREATOR);
            ParcelReader.enforceNoDataAvail(parcel);
            LocationServicesHelper.deliverResult(status, location, this.callback);
            return true;
        }
        return false;
    }
}
