package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorsaza.gphone.app2sd.group.ui.EditAppsOfGroupsWnd;

import java.util.List;

/**
 * The group editor's spinner listeners, by kind: 0 the group spinner makes the picked group the
 * active one, 1 the filter spinner makes the picked filter the current one.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final EditAppsOfGroupsWnd wnd;
    public final byte kind;

    public SpinnerSelectListener(EditAppsOfGroupsWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            final List groups = wnd.getViewModel().getActiveGroups(true);
            if (position >= 0 && position < groups.size()) {
                wnd.getViewModel().setActiveGroupId(((SelectableItem) groups.get(position)).id);
            }
            return;
        }
        FilterState.setFilterIndex(position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
