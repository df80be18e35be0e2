package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A section of the dashboard, added to its container under TAG. The tree holds nothing of its
 * content, so it shows no view.
 */
public final class ContentFragment extends Fragment {
    public static final String TAG = ContentFragment.class.getName();
}
