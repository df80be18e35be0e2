package unnamed;

import com.lorsaza.gphone.app2sd.group.ui.AppGroupsImportWnd;

import java.util.Collections;

import androidx.lifecycle.Observer;

/**
 * What a window does with a value it observes, by kind (0: the group import window's importable
 * folders).
 */
public final class ActivityObserver implements Observer<Object> {
    public final Object target;
    public final byte kind;

    public ActivityObserver(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0: the folders the import window lists, in place of those it shows (none when no
        // import folder is set). No other kind is built.
        if (kind == 0) {
            GroupsImportAdapter adapter = (GroupsImportAdapter) ((AppGroupsImportWnd) target).adapterLazy.getValue();
            adapter.items.clear();
            if (value != null) {
                Collections.addAll(adapter.items, (ExportDir[]) value);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
