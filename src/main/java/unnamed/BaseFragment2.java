package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's plain fragments (the setup steps, the licence page, list pages). It tells
 * subclasses when the fragment is resumed (onResumed) and stopped (onStopped); stopped says
 * whether it is stopped now.
 */
public class BaseFragment2 extends Fragment {
    public boolean stopped;

    @Override
    public void onResume() {
        super.onResume();
        onResumed();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopped();
        defer();
    }

    /** The fragment is resumed: it is no longer stopped. */
    public void onResumed() {
        stopped = false;
    }

    /** The fragment is stopped. */
    public void onStopped() {
        stopped = true;
    }

    /*
     * The other version's names (DelayedInitFragment, the consent window's billing fragment): defer is
     * the on-stop step and deferred its flag, as onStopped and stopped; prepare is initArguments.
     */
    public boolean deferred;

    public void defer() {
        deferred = true;
    }

    public void prepare() {
        initArguments();
    }

    /** Gives the fragment an (empty) arguments bundle when it has none, while that can be set. */
    public void initArguments() {
        if (getArguments() == null && !isStateSaved()) {
            setArguments(new Bundle());
        }
    }
}
