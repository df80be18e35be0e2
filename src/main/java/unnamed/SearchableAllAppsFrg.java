/*
 * An all-apps list fragment that uses list mode 4, reports itself as a host through isDtbHost, and
 * replaces the hint text once the base view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;

public class SearchableAllAppsFrg extends ManageAllAppsFrg {
    public SearchableAllAppsFrg() {
        // Set in the constructor, so the mode is in place before the base class builds any views.
        this.listMode = 4;
    }

    @Override  // com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg
    public final boolean isDtbHost() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base onCreateView, which must already have assigned hintText.
        this.hintText.setText(2131886943);
        return view;
    }
}
