package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;

/**
 * The pane a SettingsHostActivity adds to its content under TAG (once; the fragment manager
 * restores it after a configuration change): one entry for each permission of the host's registry
 * (SettingsHostActivity.registry, which ManagePermissionsWnd fills) that applies to this Android
 * version, with whether it is held. A click on one that is not held asks for it through
 * RuntimePermissionsWnd; the list is read again each time the pane comes back.
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    public static final String TAG = "SettingsFragment";

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        final Context context = requireContext();
        final PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        for (Object item : SettingsHostActivity.registry) {
            final PermissionItem permission = (PermissionItem) item;
            if (Build.VERSION.SDK_INT < permission.MinSdk || Build.VERSION.SDK_INT > permission.MaxSdk) {
                continue;
            }
            final Preference pref = new Preference(context);
            pref.setKey(permission.Permission);
            pref.setTitle(permission.Description);
            pref.setPersistent(false);
            pref.setOnPreferenceClickListener(clicked -> {
                RuntimePermissionsWnd.launchPermissionsRequest(requireActivity(), null, 0, null,
                        new String[]{clicked.getKey()});
                return true;
            });
            screen.addPreference(pref);
        }
        setPreferenceScreen(screen);
    }

    @Override
    public void onResume() {
        super.onResume();
        final PreferenceScreen screen = getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            final Preference pref = screen.getPreference(i);
            pref.setSummary(DeviceUtils.isPermissionGranted(requireContext(), pref.getKey())
                    ? R.string.permission_held : R.string.permission_not_held);
        }
    }
}
