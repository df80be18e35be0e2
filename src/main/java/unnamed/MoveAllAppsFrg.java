package unnamed;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.frg.AppListFragment;

/**
 * The move window's first tab: the apps on the phone that can be moved to the SD card (list mode 0).
 */
public final class MoveAllAppsFrg extends AppListFragment {
    public MoveAllAppsFrg() {
        listMode = 0;
        isExternal = false;
    }

    @Override
    public final void initViews() {
        hintView.setText(R.string.tab_movable_desc);
    }
}
