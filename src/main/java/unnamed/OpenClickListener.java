package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.lorsaza.gphone.app2sd.wnd.ManagePermissionsWnd;

/**
 * One of the settings screen's click handlers (R8-merged, by kind) NotyPrefHandler sets on its preferences: kind 0 "clear_cache_ignored_export"; 1 "manage_permissions"; 2 "open_source_licenses".
 */
public final class OpenClickListener implements Preference.OnPreferenceClickListener {
    public final NotyPrefHandler handler;
    public final int kind;

    public OpenClickListener(NotyPrefHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                // The "clear_cache_ignored_export" click's body is nowhere in the tree: not handled.
                return false;
            case 1:
                // "manage_permissions": the list of the app's special permissions
                final FragmentActivity host = handler.requireHost();
                host.startActivity(new Intent(host, ManagePermissionsWnd.class));
                return true;
            case 2:
                // "open_source_licenses"
                final FragmentActivity licences = handler.requireHost();
                licences.startActivity(AboutPolicy.createAboutIntent(licences, 10));
                return true;
            default:
                return false;
        }
    }
}
