/*
 * Routes connection outcomes for one GmsClientBase. A failure starts the client's local fallback
 * with 16 when both enableLocalFallback and canUseLocalFallback return true. Otherwise the result
 * goes to progressCallbacks first and then to the client's own onConnectionFailed.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionCallback extends ServiceInitCallback {

    public final GmsClientBase owner;

    public ConnectionCallback(GmsClientBase client, int i, Bundle bundle) {
        super(client, i, bundle);
        owner = client;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        if (owner.enableLocalFallback() && owner.canUseLocalFallback()) {
            owner.startLocalFallback(16);
        } else {
            owner.progressCallbacks.onReportServiceBinding(connectionResult);
            owner.onConnectionFailed(connectionResult);
        }
    }

    @Override
    public final boolean onConnectionSuspended() {
        GmsClientBase client = owner;
        // Suspension is reported to progressCallbacks as RESULT_SUCCESS, and the method always
        // returns true.
        client.progressCallbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
