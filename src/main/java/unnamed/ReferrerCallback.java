package unnamed;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * The install-referrer connection's listener (kind 2 of the app's R8 lambda).
 */
public final class ReferrerCallback implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final byte kind;

    public ReferrerCallback(InstallReferrerClient client, byte kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // The body of this kind is nowhere in the tree: nothing to do.
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // The body of this kind is nowhere in the tree: nothing to do.
    }
}
