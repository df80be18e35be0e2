/*
 * Base activity that runs the shared result setup right after the platform creation step, and
 * reports no network check and no ad manager.
 */
package unnamed;

import android.os.Bundle;

public abstract class AdManagerActivity extends ComposeFlags {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityResultUtil.setup(this,0);
    }

    @Override
    public final NetworkCheck getNetworkCheck() {
        return null;
    }

    @Override
    public final AdManager CreateAdManager() {
        return null;
    }
}
