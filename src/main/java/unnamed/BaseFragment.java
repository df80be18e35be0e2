package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: an AndroidX Fragment whose subclasses build their views in
 * onCreateView / onViewCreated.
 */
public abstract class BaseFragment extends Fragment {
    /** Set once the fragment's data has loaded. */
    public boolean dataReady;

    public BaseFragment() {
        super();
    }

    public void markDataReady() {
        dataReady = true;
    }
}
