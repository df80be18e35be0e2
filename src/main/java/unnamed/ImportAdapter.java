package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.MoveApps.ImportStatus;
import com.lorsaza.gphone.app2sd.MoveApps.MoveAppsIgnoredImportRunner;
import com.lorsaza.gphone.app2sd.MoveApps.MoveAppsIgnoredImportWnd;
import com.lorsaza.gphone.app2sd.MoveApps.WndPair;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * The backup folders of the move-apps ignore-list import window: each row shows the folder's name
 * and the time it was last modified. A tap imports that folder's move_apps_ignored.csv unless an
 * import is already running.
 */
public final class ImportAdapter extends RecyclerView.Adapter<ImportAdapter.Row> implements View.OnClickListener {
    public final WndPair host;
    public final LayoutInflater inflater;
    public final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    public final ArrayList<ExportDir> items = new ArrayList<>();

    public ImportAdapter(MoveAppsIgnoredImportWnd wnd, WndPair host) {
        this.host = host;
        this.inflater = LayoutInflater.from(wnd);
        setHasStableIds(true);
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView dateView;

        public Row(View view) {
            super(view);
            nameView = view.findViewById(android.R.id.text1);
            dateView = view.findViewById(android.R.id.text2);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        Row row = new Row(view);
        view.setTag(row);
        view.setOnClickListener(this);
        return row;
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        ExportDir dir = items.get(position);
        String name = dir.getName();
        row.nameView.setText(name != null ? name : "");
        row.dateView.setText(dateFormat.format(dir.document.lastModified()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return MiscUtils.stringHash(items.get(position).getDisplayName());
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() == null) {
            return;
        }
        // A stale position (the list changed since the bind) is ignored.
        int position = ((Row) view.getTag()).getBindingAdapterPosition();
        if (position < 0 || position >= items.size()) {
            return;
        }
        MoveAppsIgnoredImportWnd wnd = host.leftWnd;
        MoveAppsIgnoredImportWnd.ImportViewModel vm = (MoveAppsIgnoredImportWnd.ImportViewModel) wnd.viewModel.getValue();
        ImportStatus status = (ImportStatus) vm.importStatus.statusHolder.get();
        if (status != null && status.importing) {
            return;
        }
        AdSizeFactory.launch(ArrayUtils.getViewModelScope(vm), Dispatchers2.IO, 0,
                new MoveAppsIgnoredImportRunner(vm, items.get(position), host.rightWnd, null), 2);
    }
}
