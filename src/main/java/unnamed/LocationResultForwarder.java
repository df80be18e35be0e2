/*
 * Bridges location callbacks to other objects. A location result completes the stored
 * ResultCompletionSource, and completion of the callback is signalled to the listener as an empty
 * result.
 */
package unnamed;

import com.google.android.gms.internal.location.zzl;

public final class LocationResultForwarder extends LocationResultCallback {
    public final ResultCompletionSource session;
    public final LocationCallbackStub listener;

    public LocationResultForwarder(ResultCompletionSource source, LocationCallbackStub callback) {
        super();
        this.session = source;
        this.listener = callback;
    }

    @Override
    public final void onLocationResult(zzl result) {
        // Hands the result's field to the completion source, with null as the failure.
        LocationServicesHelper.setResultOrFail(result.鑱, null, this.session);
    }
    
    @Override
    public final void onDone() {
        this.listener.sendEmptyResult();
    }
}
