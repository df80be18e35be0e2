/*
 * Lists export entries in a RecyclerView, each row showing the entry's document name and
 * last-modified time, and turns a row click into an import run. Callers fill the public items
 * list. The adapter is the click listener for every row and finds the clicked entry through the
 * holder stored in the row's tag. A click is dropped when the view model's import status says an
 * import is running; otherwise an AppGroupsImportRunner for that entry is launched on
 * Dispatchers2.IO.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.group.ui.AppGroupsImportPair;
import com.lorsaza.gphone.app2sd.group.ui.AppGroupsImportRunner;
import com.lorsaza.gphone.app2sd.group.ui.AppGroupsImportWnd;
import com.lorsaza.gphone.app2sd.group.ui.ImportStatus;

import java.text.DateFormat;
import java.util.ArrayList;

public final class GroupsImportAdapter extends RecyclerView.Adapter<ViewHolderBase> implements View.OnClickListener {
    public final AppGroupsImportPair host;
    public final LayoutInflater inflater;
    public final DateFormat dateFormat;
    /**
     * Starts empty and nothing in this class adds to it; every lookup below is bounded by its
     * size.
     */
    public final ArrayList<ExportDir> items;

    public GroupsImportAdapter(AppGroupsImportWnd wnd, AppGroupsImportPair host) {
        this.host = host;
        inflater = LayoutInflater.from(wnd);
        dateFormat = DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM, DateFormat.SHORT);
        items = new ArrayList<>();
        // Stable ids come from getItemId, which hashes each entry's display name.
        setHasStableIds(true);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.app_group_import_item,
                parent, false);
        ImportRowHolder h = new ImportRowHolder(v);
        // The tag lets onClick map the clicked view back to its holder and position.
        v.setTag(h);
        v.setOnClickListener(this);
        return h;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        ImportRowHolder h = (ImportRowHolder) holder;
        if (position < 0 || position >= items.size()) {
            return;
        }
        ExportDir f = items.get(position);
        String name = f.document.getName();
        // A null document name shows as an empty string.
        name = (null != name ? StringUtils.removeSuffix(name,
                "_AppGroup_") : "");
        h.nameView.setText(name);
        h.dateView.setText(dateFormat.format(f.document.lastModified()));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return MiscUtils.stringHash(items.get(position).getDisplayName());
    }

    @Override
    public final void onClick(View v) {
        if (null != v.getTag()) {
            ImportRowHolder h = (ImportRowHolder) v.getTag();
            int pos = h.getPosition();
            // A negative or stale position is ignored, so no entry is read out of range.
            if (pos < 0 || pos >= items.size()) {
                return;
            }
            ExportDir f = items.get(pos);
            final AppGroupsImportWnd wnd = host.first;
            final AppGroupsImportWnd.ImportViewModel uiState = (AppGroupsImportWnd.ImportViewModel) wnd.viewModel.getValue();
            final AppGroupsImportWnd parentWnd = host.second;
            final ImportStatus importStatus = (ImportStatus) uiState.status.statusHolder.get();
            if (null != importStatus && importStatus.importing) {
                return;
            }
            GeneratedBase.launch(ToastUtils.lifecycleScope(uiState),
                    Dispatchers2.IO, 0,
                    new AppGroupsImportRunner(uiState, f, parentWnd), 2);
        }
    }
}
