package unnamed;

import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the app-group window does with the values it observes, by kind: 0 new app counts of the
 * groups redraw the group spinner, 1 the load state shows or hides the refresh indicator, 2 a new
 * sort mode moves the sort spinner to it.
 */
public final class LoaderCallbacks implements Function1<Object, Object> {
    public final ShowAppsOfGroupsWnd wnd;
    public final byte kind;

    public LoaderCallbacks(ShowAppsOfGroupsWnd wnd, byte kind) {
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
                ((SwipeRefreshLayout) GroupWndHelper.refreshLayoutOf(wnd).getValue()).setRefreshing(Boolean.TRUE.equals(value));
                break;
            default: {
                final Spinner spinner = (Spinner) FeatureGateWnd.sortSpinnerOf(wnd).getValue();
                final int mode = value instanceof Integer ? (Integer) value : 0;
                if (spinner.getSelectedItemPosition() != mode) {
                    spinner.setSelection(mode);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
