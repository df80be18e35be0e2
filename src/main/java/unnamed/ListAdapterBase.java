package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter of a checkable app list (CheckableAppsFrg): one row type, rows made by
 * onCreateViewHolder(parent), clicks on row views heard by the adapter, and an empty view shown
 * while there are no rows.
 */
public abstract class ListAdapterBase extends RecyclerView.Adapter<ListSupport.ListViewHolder> implements View.OnClickListener {
    public TextView emptyView;

    public ListAdapterBase() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmptyView();
            }
        });
    }

    public abstract ListSupport.ListViewHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public final ListSupport.ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    /** Shown while the list has no rows, hidden otherwise. */
    public void setEmptyView(TextView view) {
        this.emptyView = view;
        updateEmptyView();
    }

    final void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** Row clicks the subclass does not take: nothing to do. */
    @Override
    public void onClick(View v) {
    }
}
