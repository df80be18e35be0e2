package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item clicks of an app grid; kind picks the owner. Kinds 3 and 2: the owner is an AppItemCallbacks (the
 * all-apps list, the move lists of AppListFragment), told about the clicked app.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final Object owner;
    public final byte kind;

    public GridItemClickListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 3 || kind == 2) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof AppItem) {
                ((AppItemCallbacks) owner).onAppItemClick((AppItem) item);
            }
        }
    }
}
