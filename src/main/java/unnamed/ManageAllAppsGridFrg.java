/*
 * Shows the all-apps list from the parent fragment in list mode 6, sets the size hint text and
 * hides progress. Once the view exists, it attaches navigation-bar handling to the grid.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;

public final class ManageAllAppsGridFrg extends ManageAllAppsFrg {
    public ManageAllAppsGridFrg() {
        this.listMode = 6;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.sizeHintText.setText(R.string.apps_size_hint);
        hideProgress();
        return onCreateView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // While the progress container is visible (0), no navigation-bar item is attached.
        if (this.progressContainer.getVisibility() == 0) {
            return;
        }
        NavigationBarHelper.attach(this, new NavBarItem(this.gridView, 3, true));
    }
}
