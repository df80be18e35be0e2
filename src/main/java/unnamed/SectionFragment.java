package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The dashboard's ad slot, added only when ads may load. Its arguments name the slot's index and
 * the id its ad view gets. No ads SDK is in the build, so it loads no ad and shows no view.
 */
public final class SectionFragment extends Fragment {
    public static final String TAG = SectionFragment.class.getName();
    public static final String KEY_INDEX = "index";
    public static final String KEY_AD_VIEW_ID = "ad_view_id";
}
