package unnamed;

import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.app2sd.group.ui.EditAppsOfGroupsWnd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the group editor does with the values it observes, by kind: 0 new app counts of the groups
 * redraw the group spinner, 1 the load state shows or hides the refresh indicator, 2 a new filter
 * index moves the filter spinner to it.
 */
public final class ChangeCallback implements Function1<Object, Object> {
    public final EditAppsOfGroupsWnd wnd;
    public final byte kind;

    public ChangeCallback(EditAppsOfGroupsWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                wnd.reloadGroupSpinner();
                break;
            case 1:
                ((SwipeRefreshLayout) wnd.refreshLayout.getValue()).setRefreshing(Boolean.TRUE.equals(value));
                break;
            default: {
                final Spinner spinner = (Spinner) wnd.appSpinner.getValue();
                final int index = value instanceof Integer ? (Integer) value : 0;
                if (spinner.getSelectedItemPosition() != index) {
                    spinner.setSelection(index);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
