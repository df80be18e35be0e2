package unnamed;

import android.os.Bundle;

public final class DelayedInitFragment extends BaseFragment2 {
    // the base's defer, deferred and prepare (the consent window's billing fragment base) are held nowhere in the tree
    // @Override
    public final void defer() {
        // this.deferred = true;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // prepare (held nowhere) ran before the base class's onCreate, not after it.
        // this.prepare();
        super.onCreate(bundle);
    }
}
