package unnamed;

import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;

/**
 * An app list's updater (the all-apps list's, and AppListFragment's as its helper): it runs while
 * the list is started and not being scrolled (the fragment starts it in onStart, its scroll
 * listener stops it while the grid scrolls and starts it again when the grid rests). start marks
 * it running and, when the list was marked for refresh (refreshOnResume), marks the list to be
 * loaded again; stop ends it.
 */
public final class AppListTask {
    public final BaseAppsFrg fragment;
    public boolean running;

    public AppListTask(BaseAppsFrg fragment) {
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
