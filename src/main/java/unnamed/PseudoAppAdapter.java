package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.IO.InstallAppsWnd;
import com.lorsaza.gphone.app2sd.IO.PseudoAppObj;

/**
 * The apps of InstallAppsWnd's list. A row's check box (kept as the row's tag) selects the app for
 * installing; an installed app's box is checked and disabled, and its row has no tag.
 */
public final class PseudoAppAdapter extends BaseAdapter {
    public final InstallAppsWnd wnd;
    public final LayoutInflater inflater;

    public PseudoAppAdapter(InstallAppsWnd wnd) {
        this.wnd = wnd;
        this.inflater = LayoutInflater.from(wnd);
    }

    @Override
    public int getCount() {
        return wnd.pseudoApps == null ? 0 : wnd.pseudoApps.size();
    }

    @Override
    public Object getItem(int position) {
        return wnd.pseudoApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.install_apps_item, parent, false);
        PseudoAppObj item = wnd.pseudoApps.get(position);
        ((TextView) row.findViewById(R.id.name)).setText(item.appLabel);
        ((TextView) row.findViewById(R.id.info)).setText(item.packageName);
        CheckBox box = (CheckBox) row.findViewById(R.id.selected);
        // The listener is detached while the recycled box is set, so only the user's changes count.
        box.setOnCheckedChangeListener(null);
        box.setTag(item.packageName);
        box.setChecked(item.installed || wnd.selectedPackages.contains(item.packageName));
        box.setEnabled(!item.installed);
        box.setOnCheckedChangeListener(new SelectAllListener(wnd, (byte) 0));
        row.setTag(item.installed ? null : box);
        return row;
    }
}
