/*
 * Array adapter for a list of choices that reapplies the owner's checked flags to the list view as
 * each row is built. The text goes into android.R.id.text1 inside the layout resource passed to
 * the constructor.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import android.widget.ListView;

public final class CheckedListAdapter extends ArrayAdapter {
    public final ListView listView;
    public final AlertParams owner;

    public CheckedListAdapter(AlertParams checkedItemsHost, ContextThemeWrapper contextThemeWrapper, int i, CharSequence[] charSequenceArr, ListView alertController$RecycleListView) {
        super(contextThemeWrapper, i, android.R.id.text1, charSequenceArr);
        this.owner = checkedItemsHost;
        this.listView = alertController$RecycleListView;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        boolean[] zArr = this.owner.checkedItems;
        // Marks row i checked when the owner's flag array says so. A null array marks nothing, and
        // a shorter array throws for higher rows. Rows are only ever set checked here, never
        // cleared.
        if (zArr != null && zArr[i]) {
            this.listView.setItemChecked(i, true);
        }
        return view2;
    }
}
