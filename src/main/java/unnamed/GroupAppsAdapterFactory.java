package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;

/**
 * kind 0 builds a new GroupAppsAdapter for host. Any other kind returns the adapter already on
 * groupSpinner, cast to ArrayAdapter (the list reloadGroupSpinner fills with the groups).
 */
public final class GroupAppsAdapterFactory implements ClickHandler {
    public final byte kind;

    public final ShowAppsOfGroupsWnd host;

    public GroupAppsAdapterFactory(ShowAppsOfGroupsWnd host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ShowAppsOfGroupsWnd host = this.host;
        switch (kind) {
            case 0: {
                String tag = ShowAppsOfGroupsWnd.tag;
                return new GroupAppsAdapter(true, host);
            }
            default: {
                String tag = ShowAppsOfGroupsWnd.tag;
                return (ArrayAdapter) ((Spinner) host.groupSpinner.getValue()).getAdapter();
            }
        }
    }
}
