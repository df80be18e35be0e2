package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.IO.ImportWnd;

import java.text.DateFormat;

/**
 * The backup folders of ImportWnd's list (its apps, ExportDir entries): each row shows the folder's
 * name and the time it was last modified. An empty or missing list shows no rows.
 */
public final class ImportListAdapter extends BaseAdapter {
    public final ImportWnd wnd;
    public final LayoutInflater inflater;
    public final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

    public ImportListAdapter(ImportWnd wnd) {
        this.wnd = wnd;
        this.inflater = LayoutInflater.from(wnd);
    }

    @Override
    public int getCount() {
        return wnd.apps == null ? 0 : wnd.apps.size();
    }

    @Override
    public Object getItem(int position) {
        return wnd.apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ExportDir entry = (ExportDir) wnd.apps.get(position);
        String name = entry.getName();
        ((TextView) row.findViewById(android.R.id.text1)).setText(name != null ? name : "");
        ((TextView) row.findViewById(android.R.id.text2)).setText(dateFormat.format(entry.document.lastModified()));
        return row;
    }
}
