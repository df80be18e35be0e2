package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The app list section that the dashboard (while archiving is available), the size history and
 * the group editor windows add under TAG. The group editor reads DEFAULT_ID, which the tree sets
 * nowhere, so it is 0. The tree holds nothing of its content, so it shows no view.
 */
public final class AppListFragment extends Fragment {
    public static final String TAG = AppListFragment.class.getName();
    public static final int DEFAULT_ID = 0;
}
