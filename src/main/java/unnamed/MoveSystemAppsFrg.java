package unnamed;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.frg.AppListFragment;

/**
 * The move window's third tab: the apps that cannot be moved (list mode 2; the window hides its
 * move item there).
 */
public final class MoveSystemAppsFrg extends AppListFragment {
    public MoveSystemAppsFrg() {
        listMode = 2;
        isExternal = false;
    }

    @Override
    public final void initViews() {
        hintView.setText(R.string.tab_nomove_desc);
    }
}
