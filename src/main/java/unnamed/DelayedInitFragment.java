/*
 * Fragment that can mark itself deferred and calls prepare() before the base onCreate.
 */
package unnamed;

import android.os.Bundle;

public final class DelayedInitFragment extends BaseFragment2 {
    @Override
    public final void defer() {
        this.deferred = true;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // Called before super.onCreate, so its work is done before the base class handles
        // creation.
        this.prepare();
        super.onCreate(bundle);
    }
}
