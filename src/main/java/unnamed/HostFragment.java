package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

/**
 * The preference screen fragment a PreferenceController puts into its activity
 * (R.id.updateSettingsFragment). The activity (a PrefScreenHost) hands out the controller, which
 * loads the tree (onShow), binds it (onRestore), and follows the screen: onStart, resume (onDetach
 * registers its prefs listener, onStop refreshes the summaries) and pause (onViewCreated
 * unregisters it).
 */
public class HostFragment extends PreferenceFragmentCompat {
    /** Read by PreferenceController before it looks the fragment up. */
    public static final int TYPE = 0;

    /** Finds the preferences of the loaded tree. */
    public PreferenceHelper preferenceHelper;

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    private PreferenceController getController() {
        final FragmentActivity activity = getActivity();
        return activity instanceof PrefScreenHost ? ((PrefScreenHost) activity).getPrefHost() : null;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        preferenceHelper = new PreferenceHelper(requireContext());
        final PreferenceController controller = getController();
        if (controller != null) {
            controller.onShow();
            controller.onRestore();
        }
    }

    /** Loads the tree of xmlRes, from the group keyed rootKey (the whole tree when null). */
    public void inflatePreferences(int xmlRes, String rootKey) {
        setPreferencesFromResource(xmlRes, rootKey);
        preferenceHelper.screen = getPreferenceScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
        final PreferenceController controller = getController();
        if (controller != null) {
            controller.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final PreferenceController controller = getController();
        if (controller != null) {
            controller.onDetach();
            controller.onStop();
        }
    }

    @Override
    public void onPause() {
        final PreferenceController controller = getController();
        if (controller != null) {
            controller.onViewCreated();
        }
        super.onPause();
    }
}
