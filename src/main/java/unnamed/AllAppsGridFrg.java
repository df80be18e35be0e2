/*
 * Grid flavour of the all-apps manager fragment. The constructor sets list mode 3. After the
 * parent builds the view, it swaps the hint text and hides progress. Once the view exists, it
 * posts an edge-insets pass for the grid.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;

public class AllAppsGridFrg extends ManageAllAppsFrg {
    @Override
    public final boolean isDtbHost() {
        return true;
    }

    public AllAppsGridFrg() {
        this.listMode = 3;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.hintText.setText(2131886947);
        hideProgress();
        return onCreateView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Visibility 0 is View.VISIBLE, so no insets are posted while the progress view is still
        // showing.
        if (this.progressView.getVisibility() == 0) {
            return;
        }
        GridView gridView = this.gridView;
        EdgeInsetsLayoutBehavior.post(this, new EdgeInsetsApplier(3, gridView, true));
    }
}
