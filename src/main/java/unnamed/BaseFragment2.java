package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's plain fragments (the setup steps, the licence page, list pages).
 */
public class BaseFragment2 extends Fragment {
}
