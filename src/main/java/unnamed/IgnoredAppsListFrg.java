/*
 * Fragment that shows the ManageAllAppsFrg list in list mode 2. It hides the progress view as soon
 * as its view is built, and applies edge insets to the grid only when progress is not visible.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;

public class IgnoredAppsListFrg extends ManageAllAppsFrg {


    public IgnoredAppsListFrg() {
        listMode = 2;
    }

    @Override
    public final boolean isDtbHost() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View v = super.onCreateView(inflater, container, state);
        // hintText and progressView are used right after super.onCreateView, which must already
        // have bound them.
        hintText.setText(2131886949);
        hideProgress();
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle state) {
        if (progressView.getVisibility() == View.VISIBLE) {
            return;
        }
        ViewBehavior.apply(this, new EdgeInsetsApplier(3, gridView, true));
    }
}
