package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The pane a SettingsHostActivity adds to its content under TAG (once; the fragment manager
 * restores it after a configuration change).
 */
public class SettingsFragment extends Fragment {
    public static final String TAG = "SettingsFragment";
}
