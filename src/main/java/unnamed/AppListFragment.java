package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The app list section that the dashboard (while archiving is available), the size history, the
 * groups window and the group editor windows add under TAG. The group editor reads DEFAULT_ID,
 * which the tree sets nowhere, so it is 0. The tree holds nothing of its content, so it shows no
 * view.
 */
public final class AppListFragment extends Fragment {
    public static final String TAG = AppListFragment.class.getName();
    public static final int DEFAULT_ID = 0;

    /** The text the list is filtered by (the group editor sets it from its package extra). */
    public String filterText;

    /** The extra the groups window was launched with, handed on to its list. */
    public String launchExtra;
}
