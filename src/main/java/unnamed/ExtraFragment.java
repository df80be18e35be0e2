package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A section of the dashboard (Android 8 and later), added under TAG. The tree holds nothing of its
 * content, so it shows no view.
 */
public final class ExtraFragment extends Fragment {
    public static final String TAG = ExtraFragment.class.getName();
}
