package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: an AndroidX Fragment whose subclasses build their views in
 * onCreateView / onViewCreated.
 */
public abstract class BaseFragment extends Fragment {
    public BaseFragment() {
        super();
    }
}
