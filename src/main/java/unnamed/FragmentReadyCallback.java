package unnamed;

import androidx.fragment.app.ws;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface FragmentReadyCallback {

    void onFragmentReady(ws fragment);
}
