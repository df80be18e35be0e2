package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item long clicks of an app grid; kind picks the owner. Kinds 1 and 0: the owner is an AppItemCallbacks
 * (the all-apps list, the move lists of AppListFragment), told about the app and its view.
 */
public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final Object owner;
    public final byte kind;

    public ItemLongClickListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 1 || kind == 0) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof AppItem) {
                return ((AppItemCallbacks) owner).onAppItemLongClick((AppItem) item, view);
            }
        }
        return false;
    }
}
