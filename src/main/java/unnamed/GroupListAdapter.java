package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.group.ui.ManageAppGroupsWnd;

import java.util.ArrayList;

/**
 * The group-management window's list: one row per group in items, showing its name. The window
 * refills items from its view model and calls notifyChanged.
 */
public final class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.Holder> {
    public final ManageAppGroupsWnd wnd;
    public final Object listener;
    public final ArrayList items = new ArrayList();

    public GroupListAdapter(ManageAppGroupsWnd wnd, Object listener) {
        this.wnd = wnd;
        this.listener = listener;
    }

    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        // What a row click does (the listener, FlexibleWrapper kind 20) is nowhere in the tree.
        ((TextView) holder.itemView).setText(((SelectableItem) items.get(position)).label);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
