package unnamed;

import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;

/**
 * The all-apps list's update while the fragment is started: start marks it running and, when the
 * list was marked for refresh (refreshOnResume), loads the list again; stop ends it.
 */
public final class AppListTask {
    public final ManageAllAppsFrg fragment;
    public boolean running;

    public AppListTask(ManageAllAppsFrg fragment) {
        this.fragment = fragment;
    }

    public void start() {
        running = true;
        if (fragment.refreshOnResume) {
            fragment.refreshOnResume = false;
            if (fragment.selectionHolder != null) {
                fragment.selectionHolder.reset();
            }
        }
    }

    public void stop() {
        running = false;
    }
}
