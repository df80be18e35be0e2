package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.listitem.ListItemLayout;
import com.lorsaza.gphone.app2sd.root.RootFuncWnd;

import java.util.ArrayList;

/**
 * RootFuncWnd's list (the root-mode apps: uninstall, move, freeze, clear cache): a row per app with
 * its label and size (the cache size in cache mode), its text dimmed once the batch handled the app
 * (host.mSelectionMap true). The list may ask for a native ad at its top (startLoad); no ad SDK is
 * in the app, so none loads, the ask says so in the log and the list stays as it is.
 */
public final class AppListAdapter extends ListAdapterBase {
    public final RootFuncWnd host;
    public final LayoutInflater inflater;
    /** The window's own item list (mItems): a reload of the window shows here after a notify. */
    public ArrayList<AppItem> items = new ArrayList<>();
    /** Set while the list's ad is asked for, until release. */
    public boolean loading;
    /** The list's scroll state when the sizes last came in (0: idle). */
    public int scrollState;

    public AppListAdapter(RootFuncWnd host) {
        this.host = host;
        this.inflater = host.getLayoutInflater();
    }

    public static final class RowHolder extends ListSupport.ListViewHolder {
        public ListItemLayout layout;
        public TextView nameView;
        public TextView detailsView;

        public RowHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The app row (card, name, details); the row's check box is not used here. */
    @Override
    public ListSupport.ListViewHolder onCreateViewHolder(ViewGroup parent) {
        final View view = inflater.inflate(2131492955, parent, false);
        final RowHolder holder = new RowHolder(view);
        holder.layout = (ListItemLayout) view;
        holder.nameView = (TextView) AppUiUtils.findViewByIdOrThrow(view, 2131297564);
        holder.detailsView = (TextView) AppUiUtils.findViewByIdOrThrow(view, 2131297332);
        ((CompoundButton) AppUiUtils.findViewByIdOrThrow(view, 2131297728)).setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(ListSupport.ListViewHolder base, int position) {
        final AppItem item = items.get(position);
        final RowHolder holder = (RowHolder) base;
        holder.layout.updateAppearance(position, items.size());
        holder.nameView.setText(item.label);
        // Unmeasured sizes count as 0 until the size loader is done.
        final long size = host.mMode == 4 ? item.getCacheSize(true) : item.getTotalSize(true);
        holder.detailsView.setText(FormatUtils.formatSize(2, size, false));
        final Object done = host.mSelectionMap.get(item.packageName);
        final boolean processed = done instanceof Boolean && (Boolean) done;
        holder.nameView.setEnabled(!processed);
        holder.detailsView.setEnabled(!processed);
    }

    public void setItems(ArrayList<AppItem> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    private int indexOf(String packageName) {
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).packageName.equals(packageName)) {
                return i;
            }
        }
        return -1;
    }

    /** The app's row leaves the list, and so the window's items. */
    public void removeItem(String packageName) {
        final int index = indexOf(packageName);
        if (index < 0) {
            return;
        }
        items.remove(index);
        notifyItemRemoved(index);
    }

    public void refreshItem(String packageName) {
        final int index = indexOf(packageName);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /** The sizes are in: the rows are bound again with them. */
    public void notifyScroll(int scrollState) {
        this.scrollState = scrollState;
        notifyDataSetChanged();
    }

    /** Asks for the list's ad, once until release. None loads: there is no ad SDK. */
    public void startLoad(LoadingListener listener) {
        if (loading) {
            return;
        }
        loading = true;
        ErrorLog.log(host, "list ad: no ad SDK in the app, no ad loaded");
        listener.onAdVisibility(false);
    }

    public void release() {
        loading = false;
    }
}
