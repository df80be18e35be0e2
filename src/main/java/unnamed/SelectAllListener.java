package unnamed;

import android.widget.CompoundButton;
import android.widget.ListAdapter;

import com.lorsaza.gphone.app2sd.IO.InstallAppsWnd;
import com.lorsaza.gphone.app2sd.IO.PseudoAppObj;

/**
 * InstallAppsWnd's check boxes, by kind: 0 one app's box (its tag is the package), 1 the
 * select-all box, which selects or clears every app not installed. The OK button is enabled while
 * something is selected.
 */
public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final InstallAppsWnd wnd;
    public final byte kind;

    public SelectAllListener(InstallAppsWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        InstallAppsWnd wnd = this.wnd;
        if (kind == 0) {
            String pkg = (String) button.getTag();
            if (checked) {
                wnd.selectedPackages.add(pkg);
            } else {
                wnd.selectedPackages.remove(pkg);
            }
        } else {
            // The window sets the box itself while it loads (pendingFlag); that is no choice.
            if (wnd.pendingFlag || wnd.pseudoApps == null) {
                return;
            }
            wnd.selectedPackages.clear();
            if (checked) {
                for (Object obj : wnd.pseudoApps) {
                    PseudoAppObj item = (PseudoAppObj) obj;
                    if (!item.installed) {
                        wnd.selectedPackages.add(item.packageName);
                    }
                }
            }
            ListAdapter adapter = wnd.listView.getAdapter();
            if (adapter instanceof PseudoAppAdapter) {
                ((PseudoAppAdapter) adapter).notifyDataSetChanged();
            }
        }
        if (wnd.okButton != null) {
            wnd.okButton.setEnabled(!wnd.selectedPackages.isEmpty());
        }
    }
}
