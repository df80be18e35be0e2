package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The group editor's app list as the group editor names it (AppListFragment is one): the editor
 * sets the text the list is filtered by through this type. The selection and action-mode members
 * that TypedHolder kind 1 calls on it are held nowhere.
 */
public abstract class SelectableAppListFragment extends Fragment {
    /** The text the list is filtered by (the group editor sets it from its package extra). */
    public String filterText;
}
