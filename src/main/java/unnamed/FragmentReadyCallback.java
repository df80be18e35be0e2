/*
 * Single-method callback interface through which an implementer is handed a Fragment instance.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentReadyCallback {

    void onFragmentReady(Fragment fragment);
}
