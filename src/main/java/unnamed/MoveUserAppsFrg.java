package unnamed;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.frg.AppListFragment;

/**
 * The move window's second tab, titled with the SD card's name: the apps on the SD card, which can
 * be moved back to the phone (list mode 1).
 */
public final class MoveUserAppsFrg extends AppListFragment {
    public MoveUserAppsFrg() {
        listMode = 1;
        isExternal = true;
    }

    @Override
    public final void initViews() {
        hintView.setText(R.string.tab_sd_desc);
    }
}
