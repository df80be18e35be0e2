package unnamed;

import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;

/**
 * The window that hosts the all-apps list: told how many apps the list holds once it is loaded.
 */
public interface AppsHostActivity {
    void onAppCountChanged(ManageAllAppsFrg frag, int visibleCount);
}
